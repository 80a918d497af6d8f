// Stand-in for the API-31 helpers that drive android.view.ContentInfo.Builder.
package E0;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

public final class C_2 {
    private C_2() {
    }

    public static ContentInfo.Builder j(ClipData clip, int source) {
        return new ContentInfo.Builder(clip, source);
    }

    public static void x(ContentInfo.Builder b, Bundle extras) {
        b.setExtras(extras);
    }

    public static void v(ContentInfo.Builder b, int flags) {
        b.setFlags(flags);
    }

    public static void w(ContentInfo.Builder b, Uri linkUri) {
        b.setLinkUri(linkUri);
    }
}
