// Stand-in for the codeless view indexer: indexes an Activity's view tree each second and keeps the requests it would send.
package indexing;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.facebook.a_2;
import com.facebook.u_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import app.bridge.TaskRunnable;

public final class ViewIndexer {
    public final Activity activity;
    /** The hash of the last tree sent, or null. */
    public Object lastTreeHash;
    public Timer timer;
    /** Requests handed to sendRequest; nothing is sent. */
    public final List<u_2> sentRequests = new ArrayList<>();

    public ViewIndexer(Activity activity) {
        this.activity = activity;
    }

    /** Starts indexing from the UI thread. */
    public void schedule() {
        activity.runOnUiThread(new TaskRunnable(6, new IndexingTask(this), this));
    }

    public static Timer getTimer(ViewIndexer indexer) {
        return indexer.timer;
    }

    public static String getTag() {
        return "ViewIndexer";
    }

    public static u_2 buildIndexRequest(String tree, a_2 accessToken, String appId) {
        // Only tree and platform are set; the Facebook SDK also sends app version and request
        // type.
        Bundle parameters = new Bundle();
        parameters.putString("tree", tree);
        parameters.putString("platform", "android");
        return new u_2(accessToken, appId + "/app_indexing", parameters);
    }

    public void sendRequest(u_2 request, String treeHash) {
        sentRequests.add(request);
        lastTreeHash = treeHash;
        Log.d(getTag(), "Index request for " + request.graphPath);
    }
}
