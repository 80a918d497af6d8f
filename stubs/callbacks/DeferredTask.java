// Stand-in for the SDK's multiplexed deferred task; kind 20 (the only one built) writes a ShellBridge key map.
package callbacks;

import app.bridge.ShellBridge;
import keys.CacheEntryMap;
import metadata.PluginBindings;

import java.util.Map;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

public final class DeferredTask implements Runnable {
    private final ShellBridge bridge;

    public DeferredTask(Object bridge, int kind) {
        this.bridge = (ShellBridge) bridge;
    }

    /** Takes the map's entries if they changed since the last write and writes them through the owner. */
    @Override
    public void run() {
        ((AtomicReference<?>) bridge.cache).set(null);
        Map<String, String> entries = null;
        synchronized (bridge) {
            AtomicMarkableReference<CacheEntryMap> ref = (AtomicMarkableReference<CacheEntryMap>) bridge.target;
            if (ref.isMarked()) {
                entries = ref.getReference().copy();
                ref.set(ref.getReference(), false);
            }
        }
        if (entries != null) {
            ((PluginBindings) bridge.owner).writeKeys(entries, bridge.initialized);
        }
    }
}
