// Stand-in for media3's LoaderErrorThrower.
package O;

import java.io.IOException;

public interface a_2 {
    void a() throws IOException;
}
