package app.ads;

/** The ads runtime singleton, holding the one exception reporter. */
public final class AdsRuntime {
    /**
     * Created eagerly at class load; the private constructor keeps this the only instance.
     */
    public static final AdsRuntime instance = new AdsRuntime();

    public final ExceptionReporter exceptionReporter = new ExceptionReporter();

    private AdsRuntime() {
    }
}
