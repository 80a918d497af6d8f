// Stand-in for the holder of an ad overlay.
package overlays;

import com.google.android.gms.ads.internal.overlay.zzm;

public final class OverlayHolder {
    public zzm overlay;

    public OverlayHolder(zzm overlay) {
        this.overlay = overlay;
    }
}
