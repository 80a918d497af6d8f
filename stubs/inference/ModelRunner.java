// Stand-in for the on-device suggested-events model runner: logs each prediction request it is handed.
package inference;

import android.util.Log;

public final class ModelRunner {
    private ModelRunner() {
    }

    public static void predict(String modelKey, String text, float[] dense) {
        Log.d("ModelRunner", "predict " + modelKey + " for \"" + text + "\" with " + dense.length + " features");
    }
}
