// Stand-in for a Play services measurement flag accessor: each method answers its own settable static value (default 0).
package com.google.android.gms.internal.measurement;

public final class zzng {
    public static volatile long zzaj, zzag, zzm, zzj, zzaf, zzau, zzb, zzs, zzac, zzt, zzd, zzas, zzav, zzaz, zzar;

    public static long zzaj() { return zzaj; }
    public static long zzag() { return zzag; }
    public static long zzm() { return zzm; }
    public static long zzj() { return zzj; }
    public static long zzaf() { return zzaf; }
    public static long zzau() { return zzau; }
    public static long zzb() { return zzb; }
    public static long zzs() { return zzs; }
    public static long zzac() { return zzac; }
    public static long zzt() { return zzt; }
    public static long zzd() { return zzd; }
    public static long zzas() { return zzas; }
    public static long zzav() { return zzav; }
    public static long zzaz() { return zzaz; }
    public static long zzar() { return zzar; }
}
