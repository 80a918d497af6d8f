/*
 * Writes an ads error and its throwable at error level under the tag "Ads".
 */
package app.logging;

import android.util.Log;

/** The ads error log. */
public final class ErrorLogger {
    private ErrorLogger() {
    }

    public static void logError(String message, Throwable t) {
        Log.e("Ads", message, t);
    }
}
