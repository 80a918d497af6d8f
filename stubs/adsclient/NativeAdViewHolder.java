// Stand-in for the native ad view: a frame hosting the inner container that ad views are added to.
package adsclient;

import android.content.Context;
import android.widget.FrameLayout;

public final class NativeAdViewHolder extends FrameLayout {
    public final FrameLayout container;

    public NativeAdViewHolder(Context context) {
        super(context);
        container = new FrameLayout(context);
        addView(container);
    }
}
