package app.bridge;

/** One measurement flag definition: a key, a default and an optional source of its current value. */
public final class FeatureFlag {
    public final String key;
    public final boolean defaultValue;
    public final FlagSource source;

    public FeatureFlag(String key, boolean defaultValue, FlagSource source) {
        this.key = key;
        this.defaultValue = defaultValue;
        this.source = source;
    }

    /** The source's value when it gives a Boolean, else the default. */
    public boolean value() {
        Object v = source == null ? null : source.get();
        return v instanceof Boolean ? (Boolean) v : defaultValue;
    }
}
