// Stand-in for the custom-tabs intent (kind 22): the launch intent and its start options.
package navigation;

import android.content.Intent;
import android.os.Bundle;

public final class NavigationIntentArgs {
    public final Intent intent;
    public final Bundle options;

    public NavigationIntentArgs(int kind, Intent intent, Bundle options) {
        this.intent = intent;
        this.options = options;
    }
}
