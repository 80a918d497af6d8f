// Stand-in for a measurement string preference, held in memory (null until set).
package G4;

public class StringPref {
    private String value;

    public String h() {
        return value;
    }

    public void i(String v) {
        value = v;
    }
}
