// Stand-in for the internal analytics API: keeps the user properties set and the events logged.
package G4;

import android.os.Bundle;
import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EventRecorder {
    public final Map<String, Object> properties = new HashMap<>();
    /** Events in order: name and params. */
    public final List<Pair<String, Bundle>> events = new ArrayList<>();

    public void w(long timestampMillis, Object value, String origin, String name) {
        properties.put(name, value);
    }

    public void H(String origin, String name, Bundle params, long timestampMillis) {
        events.add(Pair.create(name, params));
    }
}
