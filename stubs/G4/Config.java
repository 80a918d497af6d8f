// Stand-in for the measurement config: each flag answers its default.
package G4;

public class Config {
    public long v(String packageName, Flag flag) {
        return flag.def;
    }
}
