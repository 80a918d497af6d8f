/*
 * Tests EventStore.INSTANCE, which persists app-event buffers to the
 * AppEventsLogger.persistedevents file and deletes that file when it loads it back. It also parses
 * preference-backed parameter bundles, clears ad storage according to flags, and provides stream,
 * parcel, float-check and error-detail helpers. Every test shares the singleton, AdsConfig's flag
 * map and the static crash set. For that reason teardown restores FacebookSdk.h, removes
 * EventStore from the crash set and drops the flags a test wrote.
 */
package app.events;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.preference.PreferenceManager;
import app.adsconfig.AdsConfig;
import app.crash.ErrorReporter;
import com.facebook.FacebookSdk;
import com.google.android.gms.internal.ads.zzbcv;
import java.io.*;
import java.util.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EventStoreTest {
    /**
     * Shared singleton, so state left on disk or in static sets by one test would leak into the
     * next.
     */
    static final EventStore S = EventStore.INSTANCE;
    final J2.b_2 k1 = new J2.b_2("t", "app"), k2 = new J2.b_2("u", "app");
    /**
     * The flag keys clearStorage toggles; reset removes them so later tests read their defaults.
     */
    static final List<String> F = List.of(zzbcv.zzfX.key, zzbcv.zzda.key, zzbcv.zzdb.key);
    final Map<String, Object> flags = AdsConfig.instance.flagStore.values;
    final Context app = RuntimeEnvironment.getApplication();
    Context old;

    /**
     * FacebookSdk.h is static, so the previous context is kept and put back in reset.
     */
    @Before public void set() { old = FacebookSdk.h; FacebookSdk.h = app; }

    @After public void reset() {
        FacebookSdk.h = old;
        ErrorReporter.crashingObjects.remove(EventStore.class);
        flags.keySet().removeAll(F);
    }

    /**
     * The file exists only while events are persisted and not yet loaded.
     */
    boolean stored() { return app.getFileStreamPath("AppEventsLogger.persistedevents").exists(); }

    static J2.s_2 buffer(String name) {
        var s = new J2.s_2();
        // The list is mutable because addEvent empties the buffer after persisting it.
        s.a = new ArrayList<>(List.of(new appevents.AppEvent(name)));
        return s;
    }

    @Test public void addEvent() {
        var s = buffer("a");
        // The first add writes the file and empties the buffer. The second add merges with what is
        // stored, so loading returns a then b, and the load itself deletes the file.
        S.addEvent(k1, s);
        assertTrue(stored());
        assertTrue(s.a.isEmpty());
        S.addEvent(k1, buffer("b"));
        var got = S.loadPersistedEvents().events.get(k1);
        assertEquals("ab", got.get(0).name + got.get(1).name);
        assertFalse(stored());
    }

    @Test public void addEvents() {
        var h = new app.multi.DispatchHandler(0);
        h.getOrCreateSession(k1).a(new appevents.AppEvent("a"));
        h.getOrCreateSession(k2).a(new appevents.AppEvent("b"));
        // Every session in the handler is persisted under its key, and dispatching the loaded
        // result into a fresh handler restores both events.
        S.addEvents(h);
        var p = S.loadPersistedEvents();
        assertEquals(Set.of(k1, k2), p.events.keySet());
        var back = new app.multi.DispatchHandler(0);
        back.dispatchEvents(p);
        assertEquals(2, back.getTotalCount());
    }

    @Test public void crashGuard() {
        // With EventStore in the crash set, every call is skipped: nothing is written and load
        // returns null.
        ErrorReporter.crashingObjects.add(EventStore.class);
        S.addEvent(k1, buffer("a"));
        S.savePersistedEvents(new PersistedEvents());
        assertFalse(stored());
        assertNull(S.loadPersistedEvents());
    }

    @Test public void corruptFile() throws IOException {
        // Bytes that do not parse make the load return empty events and delete the file.
        try (OutputStream o = app.openFileOutput("AppEventsLogger.persistedevents", 0)) { o.write(new byte[] {1, 2, 3}); }
        assertTrue(S.loadPersistedEvents().events.isEmpty());
        assertFalse(stored());
    }

    @Test public void parseBundle() {
        app.getSharedPreferences("p", 0).edit().putInt("score", 5).commit();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("name", "x")
                .putLong("big", 7L).putFloat("f", 1.5f).putBoolean("on", true).commit();
        // Each entry maps bundle key bk to preference key sk; a p/ prefix names the preferences
        // file. Type 0 reads a string, type 1 a value of its stored kind, and type 2 a boolean.
        // The type-7 entry and the type-1 read of a string are dropped, which leaves five keys.
        Bundle b = S.parseParametersBundle(app, "[3,{bk:s,sk:'p/score',type:1},{bk:n,sk:name,type:0},{bk:l,sk:big,type:1},"
                + "{bk:f,sk:f,type:1},{bk:b,sk:on,type:2},{bk:u,sk:name,type:7},{bk:w,sk:name,type:1}]");
        assertEquals(List.of(5, "x", 7L, 1.5f, true), List.of(b.get("s"), b.get("n"), b.get("l"), b.get("f"), b.get("b")));
        assertEquals(5, b.size());
        // Empty or malformed input returns the shared Bundle.EMPTY instead of a new bundle.
        assertSame(Bundle.EMPTY, S.parseParametersBundle(app, ""));
        assertSame(Bundle.EMPTY, S.parseParametersBundle(app, "[oops"));
    }

    boolean has(String n) { return app.getSharedPreferences(n, 0).contains("k"); }

    @Test public void clearStorage() {
        // Runs with the flags false, then true. When they are false, the database and the _old and
        // _v3 stores survive; when they are true, those are deleted. The first three stores are
        // cleared either way.
        for (boolean on : new boolean[] {false, true}) {
            app.openOrCreateDatabase("OfflineUpload.db", 0, null).close();
            for (String n : "ads_ids ads_signals ads_id_store ads_id_store_old ads_id_store_v3".split(" "))
                app.getSharedPreferences(n, 0).edit().putString("k", "v").commit();
            for (String k : F) flags.put(k, on);
            S.clearStorageOnIdlessMode(app);
            assertEquals(!on, app.getDatabasePath("OfflineUpload.db").exists());
            assertFalse(has("ads_ids") || has("ads_signals") || has("ads_id_store"));
            assertEquals(!on, has("ads_id_store_old"));
            assertEquals(!on, has("ads_id_store_v3"));
        }
    }

    @Test public void helpers() throws IOException {
        var data = new byte[10000];
        // 10000 bytes through an 8192-byte buffer take two reads, 8192 then 1808, and the returned
        // count is their sum.
        assertEquals(10000L, S.copyStream(new ByteArrayInputStream(data), new ByteArrayOutputStream(), 8192));
        assertArrayEquals(data, S.readStreamBytes(new ByteArrayInputStream(data)));
        var p = android.os.Parcel.obtain();
        // A value and a null are written back to back and read in the same order; the null one
        // reads back as null.
        S.writeNullableParcelable(p, new Point(3, 4), 0);
        S.writeNullableParcelable(p, null, 0);
        p.setDataPosition(0);
        assertEquals(new Point(3, 4), S.readNullableParcelable(p, Point.CREATOR));
        assertNull(S.readNullableParcelable(p, Point.CREATOR));
        // f != f holds only for NaN, which picks the expected message for each input.
        for (float f : new float[] {Float.NaN, Float.POSITIVE_INFINITY}) {
            try { S.requireFinite(f, "x"); fail(); } catch (IllegalArgumentException e) {
                assertEquals("x must not be " + (f != f ? "NaN" : "infinite"), e.getMessage());
            }
        }
        // An IOException from close is swallowed, while an IllegalStateException propagates to the
        // caller.
        S.closeQuietly(() -> { throw new IOException(); });
        try { S.closeQuietly(() -> { throw new IllegalStateException(); }); fail(); } catch (IllegalStateException e) { }
        // The detail list begins with the exception's string, its simple class name, its cause,
        // and then the stack trace.
        List<String> d = S.buildErrorDetails(new IllegalStateException("boom", new IOException("io")));
        assertTrue(d.toString().startsWith("[java.lang.IllegalStateException: boom, IllegalStateException, "
                + "Cause: java.io.IOException: io, Stacktrace: java.lang.IllegalStateException: boom"));
        // Robolectric's EdgeEffect shadow: API-31 path pulls 0 (API-21 path: 0.5)
        var e = new android.widget.EdgeEffect(app);
        assertEquals(0f, S.pullEdgeEffect(e, 0.5f, 0.5f), 0f);
        assertEquals(0f, S.getEdgeDistance(e), 0f);
    }
}
