package app.bridge;

import android.util.Log;

/** One level of the measurement logger; writes under the tag "FA" when that level is loggable. */
public final class LogChannel {
    private final int level;

    public LogChannel(int level) {
        this.level = level;
    }

    public void log(String message) {
        // Output is gated per level, so verbose lines appear only when tag FA is enabled that low.
        if (Log.isLoggable("FA", level)) {
            Log.println(level, "FA", message);
        }
    }

    public void log(String message, Object value) {
        // Written as "message: value"; a null value prints as "null".
        log(message + ": " + value);
    }

    public void logValue(String message, Object value) {
        log(message, value);
    }
}
