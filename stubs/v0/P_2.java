// Stand-in for media3's TrackGroup.
package v0;

public final class P_2 {
}
