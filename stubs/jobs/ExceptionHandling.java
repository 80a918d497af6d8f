// Stand-in for the coroutine exception handling entry point: logs an exception thrown by a dispatched block.
package jobs;

import android.util.Log;

import kotlin.coroutines.CoroutineContext;

public final class ExceptionHandling {
    private ExceptionHandling() {
    }

    public static void handleException(Throwable e, CoroutineContext context) {
        // Only logs; kotlinx would first pass it to the context's exception handler.
        Log.e("Coroutines", "Uncaught exception in " + context, e);
    }
}
