// Stand-in for a measurement config flag: a name and a default long.
package G4;

public class Flag {
    public final String name;
    public final long def;

    public Flag(String name, long def) {
        this.name = name;
        this.def = def;
    }
}
