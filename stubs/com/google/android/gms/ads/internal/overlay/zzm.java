// Stand-in for the ad overlay: the Activity it is shown in.
package com.google.android.gms.ads.internal.overlay;

import android.app.Activity;

public final class zzm {
    public final Activity a;

    public zzm(Activity activity) {
        a = activity;
    }
}
