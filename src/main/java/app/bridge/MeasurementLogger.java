package app.bridge;

/** The measurement logger of a TaskRunnerContext. */
public final class MeasurementLogger extends LoggerContext {
}
