// Stand-in for a Play services measurement flag accessor: each method answers its own settable static value (default false).
package com.google.android.gms.internal.measurement;

public final class zzpu {
    public static volatile boolean zze;

    public static boolean zze() { return zze; }
}
