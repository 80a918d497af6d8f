package app.bridge;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Measurement config: overrides over each flag's own value. */
public final class MeasurementConfig {
    /** Keyed by flag key (global) or by appId + "/" + flag key (one app). */
    public final Map<String, Boolean> overrides = new ConcurrentHashMap<>();

    /** The app's override, else the global one, else the flag's own value; appId null means global. */
    public boolean isEnabled(String appId, FeatureFlag flag) {
        Boolean v = appId == null ? null : overrides.get(appId + "/" + flag.key);
        if (v == null) {
            v = overrides.get(flag.key);
        }
        return v != null ? v : flag.value();
    }
}
