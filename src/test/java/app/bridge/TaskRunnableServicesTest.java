/*
 * Runs TaskRunnable for its type codes, each reaching a different client: signal hand-off, click
 * pings, auth callbacks, ad events, one-time Mobile Ads initialisation, result delivery, token
 * refresh, a sequential executor, a messenger connection, deferred work, async loads and media
 * session extras. The shared ads flag store and the MobileAdsInitializer singleton are reset
 * before and after each test, so flag values and initialisation state do not carry over.
 */
package app.bridge;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.media.session.MediaSession;
import android.os.*;
import android.support.v4.media.session.MediaSessionCompat;
import android.util.Pair;
import android.webkit.WebView;
import adsclient.MobileAdsInitializer;
import appcore.*;
import auth.*;
import authlisteners.*;
import callbacks.InitializationCallback;
import com.facebook.*;
import com.google.android.gms.ads.nonagon.signalgeneration.zzap;
import com.google.android.gms.internal.ads.*;
import com.google.firebase.auth.FirebaseAuth;
import executors.SequentialExecutor;
import java.util.*;
import java.util.concurrent.*;
import loaders.LoadTask;
import loading.AsyncLoader;
import messaging.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;
import tagging.TaggingJsInterface;
import tokens.TokenRefresher;
import workentries.WorkEntry;
import workscheduling.DeferredWorkTracker;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnableServicesTest {
    android.app.Application ctx = RuntimeEnvironment.getApplication();
    List<Object> got = new ArrayList<>();
    app.adsconfig.FlagStore fs = app.adsconfig.AdsConfig.instance.flagStore;
    MobileAdsInitializer ads = MobileAdsInitializer.getInstance();

    @Before @After
    public void reset() {
        // Removes only the flags these tests set, so each falls back to its default.
        fs.values.keySet().removeAll(List.of(zzbcv.zzlC.key, zzbcv.zzkN.key, zzbep.zza.key));
        ads.initializing = ads.initialized = false;
        ads.pendingListeners.clear();
        ads.settingsManager = null;
    }

    void run(int t, Object a, Object b) {
        new TaskRunnable(t, a, b).run();
    }

    @Test
    public void type15HandsTheFirstSignalOn() throws Exception {
        var g = new zzap();
        var s = new zzdpt();
        // A null first element leaves g.e.future null; a non-null one becomes that future's
        // result, the very same object.
        run(15, g, new zzdpt[] {null});
        assertNull(g.e.future);
        run(15, g, new zzdpt[] {s});
        assertSame(s, g.e.future.get());
    }

    @Test
    public void type16AppendsClickSignalsAndPings() {
        var js = new TaggingJsInterface(new zzfhg("abc"), new zzfhg(null), ctx, new WebView(ctx));
        run(16, js, "http://a");
        // With zzlC unset the URL is pinged as given; once it is true, the ping carries signal=abc
        // taken from the first zzfhg.
        fs.values.put(zzbcv.zzlC.key, true);
        run(16, js, "http://a");
        var l = ShadowLog.getLogsForTag("UrlPinger");
        assertEquals("Pinging URL: http://a", l.get(0).msg);
        assertTrue(l.get(1).msg.endsWith("a?signal=abc"));
        assertEquals("TaggingLibraryJsInterface.recordClick", ShadowLog.getLogsForTag("Ads").get(1).msg);
    }

    @Test
    public void types17To19DeliverAuthCallbacks() {
        var a = new FirebaseAuth();
        // Types 17 and 19 pass the FirebaseAuth object to their relay, and the bare TaskRunnable
        // with target and payload set hands the payload to onVerificationFailed, giving the list
        // a, a, payload.
        run(17, (AuthListenerRelay) got::add, a);
        run(19, (AuthCallbackRelay) got::add, a);
        var r = new TaskRunnable();
        r.target = new VerificationCallbacks() {
            public void onVerificationFailed(AppException e) { got.add(e); }
        };
        r.payload = new AppException("x");
        r.run();
        assertEquals(List.of(a, a, r.payload), got);
    }

    @Test
    public void type20SendsAdEvent() {
        var c = new channels.PlatformChannel();
        c.handler = (m, a) -> got.add(m + a);
        // The handler receives the method name and the map as its argument, giving
        // "onAdEvent{e=1}".
        run(20, new HashMap<>(Map.of("e", 1)), new B_2(c));
        assertEquals(List.of("onAdEvent{e=1}"), got);
    }

    @Test
    public void type21InitializesAdsOnce() throws Exception {
        InitializationCallback cb = got::add;
        run(21, ctx, cb);
        assertEquals(1, got.size());
        // Once initialised, a further call reports a status whose text includes READY.
        run(21, ctx, cb);
        assertTrue(got.get(1).toString().contains("READY"));
        reset();
        fs.values.put(zzbep.zza.key, true);
        fs.values.put(zzbcv.zzkN.key, true);
        var l = new CountDownLatch(2);
        cb = s -> l.countDown();
        // With both flags on and settingsLock held by the test, both calls return with their
        // listeners waiting in pendingListeners; once the lock is released both are called back
        // within five seconds.
        synchronized (ads.settingsLock) {
            run(21, ctx, cb);
            run(21, ctx, cb);
            assertEquals(2, ads.pendingListeners.size());
        }
        assertTrue(l.await(5, TimeUnit.SECONDS));
    }

    @Test(expected = IllegalArgumentException.class)
    public void type21RejectsNullContext() {
        run(21, null, (InitializationCallback) got::add);
    }

    @Test
    public void type22DeliversPairsThenCallbacks() {
        var res = new x_2();
        var b = new w_2();
        ((ArrayList<d_2>) b.c).add(() -> got.add("b"));
        run(22, new ArrayList<>(Arrays.asList(new Pair<q_2, x_2>(got::add, res))), b);
        assertEquals(List.of(res, "b"), got);
    }

    @Test
    public void type23RefreshesTokenOfSignedInUser() {
        var a = FirebaseAuth.getInstance(new AppHandle("t23"));
        var t = new TokenRefresher();
        // With no signed-in user the refresh records no failure; once a.f holds a SignedInUser
        // built with null, the refresh fails with no ID token.
        new TaskRunnable(t, "t23").run();
        assertNull(t.lastFailure);
        a.f = new SignedInUser(null);
        new TaskRunnable(t, "t23").run();
        // Resets a.f so the shared instance for the app name "t23" does not keep a user for later
        // tests.
        a.f = null;
        assertEquals("No ID token for the user", t.lastFailure.getMessage());
        assertEquals("Token refreshing started", ShadowLog.getLogsForTag("TokenRefresher").get(0).msg);
    }

    @Test(expected = IllegalArgumentException.class)
    public void type23RejectsEmptyAppName() {
        // An empty app name fails in the constructor, before run.
        new TaskRunnable(new TokenRefresher(), "");
    }

    @Test
    public void type24DrainsQueueAndLogsFailures() {
        var w = new ArrayList<Runnable>();
        var e = new SequentialExecutor(w::add);
        var logs = new ArrayList<Throwable>();
        // The executor hands one worker to w, and running it drains all three tasks in order;
        // while running, the worker's text contains "{running=".
        e.execute(() -> got.add(w.get(0).toString()));
        e.execute(() -> { throw new RuntimeException("x"); });
        e.execute(() -> got.add(2));
        // The filter records each logged throwable and returns false, so the failure is captured
        // but not printed.
        SequentialExecutor.LOGGER.setFilter(r -> !logs.add(r.getThrown()));
        w.get(0).run();
        SequentialExecutor.LOGGER.setFilter(null);
        assertTrue(got.get(0).toString().contains("{running="));
        assertEquals(2, got.get(1));
        assertEquals("x", logs.get(0).getMessage());
        assertEquals("SequentialExecutorWorker{state=IDLE}", w.get(0).toString());
        // The throwing task is logged and does not stop the third; afterwards the worker reports
        // IDLE and runCount is 1.
        assertEquals(1, e.runCount);
    }

    @Test
    public void types25And26ConnectAndTimeOut() throws Exception {
        var ex = Executors.newSingleThreadScheduledExecutor();
        var c = new MessengerConnection(new MessengerConnection.Client(ex));
        var q = new Request(7, 1, null);
        c.queue.add(q);
        // Type 25 connects with the messenger's binder, and the queued request reaches the
        // main-looper handler with arg1 7.
        run(25, c, new Messenger(new Handler(Looper.getMainLooper(), g -> got.add(g.arg1))).getBinder());
        var l = new CountDownLatch(1);
        // Waits for the tasks already on ex, then shuts ex down, dropping anything still
        // scheduled; idling the main looper delivers the message.
        ex.execute(l::countDown);
        assertTrue(l.await(5, TimeUnit.SECONDS));
        ex.shutdownNow();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(7), got);
        assertEquals(2, c.state);
        var done = new Request(8, 1, null);
        // A request that was never queued is left without a failure, while the still-queued q
        // fails with the timeout message and the state moves from 2 to 3.
        run(26, c, done);
        run(26, c, q);
        assertNull(done.failure);
        assertEquals("Timed out waiting for response", q.failure.getMessage());
        assertEquals(3, c.state);
    }

    @Test
    public void type25FailsOnNullBinder() {
        var c = new MessengerConnection(null);
        var q = new Request(7, 1, null);
        c.queue.add(q);
        // A null binder fails each queued request with "Null service connection".
        run(25, c, null);
        assertEquals("Null service connection", q.failure.getMessage());
    }

    @Test
    public void type27SchedulesWork() {
        var w = new WorkEntry("w1");
        // The tracker passes the work entries it is given to its lambda, and the scheduling is
        // logged under "DelayedWorkTracker".
        run(27, w, new DeferredWorkTracker(es -> got.addAll(List.of(es))));
        assertEquals(List.of(w), got);
        assertEquals("Scheduling work w1", ShadowLog.getLogsForTag("DelayedWorkTracker").get(0).msg);
    }

    @Test
    public void type28FinishesCancelledAndActiveLoads() {
        var ld = new AsyncLoader(() -> "res", Runnable::run);
        ld.liveData = new androidx.lifecycle.B_2();
        LoadTask c = new LoadTask(ld), n = new LoadTask(ld);
        c.cancelled.set(true);
        ld.cancellingTask = c;
        ld.activeTask = n;
        // Running the cancelled task c finishes both it and the active task n with status 3; after
        // the main looper idles, liveData holds the result "res".
        c.run();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("res", ld.liveData.value);
        assertEquals(3, c.status);
        assertEquals(3, n.status);
    }

    @Test
    public void defaultTypeGivesExtrasTheSessionBinder() {
        var svc = new media.BrowserServiceImpl();
        var e = new e_2(svc);
        var b = new Bundle();
        ((ArrayList<Bundle>) e.b).add(b);
        var tok = new MediaSession(ctx, "t").getSessionToken();
        var bn = new Binder();
        // Type 29 takes the default branch: it puts the token's binder into each pending extras
        // bundle under "extra_session_binder", empties the pending list and sets the session token
        // on the service.
        run(29, new MediaSessionCompat.Token(tok, () -> bn), e);
        assertSame(bn, b.getBinder("extra_session_binder"));
        assertEquals("[]", e.b.toString());
        assertSame(tok, svc.getSessionToken());
    }
}
