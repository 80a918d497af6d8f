// Stand-in for the ads signal generator: its result slot keeps the future of the generated signal.
package com.google.android.gms.ads.nonagon.signalgeneration;

import java.util.concurrent.Future;

public class zzap {
    public final Slot e = new Slot();

    /** The generator's result slot. */
    public static final class Slot {
        public volatile Future<?> future;

        public void zzb(Future<?> future) {
            this.future = future;
        }
    }
}
