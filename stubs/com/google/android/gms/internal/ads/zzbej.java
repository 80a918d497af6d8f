// Stand-in for an ads flag group: the idless-mode app-settings flag.
package com.google.android.gms.internal.ads;

import app.adsconfig.AdsFlag;

public final class zzbej {
    /** Whether stored app settings are ignored in idless mode. */
    public static final AdsFlag zzg = new AdsFlag("gads:idless:ignore_stored_app_settings", Boolean.FALSE);

    private zzbej() {
    }
}
