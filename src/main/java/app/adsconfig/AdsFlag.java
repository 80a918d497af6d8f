package app.adsconfig;

/** One ads flag definition: its key and the value it has until the flag store holds another. */
public final class AdsFlag {
    public final String key;
    public final Object defaultValue;

    public AdsFlag(String key, Object defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    /** The flag's current value in the process's flag store. */
    public Object zze() {
        // Reads through the shared store on every call, so a value put later is seen at once.
        return AdsConfig.instance.flagStore.zza(this);
    }
}
