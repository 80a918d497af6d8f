// Stand-in for a measurement runnable selected by kind; kind 4 logs that pending trigger URIs are fetched (nothing is fetched).
package tasks;

import app.bridge.TaskRunnerContext;

public class DispatchTask implements Runnable {
    public final int kind;
    public Object target;

    public DispatchTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 4) {
            ((TaskRunnerContext) target).logger.verbose.log("Fetching pending trigger URIs");
        }
    }
}
