// Stand-in for the in_app_purchase Pigeon InAppPurchaseCallbackApi: holds the messenger to Dart.
package com.facebook;

import messenger.PigeonBinaryMessenger;

public final class b_2 {
    public final PigeonBinaryMessenger a;

    public b_2(PigeonBinaryMessenger a) {
        this.a = a;
    }
}
