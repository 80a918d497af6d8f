// Stand-in for a window's root view with its layout params.
package windows;

import android.view.View;
import android.view.WindowManager;

public final class WindowViewInfo {
    public final View view;
    public final WindowManager.LayoutParams params;

    public WindowViewInfo(View view, WindowManager.LayoutParams params) {
        this.view = view;
        this.params = params;
    }
}
