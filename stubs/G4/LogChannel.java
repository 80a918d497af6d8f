// Stand-in for one channel of the measurement logger: writes through android.util.Log, keeps nothing.
package G4;

import android.util.Log;

public class LogChannel {
    private final int priority;
    private final String prefix;

    public LogChannel(int priority, String prefix) {
        this.priority = priority;
        this.prefix = prefix;
    }

    public void b(String msg) {
        Log.println(priority, "Measurement", prefix + msg);
    }

    public void c(String msg, Object a1) {
        b(msg + ": " + a1);
    }

    public void a(Object a1, String msg, Object a2) {
        b(msg + ": " + a1 + ", " + a2);
    }

    public void d(String msg, Object a1, Object a2, Object a3) {
        b(msg + ": " + a1 + ", " + a2 + ", " + a3);
    }
}
