// Stand-in for the measurement logger: one android.util.Log channel per level and origin.
package G4;

import android.util.Log;

public class Logger {
    public final LogChannel f = new LogChannel(Log.ERROR, "service: "), i = new LogChannel(Log.ERROR, "internal: "),
            v = new LogChannel(Log.ERROR, ""), K = new LogChannel(Log.WARN, "internal: "),
            L = new LogChannel(Log.WARN, ""), w = new LogChannel(Log.WARN, "service: "),
            M = new LogChannel(Log.INFO, ""), N = new LogChannel(Log.DEBUG, ""), O = new LogChannel(Log.VERBOSE, "");
}
