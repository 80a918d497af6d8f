// Stand-in for the Runnable that runs Mobile Ads initialization off the calling thread.
package adsclient;

import android.content.Context;

public class InitializationTask implements Runnable {
    private final MobileAdsInitializer initializer;
    private final Context context;

    public InitializationTask(MobileAdsInitializer initializer, Context context, int kind) {
        this.initializer = initializer;
        this.context = context;
    }

    @Override
    public void run() {
        synchronized (initializer.settingsLock) {
            initializer.startInitialization(context);
        }
    }
}
