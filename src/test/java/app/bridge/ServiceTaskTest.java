/*
 * Runs ServiceTask on the measurement worker, after setting field a of an
 * AppMeasurementDynamiteService to the test's context, and reads the Bundle it answers through the
 * completed future. Type 0 answers a non-empty id under "r", the same on each call; type 1 answers
 * the runtime's enabled flag as a boolean.
 */
package app.bridge;

import static android.os.Looper.getMainLooper;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.util.Log;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import java.time.Duration;
import java.util.concurrent.CompletableFuture;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ServiceTaskTest {
    TaskRunnerContext ctx = new TaskRunnerContext(RuntimeEnvironment.getApplication());

    @After
    public void reset() { DelayedPoster.mainHandler = null; }

    /** Posts the task on the runtime's worker, as the entry point does, and waits for its answer. */
    Bundle run(int type) throws Exception {
        CompletableFuture<Bundle> out = new CompletableFuture<>();
        var service = new AppMeasurementDynamiteService();
        service.a = ctx;
        ctx.scheduler.post(new ServiceTask(service, out::complete, type));
        return out.get(5, SECONDS);
    }

    boolean logged(String msg) {
        return ShadowLog.getLogsForTag("FA").stream().anyMatch(l -> l.msg.equals(msg));
    }

    @Test
    public void typeZeroConnectsAndAnswersThePackageId() throws Exception {
        ShadowLog.setLoggable("FA", Log.VERBOSE);
        String id = run(0).getString("r");
        assertFalse(id.isEmpty());
        // A second call must answer the same id as the first.
        assertEquals(id, run(0).getString("r"));
        run(1); // the worker armed the idle disconnect after its answer, before this task
        // Sixty seconds matches the idle delay that enqueue arms after running a command on a
        // connected client.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(60));
        run(1); // the idle disconnect went to the worker before this task
        assertTrue(logged("Inactivity, disconnecting from the service"));
        // The wait warning, also armed for 60 seconds, must not fire, because the connection
        // cancels the queue timer when it arrives.
        assertFalse(logged("Tasks have been queued for a long time"));
        assertFalse(ctx.serviceClient.isConnected());
        // After the idle disconnect, type 0 connects again and still answers the same id.
        assertEquals(id, run(0).getString("r"));
    }

    @Test
    public void otherTypeForwardsEnabledFlag() throws Exception {
        // enabled starts null, which counts as disabled, so the answer is false; the fallback true
        // proves that the "r" key is present.
        assertFalse(run(1).getBoolean("r", true));
        ctx.enabled = true;
        assertTrue(run(1).getBoolean("r"));
    }
}
