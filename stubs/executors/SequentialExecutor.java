// Stand-in for Guava's SequentialExecutor: tasks run one at a time, in order, by a worker on the delegate executor.
package executors;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.concurrent.Executor;
import java.util.logging.Logger;

import app.bridge.TaskRunnable;

public class SequentialExecutor implements Executor {
    public static final Logger LOGGER = Logger.getLogger(SequentialExecutor.class.getName());

    public final Deque<Runnable> queue = new ArrayDeque<>();
    /** 1 idle, 2 queuing, 3 queued, 4 running. */
    public int state = 1;
    public long runCount;
    private final Executor delegate;

    public SequentialExecutor(Executor delegate) {
        this.delegate = delegate;
    }

    @Override
    public void execute(Runnable task) {
        synchronized (queue) {
            queue.add(task);
            if (state != 1) {
                return;
            }
            state = 2;
        }
        // A throwing delegate leaves the task queued here; Guava removes it.
        delegate.execute(new TaskRunnable(this));
        synchronized (queue) {
            if (state == 2) {
                state = 3;
            }
        }
    }
}
