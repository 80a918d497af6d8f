// Stand-in for the Facebook SDK's static settings (FacebookSdk).
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    /** The application id, set at SDK init. */
    public static volatile String c;
    /** The Facebook domain. */
    public static volatile String g = "facebook.com";
    /** The application context, set when the SDK initialises. */
    public static volatile Context h;

    private FacebookSdk() {
    }

    /** The Graph API version. */
    public static String b() {
        // Fixed here; the SDK's version can be set.
        return "v16.0";
    }
}
