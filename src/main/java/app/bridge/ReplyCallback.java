package app.bridge;

import android.util.Log;

/** Result of a void Pigeon callback (kind 29: billing service disconnected); both outcomes are logged. */
public final class ReplyCallback {
    /**
     * kind is not stored; both log lines always name onBillingServiceDisconnected.
     */
    public ReplyCallback(int kind) {
    }

    public void success() {
        Log.d("InAppPurchasePlugin", "onBillingServiceDisconnected delivered");
    }

    /**
     * A null details argument prints as "null".
     */
    public void error(String code, String message, Object details) {
        Log.e("InAppPurchasePlugin", "onBillingServiceDisconnected failed: " + code + ", " + message + ", " + details);
    }
}
