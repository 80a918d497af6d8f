// Stand-in for the SDK's crash-shield handler under its short name; it hands on to app.crash.ErrorReporter.
package a3;

import java.util.Set;

public final class a_2 {
    public static final Set<Object> a = app.crash.ErrorReporter.crashingObjects;

    private a_2() {
    }

    public static void a(Object o, Throwable t) {
        app.crash.ErrorReporter.handleThrowable(o, t);
    }
}
