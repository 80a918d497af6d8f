// Stand-in for WorkManager's DelayedWorkTracker: it holds the scheduler that delayed work is handed to.
package workscheduling;

import workentries.WorkEntry;

public class DeferredWorkTracker {
    public static final String TAG = "DelayedWorkTracker";

    public final Scheduler scheduler;

    public DeferredWorkTracker(Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    /** WorkManager's Scheduler. */
    public interface Scheduler {
        void schedule(WorkEntry... entries);
    }
}
