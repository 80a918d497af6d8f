// Stand-in for inlined helper accessors of the SDKs.
package helpers;

import app.bridge.ServiceConnectionOwner;
import app.bridge.TaskRunnerContext;

public final class Helpers {
    private Helpers() {
    }

    public static ServiceConnectionOwner serviceClientOf(TaskRunnerContext context) {
        TaskRunnerContext.checkInitialized(context.serviceClient);
        return context.serviceClient;
    }

    public static String concat(String a, String b) {
        return a + b;
    }
}
