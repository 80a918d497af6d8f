// Stand-in for the measurement log callback.
package com.google.android.gms.internal.measurement;

import java.util.List;

public interface zzv {
    void zza(zzs level, String msg, List<Object> args, boolean isInternal, boolean isService);
}
