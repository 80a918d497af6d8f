/*
 * Builds and holds the measurement runtime: the application context, clock, logger, config, the
 * single-thread worker scheduler, the event forwarder and the service client, which is handed this
 * context as its host. Tasks, receivers and tests reach these through the public fields or through
 * the ComponentHost getters.
 */
package app.bridge;

import android.content.Context;

/** The measurement runtime: holds the components that its tasks and receivers reach. */
public final class TaskRunnerContext implements ComponentHost {
    public final Context context;
    public final timing.SystemClockSource clock = new timing.SystemClockSource();
    public final MeasurementLogger logger = new MeasurementLogger();
    public final MeasurementConfig config = new MeasurementConfig();
    public final TaskScheduler scheduler = new TaskScheduler();
    public EventForwarder eventForwarder;
    public ServiceConnectionOwner serviceClient;
    /** Whether measurement is enabled; null counts as disabled. */
    public Boolean enabled;

    public TaskRunnerContext(Context context) {
        // Keeps the application context rather than the caller's, so an Activity passed in is not
        // retained.
        this.context = context.getApplicationContext();
        this.eventForwarder = new EventForwarder();
        this.serviceClient = new ServiceConnectionOwner(this);
    }

    /**
     * Throws IllegalStateException only for null; any non-null object passes.
     */
    public static void checkInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public timing.SystemClockSource getClock() {
        return clock;
    }

    @Override
    public MeasurementLogger getLogger() {
        return logger;
    }
}
