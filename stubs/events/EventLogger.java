// Stand-in for the Facebook internal app-events logger: logs each event and keeps the last ones (nothing is sent).
package events;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class EventLogger {
    /** The events logged in this process, oldest first: (name, params). */
    public static final List<Pair<String, Bundle>> events = Collections.synchronizedList(new ArrayList<>());

    public EventLogger(Context context, String applicationId) {
    }

    public void logEvent(Bundle params, String eventName) {
        Log.d("EventLogger", eventName + " " + params);
        events.add(Pair.create(eventName, new Bundle(params)));
    }
}
