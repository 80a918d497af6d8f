// Stand-in for the ads runtime state holder; it shares app.ads.AdsRuntime's reporter.
package adsruntime;

import app.ads.ExceptionReporter;

public final class AdsRuntime {
    public static final AdsRuntime instance = new AdsRuntime();

    public final ExceptionReporter errorReporter = app.ads.AdsRuntime.instance.exceptionReporter;

    private AdsRuntime() {
    }
}
