package app.bridge;

/** The host of a measurement component: its context, clock and logger. */
public interface ComponentHost {
    /**
     * TaskRunnerContext answers the application context here.
     */
    android.content.Context getContext();

    timing.SystemClockSource getClock();

    MeasurementLogger getLogger();
}
