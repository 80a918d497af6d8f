package app.bridge;

/** Measurement config: answers each flag's current value. */
public final class MeasurementConfig {
    /** appId null means the global value; no per-app values are held. */
    public boolean isEnabled(String appId, FeatureFlag flag) {
        // Every appId, null included, gets the same answer.
        return flag.value();
    }
}
