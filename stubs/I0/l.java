// Stand-in for media3's MergingMediaPeriod: its children, their pending count and the merged track groups.
package I0;

import O0.ChildPeriod;
import O0.MediaPeriodCallback;
import O0.Z_2;
import O0.f0_2;

public final class l implements Z_2 {
    public MediaPeriodCallback R;
    /** Children still to be prepared. */
    public int S;
    /** Merged track groups, set once every child is prepared. */
    public f0_2 T;
    public ChildPeriod[] U;

    public l(MediaPeriodCallback callback, ChildPeriod[] children) {
        R = callback;
        U = children;
        S = children.length;
    }
}
