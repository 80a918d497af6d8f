// Stand-in for the Facebook SDK's AttributionIdentifiers: one cached instance; no attribution source is read.
package X2;

import android.content.Context;

public final class b_2 {
    private static b_2 cached;

    private b_2() {
    }

    public static synchronized b_2 b(Context ctx) {
        if (cached == null) {
            cached = new b_2();
        }
        return cached;
    }
}
