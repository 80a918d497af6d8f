/*
 * Runs one measurement service action, chosen by the type code given at construction. Type 0 takes
 * a snapshot from the service client, then queues a service command carrying that snapshot and the
 * event data. Any other type forwards the event data through the event forwarder, which must pass
 * the initialization check first.
 */
package app.bridge;

import com.google.android.gms.internal.measurement.zzdo;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class ServiceTask implements Runnable {
    public final AppMeasurementDynamiteService service;
    public final zzdo eventData;
    public final int type;

    public ServiceTask(AppMeasurementDynamiteService service, zzdo eventData, int type) {
        this.type = type;
        this.eventData = eventData;
        this.service = service;
    }

    @Override
    public final void run() {
        switch (this.type) {
            default:
                EventForwarder forwarder = this.service.a.eventForwarder;
                TaskRunnerContext.checkInitialized(forwarder);
                TaskRunnerContext runnerContext = this.service.a;
                // A null enabled flag counts as disabled, so only an explicit true is passed on.
                forwarder.forward(this.eventData, runnerContext.enabled != null && runnerContext.enabled);
                return;
            case 0:
                ServiceConnectionOwner connectionOwner = helpers.Helpers.serviceClientOf(this.service.a);
                AppSnapshot snapshot = connectionOwner.createSnapshot(false);
                connectionOwner.enqueue(new ServiceCommand(connectionOwner, snapshot, this.eventData, 6));
                return;
        }
    }
}
