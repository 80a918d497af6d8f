// Stand-in for the ads shared-preference manager: the "admob" preferences, loaded once on a background thread.
package adsshared;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.internal.ads.zzbzx;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

import app.bridge.TaskRunnable;

public final class AdSharedPreferences {
    public final Object lock = new Object();
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;
    public boolean useHttps;
    public boolean contentUrlOptedOut;
    public boolean idless;
    public boolean contentVerticalOptedOut;
    public boolean linkedDevice;
    public String contentUrlHashes = "";
    public String contentVerticalHashes = "";
    public String displayCutout = "";
    public String inspectorInfo = "";
    public String linkedAdUnit = "";
    public String inspectorUiStorage = "";
    public String tcString = "";
    public int versionCode = -1;
    public int requestInSessionCount = -1;
    public int appMeasurementNpa = -1;
    public int sdAppMeasureNpa = -1;
    public int hasConsentForCookies = -1;
    public long appLastBackgroundTimeMs;
    public long firstAdRequestTimeMs;
    public long sdAppMeasureNpaTimestamp;
    public Set<String> neverPoolSlots = new HashSet<>();
    public zzbzx appSettings = new zzbzx("", 0L);
    public JSONObject nativeAdvancedSettings = new JSONObject();
    private final List<Runnable> loadedListeners = new ArrayList<>();
    private boolean loaded;

    /** Loads the preferences on a background thread. */
    public void initialize(Context context) {
        new Thread(new TaskRunnable(9, this, context), "AdSharedPreferences").start();
    }

    /** Runs listener once the preferences are loaded (at once if they are). */
    public void addLoadedListener(Runnable listener) {
        synchronized (lock) {
            if (!loaded) {
                loadedListeners.add(listener);
                return;
            }
        }
        listener.run();
    }

    /** Called under lock when the load is done. */
    public void notifyPreferencesLoaded() {
        loaded = true;
        for (Runnable listener : loadedListeners) {
            listener.run();
        }
        loadedListeners.clear();
    }
}
