// Stand-in for the crash reporter's UserMetadata: owns the workers and keeps the key maps written to it.
package metadata;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class PluginBindings {
    public final workers.EventSubscriber executors;
    /** The last map written, by whether it holds internal keys. */
    public final Map<Boolean, Map<String, String>> written = new ConcurrentHashMap<>();

    public PluginBindings(workers.EventSubscriber executors) {
        this.executors = executors;
    }

    public void writeKeys(Map<String, String> keys, boolean internal) {
        written.put(internal, keys);
    }
}
