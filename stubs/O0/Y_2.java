// Stand-in for media3's SequenceableLoader.Callback.
package O0;

public interface Y_2 {
    /** The source asks to continue loading. */
    void f(Z_2 source);
}
