// Stand-in for a Play services measurement flag accessor: each method answers its own settable static value (default false).
package com.google.android.gms.internal.measurement;

public final class zzoj {
    public static volatile boolean zza;

    public static boolean zza() { return zza; }
}
