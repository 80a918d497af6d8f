// Stand-in for the view indexer's periodic task: snapshots the view tree as JSON on the main thread and hands it on.
package indexing;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.bridge.TaskRunnable;

public final class IndexingTask extends TimerTask {
    private final ViewIndexer indexer;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public IndexingTask(ViewIndexer indexer) {
        this.indexer = indexer;
    }

    @Override
    public void run() {
        mainHandler.post(() -> {
            try {
                String tree = describe(indexer.activity.getWindow().getDecorView()).toString();
                new TaskRunnable(7, tree, indexer).run();
            } catch (JSONException e) {
                Log.e(ViewIndexer.getTag(), "Failed to describe the view tree", e);
            }
        });
    }

    /**
     * Records only each view's class name, id, text and children, fewer fields than the Facebook
     * indexer's view dictionary.
     */
    private static JSONObject describe(View view) throws JSONException {
        JSONObject node = new JSONObject().put("class", view.getClass().getName()).put("id", view.getId());
        if (view instanceof TextView) {
            node.put("text", ((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            JSONArray children = new JSONArray();
            for (int i = 0; i < group.getChildCount(); i++) {
                children.put(describe(group.getChildAt(i)));
            }
            node.put("children", children);
        }
        return node;
    }
}
