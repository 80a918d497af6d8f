// Stand-in for the Facebook SDK's Validate; it hands on to app.receiver.AppInitializer.
package utilities;

public final class SdkValidation {
    private SdkValidation() {
    }

    public static void ensureInitialized() {
        app.receiver.AppInitializer.ensureInitialized();
    }
}
