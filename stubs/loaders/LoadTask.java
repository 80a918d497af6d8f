// Stand-in for AsyncTaskLoader's load task: it loads through its loader and posts the result to the main thread.
package loaders;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicBoolean;

import app.bridge.TaskRunnable;

public class LoadTask implements Runnable {
    public final AtomicBoolean cancelled = new AtomicBoolean();
    public final loading.AsyncLoader loader;
    /** 1 pending, 2 running, 3 finished. */
    public volatile int status = 1;

    public LoadTask(loading.AsyncLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        status = 2;
        Object result = cancelled.get() ? null : loader.source.get();
        new Handler(Looper.getMainLooper()).post(new TaskRunnable(28, result, this));
    }
}
