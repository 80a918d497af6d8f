// Stand-in for the wrapper of the on-device app-events service: logs the events it is handed; nothing is sent.
package analytics;

import android.util.Log;

import java.util.List;

import appevents.AppEvent;

public final class EventDispatcher {
    private EventDispatcher() {
    }

    public static void sendEvents(String source, int eventKind, List<AppEvent> events) {
        Log.d("EventDispatcher", "Events of kind " + eventKind + " from " + source + ": " + events);
    }
}
