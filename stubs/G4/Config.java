// Stand-in for the measurement config: each flag answers its set value, else its default.
package G4;

import java.util.HashMap;
import java.util.Map;

public class Config {
    /** Set values by flag name. */
    public final Map<String, Long> values = new HashMap<>();

    public long v(String packageName, Flag flag) {
        Long set = values.get(flag.name);
        return set != null ? set : flag.def;
    }
}
