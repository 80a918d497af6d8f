// Stand-in for a measurement boolean preference, held in memory.
package G4;

public class BooleanPref {
    private boolean value;

    public BooleanPref(boolean def) {
        value = def;
    }

    public boolean b() {
        return value;
    }

    public void a(boolean v) {
        value = v;
    }
}
