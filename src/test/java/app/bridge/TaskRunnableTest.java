/*
 * Exercises TaskRunnable, whose leading integer picks what run() does with the remaining
 * arguments. The cases post work to a scheduler, record elapsed time, add wrapped views, resume
 * suspended tasks, hook text fields, send view-tree indexing requests, set window backgrounds, and
 * hand fonts or values to receivers. The file also covers AdSharedPreferences loading and
 * BoundedDispatcher batching through a scheduler whose workers the test runs by hand.
 * FacebookSdk's static context and app id are set before each test and cleared after, and the
 * tests that read them depend on that order.
 */
package app.bridge;

import static android.os.Looper.getMainLooper;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;
import com.facebook.FacebookSdk;
import com.google.android.gms.internal.ads.zzdud;
import adsshared.AdSharedPreferences;
import dispatch.BoundedDispatcher;
import indexing.ViewIndexer;
import java.time.Duration;
import java.util.*;
import java.util.concurrent.CountDownLatch;
import org.json.JSONObject;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnableTest {
    Context app = RuntimeEnvironment.getApplication();
    /**
     * Collects what the callbacks under test deliver; JUnit builds a new test object per method,
     * so each test starts with it empty.
     */
    List<Object> got = new ArrayList<>();
    /**
     * Filled by the WorkerScheduler built in dispatcher(), which stores each worker Runnable here
     * instead of running it.
     */
    List<Runnable> workers = new ArrayList<>();
    /**
     * Preset into AdSharedPreferences before loading, so a test can check by identity whether
     * parsing replaced it.
     */
    JSONObject prev = new JSONObject();

    /**
     * sendsChangedTreeOnce expects the indexing graph path to begin with this app id.
     */
    @Before public void setUp() { FacebookSdk.h = app; FacebookSdk.c = "appid"; }
    @After public void tearDown() { FacebookSdk.h = null; FacebookSdk.c = null; }

    /**
     * The latch countdown is posted after the task on the same scheduler, so waiting on it
     * succeeds only once the queue has moved past the task and the engine's pending queue has
     * drained.
     */
    @Test public void queuesOnWorkerAndFlushes() throws Exception {
        TaskRunnerContext c = new TaskRunnerContext(app);
        MeasurementEngine e = new MeasurementEngine(c);
        CountDownLatch done = new CountDownLatch(1);
        c.scheduler.post(new TaskRunnable(0, e, (Runnable) () -> got.add("r")));
        c.scheduler.post(done::countDown);
        assertTrue(done.await(5, SECONDS));
        assertEquals(List.of("r"), got);
        assertTrue(e.pendingTasks.isEmpty());
    }

    @Test public void reportsElapsedTime() {
        zzdud m = new zzdud();
        // The start time is set 750 ms in the past, so the recorded cld_r duration must be at
        // least 750.
        new TaskRunnable(1, m, SystemClock.elapsedRealtime() - 750).run();
        assertTrue(m.timings.get("cld_r") >= 750);
    }

    @Test public void addsWrappedView() {
        adsclient.NativeAdViewHolder h = new adsclient.NativeAdViewHolder(app);
        View v = new View(app);
        // The view arrives inside an ObjectWrapper, and run must unwrap it before adding it as the
        // container's first child.
        new TaskRunnable(2, h, com.google.android.gms.dynamic.ObjectWrapper.wrap(v)).run();
        assertSame(v, h.container.getChildAt(0));
    }

    @Test public void resumesWithUnit() {
        jobs.SuspendedTask t = (d, v) -> { got.add(d); got.add(v); };
        jobs.DispatcherBase d = new jobs.DispatcherBase() {};
        // Mode 3 resumes the task with the dispatcher and Unit right away; the main-dispatcher
        // path resumes only after the 50 ms delay is idled, so both pairs appear in this order.
        new TaskRunnable(3, d, t).run();
        dispatchers.MainDispatcher m = new dispatchers.MainDispatcher();
        m.resumeAfterDelay(50, t);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
        assertEquals(List.of(d, kotlin.Unit.INSTANCE, m, kotlin.Unit.INSTANCE), got);
    }

    @Test public void hooksOnlyEditText() {
        textfields.EditTextHook h = new textfields.EditTextHook();
        EditText t = new EditText(app);
        // The same hook gets an EditText and then a plain View, and only the EditText is recorded.
        new TaskRunnable(4, t, h).run();
        new TaskRunnable(4, new View(app), h).run();
        assertEquals(List.of(t), h.fields);
    }

    @Test public void reschedulesIndexing() throws Exception {
        ViewIndexer x = new ViewIndexer(Robolectric.buildActivity(Activity.class).setup().get());
        Timer old = new Timer(true);
        x.timer = old;
        x.lastTreeHash = "h";
        // schedule() should cancel the existing timer, clear the stored hash and install a new
        // timer; scheduling on the cancelled old timer then throws IllegalStateException.
        x.schedule();
        CountDownLatch ran = new CountDownLatch(1);
        TimerTask mark = new TimerTask() { public void run() { ran.countDown(); } };
        assertThrows(IllegalStateException.class, () -> old.schedule(mark, 0));
        assertNull(x.lastTreeHash);
        // The marker task shows the new timer is live. Cancelling it and idling the main looper
        // lets queued work finish before the request count is read.
        x.timer.schedule(mark, 0);
        assertTrue(ran.await(5, SECONDS));
        x.timer.cancel();
        shadowOf(getMainLooper()).idle();
        assertEquals(1, x.sentRequests.size());
    }

    @Test public void sendsChangedTreeOnce() {
        ViewIndexer x = new ViewIndexer(null);
        // The same tree is submitted twice; the second run matches the stored hash, so only one
        // request goes out.
        new TaskRunnable(7, "{}", x).run();
        new TaskRunnable(7, "{}", x).run();
        assertEquals(1, x.sentRequests.size());
        assertEquals("appid/app_indexing", x.sentRequests.get(0).graphPath);
        assertEquals("{}", x.sentRequests.get(0).parameters.getString("tree"));
        // lastTreeHash now holds the hash of the sent tree, and that makes the second identical
        // submission a no-op.
        assertEquals("99914b932bd37a50b983c5e7c90ae93b", x.lastTreeHash);
    }

    @Test public void guardedThrowLandsInSetThenSkips() {
        // With no application context, run throws inside its guard and the runnable lands in
        // ErrorReporter.suppressed; a later run with the context restored still sends nothing.
        FacebookSdk.h = null;
        ViewIndexer x = new ViewIndexer(null);
        TaskRunnable r = new TaskRunnable(7, "{}", x);
        r.run();
        assertTrue(reporting.ErrorReporter.suppressed.contains(r));
        FacebookSdk.h = app;
        r.run();
        // Removed from the static set so the entry does not leak into other tests.
        reporting.ErrorReporter.suppressed.remove(r);
        assertTrue(x.sentRequests.isEmpty());
    }

    @Test public void setsOverlayBackground() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        // A 1x1 bitmap is enough to make a distinct drawable whose identity the window background
        // is compared against.
        BitmapDrawable d = new BitmapDrawable(a.getResources(), Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        new TaskRunnable(8, new overlays.OverlayHolder(new com.google.android.gms.ads.internal.overlay.zzm(a)), d).run();
        assertSame(d, shadowOf(a.getWindow()).getBackgroundDrawable());
    }

    AdSharedPreferences load(String settings) throws Exception {
        // Writes the keys AdSharedPreferences reads into the admob preferences file; commit() is
        // synchronous, so initialize sees them.
        app.getSharedPreferences("admob", 0).edit().putBoolean("use_https", true).putInt("version_code", 7)
                .putString("native_advanced_settings", settings).commit();
        AdSharedPreferences p = new AdSharedPreferences();
        p.nativeAdvancedSettings = prev;
        CountDownLatch loaded = new CountDownLatch(1);
        // Registered before initialize, so the latch cannot miss a load that completes quickly.
        p.addLoadedListener(loaded::countDown);
        p.initialize(app);
        assertTrue(loaded.await(5, SECONDS));
        return p;
    }

    @Test public void loadsAdmobPreferences() throws Exception {
        AdSharedPreferences p = load("{\"a\":1}");
        assertTrue(p.useHttps);
        assertEquals(7, p.versionCode);
        // The npa key was never written, so -1 is the value read when it is absent.
        assertEquals(-1, p.appMeasurementNpa);
        assertEquals(1, p.nativeAdvancedSettings.getInt("a"));
    }

    @Test public void malformedSettingsKeepPrevious() throws Exception {
        // An unparsable settings string leaves the preset object in place instead of replacing it.
        assertSame(prev, load("{").nativeAdvancedSettings);
    }

    @Test public void deliversTypefaceToReceiver() {
        new TaskRunnable(10, new fonts.FontCallback(got::add), Typeface.DEFAULT).run();
        // A callback with a null receiver drops the typeface, so only DEFAULT reaches got.
        new TaskRunnable(10, new fonts.FontCallback(null), Typeface.MONOSPACE).run();
        assertEquals(List.of(Typeface.DEFAULT), got);
    }

    @Test public void handsValueToSink() {
        new TaskRunnable(11, (java.util.function.Consumer<Object>) got::add, "v").run();
        assertEquals(List.of("v"), got);
    }

    BoundedDispatcher dispatcher() {
        // Worker passes happen only when a test calls run on an entry of workers.
        return new BoundedDispatcher(new scheduling.WorkerScheduler(workers::add), 1);
    }

    @Test public void runsQueuedTasksInOrder() {
        BoundedDispatcher b = dispatcher();
        // Eighteen tasks are queued. One worker pass runs the first 16, then the same worker is
        // resubmitted and runs the last 2, and values 0 to 17 arrive in order across both passes.
        for (int i = 0; i < 18; i++) { int n = i; b.dispatch(() -> got.add(n)); }
        workers.get(0).run();
        assertEquals(16, got.size());
        assertSame(workers.get(0), workers.get(1));
        workers.get(1).run();
        for (int i = 0; i < 18; i++) assertEquals(i, got.get(i));
    }

    @Test public void throwingTaskGoesToHandler() {
        BoundedDispatcher b = dispatcher();
        // The first task throws; its exception is logged under the Coroutines tag and the worker
        // goes on to the next task.
        b.dispatch(() -> { throw new IllegalStateException("x"); });
        b.dispatch(() -> got.add("next"));
        workers.get(0).run();
        assertEquals("x", ShadowLog.getLogsForTag("Coroutines").get(0).throwable.getMessage());
        assertEquals(List.of("next"), got);
    }

    @Test public void sendsAppEvent() {
        new TaskRunnable(13, "src", new appevents.AppEvent("e")).run();
        // The log line carries the event kind 2, the source string and the event names.
        assertEquals("Events of kind 2 from src: [e]", ShadowLog.getLogsForTag("EventDispatcher").get(0).msg);
    }

    @Test public void passesKeyAndTextToModel() {
        // Mode 14 forwards the key and text to the model runner, which logs them along with a
        // feature count of 0.
        new TaskRunnable(14, "key", "text").run();
        assertEquals("predict key for \"text\" with 0 features", ShadowLog.getLogsForTag("ModelRunner").get(0).msg);
    }
}
