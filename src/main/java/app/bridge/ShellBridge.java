/*
 * Holds four loosely typed fields whose meaning depends on the constructor used, and each method
 * casts them back to the types it expects, so a method works only on an instance set up for it.
 * One setup builds a Custom Tabs view intent, another keeps a key/value cache with a single
 * pending disk-write slot, and another caches one preferences string. Further methods read window
 * views by reflection, test whether audio can be spatialized, and relay billing events. The
 * initialized flag serves as a one-shot guard in several of these paths.
 */
package app.bridge;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.Spatializer;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import billing.BillingResultPayload;
import billing.PigeonCodec;
import billing.PluginContext;
import billingclient.BillingSetupResult;
import browser.AcceptLanguageProvider;
import browser.ActivityOptionsFactory;
import browser.ActivityOptionsUpdater;
import browser.CustomTabsSessionConfig;
import browser.CustomTabsSessionToken;
import callbacks.DeferredTask;
import callbacks.ResultDispatcher;
import channels.ChannelOptions;
import converters.BillingResultMapper;
import keys.CacheEntryMap;
import media.AudioAttributesHolder;
import media.AudioFormatDescriptor;
import messenger.PigeonBinaryMessenger;
import metadata.PluginBindings;
import navigation.NavigationIntentArgs;
import results.BillingFlowCallbacks;
import tabs.SessionHolder;
import util.ChannelMaskMapper;
import windows.WindowViewInfo;
import workers.EventSubscriber;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

public final class ShellBridge {
    /**
     * Each field takes a different role per setup. For example, target is the view Intent for
     * Custom Tabs, the marked map reference in the cache setup, the preference key in the
     * stored-string setup and the window manager instance after reflection.
     */
    public Object owner;
    public Object target;
    public Object cache;
    public boolean initialized;

    public ShellBridge() {
        target = new Intent("android.intent.action.VIEW");
        cache = new SessionHolder();
        initialized = true;
    }

    /**
     * Starts from the same state as the no-argument setup. A non-null session also pins the intent
     * to the session component's package and attaches its binder under the session extra.
     */
    public ShellBridge(final CustomTabsSessionConfig session) {
        target = new Intent("android.intent.action.VIEW");
        cache = new SessionHolder();
        initialized = true;
        if (session != null) {
            ((Intent)target).setPackage(session.componentName.getPackageName());
            final CustomTabsSessionToken sessionBinder = session.sessionBinder;
            final Bundle extras = new Bundle();
            extras.putBinder("android.support.customtabs.extra.SESSION", sessionBinder);
            ((Intent)target).putExtras(extras);
        }
    }

    public ShellBridge(final Context context, final String target, final ChannelOptions owner, final boolean initialized) {
        this.cache = context;
        this.target = target;
        this.owner = owner;
        this.initialized = initialized;
    }

    public ShellBridge(final PluginBindings owner, final boolean initialized) {
        this.owner = owner;
        this.cache = new AtomicReference<>(null);
        this.initialized = initialized;
        int capacity;
        // The flag picks the map capacity, 8192 when true and 1024 otherwise. The reference starts
        // unmarked, and addIfAbsent sets the mark after a change.
        if (initialized) {
            capacity = 8192;
        }
        else {
            capacity = 1024;
        }
        this.target = new AtomicMarkableReference<>(new CacheEntryMap(capacity), false);
    }

    public ShellBridge(final HostContext hostContext, final String key) {
        this.owner = hostContext;
        // checkNotEmpty rejects an empty key by throwing before the key is stored.
        com.google.android.gms.common.internal.Preconditions.checkNotEmpty(key);
        this.target = key;
    }

    /**
     * Leaves every field null and initialized false, which is the state getWindowViews expects
     * before its first lazy setup.
     */
    public ShellBridge(final int kind) {
    }

    public static HashMap createEnabledPayload(final byte[] array) {
        final HashMap<String, Object> hashMap = new HashMap<String, Object>();
        hashMap.put("enabled", Boolean.TRUE);
        hashMap.put("data", array);
        return hashMap;
    }

