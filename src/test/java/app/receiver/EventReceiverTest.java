/*
 * Drives EventReceiver through the kind number passed to its constructor, which chooses what a
 * received intent does. The kinds cover Bolts measurement logging, HDMI audio capabilities,
 * measurement trigger intents, fan-out through a multiplexer, closing or restarting activities,
 * and connectivity tracking. Intents arrive either through a direct onReceive call or as
 * broadcasts followed by idling the main looper. The tests then read fields on the targets. setUp
 * and tearDown clear the static receiver, the event log and the flag fields so that one test
 * cannot affect another.
 */
package app.receiver;

import static android.content.Intent.*;
import static android.media.AudioManager.*;
import static android.net.ConnectivityManager.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.net.ConnectivityManager;
import android.os.*;
import android.support.v4.media.c_2;
import android.telephony.TelephonyManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.bridge.TaskRunnerContext;
import audio.*;
import com.facebook.*;
import com.google.android.gms.internal.measurement.zzpn;
import com.google.firebase.messaging.*;
import constraints.*;
import errors.ErrorReporter;
import events.EventLogger;
import io.flutter.plugins.urllauncher.WebViewActivity;
import java.util.*;
import java.util.concurrent.*;
import monitor.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import util.NetworkTypeObserver;

@RunWith(RobolectricTestRunner.class)
public class EventReceiverTest {
    Application app = RuntimeEnvironment.getApplication();
    /**
     * Counted down by work expected to run off the test thread; each wait on it has a timeout.
     */
    CountDownLatch done = new CountDownLatch(1);

    @Before
    public void setUp() {
        // EventReceiver.register leaves its receiver in this static field, which the tests read,
        // so each test starts without one.
        EventReceiver.instance = null;
        EventLogger.events.clear();
    }

    @After
    public void tearDown() throws Throwable {
        E_2.autoLogAppEventsEnabled = true;
        zzpn.zza = zzpn.zzi = false;
        ErrorReporter.ignored.remove(EventReceiver.instance);
        // Calling finalize directly unregisters the receiver left by register; the kind 0 test
        // shows that logging stops after it.
        if (EventReceiver.instance != null) EventReceiver.instance.finalize();
    }

