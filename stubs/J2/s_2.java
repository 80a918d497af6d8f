// Stand-in for the Facebook SDK's SessionEventsState: the events buffered for one key.
package J2;

import java.util.ArrayList;
import java.util.List;

public final class s_2 {
    /** Accumulated events. */
    public List<f_2> a;
    /** In-flight events. */
    public List<f_2> b;
    public X2.b_2 d;
    /** Anonymous device id. */
    public String e;

    public synchronized int c() {
        return a.size();
    }

    public synchronized void a(f_2 ev) {
        a.add(ev);
    }

    /** Hands over the accumulated events and starts a new list. */
    public synchronized List<f_2> getEventsToPersist() {
        List<f_2> events = a;
        a = new ArrayList<>();
        return events;
    }
}
