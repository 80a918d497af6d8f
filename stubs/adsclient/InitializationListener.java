// Stand-in for the settings manager's init-complete listener: it marks init done and answers the queued callers.
package adsclient;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import callbacks.InitializationCallback;

public class InitializationListener {
    private final MobileAdsInitializer initializer;

    public InitializationListener(MobileAdsInitializer initializer) {
        this.initializer = initializer;
    }

    public void onInitialized() {
        List<InitializationCallback> callbacks;
        synchronized (initializer.initLock) {
            initializer.initializing = false;
            initializer.initialized = true;
            callbacks = new ArrayList<>(initializer.pendingListeners);
            initializer.pendingListeners.clear();
        }
        Map<String, String> status = initializer.getInitializationStatus();
        for (InitializationCallback callback : callbacks) {
            callback.onInitialized(status);
        }
    }
}
