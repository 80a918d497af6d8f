// Stand-in for a Play services measurement flag accessor: each method answers its own settable static value (default false).
package com.google.android.gms.internal.measurement;

public final class zzov {
    public static volatile boolean zzc;

    public static boolean zzc() { return zzc; }
}
