// Stand-in for one child media period of a merging period: a holder of its track groups.
package O0;

public class ChildPeriod implements Z_2 {
    /** Track groups; set once the child is prepared. */
    public f0_2 j0;

    /** Asserts that the child is prepared. */
    public void f() {
        if (j0 == null) {
            throw new IllegalStateException();
        }
    }
}
