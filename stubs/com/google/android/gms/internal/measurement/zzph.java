// Stand-in for a Play services measurement flag accessor: each method answers its own settable static value (default false).
package com.google.android.gms.internal.measurement;

public final class zzph {
    public static volatile boolean zzd;

    public static boolean zzd() { return zzd; }
}
