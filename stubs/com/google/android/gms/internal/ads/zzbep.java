// Stand-in for the ads init-threading flag group: init on the background executor or on the init executor.
package com.google.android.gms.internal.ads;

import app.adsconfig.AdsFlag;

public final class zzbep {
    public static final AdsFlag zza = new AdsFlag("gads:init:background_executor", Boolean.FALSE);
    public static final AdsFlag zzb = new AdsFlag("gads:init:init_executor", Boolean.FALSE);

    private zzbep() {
    }
}
