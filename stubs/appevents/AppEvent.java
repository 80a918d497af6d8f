// Stand-in for the SDK's app event: a named event.
package appevents;

public final class AppEvent {
    public final String name;

    public AppEvent(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
