// Stand-in for FirebaseApp: each app constructed is registered under its name.
package appcore;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AppHandle {
    private static final Map<String, AppHandle> APPS = new ConcurrentHashMap<>();

    public AppHandle(String name) {
        // A duplicate name replaces the earlier app here; Firebase throws.
        APPS.put(name, this);
    }

    public static AppHandle getInstance(String name) {
        AppHandle app = APPS.get(name);
        if (app == null) {
            throw new IllegalStateException("FirebaseApp with name " + name + " doesn't exist.");
        }
        return app;
    }
}
