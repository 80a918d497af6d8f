package app.bridge;

/** A supplier of a flag's current value. */
public interface FlagSource {
    /**
     * Flags read through FeatureFlag.value() must answer a Boolean here.
     */
    Object get();
}
