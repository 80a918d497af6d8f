// Stand-in for the internal analytics API: logs the user properties set and keeps the events logged.
package G4;

import android.os.Bundle;
import android.util.Log;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

public class EventRecorder {
    /** Events in order: name and params. */
    public final List<Pair<String, Bundle>> events = new ArrayList<>();

    public void w(long timestampMillis, Object value, String origin, String name) {
        Log.d("Measurement", "Setting user property " + name + " = " + value + " (" + origin + ")");
    }

    public void H(String origin, String name, Bundle params, long timestampMillis) {
        events.add(Pair.create(name, params));
    }
}
