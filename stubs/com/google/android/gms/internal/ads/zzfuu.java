// Stand-in for the ads SDK's primary on-device ID and signal storage: SharedPreferences "ads_ids" and "ads_signals".
package com.google.android.gms.internal.ads;

import android.content.Context;

import java.io.IOException;

public final class zzfuu {
    private static zzfuu instance;
    private final Context context;

    private zzfuu(Context context) {
        this.context = context;
    }

    /** The shared store over the application context; a null context keeps the current one. */
    public static synchronized zzfuu zzj(Context context) {
        Context app = appOf(context);
        if (instance == null || app != null && app != instance.context) {
            instance = new zzfuu(app);
        }
        return instance;
    }

    /** Clears the stored IDs. */
    public void zzk() throws IOException {
        clear(context, "ads_ids");
    }

    /** Clears the stored signals. */
    public void zzl() throws IOException {
        clear(context, "ads_signals");
    }

    static Context appOf(Context context) {
        if (context == null) {
            return null;
        }
        Context app = context.getApplicationContext();
        return app != null ? app : context;
    }

    /** Empties the preferences file name; IOException when there is no context or the write fails. */
    static void clear(Context context, String name) throws IOException {
        if (context == null) {
            throw new IOException("No context to clear " + name);
        }
        if (!context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().clear().commit()) {
            throw new IOException("Could not clear " + name);
        }
    }
}
