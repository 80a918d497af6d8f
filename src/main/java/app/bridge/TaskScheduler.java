/*
 * Runs posted tasks in order on one daemon thread named "Measurement Worker", and lets callers
 * assert that they are on it.
 */
package app.bridge;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The measurement worker: one thread that runs posted tasks in order. */
public final class TaskScheduler {
    private volatile Thread worker;
    private final ExecutorService executor = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "Measurement Worker");
        thread.setDaemon(true);
        // Records the thread as the executor creates it, for checkOnWorkerThread to compare
        // against; before the first post it is null, so that check throws on every thread.
        worker = thread;
        return thread;
    });

    public void post(Runnable task) {
        executor.execute(task);
    }

    public void checkOnWorkerThread() {
        if (Thread.currentThread() != worker) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }
}
