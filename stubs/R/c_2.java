// Stand-in for androidx ContentInfoCompat.BuilderCompat.
package R;

import android.net.Uri;
import android.os.Bundle;

public interface c_2 {
    f_2 b();

    void d(Bundle extras);

    void h(int flags);

    void g(Uri linkUri);
}
