/*
 * Tests DispatchHandler, whose constructors take many different targets and whose methods act on
 * them. Covered actions include dispatching persisted events into sessions, querying a font
 * content provider, building ContentInfo, merging child media periods and rethrowing stored
 * errors. Others feed a flow, finish a dialog activity, drive measurement sessions, answer method
 * channels, log measurement messages, send session events and list network transports.
 * FacebookSdk.h is restored after every test, and the shared result object r holds answers that
 * tests compare as joined strings.
 */
package app.multi;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.database.*;
import android.graphics.SurfaceTexture;
import android.net.*;
import android.os.*;
import android.view.*;
import G4.*;
import app.crash.ErrorReporter;
import app.events.PersistedEvents;
import com.facebook.FacebookSdk;
import com.google.android.gms.internal.measurement.zzs;
import java.util.*;
import kotlin.Unit;
import kotlin.coroutines.*;
import kotlin.jvm.functions.Function2;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class DispatchHandlerTest {
    /**
     * Captured when the test object is built so reset can restore it after eventCollection
     * replaces the static context.
     */
    private final Context fb = FacebookSdk.h, app = RuntimeEnvironment.getApplication();
    /**
     * Tests read its answer, code, value and message fields after each call.
     */
    private final R6.g_2 r = new R6.g_2();

    @After
    public void reset() { FacebookSdk.h = fb; }

    @Test
    public void eventCollection() {
        FacebookSdk.h = app;
        DispatchHandler h = new DispatchHandler(0);
        J2.b_2 k = new J2.b_2("t", "app");
        PersistedEvents pe = new PersistedEvents();
        pe.addEvents(k, Arrays.asList(new appevents.AppEvent("x"), new appevents.AppEvent("y")));
        // Two events under one key give a total of 2 and a single key, and the listener and the
        // session for that key are the same object.
        h.dispatchEvents(pe);
        assertEquals(2, h.getTotalCount());
        assertEquals(Collections.singleton(k), h.getKeys());
        assertSame(h.getListenerFor(k), h.getOrCreateSession(k));
        // With the persisted events in the crash set, the second dispatch is skipped and the count
        // stays 2; the finally block keeps the static set clean even if dispatch throws.
        ErrorReporter.crashingObjects.add(pe);
        try {
            h.dispatchEvents(pe);
        } finally {
            ErrorReporter.crashingObjects.remove(pe);
        }
        assertEquals(2, h.getTotalCount());
    }

    public static class P extends ContentProvider {
        public boolean onCreate() { return true; }
        /**
         * The only column is named after the selection joined with the first argument, which shows
         * what the handler queried with.
         */
        public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return new MatrixCursor(new String[] {s + a[0]}); }
        public String getType(Uri u) { return null; }
        public Uri insert(Uri u, ContentValues v) { return null; }
        public int delete(Uri u, String s, String[] a) { return 0; }
        public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void fontsQuery() {
        Uri u = Uri.parse("content://fonts");
        String[] a = {"a"};
        DispatchHandler h = new DispatchHandler(app, u);
        // No provider is registered yet, so the query returns null.
        assertNull(h.t(u, null, a));
        h.close();
        Robolectric.setupContentProvider(P.class, "fonts");
        h = new DispatchHandler(app, u);
        // The handler's selection "query = ?" plus the argument "a" gives this column name.
        assertEquals("query = ?a", h.t(u, null, a).getColumnName(0));
        h.close();
        // close releases the ContentProviderClient the handler held.
        assertTrue(shadowOf((ContentProviderClient) h.target).isReleased());
    }

    @Test
    public void contentInfoBuilder() {
        DispatchHandler h = new DispatchHandler(ClipData.newPlainText("l", "t"), 1);
        Bundle b = new Bundle();
        // Extras, flags and link URI set on the builder appear unchanged in the built ContentInfo.
        h.d(b);
        h.h(1);
        h.g(Uri.parse("x:y"));
        ContentInfo c = h.b().compat.info;
        assertSame(b, c.getExtras());
        assertEquals("1 x:y", c.getFlags() + " " + c.getLinkUri());
        ClipData clip = ClipData.newPlainText("l", "t");
        h = new DispatchHandler(clip, 2);
        // A null link stays null, while clip and source keep their constructor values.
        h.g(null);
        c = h.b().compat.info;
        assertNull(c.getLinkUri());
        assertSame(clip, c.getClip());
        assertEquals(2, c.getSource());
    }

    @Test
    public void mergingPeriod() {
        List<String> calls = new ArrayList<>();
        O0.MediaPeriodCallback cb = new O0.MediaPeriodCallback() {
            public void f(O0.Z_2 p) { calls.add("f"); }
            public void l(O0.Z_2 p) { calls.add("l"); }
        };
        v0.P_2[] g = {new v0.P_2(), new v0.P_2(), new v0.P_2()};
        O0.ChildPeriod[] c = {new O0.ChildPeriod(), new O0.ChildPeriod()};
        c[0].j0 = new O0.f0_2(Arrays.copyOf(g, 1));
        c[1].j0 = new O0.f0_2(Arrays.copyOfRange(g, 1, 3));
        I0.l m = new I0.l(cb, c);
        DispatchHandler h = new DispatchHandler(m, 0);
        // After one child is marked, the first build leaves the merged group null. The second
        // build fills it with all three groups in child order, and the callback sees f and then l.
        h.f(c[0]);
        h.buildMergedArray();
        assertNull(m.T);
        h.buildMergedArray();
        assertEquals(Arrays.asList("f", "l"), calls);
        assertArrayEquals(g, new Object[] {m.T.a(0), m.T.a(1), m.T.a(2)});
    }

    @Test
    public void errorThrower() {
        F0.g_2 s = new F0.g_2();
        DispatchHandler h = new DispatchHandler(s, 0);
        // With no errors stored, a() returns normally.
        h.a();
        s.C = new java.io.IOException("C");
        s.A.error = new java.io.IOException("A");
        // Error A is thrown while it is set; once it is cleared, C is thrown, so A takes
        // precedence over C.
        for (String e : new String[] {"A", "C"}) {
            try { h.a(); fail(); } catch (Exception x) { assertEquals(e, x.getMessage()); }
            s.A.error = null;
        }
    }

    @Test
    public void safeFlow() {
        Continuation<Unit> k = new Continuation<Unit>() {
            public CoroutineContext getContext() { return EmptyCoroutineContext.INSTANCE; }
            public void resumeWith(Object o) {}
        };
        List<Object> got = new ArrayList<>();
        // The block emits 1 and then 2 through the collector it receives, and the collector
        // records both in order.
        new DispatchHandler((Function2<Object, Object, Object>) (v, c) -> {
            ((N7.v_2) v).a(1, k);
            return ((N7.v_2) v).a(2, k);
        }).e((M7.i_2) (v, c) -> { got.add(v); return Unit.INSTANCE; }, k);
        assertEquals(Arrays.asList(1, 2), got);
    }

    @Test
    public void dialogSuccess() {
        Activity a = Robolectric.buildActivity(Activity.class).create().get();
        DispatchHandler h = new DispatchHandler(new X2.h_2(a), 0);
        // A null bundle still sets a result intent, whose extras are empty.
        h.i(null, null);
        assertTrue(shadowOf(a).getResultIntent().getExtras().isEmpty());
        Bundle b = new Bundle();
        b.putString("k", "v");
        // A non-null bundle sets result code -1 with the bundle's values as extras and finishes
        // the activity.
        h.i(b, null);
        assertEquals(-1, shadowOf(a).getResultCode());
        assertEquals("v", shadowOf(a).getResultIntent().getStringExtra("k"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void permissionListener() {
        DispatchHandler h = new DispatchHandler(r, 0);
        // p() reports an error because a permission request is already in progress; B(true)
        // answers success with true.
        h.p();
        assertEquals("error permissionRequestInProgress", r.answer + " " + r.code);
        h.B(true);
        assertEquals("success true", r.answer + " " + r.value);
    }

    @Test
    public void videoSinkListener() {
        List<Object> seen = new ArrayList<>();
        Looper l = Looper.getMainLooper();
        U0.k_2 v = new U0.k_2(new U0.VideoEventDispatcher(new Handler(l), (o, t) -> seen.add(o)));
        DispatchHandler h = new DispatchHandler(v, 0);
        // j() counts one dropped buffer. Once a surface is set, c() marks v1 and posts the surface
        // to the listener, which runs only after the main looper idles.
        h.j();
        assertEquals(1, v.droppedBuffers);
        v.s1 = new Surface(new SurfaceTexture(0));
        h.c();
        assertTrue(v.v1);
        shadowOf(l).idle();
        assertEquals(Collections.singletonList(v.s1), seen);
    }

    @Test
    public void measurementSession() {
        m0_2 s = new m0_2();
        o1_2 t = new o1_2(s);
        DispatchHandler h = new DispatchHandler(t, 0);
        s.v.X.i("x");
        // Starting at 12345 ms stores that time and a session id of 12 (12345 / 1000), then logs
        // _s and _ssr events.
        h.startSession(12345);
        assertEquals("12345 12", s.v.R.g() + " " + s.v.S.g());
        assertEquals("[Pair{_s Bundle[{_sid=12}]}, Pair{_ssr Bundle[{_ffr=x}]}]", "" + t.q().events);
        // With collection disabled, a later start leaves the session id at 12.
        s.enabled = false;
        h.startSession(99999);
        assertEquals(12, s.v.S.g());
        h = new DispatchHandler(t = new o1_2(s = new m0_2()), 0);
        // The session id is the stored start time divided by 1000.
        h.checkAppForeground();
        assertEquals("[Pair{_s Bundle[{_sid=" + s.v.R.g() / 1000 + "}]}]", "" + t.q().events);
        h = new DispatchHandler(t = new o1_2(s = new m0_2()), 0);
        // Two foreground events 1 ms apart cause one reset and a single _s event with id 2000
        // (2,000,000 / 1000).
        h.handleForegroundEvent(2_000_000, false);
        h.handleForegroundEvent(2_000_001, false);
        assertEquals(1, s.j().resets);
        assertEquals("[Pair{_s Bundle[{_sid=2000}]}]", "" + t.q().events);
    }

    @Test
    public void deepLinkEvent() {
        m0_2 s = new m0_2();
        s.enabled = false;
        DispatchHandler h = new DispatchHandler(s, 0);
        // An empty bundle stores nothing; a non-empty one stores the event name with its
        // parameters as a query string.
        h.logEvent("ev", new Bundle());
        assertFalse(h.hasStoredSession());
        Bundle b = new Bundle();
        b.putString("a", "1");
        h.logEvent("ev", b);
        assertEquals("ev?a=1", s.v.Y.h());
        assertTrue(h.hasStoredSession());
        assertFalse(h.isSessionExpired());
        // Moving the stored time back 1,800,001 ms, one past 1,800,000, makes the session expired.
        s.v.Z.h(System.currentTimeMillis() - 1_800_001);
        assertTrue(h.isSessionExpired());
    }

    @Test
    public void consentFailure() {
        // The failure's code and message are forwarded as an error answer.
        new DispatchHandler(r, 0).onConsentInfoUpdateFailure(new O4.h_2(3, "msg"));
        assertEquals("error 3 msg", r.answer + " " + r.code + " " + r.message);
    }

    @Test
    public void restorationChannel() {
        // A handler built from (16, true) leaves r.answer null on get.
        new DispatchHandler(16, true).onMethodCall(new S6.o_2("get", null), r);
        assertNull(r.answer);
        b0_2 b = new b0_2();
        DispatchHandler h = new DispatchHandler(b, 0);
        byte[] d = {1};
        // put keeps the given array by reference, and get answers with b0_2.f of it and sets b.a;
        // an unknown method answers notImplemented.
        h.onMethodCall(new S6.o_2("put", d), r);
        assertSame(d, b.b);
        h.onMethodCall(new S6.o_2("get", null), r);
        assertEquals(b0_2.f(d), r.value);
        assertTrue(b.a);
        h.onMethodCall(new S6.o_2("x", null), r);
        assertEquals("notImplemented", r.answer);
    }

    @Test
    public void mouseCursorChannel() {
        messenger.PigeonBinaryMessenger m = new messenger.PigeonBinaryMessenger();
        // Building the handler registers it on this messenger's flutter/mousecursor channel.
        new DispatchHandler(m);
        List<Object> got = new ArrayList<>();
        billing.PigeonCodec c = billing.PigeonCodec.INSTANCE;
        // An activateSystemCursor call with kind click replies with a list holding true, which is
        // decoded into got.
        m.send("flutter/mousecursor", c.encode(Arrays.asList("activateSystemCursor", Collections.singletonMap("kind", "click"))),
                x -> got.add(c.decode(x)));
        assertEquals("[[true]]", "" + got);
    }

    @Test
    public void logCallback() {
        DispatchHandler h = new DispatchHandler(new f0_2(), 0);
        List<Object> a = Arrays.asList(1, 2, 3);
        // Each level is logged with zero, one and two arguments. The flags mark the one-argument
        // call internal and the two-argument call service, but only levels 6 and 5 show those
        // prefixes.
        for (zzs l : zzs.values()) for (int i = 0; i < 3; i++) h.zza(l, "m", a.subList(0, i), i == 1, i == 2);
        h.zza(zzs.INFO, "m", a, false, false);
        String s = "";
        for (ShadowLog.LogItem i : ShadowLog.getLogsForTag("Measurement")) s += i.type + i.msg + "|";
        // Each entry is the android.util.Log priority followed by the message.
        assertEquals("3m|3m: 1|3m: 1, 2|6m|6internal: m: 1|6service: m: 1, 2|4m|4m: 1|4m: 1, 2|2m|2m: 1|2m: 1, 2|"
                + "5m|5internal: m: 1|5service: m: 1, 2|4m: 1, 2, 3|", s);
    }

    @Test
    public void sendSessionEvent() {
        p3.q_2 f = new p3.q_2(new m3.c_2("json"));
        new DispatchHandler((E5.b_2) () -> f).sendSessionEvent(new P5.I_2("SESSION_START", "s1", 5));
        // The event is encoded to JSON with snake_case keys and placed on the transport's
        // scheduled list.
        assertEquals("{\"event_type\":\"SESSION_START\",\"session_id\":\"s1\",\"timestamp_us\":5}", new String(f.scheduled.get(0)));
        assertTrue(ShadowLog.getLogsForTag("Transport").get(0).msg.startsWith("FIREBASE_APPQUALITY_SESSION:"));
    }

    private static ArrayList<String> net(boolean internet, int... t) {
        NetworkCapabilities.Builder b = new NetworkCapabilities.Builder();
        // Capability 12 is NetworkCapabilities.NET_CAPABILITY_INTERNET.
        if (internet) b.addCapability(12);
        for (int x : t) b.addTransportType(x);
        return DispatchHandler.getTransportTypes(b.build());
    }

    @Test
    public void transportTypes() {
        // Transport 1 maps to wifi, 0 to mobile and 8 to other. Lacking the internet capability,
        // or passing null capabilities, yields none.
        assertEquals("[wifi][mobile][wifi, mobile][other][none][none]",
                "" + net(true, 1) + net(true, 0) + net(true, 0, 1) + net(true, 8) + net(false, 1) + DispatchHandler.getTransportTypes(null));
    }
}
