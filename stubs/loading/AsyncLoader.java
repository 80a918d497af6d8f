// Stand-in for AsyncTaskLoader: it runs its active load task on its executor and holds the live data the results go to.
package loading;

import java.util.concurrent.Executor;
import java.util.function.Supplier;

import loaders.LoadTask;

public class AsyncLoader {
    public final Supplier<?> source;
    private final Executor executor;
    public LoadTask cancellingTask;
    public LoadTask activeTask;
    public boolean abandoned;
    public androidx.lifecycle.B_2 liveData;

    public AsyncLoader(Supplier<?> source, Executor executor) {
        this.source = source;
        this.executor = executor;
    }

    /** Starts the active task unless a cancelled one is still finishing. */
    public void executePendingTask() {
        // Unlike AsyncTaskLoader, no update throttle delays the start.
        LoadTask task = activeTask;
        if (cancellingTask == null && task != null && task.status == 1) {
            executor.execute(task);
        }
    }
}
