// Stand-in for media3's SequenceableLoader: the media period a loader callback is about.
package O0;

public interface Z_2 {
}
