package app.receiver;

import com.facebook.FacebookSdk;

/** The check that the SDK was initialised, so that FacebookSdk.h is a usable Context. */
public final class AppInitializer {
    private AppInitializer() {
    }

    public static void ensureInitialized() {
        // Call this before reading FacebookSdk.h; it throws while that is still null.
        if (FacebookSdk.h == null) {
            throw new IllegalStateException("The SDK has not been initialized");
        }
    }
}
