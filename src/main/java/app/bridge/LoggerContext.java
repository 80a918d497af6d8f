package app.bridge;

import android.util.Log;

/** The measurement logger's channels, one a level. */
public class LoggerContext {
    /**
     * Each channel writes only when its level is loggable for tag FA.
     */
    public final LogChannel warning = new LogChannel(Log.WARN);
    public final LogChannel verbose = new LogChannel(Log.VERBOSE);
    public final LogChannel errorChannel = new LogChannel(Log.ERROR);
}
