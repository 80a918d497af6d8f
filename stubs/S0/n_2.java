// Stand-in for androidx FontProvider's ContentQueryWrapper.
package S0;

import android.database.Cursor;
import android.net.Uri;

public interface n_2 {
    Cursor t(Uri uri, String[] projection, String[] selectionArgs);

    void close();
}
