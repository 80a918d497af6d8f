// Stand-in for media3's DashMediaSource, manifest side: the manifest loader and the fatal manifest error.
package F0;

import java.io.IOException;

public final class g_2 {
    public final Loader A = new Loader();
    public IOException C;
}
