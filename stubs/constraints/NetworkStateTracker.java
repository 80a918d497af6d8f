// Stand-in for WorkManager's network constraint tracker: reads the active network and keeps the last state.
package constraints;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

public class NetworkStateTracker {
    public static final String TAG = "WM-NetworkStateTracker";
    private final ConnectivityManager connectivityManager;
    /** The last state set; null until the first. */
    public volatile NetworkState state;

    public NetworkStateTracker(Context context) {
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public NetworkState readState() {
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        NetworkCapabilities caps = Build.VERSION.SDK_INT < 23 ? null
                : connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
        return new NetworkState(info != null && info.isConnected(),
                caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED),
                connectivityManager.isActiveNetworkMetered(), info != null && !info.isRoaming());
    }

    /**
     * Only stores and logs a changed state; the WorkManager constraint tracker also notifies its
     * listeners of the new state.
     */
    public void setState(NetworkState state) {
        if (!state.equals(this.state)) {
            this.state = state;
            logging.Logger.get().debug(TAG, "Network state changed: " + state);
        }
    }
}
