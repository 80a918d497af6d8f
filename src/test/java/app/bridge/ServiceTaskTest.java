package app.bridge;

import static org.junit.Assert.*;

import android.os.Bundle;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ServiceTaskTest {
    TaskRunnerContext ctx = new TaskRunnerContext(RuntimeEnvironment.getApplication());

    @After
    public void reset() { DelayedPoster.mainHandler = null; }

    Bundle run(int type) {
        Bundle[] out = new Bundle[1];
        var service = new AppMeasurementDynamiteService();
        service.a = ctx;
        new ServiceTask(service, b -> out[0] = b, type).run();
        return out[0];
    }

    @Test
    public void typeZeroRunsServiceCommand() {
        ctx.serviceClient.service = s -> "id:" + s.packageName;
        assertEquals("id:app.receiver", run(0).getString("r"));
    }

    @Test
    public void otherTypeForwardsEnabledFlag() {
        assertFalse(run(1).getBoolean("r", true));
        ctx.enabled = true;
        assertTrue(run(1).getBoolean("r"));
    }
}
