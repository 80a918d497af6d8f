// Stand-in for a coroutine dispatcher (a bounded dispatcher's delegate): runs each block on its executor.
package scheduling;

import java.util.concurrent.Executor;

public class WorkerScheduler {
    private final Executor executor;

    public WorkerScheduler(Executor executor) {
        this.executor = executor;
    }

    public void dispatch(Object context, Runnable block) {
        executor.execute(block);
    }
}
