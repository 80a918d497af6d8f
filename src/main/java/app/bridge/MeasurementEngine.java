package app.bridge;

import java.util.ArrayList;
import java.util.List;

/** The measurement engine: holds tasks on the worker thread until no fetch, network call or upload is in progress. */
public final class MeasurementEngine {
    private final TaskScheduler scheduler;
    private final MeasurementLogger logger;
    public boolean initialized;
    public boolean fetchInProgress;
    public boolean networkInProgress;
    public boolean uploadInProgress;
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

    /** Runs and clears the pending tasks unless a fetch, network call or upload is in progress. */
    public void flushPendingTasks() {
        scheduler.checkOnWorkerThread();
        if (fetchInProgress || networkInProgress || uploadInProgress || pendingTasks == null) {
            return;
        }
        logger.verbose.log("Running pending tasks");
        List<Runnable> tasks = new ArrayList<>(pendingTasks);
        pendingTasks.clear();
        for (Runnable task : tasks) {
            task.run();
        }
    }
}
