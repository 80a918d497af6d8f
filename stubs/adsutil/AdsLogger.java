// Stand-in for the ads client logger (tag "Ads"); errors hand on to app.logging.ErrorLogger.
package adsutil;

import android.util.Log;

public final class AdsLogger {
    private AdsLogger() {
    }

    public static void logFailure(String message, Throwable t) {
        Log.e("Ads", message, t);
    }

    public static void logError(String message, Throwable t) {
        app.logging.ErrorLogger.logError(message, t);
    }

    public static void logWarning(String message, Throwable t) {
        Log.w("Ads", message, t);
    }

    public static void logInfo(String message) {
        Log.i("Ads", message);
    }
}
