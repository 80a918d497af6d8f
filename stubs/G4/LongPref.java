// Stand-in for a measurement long preference, held in memory (0 until set).
package G4;

public class LongPref {
    private long value;

    public long g() {
        return value;
    }

    public void h(long v) {
        value = v;
    }
}
