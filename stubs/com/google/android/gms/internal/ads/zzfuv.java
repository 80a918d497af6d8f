// Stand-in for the ads SDK's secondary ID storage: SharedPreferences "ads_id_store", "ads_id_store_old", "ads_id_store_v3".
package com.google.android.gms.internal.ads;

import android.content.Context;

import java.io.IOException;

public final class zzfuv {
    private static zzfuv instance;
    private final Context context;

    private zzfuv(Context context) {
        this.context = context;
    }

    /** The shared store over the application context; a null context keeps the current one. */
    public static synchronized zzfuv zzi(Context context) {
        Context app = zzfuu.appOf(context);
        if (instance == null || app != null && app != instance.context) {
            instance = new zzfuv(app);
        }
        return instance;
    }

    /** Clears the current store. */
    public void zzj() throws IOException {
        zzfuu.clear(context, "ads_id_store");
    }

    /** Clears the old store. */
    public void zzk() throws IOException {
        zzfuu.clear(context, "ads_id_store_old");
    }

    /** Clears the v3 store. */
    public void zzl() throws IOException {
        zzfuu.clear(context, "ads_id_store_v3");
    }
}
