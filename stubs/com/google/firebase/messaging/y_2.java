// Stand-in for the FCM background sync task: checks connectivity and logs each sync run (nothing is sent).
package com.google.firebase.messaging;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public class y_2 implements Runnable {
    public final FirebaseMessaging c;

    public y_2(FirebaseMessaging messaging) {
        this.c = messaging;
    }

    /** Whether the device has a connected active network. */
    public boolean a() {
        ConnectivityManager cm = (ConnectivityManager) c.b.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    @Override
    public void run() {
        Log.d("FirebaseMessaging", "Background sync run");
    }
}
