// Stand-in for WorkManager's BroadcastReceiverConstraintTracker: subclasses update their state from each broadcast.
package constraints;

import android.content.Intent;

public abstract class BroadcastTracker {
    public abstract void onBroadcastReceive(Intent intent);
}
