// Stand-in for the measurement result receiver that a caller hands in to get an answer back.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public interface zzdo {
    /** Receives the answer; its value is under the key "r". */
    void zza(Bundle result);
}
