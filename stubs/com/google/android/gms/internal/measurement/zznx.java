// Stand-in for a Play services measurement flag accessor: each method answers its own settable static value (default false).
package com.google.android.gms.internal.measurement;

public final class zznx {
    public static volatile boolean zzb;

    public static boolean zzb() { return zzb; }
}
