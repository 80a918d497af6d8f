// Stand-in for the custom-tabs API 34 ActivityOptions helper.
package browser;

import android.app.ActivityOptions;

public final class ActivityOptionsUpdater {
    private ActivityOptionsUpdater() {
    }

    public static void setShareIdentityEnabled(ActivityOptions options, boolean enabled) {
        options.setShareIdentityEnabled(enabled);
    }
}
