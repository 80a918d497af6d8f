/*
 * Packs many unrelated small jobs into one Runnable: the integer type picks a branch in run, and
 * target and payload carry that branch's two inputs, cast to whatever the branch expects. Most
 * branches run once and return; type 12 drains a bounded dispatcher in batches and hands itself
 * back to the scheduler, and type 24 drains a sequential executor's queue through runSafely and
 * drainQueue. Several branches check ErrorReporter.suppressed before running and report any
 * Throwable instead of letting it escape. toString describes only type 24.
 */
package app.bridge;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.media.session.MediaSession;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.RemoteException;
import android.os.SystemClock;
import android.security.NetworkSecurityPolicy;
import android.support.v4.media.session.MediaSessionCompat;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.widget.EditText;

import com.google.android.gms.ads.internal.overlay.zzm;
import com.google.android.gms.ads.nonagon.signalgeneration.zzap;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.zzavo;
import com.google.android.gms.internal.ads.zzbcv;
import com.google.android.gms.internal.ads.zzbej;
import com.google.android.gms.internal.ads.zzbep;
import com.google.android.gms.internal.ads.zzbph;
import com.google.android.gms.internal.ads.zzbzx;
import com.google.android.gms.internal.ads.zzdpt;
import com.google.android.gms.internal.ads.zzdud;
import com.google.android.gms.internal.ads.zzfhg;
import com.google.android.gms.internal.ads.zzgfo;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.ScheduledExecutorService;
import java.util.function.Consumer;
import java.util.logging.Level;

import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;

public final class TaskRunnable implements Runnable {
    public final int type;
    public Object target;
    /**
     * Not final because types 12 and 24 overwrite it with the task they are about to run.
     */
    public Object payload;

    /**
     * Leaves target and payload null; target must be assigned before run, since the type 18 branch
     * calls a method on it.
     */
    public TaskRunnable() {
        type = 18;
    }

