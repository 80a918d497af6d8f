// Stand-in for the SDK's multiplexed runnable; kind 18 (the only one built) fires a DelayedPoster.
package runnables;

import app.bridge.DelayedPoster;
import app.bridge.TaskRunnerContext;

public final class DispatchRunnable implements Runnable {
    private final DelayedPoster poster;
    private final TaskRunnerContext host;

    public DispatchRunnable(Object poster, Object host, int kind, boolean flag) {
        this.poster = (DelayedPoster) poster;
        this.host = (TaskRunnerContext) host;
    }

    /** Hands the fire on to the host's worker thread. */
    @Override
    public void run() {
        Runnable fire = () -> {
            if (poster.lastPostTime != 0L) {
                poster.lastPostTime = 0L;
                poster.runTask();
            }
        };
        host.scheduler.post(fire);
    }
}
