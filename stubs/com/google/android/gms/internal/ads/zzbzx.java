// Stand-in for the ads app settings: their JSON and the time of its last update.
package com.google.android.gms.internal.ads;

public final class zzbzx {
    private final String json;
    private final long lastUpdateMs;

    public zzbzx(String json, long lastUpdateMs) {
        this.json = json;
        this.lastUpdateMs = lastUpdateMs;
    }

    public long zza() {
        return lastUpdateMs;
    }

    public String zzc() {
        return json;
    }
}
