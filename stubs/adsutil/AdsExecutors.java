// Stand-in for the ads shared executors: each runs what it gets on its own daemon thread.
package adsutil;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class AdsExecutors {
    public static final Executor backgroundExecutor = create("ads-background");
    public static final Executor initExecutor = create("ads-init");

    private AdsExecutors() {
    }

    private static Executor create(String name) {
        return Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, name);
            t.setDaemon(true);
            return t;
        });
    }
}
