// Stand-in for androidx ContentInfoCompat.Compat31Impl: keeps the platform ContentInfo.
package w2;

import android.view.ContentInfo;

public final class f_2 {
    public final ContentInfo info;

    public f_2(ContentInfo info) {
        this.info = info;
    }
}
