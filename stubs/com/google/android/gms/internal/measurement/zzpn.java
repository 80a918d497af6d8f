// Stand-in for a Play services measurement flag accessor: each method answers its own settable static value (default false).
package com.google.android.gms.internal.measurement;

public final class zzpn {
    public static volatile boolean zza, zzi, zzf, zzl;

    public static boolean zza() { return zza; }
    public static boolean zzi() { return zzi; }
    public static boolean zzf() { return zzf; }
    public static boolean zzl() { return zzl; }
}