    void idle() {
        // Broadcasts sent through the application are delivered on the main looper, so tests idle
        // it before checking any result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    void send(Bundle args) {
        // Sends a Bolts measurement event with the event_name and event_args extras that kind 0
        // reads.
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent("com.parse.bolts.measurement_event")
                .putExtra("event_name", "open").putExtra("event_args", args));
    }

    @Test
    public void kind0LogsBoltsEventsUntilFinalizedAndReportsMissingArgs() throws Throwable {
        EventReceiver.register(app);
        Bundle args = new Bundle();
        args.putString("target", "home");
        // In the expected log this key comes out trimmed, with the dot turned into a dash and the
        // ! dropped ("a-b").
        args.putString(" a.b! ", "x");
        send(args);
        // With auto-logging off, this second send is not logged.
        E_2.autoLogAppEventsEnabled = false;
        send(args);
        E_2.autoLogAppEventsEnabled = true;
        // A missing args bundle makes the receiver add itself to ErrorReporter.ignored, which the
        // next line checks and undoes.
        send(null);
        assertTrue(ErrorReporter.ignored.remove(EventReceiver.instance));
        EventReceiver.instance.finalize();
        send(args);
        // Only the first send is recorded, with its name prefixed bf_.
        assertEquals("[Pair{bf_open Bundle[{target=home, a-b=x}]}]", EventLogger.events.toString());
    }

    @Test
    public void kind1SkipsInitialStickyBroadcast() {
        CapabilityTracker tracker = new CapabilityTracker();
        Intent plug = new Intent(ACTION_HDMI_AUDIO_PLUG).putExtra(EXTRA_AUDIO_PLUG_STATE, 1).putExtra(EXTRA_MAX_CHANNEL_COUNT, 6);
        // Registration hands the sticky broadcast to the new receiver at once, and kind 1 ignores
        // it, so capabilities stays null.
        app.sendStickyBroadcast(plug);
        app.registerReceiver(new EventReceiver(tracker, 1), new IntentFilter(ACTION_HDMI_AUDIO_PLUG));
        idle();
        assertNull(tracker.capabilities);
        // A later broadcast is applied: encodings {5, 2} come back sorted as {2, 5}, along with
        // the 6 channels.
        app.sendBroadcast(plug.putExtra(EXTRA_ENCODINGS, new int[] {5, 2}));
        idle();
        assertEquals(new CapabilitySet(new int[] {2, 5}, 6), tracker.capabilities);
    }

    @Test
    public void kind2WarnsOnBadIntentsAndPostsTriggerTask() throws Exception {
        TaskRunnerContext bridge = new TaskRunnerContext(app);
        EventReceiver r = new EventReceiver(bridge);
        // A null intent, an intent without an action and an unknown action each log one warning
        // (priority 5) under FA, giving three.
        r.onReceive(app, null);
        r.onReceive(app, new Intent());
        r.onReceive(app, new Intent("x"));
        assertEquals(3, ShadowLog.getLogsForTag("FA").stream().filter(i -> i.type == 5).count());
        // Makes Log.isLoggable true for FA from priority 2 up.
        ShadowLog.setLoggable("FA", 2);
        zzpn.zza = zzpn.zzi = true;
        r.onReceive(app, new Intent("com.google.android.gms.measurement.TRIGGERS_AVAILABLE"));
        // Waits until a task posted after the trigger work has run, so that work has had its turn
        // before the log is read.
        bridge.scheduler.post(done::countDown);
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertEquals("Fetching pending trigger URIs", ShadowLog.getLogsForTag("FA").get(4).msg);
    }

    @Test
    public void kinds3To10FanOut() {
        ReceiverMultiplexer mux = new ReceiverMultiplexer();
        ScreenState screen = new ScreenState();
        c_2 hook = new c_2();
        List<Intent> got = new ArrayList<>();
        // Kind 4 updates screen state, kind 8 the hook's change count, and kind 10 passes intents
        // to the anonymous tracker.
        EventReceiver[] rs = {new EventReceiver(screen, 4), new EventReceiver(hook, 8), new EventReceiver(new BroadcastTracker() {
            public void onBroadcastReceive(Intent i) { got.add(i); } }, 10)};
        IntentFilter f = new IntentFilter(ACTION_USER_PRESENT);
        f.addAction(ACTION_SCREEN_OFF);
        f.addAction("y");
        synchronized (mux) {
            mux.receivers.putAll(Map.of(rs[0], f, rs[1], new IntentFilter("x"), rs[2], new IntentFilter("y")));
        }
        String seen = "";
        // Each kind 3 receiver passes the intent to every receiver in mux whose filter matches.
        // USER_PRESENT sets userPresent; y reaches screen and the tracker (got 1); x reaches the
        // hook (changes 1); SCREEN_OFF clears userPresent.
        for (String a : new String[] {ACTION_USER_PRESENT, "y", "x", ACTION_SCREEN_OFF}) {
            new EventReceiver(mux, 3).onReceive(app, new Intent(a));
            // Records userPresent, the hook's change count and the tracker's intent count after
            // each action.
            seen += screen.userPresent + "" + hook.changes + got.size() + " ";
        }
        assertEquals("true00 true01 true11 false11 ", seen);
        // Keeps the receivers in rs reachable until the loop has run.
        java.lang.ref.Reference.reachabilityFence(rs);
    }

    @Test
    public void kinds5To9DriveActivities() {
        Activity tab = Robolectric.setupActivity(CustomTabActivity.class);
        // Kind 5 finishes the custom tab activity even though the intent is null, as the last
        // assertion checks.
        new EventReceiver(tab, 5).onReceive(tab, null);
        Activity main = Robolectric.setupActivity(CustomTabMainActivity.class);
        // Kind 6 starts the main activity class again with action_refresh, copying extra_url and
        // setting the flags checked below.
        new EventReceiver(main, 6).onReceive(main, new Intent().putExtra("CustomTabMainActivity.extra_url", "u"));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals("CustomTabMainActivity.action_refresh u 603979776 " + main.getClass().getName(), next.getAction() + " "
                + next.getStringExtra("CustomTabMainActivity.extra_url") + " " + next.getFlags() + " " + next.getComponent().getClassName());
        Activity web = Robolectric.setupActivity(WebViewActivity.class);
        EventReceiver r = new EventReceiver(web, 9);
        // Kind 9 finishes the web view activity only for the action "close action"; "x" leaves it
        // running.
        r.onReceive(web, new Intent("x"));
        assertFalse(web.isFinishing());
        r.onReceive(web, new Intent("close action"));
        assertTrue(tab.isFinishing() && web.isFinishing());
    }

    @Test
    public void kinds7To12FollowConnectivityChanges() throws Exception {
        // The overridden run counts down done, so the wait at the end shows that kind 7 ran its
        // task.
        y_2 task = new y_2(new FirebaseMessaging(app)) {
            public void run() { done.countDown(); } };
        EventReceiver r = new EventReceiver(task, 7);
        // After a change that reports a connected network, kind 7 stops holding the task as its
        // target and is no longer registered, as the loop and the check after it show.
        r.registerConnectivityReceiver();
        NetworkStateTracker tracker = new NetworkStateTracker(app);
        NetworkTypeObserver obs = new NetworkTypeObserver();
        Intent change = new Intent(CONNECTIVITY_ACTION);
        IntentFilter f = new IntentFilter(CONNECTIVITY_ACTION);
        app.registerReceiver(new EventReceiver(tracker, 11), f);
        app.registerReceiver(new EventReceiver(obs, 12), f);
        shadowOf(app.getSystemService(TelephonyManager.class)).setTelephonyDisplayInfo(ShadowTelephonyManager.createTelephonyDisplayInfo(13, 0));
        String seen = "";
        // Each row is {type, subtype, connected} for the active NetworkInfo: type 1 disconnected,
        // type 1 connected, then type 0 with subtypes 1, 3 and 13.
        for (int[] n : new int[][] {{1, 0, 0}, {1, 0, 1}, {0, 1, 1}, {0, 3, 1}, {0, 13, 1}}) {
            shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(
                    ShadowNetworkInfo.newInstance(null, n[0], n[1], true, n[2] == 1));
            app.sendBroadcast(change);
            idle();
            seen += obs.networkType + " " + tracker.state.isConnected() + " " + (r.target == task) + ", ";
        }
        // Per change: kind 12's type code, kind 11's connected state, kind 7 still waiting.
        assertEquals("1 false true, 2 true false, 3 true false, 4 true false, 5 true false, ", seen);
        assertFalse(shadowOf(app).getReceiversForIntent(change).contains(r));
        assertTrue(done.await(5, TimeUnit.SECONDS));
    }
}
