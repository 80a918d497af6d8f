// Stand-in for the Mobile Ads init-complete listener; the status maps each adapter to its state.
package callbacks;

import java.util.Map;

public interface InitializationCallback {
    void onInitialized(Map<String, String> status);
}
