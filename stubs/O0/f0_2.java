// Stand-in for media3's TrackGroupArray.
package O0;

import v0.P_2;

public final class f0_2 {
    /** Number of groups. */
    public final int a;
    private final P_2[] groups;

    public f0_2(P_2[] groups) {
        this.groups = groups;
        a = groups.length;
    }

    public P_2 a(int index) {
        return groups[index];
    }
}
