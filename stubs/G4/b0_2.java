// Stand-in for Flutter's restoration channel state.
package G4;

import java.util.HashMap;
import java.util.Map;

public class b0_2 {
    /** The framework has asked for the data. */
    public boolean a;
    public byte[] b;

    public static Map<String, Object> f(byte[] data) {
        Map<String, Object> m = new HashMap<>();
        m.put("enabled", true);
        m.put("data", data);
        return m;
    }
}
