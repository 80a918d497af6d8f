package app.adsconfig;

/** Ads client config: holds the one flag store of the process. */
public final class AdsConfig {
    /**
     * Eager singleton; every AdsFlag lookup reads this one flagStore.
     */
    public static final AdsConfig instance = new AdsConfig();

    public final FlagStore flagStore = new FlagStore();

    private AdsConfig() {
    }
}
