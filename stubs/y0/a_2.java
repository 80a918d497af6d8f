// Stand-in for media3's Assertions.
package y0;

public final class a_2 {
    private a_2() {
    }

    /** checkStateNotNull. */
    public static <T> T i(T ref) {
        if (ref == null) {
            throw new IllegalStateException();
        }
        return ref;
    }
}
