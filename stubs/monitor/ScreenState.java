// Stand-in for the ads screen state: whether the user is present.
package monitor;

public class ScreenState {
    public volatile boolean userPresent;
}
