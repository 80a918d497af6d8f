package app.bridge;

import java.util.ArrayList;
import java.util.List;

/** The measurement engine: holds tasks on the worker thread until it flushes them. */
public final class MeasurementEngine {
    private final TaskScheduler scheduler;
    private final MeasurementLogger logger;
    public boolean initialized;
    /** Tasks waiting for the engine to be idle; created on first use on the worker thread. */
    public List<Runnable> pendingTasks;

    public MeasurementEngine(TaskRunnerContext context) {
        scheduler = context.scheduler;
        logger = context.logger;
        initialized = true;
    }

    public void checkInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Measurement engine is not initialized");
        }
    }

    public TaskScheduler getScheduler() {
        return scheduler;
    }

    /** Runs and clears the pending tasks. */
    public void flushPendingTasks() {
        // This throws off the worker. pendingTasks is only touched there, so it needs no lock.
        scheduler.checkOnWorkerThread();
        if (pendingTasks == null) {
            return;
        }
        logger.verbose.log("Running pending tasks");
        // The tasks run from a copy and the list is cleared first. A task that queues more work
        // adds to the emptied list and runs at the next flush, not in this loop.
        List<Runnable> tasks = new ArrayList<>(pendingTasks);
        pendingTasks.clear();
        for (Runnable task : tasks) {
            task.run();
        }
    }
}
