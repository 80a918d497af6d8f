/*
 * Static forwarder for EdgeEffect.onPull with a displacement, a call that needs API 21.
 */
package app.widget;

import android.widget.EdgeEffect;

/** EdgeEffect calls available from API 21. */
public final class EdgeEffectApi21 {
    private EdgeEffectApi21() {
    }

    public static void onPull(EdgeEffect e, float deltaDistance, float displacement) {
        e.onPull(deltaDistance, displacement);
    }
}
