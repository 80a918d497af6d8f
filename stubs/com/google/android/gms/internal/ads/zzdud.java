// Stand-in for the ads latency metrics collector: the timings reported to it, by key.
package com.google.android.gms.internal.ads;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class zzdud {
    public final Map<String, Long> timings = new ConcurrentHashMap<>();
}
