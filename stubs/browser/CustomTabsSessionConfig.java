// Stand-in for the custom-tabs session: the browser component and the session's callback binder.
package browser;

import android.content.ComponentName;

public final class CustomTabsSessionConfig {
    public final ComponentName componentName;
    public final CustomTabsSessionToken sessionBinder;

    public CustomTabsSessionConfig(ComponentName componentName, CustomTabsSessionToken sessionBinder) {
        this.componentName = componentName;
        this.sessionBinder = sessionBinder;
    }
}
