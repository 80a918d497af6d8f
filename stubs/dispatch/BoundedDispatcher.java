// Stand-in for a parallelism-limited coroutine dispatcher: queues blocks, runs them in order on a few workers of its delegate.
package dispatch;

import java.util.ArrayDeque;

import app.bridge.TaskRunnable;
import scheduling.WorkerScheduler;

public final class BoundedDispatcher {
    public final WorkerScheduler delegate;
    private final int parallelism;
    private final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    private int runningWorkers;

    public BoundedDispatcher(WorkerScheduler delegate, int parallelism) {
        this.delegate = delegate;
        this.parallelism = parallelism;
    }

    /** Queues the block and starts a worker on the delegate when fewer than parallelism run. */
    public void dispatch(Runnable block) {
        synchronized (queue) {
            queue.add(block);
            if (runningWorkers >= parallelism) {
                return;
            }
            runningWorkers++;
            block = queue.poll();
        }
        delegate.dispatch(this, new TaskRunnable(12, this, block));
    }

    /** The next queued block; null (and one worker fewer) when the queue is empty. */
    public Runnable pollTask() {
        synchronized (queue) {
            Runnable task = queue.poll();
            if (task == null) {
                runningWorkers--;
            }
            return task;
        }
    }
}
