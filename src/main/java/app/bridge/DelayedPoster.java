/*
 * Posts one shared runnable onto the main thread after a delay, and subclasses supply the work
 * through runTask. Every instance reuses one class-wide handler, created lazily on the app's main
 * looper. schedulePost calls cancelPending before posting, so each instance has at most one post
 * pending.
 */
package app.bridge;

import android.os.Handler;

import com.google.android.gms.internal.measurement.zzdh;

public abstract class DelayedPoster {
    public final runnables.DispatchRunnable postRunnable;
    public final ComponentHost app;
    public volatile long lastPostTime;
    public static volatile zzdh mainHandler;

    public DelayedPoster(ComponentHost app) {
        com.google.android.gms.common.internal.Preconditions.checkNotNull(app);
        this.app = app;
        this.postRunnable = new runnables.DispatchRunnable(this, app, 18, false);
    }

    public final Handler getHandler() {
        zzdh handler;
        // Double-checked locking: the volatile read skips the lock once the handler exists, and
        // the second null check inside the lock stops two threads from each creating one.
        if (DelayedPoster.mainHandler != null) {
            return DelayedPoster.mainHandler;
        }
        synchronized (DelayedPoster.class) {
            if (DelayedPoster.mainHandler == null) {
                DelayedPoster.mainHandler = new zzdh(this.app.getContext().getMainLooper());
            }
            handler = DelayedPoster.mainHandler;
        }
        return handler;
    }

    public abstract void runTask();

    public final void cancelPending() {
        // Zero means no post is pending; a successful schedule replaces it with the wall-clock
        // time of posting.
        this.lastPostTime = 0L;
        getHandler().removeCallbacks(this.postRunnable);
    }

    public final void schedulePost(long delayMillis) {
        cancelPending();
        // A negative delay leaves the poster cancelled and posts nothing.
        if (delayMillis >= 0) {
            ((timing.SystemClockSource) this.app.getClock()).getClass();
            this.lastPostTime = System.currentTimeMillis();
            if (!getHandler().postDelayed(this.postRunnable, delayMillis)) {
                // A false return from postDelayed only logs the delay; lastPostTime still holds
                // the time just recorded.
                this.app.getLogger().errorChannel.log("Failed to schedule delayed post. time", delayMillis);
            }
        }
    }
}
