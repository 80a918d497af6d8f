// Stand-in for the ads client's flag access point; it shares app.adsconfig.AdsConfig's flag store.
package adsclient;

import app.adsconfig.FlagStore;

public final class ClientFlags {
    public static final ClientFlags instance = new ClientFlags();

    public final FlagStore flagStore = app.adsconfig.AdsConfig.instance.flagStore;

    private ClientFlags() {
    }
}
