// Stand-in for the ads flag registry: the flag definitions read through app.adsconfig's flag store.
package com.google.android.gms.internal.ads;

import android.content.Context;

import app.adsconfig.AdsFlag;

public final class zzbcv {
    public static final AdsFlag zzlC = new AdsFlag("gads:tagging_library_signals:enabled", Boolean.FALSE);
    public static final AdsFlag zzkN = new AdsFlag("gads:init_off_main_thread:enabled", Boolean.FALSE);
    public static final AdsFlag zzfX = new AdsFlag("gads:legacy_offline_interface:enabled", Boolean.FALSE);
    public static final AdsFlag zzda = new AdsFlag("gads:idless:clear_old_store", Boolean.FALSE);
    public static final AdsFlag zzdb = new AdsFlag("gads:idless:clear_v3_store", Boolean.FALSE);

    private zzbcv() {
    }

    /** The flag store answers each flag on demand, so there is nothing to load for the context. */
    public static void zza(Context context) {
    }
}
