package app.bridge;

import com.google.android.gms.measurement.internal.MeasurementService;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/**
 * Client of the measurement service. The service is connected while {@link #service} is set: it answers a
 * value for a snapshot. Commands wait in {@link #queue} while it is not, and the first of them starts a connection.
 */
public final class ServiceConnectionOwner {
    private final TaskRunnerContext host;
    public volatile Function<AppSnapshot, String> service;
    public final List<Runnable> queue = new ArrayList<>();
    private final ServiceMaintenanceTask idleTimer;
    private final ServiceMaintenanceTask queueTimer;
    /**
     * Read and written only on the worker, so it needs no lock. It keeps a second queued command
     * from posting another connect.
     */
    private boolean connecting;

    public ServiceConnectionOwner(TaskRunnerContext host) {
        this.host = host;
        this.idleTimer = new ServiceMaintenanceTask(this, host, 0);
        this.queueTimer = new ServiceMaintenanceTask(this, host, 1);
    }

    public LoggerContext zzj() {
        return host.logger;
    }

    public void checkOnWorkerThread() {
        host.scheduler.checkOnWorkerThread();
    }

    public boolean isConnected() {
        return service != null;
    }

    public void disconnect() {
        service = null;
    }

    public AppSnapshot createSnapshot(boolean full) {
        return new AppSnapshot(host.context.getPackageName());
    }

    /**
     * Runs the command when connected, then arms the idle disconnect; otherwise queues it, arms the wait warning and
     * starts a connection unless one is under way.
     */
    public void enqueue(Runnable command) {
        if (isConnected()) {
            command.run();
            // Arms the idle disconnect 60000 ms (one minute) after this command.
            idleTimer.schedulePost(60000L);
        } else {
            synchronized (queue) {
                queue.add(command);
            }
            // Warns if commands still wait after a minute; onConnected cancels this warning.
            queueTimer.schedulePost(60000L);
            if (!connecting) {
                connecting = true;
                // The connect is posted, not run inline. Commands queued before it runs are
                // drained together.
                host.scheduler.post(this::onConnected);
            }
        }
    }

    /** The connection arrives later on the worker: it runs the queued commands in order, then arms the idle disconnect. */
    private void onConnected() {
        connecting = false;
        service = MeasurementService.INSTANCE;
        // Cancelled before draining, so a connection that arrives within the minute logs no queue
        // warning.
        queueTimer.cancelPending();
        synchronized (queue) {
            // Runs in enqueue order under the queue lock. Service is already set, so a command
            // that enqueues again runs inline instead of growing this list.
            for (Runnable command : queue) {
                command.run();
            }
            queue.clear();
        }
        idleTimer.schedulePost(60000L);
    }
}
