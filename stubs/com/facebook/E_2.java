// Stand-in for the Facebook SDK's user settings: whether automatic app-event logging is on.
package com.facebook;

public final class E_2 {
    /** Automatic app-event logging; on by default. */
    public static volatile boolean autoLogAppEventsEnabled = true;

    private E_2() {
    }

    public static boolean c() {
        return autoLogAppEventsEnabled;
    }
}
