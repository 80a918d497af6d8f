// Stand-in for the Facebook SDK's Validate under its short name; it hands on to app.receiver.AppInitializer.
package X2;

public final class g_2 {
    private g_2() {
    }

    public static void h() {
        app.receiver.AppInitializer.ensureInitialized();
    }
}
