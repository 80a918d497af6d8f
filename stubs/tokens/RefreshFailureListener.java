// Stand-in for the token refresher's failure listener: it logs the failure and keeps it on the refresher.
package tokens;

import com.google.android.gms.tasks.OnFailureListener;

import app.bridge.TaskRunnable;

public class RefreshFailureListener implements OnFailureListener {
    private final Object owner;

    public RefreshFailureListener(Object owner, int kind) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Exception e) {
        TokenRefresher.log.debug("Failed to refresh token: " + e.getMessage());
        ((TokenRefresher) ((TaskRunnable) owner).payload).lastFailure = e;
    }
}
