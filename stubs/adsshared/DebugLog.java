// Stand-in for the ads debug logger; errors hand on to app.logging.ErrorLogger.
package adsshared;

public final class DebugLog {
    private DebugLog() {
    }

    public static void error(String message, Throwable t) {
        app.logging.ErrorLogger.logError(message + t, t);
    }
}
