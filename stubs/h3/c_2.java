// Stand-in for the Facebook SDK's app-events helper: the anonymous app-device id kept in shared preferences.
package h3;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class c_2 {
    private c_2() {
    }

    /** The stored anonymous id; a new "XZ" + UUID one is stored on first use. */
    public static synchronized String v(Context ctx) {
        SharedPreferences prefs = ctx.getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE);
        String id = prefs.getString("anonymousAppDeviceGUID", null);
        if (id == null) {
            id = "XZ" + UUID.randomUUID();
            prefs.edit().putString("anonymousAppDeviceGUID", id).apply();
        }
        return id;
    }
}
