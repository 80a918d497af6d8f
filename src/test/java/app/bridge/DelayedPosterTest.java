/*
 * Drives ServiceMaintenanceTask through its DelayedPoster type on the Robolectric main looper:
 * mode 0 drops the service connection when its delay ends unless cancelled first, and mode 1 logs
 * that tasks waited too long. The static main handler is cleared after each test, so the next test
 * does not start with it set.
 */
package app.bridge;

import static android.os.Looper.getMainLooper;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.util.Log;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class DelayedPosterTest {
    TaskRunnerContext ctx = new TaskRunnerContext(RuntimeEnvironment.getApplication());

    @After
    public void reset() { DelayedPoster.mainHandler = null; }

    /**
     * Posts a latch to the worker and waits, so every task queued on the worker before it has run
     * before the matching "FA" log lines are counted.
     */
    long logs(String msg) throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        ctx.scheduler.post(done::countDown);
        assertTrue(done.await(5, SECONDS));
        return ShadowLog.getLogsForTag("FA").stream().filter(l -> l.msg.equals(msg)).count();
    }

    /**
     * Schedules with a 500 ms delay and advances the looper 499 ms, optionally cancels, then
     * advances 1 ms more, so the task reaches its deadline only when not cancelled.
     */
    void post(int mode, boolean cancel) {
        DelayedPoster task = new ServiceMaintenanceTask(ctx.serviceClient, ctx, mode);
        task.schedulePost(500);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(499));
        if (cancel) task.cancelPending();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1));
    }

    @Test
    public void modeZeroDisconnectsUnlessCancelled() throws Exception {
        String msg = "Inactivity, disconnecting from the service";
        ShadowLog.setLoggable("FA", Log.VERBOSE);
        CountDownLatch connected = new CountDownLatch(1);
        // enqueue runs on the worker, where the posted connection and then the queued command also
        // run; the latch opens once the command has run on a connected client.
        ctx.scheduler.post(() -> ctx.serviceClient.enqueue(connected::countDown));
        assertTrue(connected.await(5, SECONDS));
        post(0, true);
        assertEquals(0, logs(msg));
        assertTrue(ctx.serviceClient.isConnected());
        post(0, false);
        assertEquals(1, logs(msg));
        assertFalse(ctx.serviceClient.isConnected());
        // A third firing finds the client already disconnected and adds no log line, so the count
        // stays at 1.
        post(0, false);
        assertEquals(1, logs(msg));
    }

    @Test
    public void otherModeWarns() throws Exception {
        // Mode 1 needs no connection; one firing gives one long-queue warning.
        post(1, false);
        assertEquals(1, logs("Tasks have been queued for a long time"));
    }
}
