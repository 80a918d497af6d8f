// Stand-in for media3's Loader: holds the load error that maybeThrowError rethrows.
package F0;

import java.io.IOException;

public final class Loader {
    /** The fatal load error, or null. */
    public IOException error;

    /** maybeThrowError. */
    public void a() throws IOException {
        if (error != null) {
            throw error;
        }
    }
}
