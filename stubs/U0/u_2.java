// Stand-in for media3's VideoSink.Listener.
package U0;

public interface u_2 {
    /** First frame rendered. */
    void c();

    /** A frame was dropped. */
    void j();
}
