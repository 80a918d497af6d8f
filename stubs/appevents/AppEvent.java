// Stand-in for the Facebook SDK's app event: one named event.
package appevents;

import java.io.Serializable;

public final class AppEvent implements Serializable {
    public final String name;

    public AppEvent(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
