// Stand-in for media3's MediaCodecVideoRenderer: its surface, event dispatcher and dropped-buffer counter.
package U0;

import android.view.Surface;

public final class k_2 {
    public final VideoEventDispatcher h1;
    public Surface s1;
    /** First frame reported for the current surface. */
    public boolean v1;
    public int droppedBuffers;

    public k_2(VideoEventDispatcher dispatcher) {
        h1 = dispatcher;
    }

    /** updateDroppedBufferCounters. */
    public void G0(int droppedInput, int droppedDecoder) {
        droppedBuffers += droppedInput + droppedDecoder;
    }
}
