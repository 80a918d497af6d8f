// Stand-in for the Facebook SDK's FacebookDialogFragment: holds the activity it is shown in.
package X2;

import android.app.Activity;

public final class h_2 {
    private final Activity activity;

    public h_2(Activity activity) {
        this.activity = activity;
    }

    /** The host activity. */
    public Activity l() {
        return activity;
    }
}
