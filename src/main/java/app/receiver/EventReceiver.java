/*
 * Routes broadcasts to one of many unrelated handlers. The int kind fixed at construction picks
 * the branch in onReceive, and target holds the object that branch acts on, cast to the type that
 * branch expects; a target of the wrong type therefore fails with ClassCastException only when a
 * broadcast arrives. Kind 0 is a process-wide singleton created by register, subscribed to local
 * broadcasts and unsubscribed in finalize; it renames each event and its parameter keys before
 * handing them to an event logger. registerConnectivityReceiver subscribes an instance to
 * connectivity changes, and the kind 7 branch unsubscribes it and clears target once its sync
 * starts. Other kinds forward to trackers, finish or relaunch activities, fan out to multiplexed
 * receivers, or classify the active network.
 */
package app.receiver;

import app.bridge.MeasurementLogger;
import app.bridge.TaskScheduler;
import app.bridge.TaskRunnerContext;
import app.bridge.FeatureFlags;

import monitor.ScreenState;

import errors.ErrorReporter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import util.ChannelMaskMapper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.facebook.CustomTabActivity;
import com.facebook.CustomTabMainActivity;
import com.google.android.gms.internal.measurement.zzpn;
import com.google.firebase.messaging.FirebaseMessaging;

import io.flutter.plugins.urllauncher.WebViewActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class EventReceiver extends BroadcastReceiver {
    /**
     * Branch selector for onReceive and finalize; by value the target must be a Context (0),
     * audio.CapabilityTracker (1), TaskRunnerContext (2), ReceiverMultiplexer (3), ScreenState
     * (4), CustomTabActivity (5), CustomTabMainActivity (6), y_2 (7), c_2 (8), WebViewActivity
     * (9), BroadcastTracker (10), NetworkStateTracker (11), and NetworkTypeObserver for every
     * other value, negatives included.
     */
    public final int kind;
    /**
     * Not final: the kind 7 branch sets it to null after starting its sync, and the null check
     * there turns later broadcasts into no-ops.
     */
    public Object target;

    public EventReceiver(int kind) {
        this.kind = kind;
    }

    /**
     * Shortcut that fixes kind 2, the measurement trigger handler, with the bridge as target.
     */
    public EventReceiver(TaskRunnerContext bridge) {
        this(2);
        this.target = bridge;
    }

    public EventReceiver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The kind 0 singleton; register assigns it before subscribing, so if subscribing throws the
     * field stays set and later register calls do not retry.
     */
    public static EventReceiver instance;

    /**
     * Does nothing when the class is listed in ErrorReporter.ignored; otherwise it creates and
     * subscribes the receiver on the first call only, and any failure is reported rather than
     * thrown to the caller.
     */
    public static void register(Context context) {
        Set<?> set = ErrorReporter.ignored;
        if (!set.contains(EventReceiver.class)) {
            try {
                if (instance == null) {
                    EventReceiver receiver = new EventReceiver(0);
                    // The application context is stored rather than the caller's Context, and
                    // finalize later unregisters through the LocalBroadcastManager of this same
                    // context.
                    receiver.target = context.getApplicationContext();
                    instance = receiver;
                    IntentFilter intentFilter = new IntentFilter("com.parse.bolts.measurement_event");
                    // This ignored check is on the new receiver object itself, separate from the
                    // class-level check above.
                    if (!set.contains(receiver)) {
                        try {
                            LocalBroadcastManager.getInstance((Context)
                                                receiver.target).registerReceiver(receiver, intentFilter);
                        } catch (Throwable th) {
                            ErrorReporter.report(receiver, th);
                        }
                    }
                }
            } catch (Throwable th) {
                ErrorReporter.report(EventReceiver.class, th);
            }
        }
    }

    /**
     * Requires target to be a y_2 and this instance to be kind 7, because onReceive dispatches on
     * kind and only the kind 7 branch starts the sync and unregisters.
     */
    public void registerConnectivityReceiver() {
        // The second condition implies the first, so the message is logged exactly when DEBUG
        // logging is enabled for the tag.
        if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)
                || (Build.VERSION.SDK_INT == Build.VERSION_CODES.M && Log.isLoggable("FirebaseMessaging", Log.DEBUG))) {
            Log.d("FirebaseMessaging", "Connectivity change received registered");
        }
        com.google.firebase.messaging.y_2 task = (com.google.firebase.messaging.y_2) target;
        // The registering context is read from fields of the task, and the kind 7 branch
        // unregisters through that same context.
        Context context = task.c.b;
        IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        context.registerReceiver(this, intentFilter);
    }

    @Override
    public void finalize() throws Throwable {
        // Only kind 0 has cleanup: it unsubscribes from LocalBroadcastManager using the stored
        // context, while every other kind just defers to the superclass finalizer.
        switch (this.kind) {
            case 0:
                Set<?> set = ErrorReporter.ignored;
                if (!set.contains(this)) {
                    try {
                        if (!set.contains(this)) {
                            try {
                                LocalBroadcastManager.getInstance((Context)
                                                    target).unregisterReceiver(this);
                            } catch (Throwable th) {
                                ErrorReporter.report(this, th);
                            }
                        }
                    } catch (Throwable th) {
                        ErrorReporter.report(this, th);
                    } finally {
                        // The finally block runs the superclass finalizer even when unsubscribing
                        // throws.
                        super.finalize();
                    }
                    return;
                }
                return;
            default:
                super.finalize();
                return;
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        int kind = this.kind;
        if (kind == 0) {
            if (!ErrorReporter.ignored.contains(this)) {
                try {
                    // Kind 0: a new logger is built for each broadcast, and any failure in this
                    // branch, such as a missing event_args bundle, is reported instead of
                    // propagating.
                    events.EventLogger appEventsLogger = new events.EventLogger(context, null);
                    String stringExtra = intent.getStringExtra("event_name");
                    Bundle bundleExtra = intent.getBundleExtra("event_args");
                    // Example: event_name "purchase" becomes "bf_purchase", while a missing extra
                    // gives "bf_null" through string concatenation.
                    String eventName = "bf_" + stringExtra;
                    Bundle bundle = new Bundle();
                    Iterator<String> it = bundleExtra.keySet().iterator();
                    while (it.hasNext()) {
                        String key = it.next();
                        // Characters outside letters, digits, space, underscore and hyphen become
                        // hyphens, then leading and trailing spaces and hyphens are stripped, so "
                        // item#id -" becomes "item-id". Keys that clean to the same name overwrite
                        // each other, and a value that is not a String throws ClassCastException.
                        bundle.putString(key.replaceAll("[^0-9a-zA-Z _-]", "-").replaceAll("^[ -]*", "").replaceAll("[ -]*$", ""),
                                (String) bundleExtra.get(key));
                    }
                    // The bundle is logged only when this check passes; otherwise it is built and
                    // discarded.
                    if (com.facebook.E_2.c()) {
                        appEventsLogger.logEvent(bundle, eventName);
                    }
                } catch (Throwable th) {
                    ErrorReporter.report(this, th);
                }
            }
        } else if (kind == 1) {
            // Kind 1: the sticky broadcast replayed at registration is skipped, so only later
            // changes reach the tracker, built from the intent plus the tracker's current
            // attributes and routed device.
            if (!isInitialStickyBroadcast()) {
                audio.CapabilityTracker tracker = (audio.CapabilityTracker) target;
                tracker.onCapabilitiesChanged(audio.CapabilitySet.fromIntent(context, intent, tracker.audioAttributes,
                        tracker.routedDevice));
            }
        } else if (kind == 2) {
            TaskRunnerContext bridge = (TaskRunnerContext) target;
            // Kind 2: a null intent, a null action or any other action only logs a warning, and
            // the trigger action itself is silently ignored unless both the zzpn check and the
            // TRIGGER_NOTIFICATIONS flag pass.
            if (intent == null) {
                MeasurementLogger logger = bridge.logger;
                TaskRunnerContext.checkInitialized(logger);
                logger.warning.log("App receiver called with null intent");
            } else {
                String action = intent.getAction();
                if (action == null) {
                    MeasurementLogger logger = bridge.logger;
                    TaskRunnerContext.checkInitialized(logger);
                    logger.warning.log("App receiver called with null action");
                } else if (!action.equals("com.google.android.gms.measurement.TRIGGERS_AVAILABLE")) {
                    MeasurementLogger logger = bridge.logger;
                    TaskRunnerContext.checkInitialized(logger);
                    logger.warning.log("App receiver called with unknown action");
                } else if (!zzpn.zza() || !bridge.config.isEnabled(null, FeatureFlags.TRIGGER_NOTIFICATIONS)) {
                } else {
                    MeasurementLogger logger = bridge.logger;
                    TaskRunnerContext.checkInitialized(logger);
                    logger.verbose.log("App receiver notified triggers are available");
                    TaskScheduler scheduler = bridge.scheduler;
                    TaskRunnerContext.checkInitialized(scheduler);
                    // The dispatch task, kind 4 with the bridge as target, is posted to the
                    // scheduler, so onReceive returns after queueing it rather than doing the work
                    // itself.
                    tasks.DispatchTask task = new tasks.DispatchTask(4);
                    task.target = bridge;
                    scheduler.post(task);
                }
            }
        } else if (kind == 3) {
            monitor.ReceiverMultiplexer multiplexer = (monitor.ReceiverMultiplexer) target;
            // Kind 3: the multiplexer's lock is held for both matching and delivery, and matches
            // are copied into a list first, so the receiver map is no longer being iterated while
            // receivers run.
            synchronized (multiplexer) {
                ArrayList<BroadcastReceiver> matched = new ArrayList<>();
                for (Map.Entry<BroadcastReceiver, IntentFilter> entry : multiplexer.receivers.entrySet()) {
                    if (entry.getValue().hasAction(intent.getAction())) {
                        matched.add(entry.getKey());
                    }
                }
                int size = matched.size();
                int index = 0;
                // Each matched receiver gets the same context and intent, in the map's iteration
                // order.
                while (index < size) {
                    matched.get(index).onReceive(context, intent);
                    index++;
                }
            }
        } else if (kind != 4) {
            // Kind 5 finishes the target activity on any broadcast without inspecting the intent.
            if (kind == 5) {
                ((CustomTabActivity) target).finish();
            } else if (kind != 6) {
                if (kind == 7) {
                    com.google.firebase.messaging.y_2 task = (com.google.firebase.messaging.y_2) target;
                    // Kind 7: the null check makes broadcasts arriving after target was cleared do
                    // nothing, and while the task's check fails the receiver stays registered and
                    // waits for another change.
                    if (task != null && task.a()) {
                        if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)
                                || (Build.VERSION.SDK_INT == Build.VERSION_CODES.M && Log.isLoggable("FirebaseMessaging", Log.DEBUG))) {
                            Log.d("FirebaseMessaging", "Connectivity changed. Starting background sync.");
                        }
                        // Throws NullPointerException here if that field is null, before any sync
                        // starts.
                        task.c.getClass();
                        // Starts the sync with a zero delay, then unsubscribes and drops the task,
                        // so one registration yields at most one sync.
                        FirebaseMessaging.b(task, 0L);
                        Context context2 = task.c.b;
                        context2.unregisterReceiver(this);
                        target = null;
                    }
                } else if (kind == 8) {
                    ((android.support.v4.media.c_2) target).g();
                } else if (kind == 9) {
                    // Kind 9 finishes the web view activity only for the "close action" broadcast.
                    if ("close action".equals(intent.getAction())) {
                        ((WebViewActivity) target).finish();
                    }
                } else if (kind != 10) {
                    if (kind == 11) {
                        // Kind 11: null intents and actions other than connectivity change are
                        // ignored; otherwise the tracker re-reads the network state and publishes
                        // it.
                        if (intent != null) {
                            String action2 = intent.getAction();
                            if (action2 != null && action2.equals("android.net.conn.CONNECTIVITY_CHANGE")) {
                                logging.Logger.get().debug(constraints.NetworkStateTracker.TAG, "Network broadcast received");
                                constraints.NetworkStateTracker tracker = (constraints.NetworkStateTracker) target;
                                tracker.setState(tracker.readState());
                            }
                        }
                    } else {
                        // Map the active network to a network type code.
                        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
                        // Codes computed below: 0 when unknown or no permission, 1 when
                        // disconnected, 2 for Wi-Fi and IWLAN, 3 to 5 by mobile subtype, 5 also for
                        // WiMAX, 6 for unlisted subtypes, 7 for Ethernet, 8 for other types, 9 for
                        // NR on SDK 29 and later.
                        int type = 0;
                        // A missing ConnectivityManager leaves the code at 0 without querying
                        // anything.
                        if (connectivityManager != null) {
                            try {
                                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                                // Set before inspection, so no active network, or one that is not
                                // connected, reports 1.
                                type = 1;
                                if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                                    int type2 = activeNetworkInfo.getType();
                                    // TYPE_MOBILE takes the else branch below, and DUN and HIPRI
                                    // use an identical subtype table; for example mobile with
                                    // subtype LTE gives 5 and with HSPAP gives 4.
                                    if (type2 != ConnectivityManager.TYPE_MOBILE) {
                                        if (type2 == ConnectivityManager.TYPE_WIFI) {
                                            type = 2;
                                        } else if (type2 == ConnectivityManager.TYPE_MOBILE_DUN
                                                || type2 == ConnectivityManager.TYPE_MOBILE_HIPRI) {
                                            int subtype = activeNetworkInfo.getSubtype();
                                            switch (subtype) {
                                                case TelephonyManager.NETWORK_TYPE_GPRS:
                                                case TelephonyManager.NETWORK_TYPE_EDGE:
                                                    type = 3;
                                                    break;
                                                case TelephonyManager.NETWORK_TYPE_UMTS:
                                                case TelephonyManager.NETWORK_TYPE_CDMA:
                                                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                                                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                                                case TelephonyManager.NETWORK_TYPE_1xRTT:
                                                case TelephonyManager.NETWORK_TYPE_HSDPA:
                                                case TelephonyManager.NETWORK_TYPE_HSUPA:
                                                case TelephonyManager.NETWORK_TYPE_HSPA:
                                                case TelephonyManager.NETWORK_TYPE_IDEN:
                                                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                                                case TelephonyManager.NETWORK_TYPE_EHRPD:
                                                case TelephonyManager.NETWORK_TYPE_HSPAP:
                                                case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                                                    type = 4;
                                                    break;
                                                case TelephonyManager.NETWORK_TYPE_LTE:
                                                    type = 5;
                                                    break;
                                                case TelephonyManager.NETWORK_TYPE_IWLAN:
                                                    type = 2;
                                                    break;
                                                case TelephonyManager.NETWORK_TYPE_NR:
                                                    // ChannelMaskMapper.sdkInt, not Build.VERSION
                                                    // directly, gates the NR code.
                                                    type = ChannelMaskMapper.sdkInt >= Build.VERSION_CODES.Q ? 9 : 0;
                                                    break;
                                                default:
                                                    type = 6;
                                                    break;
                                            }
                                        } else if (type2 != ConnectivityManager.TYPE_WIMAX) {
                                            // Example: a connected Ethernet network gives 7, while
                                            // types such as Bluetooth or VPN fall through to 8.
                                            type = type2 != ConnectivityManager.TYPE_ETHERNET ? 8 : 7;
                                        } else {
                                            type = 5;
                                        }
                                    } else {
                                        int subtype2 = activeNetworkInfo.getSubtype();
                                        switch (subtype2) {
                                            case TelephonyManager.NETWORK_TYPE_GPRS:
                                            case TelephonyManager.NETWORK_TYPE_EDGE:
                                                type = 3;
                                                break;
                                            case TelephonyManager.NETWORK_TYPE_UMTS:
                                            case TelephonyManager.NETWORK_TYPE_CDMA:
                                            case TelephonyManager.NETWORK_TYPE_EVDO_0:
                                            case TelephonyManager.NETWORK_TYPE_EVDO_A:
                                            case TelephonyManager.NETWORK_TYPE_1xRTT:
                                            case TelephonyManager.NETWORK_TYPE_HSDPA:
                                            case TelephonyManager.NETWORK_TYPE_HSUPA:
                                            case TelephonyManager.NETWORK_TYPE_HSPA:
                                            case TelephonyManager.NETWORK_TYPE_IDEN:
                                            case TelephonyManager.NETWORK_TYPE_EVDO_B:
                                            case TelephonyManager.NETWORK_TYPE_EHRPD:
                                            case TelephonyManager.NETWORK_TYPE_HSPAP:
                                            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                                                type = 4;
                                                break;
                                            case TelephonyManager.NETWORK_TYPE_LTE:
                                                type = 5;
                                                break;
                                            case TelephonyManager.NETWORK_TYPE_IWLAN:
                                                type = 2;
                                                break;
                                            case TelephonyManager.NETWORK_TYPE_NR:
                                                type = ChannelMaskMapper.sdkInt >= Build.VERSION_CODES.Q ? 9 : 0;
                                                break;
                                            default:
                                                type = 6;
                                                break;
                                        }
                                    }
                                }
                            } catch (SecurityException e) {
                                type = 0;
                            }
                        }
                        int sdkInt = ChannelMaskMapper.sdkInt;
                        util.NetworkTypeObserver networkTypeObserver = (util.NetworkTypeObserver) target;
                        // Below SDK 31, or for any code other than 5, the observer is updated
                        // directly here; on SDK 31 and later a code of 5, from LTE or WiMAX, is
                        // handed to a telephony callback instead.
                        if (sdkInt < Build.VERSION_CODES.S || type != 5) {
                            util.NetworkTypeObserver.updateNetworkType(networkTypeObserver, type);
                        } else {
                            try {
                                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
                                util.NetworkTypeCallback networkTypeCallback = new util.NetworkTypeCallback(networkTypeObserver);
                                // The callback is registered on the main executor and unregistered
                                // right after; this path itself never calls updateNetworkType.
                                telephonyManager.registerTelephonyCallback(context.getMainExecutor(), networkTypeCallback);
                                telephonyManager.unregisterTelephonyCallback(networkTypeCallback);
                            } catch (RuntimeException e) {
                                // If either telephony call throws a RuntimeException, the observer
                                // gets the plain code 5 directly.
                                util.NetworkTypeObserver.updateNetworkType(networkTypeObserver, 5);
                            }
                        }
                    }
                } else {
                    // Kind 10: null intents are dropped before reaching the tracker.
                    if (intent != null) {
                        ((constraints.BroadcastTracker) target).onBroadcastReceive(intent);
                    }
                }
            } else {
                // Kind 6: relaunches the custom tab activity with a refresh action and the URL
                // taken from the broadcast's extra; a null intent throws here.
                CustomTabMainActivity activity = (CustomTabMainActivity) target;
                Intent refreshIntent = new Intent(activity, CustomTabMainActivity.class);
                refreshIntent.setAction("CustomTabMainActivity.action_refresh");
                refreshIntent.putExtra("CustomTabMainActivity.extra_url", intent.getStringExtra("CustomTabMainActivity.extra_url"));
                // An existing instance receives the refresh in onNewIntent rather than a new one
                // starting.
                refreshIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                activity.startActivity(refreshIntent);
            }
        } else {
            // Kind 4: USER_PRESENT sets the flag and SCREEN_OFF clears it, while any other action,
            // SCREEN_ON included, leaves it unchanged; a null intent throws here.
            boolean userPresent = "android.intent.action.USER_PRESENT".equals(intent.getAction());
            ScreenState screenState = (ScreenState) target;
            if (userPresent) {
                screenState.userPresent = true;
            } else if ("android.intent.action.SCREEN_OFF".equals(intent.getAction())) {
                screenState.userPresent = false;
            }
        }
    }
}
