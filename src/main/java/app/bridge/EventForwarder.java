package app.bridge;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzdo;

/** Answers a caller's result receiver with a boolean, under the key "r". */
public final class EventForwarder {
    public void forward(zzdo eventData, boolean value) {
        Bundle result = new Bundle();
        // Callers read the answer back with getBoolean("r"), so the key must match.
        result.putBoolean("r", value);
        eventData.zza(result);
    }
}
