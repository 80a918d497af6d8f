// Stand-in for the SDK's crash-shield handler under this name; it hands on to app.crash.ErrorReporter.
package reporting;

import java.util.Set;

public final class ErrorReporter {
    public static final Set<Object> suppressed = app.crash.ErrorReporter.crashingObjects;

    private ErrorReporter() {
    }

    public static void report(Object o, Throwable t) {
        app.crash.ErrorReporter.handleThrowable(o, t);
    }
}
