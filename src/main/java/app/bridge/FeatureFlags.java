package app.bridge;

import app.receiver.ConfigFlags;

/** The measurement flag definitions. */
public final class FeatureFlags {
    /** Notify when triggers are available; its value comes from ConfigFlags kind 3. */
    public static final FeatureFlag TRIGGER_NOTIFICATIONS = new FeatureFlag(new ConfigFlags(3));

    /**
     * Holds constants only and is never instantiated.
     */
    private FeatureFlags() {
    }
}
