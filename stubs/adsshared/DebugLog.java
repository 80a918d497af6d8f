// Stand-in for the ads debug logger.
package adsshared;

import android.util.Log;

public final class DebugLog {
    private DebugLog() {
    }

    public static void error(String message, Throwable t) {
        Log.e("Ads", message + t, t);
    }
}
