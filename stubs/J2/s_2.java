// Stand-in for the Facebook SDK's SessionEventsState: the events buffered for one key.
package J2;

import java.util.ArrayList;
import java.util.List;

public final class s_2 {
    /** Accumulated events. */
    public List<appevents.AppEvent> a;
    /** In-flight events. */
    public List<appevents.AppEvent> b;
    public X2.b_2 d;
    /** Anonymous device id. */
    public String e;

    public synchronized int c() {
        return a.size();
    }

    public synchronized void a(appevents.AppEvent ev) {
        a.add(ev);
    }

    /** Hands over the accumulated events and starts a new list. */
    public synchronized List<appevents.AppEvent> getEventsToPersist() {
        List<appevents.AppEvent> events = a;
        a = new ArrayList<>();
        return events;
    }
}