    @Override
    public final void run() {
        // Only the case 7 branch reads lastTreeHash; it stays null unless the cached tree hash is
        // read successfully.
        String lastTreeHash = null;
        // Only the case 12 branch uses tasksRun, as its count of tasks run in this pass.
        int tasksRun = 0;
        switch (type) {
            case 17:
                ((authlisteners.AuthListenerRelay) target).deliver((FirebaseAuth) payload);
                return;
            case 19:
                ((authlisteners.AuthCallbackRelay) target).deliver((FirebaseAuth) payload);
                return;
            case 18:
                ((auth.VerificationCallbacks) target).onVerificationFailed((appcore.AppException) payload);
                return;
            case 16:
                tagging.TaggingJsInterface jsInterface = (tagging.TaggingJsInterface) target;
                jsInterface.getClass();
                Uri uri = Uri.parse((String) payload);
                // The click URL is rewritten with signals before it is pinged; if rewriting
                // throws, the failure is logged and reported and the plain parsed URL is still
                // pinged.
                try {
                    boolean useTagSignals = ((Boolean) adsclient.ClientFlags.instance.flagStore.zza(zzbcv.zzlC)).booleanValue();
                    zzfhg tagSignals = jsInterface.tagSignals;
                    // Tag signals are used only when the flag is on and the instance exists;
                    // otherwise click signals are appended.
                    if (useTagSignals && tagSignals != null) {
                        uri = tagSignals.zza(uri, jsInterface.context, jsInterface.webView, null);
                    } else {
                        uri = jsInterface.clickSignals.zza(uri, jsInterface.context, jsInterface.webView, null);
                    }
                } catch (zzavo e) {
                    adsutil.AdsLogger.logFailure("Failed to append the click signal to URL: ", e);
                    adsruntime.AdsRuntime.instance.errorReporter.zzw(e, "TaggingLibraryJsInterface.recordClick");
                }
                jsInterface.urlPinger.zzc(uri.toString(), null);
                return;
            case 15:
                zzap signalGenerator = (zzap) target;
                signalGenerator.getClass();
                // Only the first array element is used, and a null first element does nothing.
                zzdpt signal = ((zzdpt[]) payload)[0];
                if (signal != null) {
                    signalGenerator.e.zzb(zzgfo.zzh(signal));
                    return;
                }
                return;
            case 14:
                // Like the other guarded branches, this one does nothing when this runnable is in
                // the suppressed set, and any Throwable is reported against this runnable rather
                // than rethrown.
                if (!reporting.ErrorReporter.suppressed.contains(this)) {
                    try {
                        String modelKey = (String) target;
                        String text = (String) payload;
                        float[] features = new float[0];
                        // Failures inside predict are reported against ModelRunner.class, not this
                        // runnable; predict gets an empty feature array.
                        if (!reporting.ErrorReporter.suppressed.contains(inference.ModelRunner.class)) {
                            try {
                                inference.ModelRunner.predict(modelKey, text, features);
                            } catch (Throwable e) {
                                reporting.ErrorReporter.report(inference.ModelRunner.class, e);
                            }
                        }
                        return;
                    } catch (Throwable e) {
                        reporting.ErrorReporter.report(this, e);
                        return;
                    }
                }
                return;
            case 12:
                // Runs up to 16 queued tasks, then hands itself back to the scheduler.
                dispatch.BoundedDispatcher dispatcher;
                // Trace: the first task comes from payload, and after each run the next one is
                // polled into payload. With the payload task plus 19 queued, tasks 1 to 16 run,
                // task 17 sits in payload when the count reaches 16, and the runner hands itself
                // back to the scheduler. If the queue runs dry sooner, the method returns without
                // re-dispatching.
                do {
                    try {
                        ((Runnable) payload).run();
                    } catch (Throwable e) {
                        jobs.ExceptionHandling.handleException(e, kotlin.coroutines.EmptyCoroutineContext.INSTANCE);
                    }
                    dispatcher = (dispatch.BoundedDispatcher) this.target;
                    Runnable runnable = dispatcher.pollTask();
                    if (runnable == null) {
                        return;
                    } else {
                        this.payload = runnable;
                    }
                } while (++tasksRun < 16);
                // Handing itself to the dispatcher's delegate ends this pass; the held task runs
                // when the scheduler runs this runnable again.
                scheduling.WorkerScheduler scheduler = dispatcher.delegate;
                scheduler.dispatch(dispatcher, this);
                return;
            case 10:
                styles.TypefaceReceiver receiver = (styles.TypefaceReceiver) ((fonts.FontCallback) this.target).receiver;
                // If the callback's receiver is null, the typeface is dropped.
                if (receiver != null) {
                    receiver.setTypeface((Typeface) payload);
                    return;
                }
                return;
            case 11:
                ((Consumer) this.target).accept(this.payload);
                return;
            case 9:
                adsshared.AdSharedPreferences prefsManager = (adsshared.AdSharedPreferences) this.target;
                Context context = (Context) this.payload;
                prefsManager.getClass();
                // Preferences and editor are fetched before the lock, then installed inside it
                // before any value is read.
                SharedPreferences sharedPreferences = context.getSharedPreferences("admob", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                try {
                    synchronized (prefsManager.lock) {
                        prefsManager.preferences = sharedPreferences;
                        prefsManager.editor = editor;
                        NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted();
                        // Each read passes the field's current value as the default, so a missing
                        // key leaves that field unchanged.
                        prefsManager.useHttps = prefsManager.preferences.getBoolean("use_https", prefsManager.useHttps);
                        prefsManager.contentUrlOptedOut = prefsManager.preferences.getBoolean("content_url_opted_out", prefsManager.contentUrlOptedOut);
                        prefsManager.contentUrlHashes = prefsManager.preferences.getString("content_url_hashes", prefsManager.contentUrlHashes);
                        prefsManager.idless = prefsManager.preferences.getBoolean("gad_idless", prefsManager.idless);
                        prefsManager.contentVerticalOptedOut = prefsManager.preferences.getBoolean("content_vertical_opted_out", prefsManager.contentVerticalOptedOut);
                        prefsManager.contentVerticalHashes = prefsManager.preferences.getString("content_vertical_hashes", prefsManager.contentVerticalHashes);
                        prefsManager.versionCode = prefsManager.preferences.getInt("version_code", prefsManager.versionCode);
                        // When both flags are on, stored app settings are ignored and replaced by
                        // an empty value with timestamp 0.
                        if (((Boolean) zzbej.zzg.zze()).booleanValue() && adsclient.ClientFlags.instance.flagStore.zze()) {
                            prefsManager.appSettings = new zzbzx("", 0L);
                        } else {
                            prefsManager.appSettings = new zzbzx(prefsManager.preferences.getString("app_settings_json", prefsManager.appSettings.zzc()), prefsManager.preferences.getLong("app_settings_last_update_ms", prefsManager.appSettings.zza()));
                        }
                        prefsManager.appLastBackgroundTimeMs = prefsManager.preferences.getLong("app_last_background_time_ms", prefsManager.appLastBackgroundTimeMs);
                        prefsManager.requestInSessionCount = prefsManager.preferences.getInt("request_in_session_count", prefsManager.requestInSessionCount);
                        prefsManager.firstAdRequestTimeMs = prefsManager.preferences.getLong("first_ad_req_time_ms", prefsManager.firstAdRequestTimeMs);
                        prefsManager.neverPoolSlots = prefsManager.preferences.getStringSet("never_pool_slots", prefsManager.neverPoolSlots);
                        prefsManager.displayCutout = prefsManager.preferences.getString("display_cutout", prefsManager.displayCutout);
                        prefsManager.appMeasurementNpa = prefsManager.preferences.getInt("app_measurement_npa", prefsManager.appMeasurementNpa);
                        prefsManager.sdAppMeasureNpa = prefsManager.preferences.getInt("sd_app_measure_npa", prefsManager.sdAppMeasureNpa);
                        prefsManager.sdAppMeasureNpaTimestamp = prefsManager.preferences.getLong("sd_app_measure_npa_ts", prefsManager.sdAppMeasureNpaTimestamp);
                        prefsManager.inspectorInfo = prefsManager.preferences.getString("inspector_info", prefsManager.inspectorInfo);
                        prefsManager.linkedDevice = prefsManager.preferences.getBoolean("linked_device", prefsManager.linkedDevice);
                        prefsManager.linkedAdUnit = prefsManager.preferences.getString("linked_ad_unit", prefsManager.linkedAdUnit);
                        prefsManager.inspectorUiStorage = prefsManager.preferences.getString("inspector_ui_storage", prefsManager.inspectorUiStorage);
                        prefsManager.tcString = prefsManager.preferences.getString("IABTCF_TCString", prefsManager.tcString);
                        prefsManager.hasConsentForCookies = prefsManager.preferences.getInt("gad_has_consent_for_cookies", prefsManager.hasConsentForCookies);
                        // A missing key parses as an empty object; a parse failure is logged and
                        // leaves nativeAdvancedSettings as it was.
                        try {
                            prefsManager.nativeAdvancedSettings = new JSONObject(prefsManager.preferences.getString("native_advanced_settings", "{}"));
                        } catch (JSONException jsonError) {
                            adsutil.AdsLogger.logError("Could not convert native advanced settings to json object", jsonError);
                        }
                        // Listeners are notified only once every field is loaded; a Throwable
                        // anywhere above skips the notification and is reported and logged
                        // instead.
                        prefsManager.notifyPreferencesLoaded();
                    }
                    return;
                } catch (Throwable e) {
                    adsruntime.AdsRuntime.instance.errorReporter.zzw(e, "AdSharedPreferenceManagerImpl.initializeOnBackgroundThread");
                    adsshared.DebugLog.error("AdSharedPreferenceManagerImpl.initializeOnBackgroundThread, errorMessage = ", e);
                    return;
                }
            case 8:
                ((zzm) ((overlays.OverlayHolder) target).overlay).a.getWindow().setBackgroundDrawable((BitmapDrawable) payload);
                return;
            case 7:
                if (!reporting.ErrorReporter.suppressed.contains(this)) {
                    try {
                        // The view tree string is hashed and compared with the indexer's cached
                        // hash, and an identical tree sends no request. If the hash is null or the
                        // cached hash cannot be read, lastTreeHash stays null and the tree is sent
                        // anyway.
                        String treeHash = utilities.Hashing.digest("MD5", ((String) target).getBytes());
                        com.facebook.a_2 accessToken = (com.facebook.a_2) com.facebook.e_2.c().d;
                        if (treeHash != null) {
                            indexing.ViewIndexer cachedIndexer = (indexing.ViewIndexer) payload;
                            if (!reporting.ErrorReporter.suppressed.contains(indexing.ViewIndexer.class)) {
                                try {
                                    lastTreeHash = (String) cachedIndexer.lastTreeHash;
                                } catch (Throwable e) {
                                    reporting.ErrorReporter.report(indexing.ViewIndexer.class, e);
                                }
                            }
                            if (treeHash.equals(lastTreeHash)) {
                                return;
                            }
                        }
                        String tree = (String) target;
                        utilities.SdkValidation.ensureInitialized();
                        // The request is built from the raw tree string, and the hash goes with it
                        // to sendRequest.
                        com.facebook.u_2 request = indexing.ViewIndexer.buildIndexRequest(tree, accessToken, com.facebook.FacebookSdk.c);
                        ((indexing.ViewIndexer) payload).sendRequest(request, treeHash);
                        return;
                    } catch (Throwable e) {
                        reporting.ErrorReporter.report(this, e);
                        return;
                    }
                }
                return;
            case 6:
                indexing.ViewIndexer indexer = (indexing.ViewIndexer) payload;
                if (!reporting.ErrorReporter.suppressed.contains(this)) {
                    try {
                        try {
                            // Restarts indexing: any previous timer is cancelled, and the cached
                            // hash is cleared so that the next comparison in the type 7 branch
                            // cannot match. A fresh timer then runs target at once and every 1000
                            // ms after that.
                            if (indexing.ViewIndexer.getTimer(indexer) != null) {
                                indexing.ViewIndexer.getTimer(indexer).cancel();
                            }
                            if (!reporting.ErrorReporter.suppressed.contains(indexing.ViewIndexer.class)) {
                                try {
                                    indexer.lastTreeHash = null;
                                } catch (Throwable e) {
                                    reporting.ErrorReporter.report(indexing.ViewIndexer.class, e);
                                }
                            }
                            // A new Timer is needed because a cancelled java.util.Timer accepts no
                            // further tasks.
                            Timer timer = new Timer();
                            if (!reporting.ErrorReporter.suppressed.contains(indexing.ViewIndexer.class)) {
                                try {
                                    indexer.timer = timer;
                                } catch (Throwable e) {
                                    reporting.ErrorReporter.report(indexing.ViewIndexer.class, e);
                                }
                            }
                            indexing.ViewIndexer.getTimer(indexer).scheduleAtFixedRate((indexing.IndexingTask) target, 0L, 1000L);
                            return;
                        } catch (Exception e) {
                            Log.e(indexing.ViewIndexer.getTag(), "Error scheduling indexing job", e);
                            return;
                        }
                    } catch (Throwable e) {
                        reporting.ErrorReporter.report(this, e);
                        return;
                    }
                }
                return;
            case 5:
                ((jobs.SuspendedTask) target).resumeUndispatched((dispatchers.MainDispatcher) payload, Unit.INSTANCE);
                return;
            case 4:
                if (!reporting.ErrorReporter.suppressed.contains(this)) {
                    try {
                        View view = (View) target;
                        // Only EditText views get the hook; any other view is ignored.
                        if (view instanceof EditText) {
                            textfields.EditTextHook hook = (textfields.EditTextHook) payload;
                            if (!reporting.ErrorReporter.suppressed.contains(textfields.EditTextHook.class)) {
                                try {
                                    hook.install(view);
                                    return;
                                } catch (Throwable e) {
                                    reporting.ErrorReporter.report(textfields.EditTextHook.class, e);
                                    return;
                                }
                            }
                            return;
                        }
                        return;
                    } catch (Throwable e) {
                        reporting.ErrorReporter.report(this, e);
                        return;
                    }
                }
                return;
            case 3:
                ((jobs.SuspendedTask) payload).resumeUndispatched((jobs.DispatcherBase) target, Unit.INSTANCE);
                return;
            case 2:
                ((adsclient.NativeAdViewHolder) target).container.addView((View) ObjectWrapper.unwrap((wrappers.WrappedObject) payload));
                return;
            case 1:
                // payload must be an elapsedRealtime timestamp: a stored 10000 with a current
                // reading of 10250 reports 250 ms under cld_r.
                long elapsed = SystemClock.elapsedRealtime() - ((Long) payload).longValue();
                support.MetricsHelper.reportTiming((zzdud) target, "cld_r", elapsed);
                return;
            case 0:
                MeasurementEngine engine = (MeasurementEngine) target;
                // Must run on the engine's worker thread; the list of pending tasks is created on
                // first use, this task is added after any still pending, and the list is flushed
                // straight away.
                engine.checkInitialized();
                engine.getScheduler().checkOnWorkerThread();
                if (engine.pendingTasks == null) {
                    engine.pendingTasks = new ArrayList();
                }
                engine.pendingTasks.add((Runnable) payload);
                engine.flushPendingTasks();
                return;
            case 25:
                messaging.MessengerConnection connection = (messaging.MessengerConnection) target;
                IBinder binder = (IBinder) payload;
                synchronized (connection) {
                    // A null binder fails the connection without being wrapped; wrapping can throw
                    // RemoteException, which also fails it with that exception's message.
                    if (binder != null) {
                        try {
                            connection.messenger = new binders.MessengerWrapper(binder);
                            connection.state = 2;
                            ((ScheduledExecutorService) connection.client.executor).execute(new messaging.ConnectionTask(connection, 0));
                            return;
                        } catch (RemoteException e) {
                            connection.fail(0, e.getMessage());
                            return;
                        }
                    }
                    connection.fail(0, "Null service connection");
                    return;
                }
            case 26:
                messaging.MessengerConnection timeoutConnection = (messaging.MessengerConnection) target;
                int requestId = ((messaging.Request) payload).requestId;
                synchronized (timeoutConnection) {
                    // Does nothing when the request id is no longer in pendingRequests; otherwise
                    // the request is removed before it is failed, and then maybeUnbind runs.
                    messaging.Request request = (messaging.Request) timeoutConnection.pendingRequests.get(requestId);
                    if (request != null) {
                        Log.w("MessengerIpcClient", "Timing out request: " + requestId);
                        timeoutConnection.pendingRequests.remove(requestId);
                        request.fail(new support.IpcException("Timed out waiting for response", null));
                        timeoutConnection.maybeUnbind();
                    }
                }
                return;
            case 20:
                ((channels.PlatformChannel) ((com.facebook.B_2) payload).c).invokeMethod("onAdEvent", (HashMap) target, null);
                return;
            case 21:
                initializeAds();
                return;
            case 23:
                FirebaseAuth firebaseAuth = FirebaseAuth.getInstance(appcore.AppHandle.getInstance((String) target));
                auth.SignedInUser user = firebaseAuth.f;
                // Without a signed-in user no refresh starts; a started refresh gets a failure
                // listener tied to this runnable.
                if (user != null) {
                    Task refreshTask = firebaseAuth.i(user, true);
                    tokens.TokenRefresher.log.debug("Token refreshing started");
                    refreshTask.addOnFailureListener(new tokens.RefreshFailureListener(this, 3));
                    return;
                }
                return;
            case 22:
                com.facebook.w_2 callbackHolder = (com.facebook.w_2) payload;
                if (!reporting.ErrorReporter.suppressed.contains(this)) {
                    try {
                        // First each pair's first element is called with its second, then every
                        // callback in the holder runs; a Throwable stops the rest and is reported
                        // against this runnable.
                        Iterator pairIterator = ((ArrayList) this.target).iterator();
                        while (pairIterator.hasNext()) {
                            Pair pair = (Pair) pairIterator.next();
                            ((com.facebook.q_2) pair.first).a((com.facebook.x_2) pair.second);
                        }
                        Iterator callbackIterator = ((ArrayList) callbackHolder.c).iterator();
                        while (callbackIterator.hasNext()) {
                            ((com.facebook.d_2) callbackIterator.next()).a();
                        }
                        return;
                    } catch (Throwable e) {
                        reporting.ErrorReporter.report(this, e);
                        return;
                    }
                }
                return;
            case 13:
                if (!reporting.ErrorReporter.suppressed.contains(this)) {
                    try {
                        String source = (String) target;
                        appevents.AppEvent event = (appevents.AppEvent) payload;
                        // The single event is wrapped in a one-element list and sent with the
                        // fixed argument 2.
                        List<appevents.AppEvent> events = Arrays.asList(event);
                        if (!reporting.ErrorReporter.suppressed.contains(analytics.EventDispatcher.class)) {
                            try {
                                analytics.EventDispatcher.sendEvents(source, 2, events);
                            } catch (Throwable e) {
                                reporting.ErrorReporter.report(analytics.EventDispatcher.class, e);
                            }
                        }
                        return;
                    } catch (Throwable e) {
                        reporting.ErrorReporter.report(this, e);
                        return;
                    }
                }
                return;
            default:
                com.facebook.e_2 sessionHolder = (com.facebook.e_2) payload;
                ArrayList pendingExtras = (ArrayList) sessionHolder.b;
                // Pending bundles get the session binder only when it is non-null, but the list is
                // cleared either way, so with a null binder those bundles never receive it; the
                // session token is set in every case.
                if (!pendingExtras.isEmpty()) {
                    IInterface sessionBinder = ((MediaSessionCompat.Token) this.target).a();
                    if (sessionBinder != null) {
                        Iterator extrasIterator = pendingExtras.iterator();
                        while (extrasIterator.hasNext()) {
                            ((Bundle) extrasIterator.next()).putBinder("extra_session_binder", sessionBinder.asBinder());
                        }
                    }
                    pendingExtras.clear();
                }
                ((media.BrowserServiceImpl) sessionHolder.c).setSessionToken((MediaSession.Token) ((MediaSessionCompat.Token) this.target).b);
                return;
            case 27:
                worklog.WorkLogger logger = worklog.WorkLogger.get();
                String tag = workscheduling.DeferredWorkTracker.TAG;
                workentries.WorkEntry entry = (workentries.WorkEntry) this.target;
                // The work entry's id is logged before the entry is handed to the tracker's
                // scheduler.
                logger.debug(tag, helpers.Helpers.concat("Scheduling work ", entry.id));
                ((workscheduling.DeferredWorkTracker) this.payload).scheduler.schedule(entry);
                return;
            case 28:
                loaders.LoadTask task = (loaders.LoadTask) payload;
                // A finished task is matched against the loader's two slots. A cancelled task that
                // is still the cancelling task clears that slot and starts the pending task. A
                // task that was not cancelled delivers target as its result only while it is still
                // the active task and the loader is not abandoned. Every path ends with status 3.
                if (task.cancelled.get()) {
                    loading.AsyncLoader loader = task.loader;
                    if (loader.cancellingTask == task) {
                        SystemClock.uptimeMillis();
                        loader.cancellingTask = null;
                        loader.executePendingTask();
                    }
                } else {
                    loading.AsyncLoader activeLoader = task.loader;
                    if (activeLoader.activeTask == task) {
                        if (!activeLoader.abandoned) {
                            SystemClock.uptimeMillis();
                            activeLoader.activeTask = null;
                            androidx.lifecycle.B_2 liveData = activeLoader.liveData;
                            if (liveData != null) {
                                // Delivery calls one LiveData method on the main thread and the
                                // other on any other thread.
                                if (Looper.myLooper() == Looper.getMainLooper()) {
                                    liveData.j(this.target);
                                } else {
                                    liveData.h(this.target);
                                }
                            }
                        }
                    } else if (activeLoader.cancellingTask == task) {
                        SystemClock.uptimeMillis();
                        activeLoader.cancellingTask = null;
                        activeLoader.executePendingTask();
                    }
                }
                task.status = 3;
                return;
            case 24:
                runSafely();
                return;
        }
    }

    @Override
    public String toString() {
        String str;
        switch (type) {
            case 24:
                Runnable runnable = (Runnable) payload;
                StringBuilder sb = new StringBuilder("SequentialExecutorWorker{");
                if (runnable != null) {
                    str = "running=" + runnable;
                } else {
                    sb.append("state=");
                    int executorState = ((executors.SequentialExecutor) target).state;
                    // Maps state 1 to IDLE, 2 to QUEUING, 3 to QUEUED, 4 to RUNNING and anything
                    // else to null; while a task runs, payload holds it and the running form is
                    // printed instead.
                    str = executorState != 1 ? executorState != 2 ? executorState != 3 ? executorState != 4 ? "null" : "RUNNING" : "QUEUED" : "QUEUING" : "IDLE";
                }
                sb.append(str);
                sb.append("}");
                return sb.toString();
            default:
                return super.toString();
        }
    }

    /**
     * General form: the type picks the branch in run, and target and payload must match the casts
     * that branch makes.
     */
    public TaskRunnable(int type, Object target, Object payload) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    /**
     * For type 23: the app name must be non-empty and goes into target, where the refresh branch
     * reads it; the refresher is kept in payload.
     */
    public TaskRunnable(tokens.TokenRefresher refresher, String appName) {
        this.type = 23;
        this.payload = refresher;
        com.google.android.gms.common.internal.Preconditions.checkNotEmpty(appName);
        this.target = appName;
    }

    /**
     * Same as the three-argument form but takes payload before target; the boolean is not stored.
     */
    public TaskRunnable(Object payload, Object target, int type, boolean ignored) {
        this.type = type;
        this.payload = payload;
        this.target = target;
    }

    /**
     * payload starts null, and drainQueue sets it to each task while that task runs.
     */
    public TaskRunnable(executors.SequentialExecutor executor) {
        this.type = 24;
        this.target = executor;
    }

    private final void initializeAds() {
        Context context = (Context) this.target;
        callbacks.InitializationCallback callback = (callbacks.InitializationCallback) this.payload;
        adsclient.MobileAdsInitializer initializer = adsclient.MobileAdsInitializer.getInstance();
        // The first lock lets one caller start initialization: a call during initialization only
        // queues its callback, a call after completion answers at once with the current status,
        // and the first call marks initialization started and queues its own callback.
        synchronized (initializer.initLock) {
            if (initializer.initializing) {
                initializer.pendingListeners.add(callback);
                return;
            }
            if (initializer.initialized) {
                callback.onInitialized(initializer.getInitializationStatus());
                return;
            }
            initializer.initializing = true;
            initializer.pendingListeners.add(callback);
        }
        if (context == null) {
            throw new IllegalArgumentException("Context cannot be null.");
        }
        synchronized (initializer.settingsLock) {
            try {
                // A RemoteException while connecting or registering is logged, and the code still
                // goes on to the flag checks and startup below.
                initializer.connectSettingsManager(context);
                initializer.settingsManager.zzs(new adsclient.InitializationListener(initializer));
                initializer.settingsManager.zzo(new zzbph());
                adsconfig.RequestConfiguration requestConfiguration = initializer.requestConfiguration;
                // The request configuration is sent only when either tag is not -1; a failure to
                // send it is only logged.
                if (requestConfiguration.childDirectedTag != -1 || requestConfiguration.underAgeTag != -1) {
                    try {
                        initializer.settingsManager.zzu(new adsclient.RequestConfigurationParcel(requestConfiguration));
                    } catch (RemoteException e) {
                        adsutil.AdsLogger.logWarning("Unable to set request configuration parcel.", e);
                    }
                }
            } catch (RemoteException e) {
                adsutil.AdsLogger.logError("MobileAdsSettingManager initialization failed", e);
            }
            zzbcv.zza(context);
            // Picks where startup runs: the background executor when the first flag and the shared
            // flag are on, the init executor when the second flag and the shared flag are on, and
            // otherwise synchronously on this thread.
            if (((Boolean) zzbep.zza.zze()).booleanValue() && ((Boolean) adsclient.ClientFlags.instance.flagStore.zza(zzbcv.zzkN)).booleanValue()) {
                adsutil.AdsLogger.logInfo("Initializing on bg thread");
                adsutil.AdsExecutors.backgroundExecutor.execute(new adsclient.InitializationTask(initializer, context, 0));
            } else if (((Boolean) zzbep.zzb.zze()).booleanValue() && ((Boolean) adsclient.ClientFlags.instance.flagStore.zza(zzbcv.zzkN)).booleanValue()) {
                adsutil.AdsExecutors.initExecutor.execute(new adsclient.InitializationTask(initializer, context, 1));
            } else {
                adsutil.AdsLogger.logInfo("Initializing on calling thread");
                initializer.startInitialization(context);
            }
        }
    }

    private final void runSafely() {
        try {
            drainQueue();
        } catch (Error e) {
            // An Error escaping drainQueue sets the executor back to state 1 under the queue lock
            // before it is rethrown, so a later drainQueue does not see state 4 and return at
            // once.
            synchronized (((executors.SequentialExecutor) target).queue) {
                ((executors.SequentialExecutor) this.target).state = 1;
                throw e;
            }
        }
    }

    public void drainQueue() {
        boolean interrupted = false;
        try {
            // started limits the state check and the runCount increment to the first pass through
            // the loop.
            boolean started = false;
            while (true) {
                synchronized (((executors.SequentialExecutor) target).queue) {
                    // State 4 marks the worker as running, 1 as idle.
                    if (!started) {
                        executors.SequentialExecutor executor = (executors.SequentialExecutor) target;
                        // Another worker is already draining this queue, so this one leaves
                        // without touching it.
                        if (executor.state == 4) {
                            return;
                        }
                        executor.runCount++;
                        executor.state = 4;
                        started = true;
                    }
                    // Polling and the idle transition both happen under the queue lock, so a task
                    // added after an empty poll finds state 1.
                    Runnable runnable = (Runnable) ((executors.SequentialExecutor) target).queue.poll();
                    payload = runnable;
                    if (runnable == null) {
                        ((executors.SequentialExecutor) target).state = 1;
                        return;
                    }
                }
                // Clearing the interrupt flag before each task keeps one task's interrupt from
                // reaching the next; the flag is restored in the outer finally.
                interrupted |= Thread.interrupted();
                try {
                    ((Runnable) payload).run();
                } catch (RuntimeException e) {
                    executors.SequentialExecutor.LOGGER.log(Level.SEVERE, "Exception while executing runnable " + payload, e);
                } finally {
                    // Cleared so that toString stops reporting the finished task as running.
                    payload = null;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
