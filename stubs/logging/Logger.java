// Stand-in for WorkManager's Logger: the process-wide logger, writing through android.util.Log.
package logging;

import android.util.Log;

public final class Logger extends worklog.WorkLogger {
    private static final Logger INSTANCE = new Logger();

    private Logger() {
    }

    public static Logger get() {
        return INSTANCE;
    }

    @Override
    public void debug(String tag, String message) {
        // Always written; WorkManager skips debug messages below its configured logging level.
        Log.d(tag, message);
    }
}
