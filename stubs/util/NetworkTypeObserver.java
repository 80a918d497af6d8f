// Stand-in for the media player's NetworkTypeObserver: keeps the current network type code and logs each change.
package util;

import android.util.Log;

public class NetworkTypeObserver {
    /** 0 unknown, 1 offline, 2 Wi-Fi, 3 2G, 4 3G, 5 4G, 6 cellular-unknown, 7 ethernet, 8 other, 9 5G-SA, 10 5G-NSA. */
    public int networkType;

    public static void updateNetworkType(NetworkTypeObserver observer, int networkType) {
        synchronized (observer) {
            if (observer.networkType == networkType) {
                return;
            }
            observer.networkType = networkType;
        }
        Log.d("NetworkTypeObserver", "Network type: " + networkType);
    }
}
