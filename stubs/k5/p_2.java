// Stand-in for the EventDispatcher's rendered-first-frame runnable: tells the dispatcher's listener.
package k5;

import U0.VideoEventDispatcher;

public final class p_2 implements Runnable {
    private final VideoEventDispatcher d;
    private final Object output;
    private final long renderTimeMs;

    public p_2(VideoEventDispatcher d, Object output, long renderTimeMs) {
        this.d = d;
        this.output = output;
        this.renderTimeMs = renderTimeMs;
    }

    @Override
    public void run() {
        d.a.onRenderedFirstFrame(output, renderTimeMs);
    }
}
