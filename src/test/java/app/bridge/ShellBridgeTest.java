/*
 * Checks the roles ShellBridge takes on through its different constructors: building a Custom Tabs
 * intent, asking the audio spatializer about a format, listing window views, relaying billing
 * callbacks over a Pigeon channel, a bounded add-if-absent map whose writes run on an executor, a
 * cached SharedPreferences string, and the enabled payload map. tearDown clears AudioManager's
 * static sService, which canSpatializeFormat replaces with a proxy.
 */
package app.bridge;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.*;
import android.media.*;
import android.os.Bundle;

import billing.*;
import billingclient.BillingSetupResult;
import browser.*;
import media.*;
import metadata.PluginBindings;
import results.BillingFlowCallbacks;
import windows.WindowViewInfo;
import workers.EventSubscriber;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Proxy;
import java.util.*;
import java.util.concurrent.*;

@RunWith(RobolectricTestRunner.class)
public class ShellBridgeTest {
    /**
     * SESSION and HEADERS are the intent extra keys Custom Tabs reads for the session binder and
     * for extra request headers.
     */
    static final String SESSION = "android.support.customtabs.extra.SESSION", HEADERS = "com.android.browser.headers", TAG = "InAppPurchasePlugin";

    @After
    public void tearDown() {
        // Clears the static audio service proxy so later tests in the same process do not reach
        // it.
        ReflectionHelpers.setStaticField(AudioManager.class, "sService", null);
    }

    @Test
    public void customTabIntent() {
        var token = new CustomTabsSessionToken();
        var args = new ShellBridge(new CustomTabsSessionConfig(new ComponentName("pkg", "c"), token)).buildCustomTabIntent();
        var i = args.intent;
        assertEquals("pkg", i.getPackage());
        // The session token goes into the extras as a binder under SESSION.
        assertSame(token, i.getExtras().getBinder(SESSION));
        assertTrue(i.getBooleanExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", false));
        assertEquals(0, i.getIntExtra("androidx.browser.customtabs.extra.SHARE_STATE", -1));
        // With no headers of its own, the intent gets an Accept-Language header carrying the
        // default locale's language tag.
        assertEquals(Locale.getDefault().toLanguageTag(), i.getBundleExtra(HEADERS).getString("Accept-Language"));
        assertNotNull(args.options);

        var plain = new ShellBridge();
        var own = new Bundle();
        own.putString("Accept-Language", "fr");
        ((Intent) plain.target).putExtra(HEADERS, own);
        i = plain.buildCustomTabIntent().intent;
        // Without a session config the SESSION extra is still present, holding a null binder, and
        // an Accept-Language already in target's HEADERS bundle is kept rather than replaced.
        assertTrue(i.hasExtra(SESSION) && i.getExtras().getBinder(SESSION) == null);
        assertEquals("fr", i.getBundleExtra(HEADERS).getString("Accept-Language"));
    }

    @Test
    public void canSpatializeFormat() {
        List<AudioFormat> asked = new ArrayList<>();
        // The proxy answers true only for canBeSpatialized, recording the AudioFormat passed as
        // its second argument, and false for any other method.
        ReflectionHelpers.setStaticField(AudioManager.class, "sService", Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {IAudioService.class}, (p, m, a) -> m.getName().equals("canBeSpatialized") && asked.add((AudioFormat) a[1])));
        var b = new ShellBridge(0);
        b.target = RuntimeEnvironment.getApplication().getSystemService(AudioManager.class).getSpatializer();
        var attrs = new AudioAttributesHolder(1, 2);
        assertTrue(b.canSpatializeFormat(attrs, new AudioFormatDescriptor("audio/raw", 2, 48000)));
        assertTrue(b.canSpatializeFormat(attrs, new AudioFormatDescriptor("audio/eac3-joc", 16, -1)));
        // Raw audio with 9 channels is refused without asking the service, which the count of 2
        // confirms; stereo raw is asked as CHANNEL_OUT_STEREO, and "audio/eac3-joc" with 16
        // channels is asked with 12.
        assertFalse(b.canSpatializeFormat(attrs, new AudioFormatDescriptor("audio/raw", 9, -1)));
        assertEquals(2, asked.size());
        assertEquals(AudioFormat.CHANNEL_OUT_STEREO, asked.get(0).getChannelMask());
        assertEquals(12, asked.get(1).getChannelCount());
    }

