// Stand-in for the SDK's app event under this name: the same event as J2.f_2.
package appevents;

public final class AppEvent extends J2.f_2 {
    public AppEvent(String name) {
        super(name);
    }
}