    public NavigationIntentArgs buildCustomTabIntent() {
        final Intent intent = (Intent)this.target;
        // When no session was given, the session key is added with a null binder so the intent
        // still reads as a Custom Tabs request.
        if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
            final Bundle extras = new Bundle();
            extras.putBinder("android.support.customtabs.extra.SESSION", null);
            intent.putExtras(extras);
        }
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", this.initialized);
        ((SessionHolder)this.cache).getClass();
        intent.putExtras(new Bundle());
        intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            final String acceptLanguage = AcceptLanguageProvider.get();
            if (!TextUtils.isEmpty(acceptLanguage)) {
                Bundle bundle;
                // An existing headers bundle is reused, and an Accept-Language entry already in it
                // is kept. Below API 24 no header is added.
                if (intent.hasExtra("com.android.browser.headers")) {
                    bundle = intent.getBundleExtra("com.android.browser.headers");
                }
                else {
                    bundle = new Bundle();
                }
                if (!bundle.containsKey("Accept-Language")) {
                    bundle.putString("Accept-Language", acceptLanguage);
                    intent.putExtra("com.android.browser.headers", bundle);
                }
            }
        }
        // From API 34 the ActivityOptions are created on demand, kept in owner for later builds,
        // and have share-identity turned off. Below API 34 owner is left untouched, and when it is
        // null the options bundle is null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            if (this.owner == null) {
                this.owner = ActivityOptionsFactory.makeBasic();
            }
            ActivityOptionsUpdater.setShareIdentityEnabled((ActivityOptions)this.owner, false);
        }
        final ActivityOptions options = (ActivityOptions)this.owner;
        Bundle optionsBundle;
        if (options != null) {
            optionsBundle = options.toBundle();
        }
        else {
            optionsBundle = null;
        }
        return new NavigationIntentArgs(22, intent, optionsBundle);
    }

    public boolean canSpatializeFormat(final AudioAttributesHolder audioAttributesHolder, final AudioFormatDescriptor audioFormatDescriptor) {
        // Example: an audio/eac3-joc stream reporting 16 channels is checked as 12 channels, while
        // other formats use their own count. A count with no channel mask, where getChannelMask
        // returns 0, is reported as not spatializable.
        final boolean isJoc = "audio/eac3-joc".equals(audioFormatDescriptor.sampleMimeType) && audioFormatDescriptor.channelCount == 16;
        int channelCount = audioFormatDescriptor.channelCount;
        if (isJoc) {
            channelCount = 12;
        }
        final int channelMask = ChannelMaskMapper.getChannelMask(channelCount);
        if (channelMask == 0) {
            return false;
        }
        final AudioFormat.Builder builder = new AudioFormat.Builder().setEncoding(AudioFormat.ENCODING_PCM_16BIT).setChannelMask(channelMask);
        final int sampleRate = audioFormatDescriptor.sampleRate;
        // A rate of -1 is not passed on, so the builder keeps its default.
        if (sampleRate != -1) {
            builder.setSampleRate(sampleRate);
        }
        return ((Spatializer)this.target).canBeSpatialized((AudioAttributes)audioAttributesHolder.getPlatformAttributes().audioAttributes, builder.build());
    }

    public ArrayList getWindowViews() {
        // Reflective setup runs only once. The flag is set before trying, so a failure is not
        // retried and leaves unreached fields null, and the null checks below then return null on
        // every later call.
        if (!this.initialized) {
            this.initialized = true;
            try {
                final Class<?> windowManagerGlobal = Class.forName("android.view.WindowManagerGlobal");
                // getInstance is static, hence the null receiver.
                this.target = windowManagerGlobal.getMethod("getInstance").invoke(null);
                final Field viewsField = windowManagerGlobal.getDeclaredField("mViews");
                this.cache = viewsField;
                viewsField.setAccessible(true);
                final Field paramsField = windowManagerGlobal.getDeclaredField("mParams");
                this.owner = paramsField;
                paramsField.setAccessible(true);
            }
            catch (final ClassNotFoundException ex) {
                Log.d("b0", "could not find class: ".concat("android.view.WindowManagerGlobal"), ex);
            }
            catch (final InvocationTargetException ex2) {
                Log.d("b0", "could not invoke: getInstance on android.view.WindowManagerGlobal", ex2.getCause());
            }
            catch (final IllegalAccessException ex3) {
                Log.d("b0", "reflective setup failed using obj: android.view.WindowManagerGlobal method: getInstance field: mViews", ex3);
            }
            catch (final NoSuchMethodException ex4) {
                Log.d("b0", "could not find method: getInstance on android.view.WindowManagerGlobal", ex4);
            }
            catch (final RuntimeException ex5) {
                Log.d("b0", "reflective setup failed using obj: android.view.WindowManagerGlobal method: getInstance field: mViews", ex5);
            }
            catch (final NoSuchFieldException ex6) {
                Log.d("b0", "could not find field: mParams or mViews on ".concat("android.view.WindowManagerGlobal"), ex6);
            }
        }
        if (this.target == null) {
            Log.d("b0", "No reflective access to windowmanager object.");
            return null;
        }
        if (this.cache == null) {
            Log.d("b0", "No reflective access to mViews");
            return null;
        }
        if (this.owner == null) {
            Log.d("b0", "No reflective access to mPArams");
            return null;
        }
        List views;
        List params;
        try {
            views = (List)((Field)this.cache).get(this.target);
            params = (List)((Field)this.owner).get(this.target);
        }
        catch (final IllegalAccessException cause) {
            Log.d("b0", String.format("Reflective access to %s or %s on %s failed.", this.cache, this.owner, this.target), cause);
            return null;
        }
        catch (final RuntimeException cause2) {
            Log.d("b0", String.format("Reflective access to %s or %s on %s failed.", this.cache, this.owner, this.target), cause2);
            return null;
        }
        final ArrayList<WindowViewInfo> windowViews = new ArrayList<WindowViewInfo>();
        // Views and layout params are paired by index, so the i-th view gets the i-th params
        // entry, and the loop length comes from the views list.
        for (int size = views.size(), i = 0; i < size; ++i) {
            windowViews.add(new WindowViewInfo((View)views.get(i), (WindowManager.LayoutParams)params.get(i)));
        }
        return windowViews;
    }

    public void notifyBillingDisconnected() {
        // Sends a one-element argument list holding cache as a Long on the
        // onBillingServiceDisconnected channel, copying it into a mutable ArrayList. The reply
        // goes to ReplyCallback(29) through a ResultDispatcher labelled with the same channel
        // name.
        final com.facebook.b_2 callbackApi = ((PluginContext)this.owner).callbackApi;
        final ReplyCallback reply = new ReplyCallback(29);
        final PigeonCodec codec = PigeonCodec.INSTANCE;
        final com.google.firebase.messaging.v_2 channel = new com.google.firebase.messaging.v_2((PigeonBinaryMessenger)callbackApi.a, "dev.flutter.pigeon.in_app_purchase_android.InAppPurchaseCallbackApi.onBillingServiceDisconnected", codec, null);
        final List list = Collections.singletonList((Long)this.cache);
        channel.f(new ArrayList<>(list), new ResultDispatcher(14, reply, "dev.flutter.pigeon.in_app_purchase_android.InAppPurchaseCallbackApi.onBillingServiceDisconnected"));
    }

    public void onBillingSetupFinished(final BillingSetupResult billingSetupResult) {
        // Only the first call maps the setup result and passes it to success, so success runs at
        // most once per instance. Later calls only log.
        if (!this.initialized) {
            this.initialized = true;
            final BillingResultPayload payload = BillingResultMapper.fromBillingResult(billingSetupResult);
            ((BillingFlowCallbacks)this.target).success(payload);
            return;
        }
        Log.d("InAppPurchasePlugin", "Tried to call onBillingSetupFinished multiple times.");
    }

    public boolean addIfAbsent(final String key, final String value) {
        // The map update and the mark are set together under this instance's lock, so another call
        // can't slip in between them. When update returns false, nothing is marked or scheduled.
        synchronized (this) {
            if (!((CacheEntryMap)((AtomicMarkableReference)this.target).getReference()).update(key, value)) {
                return false;
            }
            final AtomicMarkableReference atomicMarkableReference = (AtomicMarkableReference)this.target;
            atomicMarkableReference.set(atomicMarkableReference.getReference(), true);
        }
        final DeferredTask task = new DeferredTask(this, 20);
        final AtomicReference atomicReference = (AtomicReference)this.cache;
        // At most one DeferredTask is held at a time. The caller that swaps null for its task
        // submits it to the disk writer, and callers that find a task already held return true
        // without submitting. If the slot empties between a failed compareAndSet and the get, the
        // loop tries again.
        while (!atomicReference.compareAndSet(null, task)) {
            if (atomicReference.get() != null) {
                return true;
            }
        }
        ((EventSubscriber)((PluginBindings)this.owner).executors).diskWriter.submit(task);
        return true;
    }

    public String getStoredString() {
        // The preference is read once with null as the default, and the result is cached even when
        // it is null. initialized starts false in this setup, so the first call does the read.
        if (!this.initialized) {
            this.initialized = true;
            this.cache = ((HostContext)this.owner).getPreferences().getString((String)this.target, null);
        }
        return (String)this.cache;
    }

    public void putStoredString(final String value) {
        final SharedPreferences.Editor edit = ((HostContext)this.owner).getPreferences().edit();
        edit.putString((String)this.target, value);
        // apply writes in the background without reporting failure. The cached copy is updated
        // directly, but initialized is not set, so a later first getStoredString still reads from
        // preferences.
        edit.apply();
        this.cache = value;
    }
}