    @Test
    public void windowViews() {
        var decor = Robolectric.buildActivity(Activity.class).setup().get().getWindow().getDecorView();
        // Only the set-up activity's decor view is listed, paired with that view's own layout
        // params.
        List<WindowViewInfo> views = new ShellBridge(0).getWindowViews();
        assertEquals(1, views.size());
        assertSame(decor, views.get(0).view);
        assertSame(decor.getLayoutParams(), views.get(0).params);
    }

    @Test
    public void billing() {
        // The Pigeon channel the disconnect notification is sent on; the fake messenger replies
        // with an encoded empty list, which is taken as success.
        String ch = "dev.flutter.pigeon.in_app_purchase_android.InAppPurchaseCallbackApi.onBillingServiceDisconnected";
        var m = new messenger.PigeonBinaryMessenger();
        m.handlers.put(ch, (msg, reply) -> reply.accept(PigeonCodec.INSTANCE.encode(List.of())));
        var b = new ShellBridge(0);
        b.owner = new PluginContext(new com.facebook.b_2(m));
        // cache is sent as the only argument of the message, as the decoded list [42] shows.
        b.cache = 42L;
        b.notifyBillingDisconnected();
        assertEquals(List.of(42L), PigeonCodec.INSTANCE.decode(m.sent.get(ch)));
        // The delivery is logged with the same text that ReplyCallback.success writes.
        assertEquals("onBillingServiceDisconnected delivered", ShadowLog.getLogsForTag(TAG).get(0).msg);

        List<BillingResultPayload> got = new ArrayList<>();
        b.target = (BillingFlowCallbacks) got::add;
        var r = new BillingSetupResult(3, "x");
        b.onBillingSetupFinished(r);
        // A second onBillingSetupFinished is not forwarded but logged, so the callback sees only
        // the first result, with response code 3.
        b.onBillingSetupFinished(r);
        assertEquals(1, got.size());
        assertEquals(3, got.get(0).responseCode);
        assertEquals("Tried to call onBillingSetupFinished multiple times.", ShadowLog.getLogsForTag(TAG).get(1).msg);
    }

    @Test
    public void addIfAbsent() {
        List<Runnable> queued = new ArrayList<>();
        var bindings = new PluginBindings(new EventSubscriber(new ThreadPoolExecutor(1, 1, 0, TimeUnit.SECONDS, new LinkedBlockingQueue<>()) {
            @Override
            public void execute(Runnable r) {
                queued.add(r);
            }
        }));
        var b = new ShellBridge(bindings, false);
        assertTrue(b.addIfAbsent("k", "v"));
        // A duplicate key returns false and schedules no second write, leaving exactly one queued
        // runnable.
        assertFalse(b.addIfAbsent("k", "v"));
        assertEquals(1, queued.size());
        // Running the queued write records the map of "k" to "v" under the key false in
        // bindings.written.
        queued.get(0).run();
        assertEquals(Map.of("k", "v"), bindings.written.get(false));

        // Adds 1023 more keys, so with "k" the map holds 1024 entries, after which a new key
        // returns false.
        for (int n = 1; n < 1024; n++) {
            b.addIfAbsent("k" + n, "v");
        }
        assertFalse(b.addIfAbsent("new", "v"));
    }

    @Test
    public void storedString() {
        var host = new HostContext(RuntimeEnvironment.getApplication());
        var b = new ShellBridge(host, "k");
        b.putStoredString("v");
        var prefs = host.getPreferences();
        assertEquals("v", prefs.getString("k", null));
        assertEquals("v", b.getStoredString());
        prefs.edit().putString("k", "w").commit();
        // putStoredString writes through to the preferences and caches the value, so a later
        // change made straight to the preferences is not seen by getStoredString.
        assertEquals("v", b.getStoredString());
        // An empty key is rejected in the constructor.
        assertThrows(IllegalArgumentException.class, () -> new ShellBridge(host, ""));
    }

    @Test
    public void enabledPayload() {
        byte[] data = {1, 2};
        // Map equality compares the byte array by identity, so "data" must hold the very array
        // passed in, next to "enabled" true.
        assertEquals(Map.of("enabled", true, "data", data), ShellBridge.createEnabledPayload(data));
    }
}
