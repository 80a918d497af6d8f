// Stand-in for the Facebook SDK's app event: one named event.
package J2;

import java.io.Serializable;

public class f_2 implements Serializable {
    public final String name;

    public f_2(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
