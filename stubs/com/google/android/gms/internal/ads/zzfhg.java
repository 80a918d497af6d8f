// Stand-in for the ads click-signal appender: it appends the signal it was given to a click URL.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.View;

public class zzfhg {
    private final String signal;

    public zzfhg(String signal) {
        this.signal = signal;
    }

    /** The uri with the signal added as query parameter "signal"; throws when there is no signal. */
    public Uri zza(Uri uri, Context context, View view, Activity activity) throws zzavo {
        if (signal == null) {
            throw new zzavo("No click signal");
        }
        return uri.buildUpon().appendQueryParameter("signal", signal).build();
    }
}
