// Stand-in for media3's VideoRendererEventListener.EventDispatcher: a handler and the listener it posts to.
package U0;

import android.os.Handler;

public final class VideoEventDispatcher {
    public interface Listener {
        void onRenderedFirstFrame(Object output, long renderTimeMs);
    }

    public final Listener a;
    /** Null when there is no listener. */
    public final Handler b;

    public VideoEventDispatcher(Handler handler, Listener listener) {
        b = handler;
        a = listener;
    }
}
