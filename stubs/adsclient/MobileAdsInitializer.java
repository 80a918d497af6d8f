// Stand-in for the Mobile Ads initializer: init state, queued callers and a settings manager that keeps what it gets.
package adsclient;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.internal.ads.zzbph;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import callbacks.InitializationCallback;

public class MobileAdsInitializer {
    private static final MobileAdsInitializer INSTANCE = new MobileAdsInitializer();

    public final Object initLock = new Object();
    public final Object settingsLock = new Object();
    public boolean initializing;
    public boolean initialized;
    public final List<InitializationCallback> pendingListeners = new ArrayList<>();
    public SettingsManager settingsManager;
    public adsconfig.RequestConfiguration requestConfiguration = new adsconfig.RequestConfiguration();

    public static MobileAdsInitializer getInstance() {
        return INSTANCE;
    }

    public Map<String, String> getInitializationStatus() {
        return Collections.singletonMap("com.google.android.gms.ads.MobileAds", initialized ? "READY" : "NOT_READY");
    }

    public void connectSettingsManager(Context context) {
        if (settingsManager == null) {
            settingsManager = new SettingsManager();
        }
    }

    public void startInitialization(Context context) {
        settingsManager.initialize();
    }

    /** The settings manager: keeps its listener; initializing completes through it. */
    public static final class SettingsManager {
        public InitializationListener listener;

        public void zzs(InitializationListener listener) throws RemoteException {
            this.listener = listener;
        }

        /**
         * The adapter creator and the request configuration are only logged here; the real
         * settings manager receives both.
         */
        public void zzo(zzbph adapterCreator) throws RemoteException {
            Log.d("Ads", "Adapter creator set");
        }

        public void zzu(RequestConfigurationParcel parcel) throws RemoteException {
            Log.d("Ads", "Request configuration set");
        }

        void initialize() {
            Log.i("Ads", "Mobile Ads initialized");
            if (listener != null) {
                listener.onInitialized();
            }
        }
    }
}
