package app.adsconfig;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The current values of the ads flags: a stored value, or the flag's default. */
public final class FlagStore {
    public final Map<String, Object> values = new ConcurrentHashMap<>();
    /** The store-wide switch that zze() answers; off unless set. */
    public volatile boolean enabled;

    /**
     * A value stored under the flag's key wins. ConcurrentHashMap holds no nulls, so an absent key
     * means the default.
     */
    public Object zza(AdsFlag flag) {
        Object value = values.get(flag.key);
        return value != null ? value : flag.defaultValue;
    }

    public boolean zze() {
        return enabled;
    }
}
