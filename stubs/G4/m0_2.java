// Stand-in for the measurement service: owns its worker, prefs and config in memory; nothing is sent anywhere.
package G4;

public class m0_2 {
    public final Worker K = new Worker();
    public final Prefs v = new Prefs();
    public final Config i = new Config();
    private final IdentityStore identity = new IdentityStore();
    /** What e() answers. */
    public boolean enabled = true;

    public boolean e() {
        return enabled;
    }

    public IdentityStore j() {
        return identity;
    }

    public static void d(Worker c) {
        if (c == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void b(Prefs c) {
        if (c == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
