package app.crash;

import android.util.Log;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Crash guard: an object or class whose code threw is kept in crashingObjects, and guarded code
 * checks that set and skips its work from then on.
 */
public final class ErrorReporter {
    /**
     * Weak keys let a failed object still be collected. The synchronized wrapper allows adds from
     * any thread.
     */
    public static final Set<Object> crashingObjects = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

    private ErrorReporter() {
    }

    public static void handleThrowable(Object o, Throwable t) {
        // Adding the same object again is a no-op; the failure is still logged.
        crashingObjects.add(o);
        Log.w("ErrorReporter", "Disabled " + o + " after a failure", t);
    }
}
