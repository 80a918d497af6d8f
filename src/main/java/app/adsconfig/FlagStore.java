package app.adsconfig;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The current values of the ads flags: a stored value, or the flag's default. */
public final class FlagStore {
    public final Map<String, Object> values = new ConcurrentHashMap<>();
    public volatile boolean initialized;

    public Object zza(AdsFlag flag) {
        Object value = values.get(flag.key);
        return value != null ? value : flag.defaultValue;
    }

    /** Whether the flags were loaded. */
    public boolean zze() {
        return initialized;
    }
}
