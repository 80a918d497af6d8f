/*
 * Lazily opens the private "measurement_prefs" SharedPreferences on first request and returns that
 * same object on every later call; the synchronized getter makes concurrent first calls open it
 * only once.
 */
package app.bridge;

import android.content.Context;
import android.content.SharedPreferences;

/** Owner of the measurement preferences. */
public final class HostContext {
    private final Context context;
    private SharedPreferences preferences;

    public HostContext(Context context) {
        this.context = context;
    }

    public synchronized SharedPreferences getPreferences() {
        if (preferences == null) {
            preferences = context.getSharedPreferences("measurement_prefs", Context.MODE_PRIVATE);
        }
        return preferences;
    }
}
