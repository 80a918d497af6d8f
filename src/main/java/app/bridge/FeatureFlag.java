package app.bridge;

/** One measurement flag definition: the source of its current value. */
public final class FeatureFlag {
    public final FlagSource source;

    public FeatureFlag(FlagSource source) {
        this.source = source;
    }

    public boolean value() {
        // This unboxing cast throws if the source answers null or a non-Boolean.
        return (Boolean) source.get();
    }
}
