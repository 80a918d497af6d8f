package app.events;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** The app events kept on disk: each key's list of events. */
public final class PersistedEvents implements Serializable {
    public HashMap<J2.b_2, List<appevents.AppEvent>> events = new HashMap<>();

    public void addEvents(J2.b_2 key, List<appevents.AppEvent> list) {
        // Appends to the key's list, creating it on first use; duplicate events are kept.
        events.computeIfAbsent(key, k -> new ArrayList<>()).addAll(list);
    }
}
