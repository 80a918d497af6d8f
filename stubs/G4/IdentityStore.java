// Stand-in for the measurement component reset when a session times out: it counts its resets.
package G4;

public class IdentityStore {
    public int resets;

    public void y() {
        resets++;
    }
}
