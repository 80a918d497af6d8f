/*
 * Runs a delayed check against a ServiceConnectionOwner, and the mode fixed at construction
 * decides what runTask does.
 */
package app.bridge;

public final class ServiceMaintenanceTask extends DelayedPoster
{
    public final ServiceConnectionOwner owner;
    public final int mode;
    
    public ServiceMaintenanceTask(final ServiceConnectionOwner owner, final TaskRunnerContext taskRunnerContext, final int mode) {
        super(taskRunnerContext);
        this.mode = mode;
        this.owner = owner;
    }
    
    @Override
    public final void runTask() {
        // Mode 0 drops an idle service connection after asserting the worker thread, and
        // disconnects only if the owner is still connected. Every other mode only logs a warning.
        switch (this.mode) {
            default: {
                this.owner.zzj().warning.log("Tasks have been queued for a long time");
                return;
            }
            case 0: {
                final ServiceConnectionOwner owner = this.owner;
                owner.checkOnWorkerThread();
                if (owner.isConnected()) {
                    owner.zzj().verbose.log("Inactivity, disconnecting from the service");
                    owner.disconnect();
                }
            }
        }
    }
}
