// Stand-in for the main-thread coroutine dispatcher: resumes delayed tasks on the main looper.
package dispatchers;

import android.os.Handler;
import android.os.Looper;

import app.bridge.TaskRunnable;
import jobs.DispatcherBase;
import jobs.SuspendedTask;

public final class MainDispatcher extends DispatcherBase {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void resumeAfterDelay(long delayMs, SuspendedTask task) {
        // The post is never removed on cancellation here; kotlinx removes it then.
        handler.postDelayed(new TaskRunnable(5, task, this), delayMs);
    }
}
