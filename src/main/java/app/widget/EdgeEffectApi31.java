/*
 * Static forwarders for the API 31 EdgeEffect calls: reading the current stretch distance, and
 * pulling while getting back the distance consumed.
 */
package app.widget;

import android.widget.EdgeEffect;

/** EdgeEffect calls available from API 31. */
public final class EdgeEffectApi31 {
    private EdgeEffectApi31() {
    }

    public static float getDistance(EdgeEffect e) {
        return e.getDistance();
    }

    public static float onPullDistance(EdgeEffect e, float deltaDistance, float displacement) {
        return e.onPullDistance(deltaDistance, displacement);
    }
}
