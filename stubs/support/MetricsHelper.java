// Stand-in for the ads metrics helper: stores a timing in a metrics collector.
package support;

import com.google.android.gms.internal.ads.zzdud;

public final class MetricsHelper {
    private MetricsHelper() {
    }

    public static void reportTiming(zzdud metrics, String key, long valueMs) {
        metrics.timings.put(key, valueMs);
    }
}
