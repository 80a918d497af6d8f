// Stand-in for a Flutter method channel: a call is handed to the handler set on it, or logged.
package channels;

import android.util.Log;

import java.util.function.BiConsumer;

public class PlatformChannel {
    public volatile BiConsumer<String, Object> handler;

    public void invokeMethod(String method, Object arguments, Object callback) {
        // The callback is never answered, unlike MethodChannel.
        BiConsumer<String, Object> h = handler;
        if (h != null) {
            h.accept(method, arguments);
        } else {
            Log.d("PlatformChannel", "No handler for " + method + ": " + arguments);
        }
    }
}
