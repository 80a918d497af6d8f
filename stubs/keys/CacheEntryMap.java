// Stand-in for the crash reporter's bounded key map: at most limit entries.
package keys;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public final class CacheEntryMap {
    private final int limit;
    private final Map<String, String> entries = new HashMap<>();

    public CacheEntryMap(int limit) {
        this.limit = limit;
    }

    /** False when nothing changed: the same value is there, or the map is full and the key is new. */
    public synchronized boolean update(String key, String value) {
        // Unlike Crashlytics, keys and values are stored untrimmed and untruncated.
        if (entries.containsKey(key)) {
            if (Objects.equals(entries.get(key), value)) {
                return false;
            }
        } else if (entries.size() >= limit) {
            return false;
        }
        entries.put(key, value);
        return true;
    }

    public synchronized Map<String, String> copy() {
        return new HashMap<>(entries);
    }
}
