package app.bridge;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzdo;

/**
 * A command run against the connected measurement service; kind 6 answers eventData with the service's value
 * for the snapshot.
 */
public final class ServiceCommand implements Runnable {
    private final ServiceConnectionOwner owner;
    private final AppSnapshot snapshot;
    private final zzdo eventData;
    private final int kind;

    public ServiceCommand(ServiceConnectionOwner owner, AppSnapshot snapshot, zzdo eventData, int kind) {
        this.owner = owner;
        this.snapshot = snapshot;
        this.eventData = eventData;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Any other kind does nothing and leaves eventData unanswered.
        if (kind == 6) {
            Bundle result = new Bundle();
            // Runs only through enqueue, once service is set. Callers read the answer with
            // getString("r").
            result.putString("r", owner.service.apply(snapshot));
            eventData.zza(result);
        }
    }
}
