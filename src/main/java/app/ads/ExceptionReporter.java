package app.ads;

import android.util.Log;

/** Records an exception of the ads runtime with the tag of the place it came from; never throws. */
public final class ExceptionReporter {
    /**
     * The caller's tag becomes the log message; the log tag is always "Ads".
     */
    public void zzw(Throwable t, String tag) {
        Log.e("Ads", tag, t);
    }
}
