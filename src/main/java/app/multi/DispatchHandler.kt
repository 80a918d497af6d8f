/*
 * One class plays many unrelated roles. Each constructor sets an integer kind and an untyped
 * target, and the methods read that target. Most methods cast target straight to the type they
 * need, so a method works only on an instance built by the matching constructor. The roles include
 * a content provider client for font queries, a ContentInfo.Builder wrapper, a synchronized
 * HashMap of per-key session event holders fed by dispatchEvents, tracker-driven session start and
 * logging, and Flutter channel handlers. A static helper turns network capabilities into transport
 * labels.
 */
package app.multi

import C0.x_2

import E0.C_2

import G4.b0_2
import G4.m0_2
import G4.o1_2
import G4.w_2

import I0.l

import J2.s_2

import N7.v_2

import O0.Y_2
import O0.Z_2
import O0.f0_2

import S0.n_2

import S6.p_2
import S6.q_2
import S6.y_2

import U0.k_2
import U0.u_2

import X2.I_2

import app.crash.ErrorReporter
import app.receiver.AppInitializer

import android.app.Activity
import android.app.ActivityManager
import android.content.ClipData
import android.content.ContentProviderClient
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Bundle
import android.os.RemoteException
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.ContentInfo

import com.facebook.FacebookSdk
import com.google.android.gms.internal.measurement.zzs
import com.google.android.gms.internal.measurement.zzv

import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.coroutines.coroutineContext

import v0.P_2

class DispatchHandler : n_2, zzv, Y_2, M7.h_2, O.a_2, R.c_2, p_2, R7.a_2, u_2, I_2,
    com.dexterous.flutterlocalnotifications.h_2, O4.d_2 {

    /**
     * Set once by every constructor. The kind-only constructor branches on it, and onMethodCall
     * checks it for 16. The other methods never read it.
     */
    @JvmField
    val kind: Int

    /**
     * Holds the role's object, and its type depends on the constructor. Casts are unchecked, so
     * calling a method meant for another role throws.
     */
    @JvmField
    var target: Any? = null


    /**
     * Stores the pair exactly as given, with no check that target suits the kind.
     */
    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    constructor(kind: Int, value: Boolean) {
        this.kind = kind
    }

    /**
     * Kind 27 loads a private SharedPreferences, and 28 gets an AtomicBoolean starting false. Any
     * other kind, for example DispatchHandler(5), gets an empty HashMap, which the synchronized
     * map methods below cast target to.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            27 -> {
                // Runs before FacebookSdk.h is read, the same order that getOrCreateSession uses.
                AppInitializer.ensureInitialized()
                target = FacebookSdk.h.getSharedPreferences("com.facebook.AccessTokenManager.SharedPreferences", Context.MODE_PRIVATE)
            }

            28 -> {
                target = AtomicBoolean(false)
            }

            else -> target = HashMap<Any, Any?>()
        }
    }

    /**
     * The Android call returns null when no provider resolves for the uri. That is why t checks
     * for null and close uses a safe call.
     */
    constructor(context: Context, uri: Uri) {
        kind = 12
        target = context.contentResolver.acquireUnstableContentProviderClient(uri)
    }

    /**
     * Kind 11. Method e later invokes this function as a suspending function with one argument.
     */
    constructor(function: Function2<*, *, *>) {
        kind = 11
        target = function
    }

    /**
     * Kind 14. Only sendSessionEvent reads this provider.
     */
    constructor(transportFactoryProvider: E5.b_2) {
        kind = 14
        target = transportFactoryProvider
    }

    /**
     * Kind 15. Methods b, d, g and h cast this target to ContentInfo.Builder.
     */
    constructor(clipData: ClipData, i: Int) {
        kind = 15
        target = C_2.j(clipData, i)
    }

    /**
     * Kind 17 leaves target null. The handler built around this instance is registered on the
     * "flutter/mousecursor" channel during construction.
     */
    constructor(messenger: K6.b_2) {
        kind = 17
        val handler = c3.d_2(this, 17)
        S6.r_2(messenger, "flutter/mousecursor", y_2.b, null).b(handler)
    }

    companion object {
        @JvmStatic
        fun getTransportTypes(capabilities: NetworkCapabilities?): ArrayList<String> {
            val types = ArrayList<String>()

            if (capabilities == null || !capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                types.add("none")
                return types
            }

            // A network may have multiple transports. e.g., WIFI|CELLULAR
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI_AWARE)) {
                types.add("wifi")
            }
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                types.add("ethernet")
            }
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                types.add("vpn")
            }
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                types.add("mobile")
            }
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)) {
                types.add("bluetooth")
            }
            // Reaching here means the first check saw the internet capability, so any unlisted
            // transport yields "other".
            if (types.isEmpty() && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                types.add("other")
            }
            if (types.isEmpty()) {
                types.add("none")
            }
            return types
        }
    }

    override fun b(): R.f_2 {
        // Builds the accumulated ContentInfo and wraps the result for the caller.
        return R.f_2(w2.f_2((target as ContentInfo.Builder).build()))
    }

    override fun close() {
        (target as ContentProviderClient?)?.release()
    }

    override fun f(loader: Z_2) {
        val merging = target as l
        merging.R.f(merging)
    }

    override fun d(bundle: Bundle?) {
        C_2.x(target as ContentInfo.Builder, bundle)
    }

    /**
     * A null client gives null without a query. The selection has one placeholder, so
     * selectionArgs should hold one value. A RemoteException is logged and gives null, while other
     * exceptions propagate.
     */
    override fun t(uri: Uri, projection: Array<String>?, selectionArgs: Array<String>?): Cursor? {
        if (target == null) {
            return null
        }
        return try {
            (target as ContentProviderClient).query(uri, projection, "query = ?", selectionArgs, null, null)
        } catch (e: RemoteException) {
            Log.w("FontsProvider", "Unable to query the content provider", e)
            null
        }
    }

    override fun h(i: Int) {
        C_2.v(target as ContentInfo.Builder, i)
    }

    override fun g(uri: Uri?) {
        C_2.w(target as ContentInfo.Builder, uri)
    }

    fun sendSessionEvent(sessionEvent: P5.I_2) {
        // The provider is resolved on every call, not cached.
        val transportFactory = (target as E5.b_2).get() as m3.f_2
        val encoding = m3.c_2("json")
        val scheduleCallback = l7.l(29)
        val transformer = x_2(this, 13)
        val transport = transportFactory as p3.q_2
        // The transport is named "FIREBASE_APPQUALITY_SESSION" and uses the "json" encoding. The
        // event is sent through it together with the scheduling callback built above.
        transport.a("FIREBASE_APPQUALITY_SESSION", encoding, transformer)
            .j(m3.a_2(sessionEvent, m3.d_2.DEFAULT, null), scheduleCallback)
    }

    /**
     * A countdown over S. Every call decrements it, and the array is built only once S drops to
     * zero or below. A first pass sums the group counts and a second fills the array. For periods
     * with 2 and 3 groups, the array has 5 slots, filled at indices 0–1 and then 2–4. period.f()
     * is called before each read of j0.
     */
    fun buildMergedArray() {
        val merging = target as l
        merging.S--
        if (merging.S > 0) {
            return
        }

        var totalSize = 0
        for (period in merging.U) {
            period.f()
            totalSize += period.j0.a
        }

        val list = arrayOfNulls<P_2>(totalSize)
        var index = 0
        for (period in merging.U) {
            period.f()
            val trackGroups = period.j0
            for (j in 0 until trackGroups.a) {
                period.f()
                list[index++] = period.j0.a(j)
            }
        }

        // The merged result is stored before R.l is notified, so the callee sees it already set.
        merging.T = f0_2(list)
        merging.R.l(merging)
    }

    /**
     * Runs A.a() first, then rethrows any exception stored in C.
     */
    override fun a() {
        val session = target as F0.g_2
        session.A.a()
        val remoteException = session.C
        if (remoteException != null) throw remoteException
    }

    /**
     * The wrapper carries the caller's coroutine context. The finally block releases it even when
     * the body throws or is cancelled.
     */
    override suspend fun e(collector: M7.i_2) {
        val safeCollector = v_2(collector, coroutineContext)
        try {
            (target as suspend (v_2) -> Unit).invoke(safeCollector)
        } finally {
            safeCollector.releaseIntercepted()
        }
    }

    override fun i(bundle: Bundle?, error: com.facebook.h_2?) {
        val activity: Activity = (target as X2.h_2).l()
        // A null bundle becomes an empty one, so the intent always carries extras.
        val intent = Intent()
        // The activity finishes with RESULT_OK whatever the bundle holds.
        intent.putExtras(bundle ?: Bundle())
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }

    override fun p() {
        val result = target as q_2
        // Reports an error to the waiting result under the code "permissionRequestInProgress".
        result.b(null, "permissionRequestInProgress", "Another permission request is already in progress")
    }

    override fun B(value: Boolean) {
        (target as q_2).c(value)
    }

    override fun j() {
        (target as k_2).G0(0, 1)
    }

    override fun c() {
        (target as k_2).let {
            val surface = it.s1
            y0.a_2.i(surface)
            val eventDispatcher = it.h1
            val handler = eventDispatcher.b
            // The post is skipped when the dispatcher has no handler. v1 is still set to true in
            // that case.
            if (handler != null) {
                handler.post(k5.p_2(eventDispatcher, surface, SystemClock.elapsedRealtime()))
            }
            it.v1 = true
        }
    }

    /**
     * Locks on this, like the other map methods. It adds up c() over every stored value, so an
     * empty map gives 0.
     */
    @Synchronized
    fun getTotalCount(): Int {
        var totalCount = 0
        for (sessionEvents in (target as HashMap<J2.b_2?, Any?>).values) {
            totalCount += (sessionEvents as s_2).c()
        }
        return totalCount
    }

    /**
     * A repeated key returns the same stored instance. A missing key creates one with two empty
     * lists plus the current identifiers and device id. Writing back an existing entry leaves the
     * map unchanged.
     */
    @Synchronized
    fun getOrCreateSession(key: J2.b_2): s_2 {
        var sessionEvents = (target as HashMap<J2.b_2?, Any?>)[key] as s_2?
        if (sessionEvents == null) {
            AppInitializer.ensureInitialized()
            val context = FacebookSdk.h
            val identifiers = X2.b_2.b(context)
            val deviceId = h3.c_2.v(context)
            sessionEvents = s_2().apply {
                this.a = ArrayList()
                this.b = ArrayList()
                this.d = identifiers
                this.e = deviceId
            }
        }
        (target as HashMap<J2.b_2?, s_2>)[key] = sessionEvents
        return sessionEvents
    }

    /**
     * Does nothing unless service.e() is true. The session id is the timestamp in whole seconds,
     * so 12_345_678 ms gives 12345. N is cleared before the "_s" event is logged. The "_ssr" event
     * follows only when a stored referrer is non-empty.
     */
    fun startSession(timestampMillis: Long) {
        val tracker = target as o1_2
        tracker.p()
        val service = tracker.a as m0_2
        if (!service.e()) {
            return
        }
        tracker.n().R.h(timestampMillis)
        val realtimeSinceBootMillis = SystemClock.elapsedRealtime()
        tracker.zzj().O.c("Session started, time", realtimeSinceBootMillis)
        val sessionId = timestampMillis / 1000L
        tracker.q().w(timestampMillis, sessionId, "auto", "_sid")
        tracker.n().S.h(sessionId)
        tracker.n().N.a(false)
        val bundle = Bundle()
        bundle.putLong("_sid", sessionId)
        tracker.q().H("auto", "_s", bundle, timestampMillis)
        val referrer = tracker.n().X.h()
        if (!TextUtils.isEmpty(referrer)) {
            val bundle2 = Bundle()
            bundle2.putString("_ffr", referrer)
            tracker.q().H("auto", "_ssr", bundle2, timestampMillis)
        }
    }

    /**
     * A session starts only when u(now) holds and this process is in the foreground.
     */
    fun checkAppForeground() {
        val tracker = target as o1_2
        tracker.p()
        val prefs = tracker.n()
        (tracker.a as m0_2).let {
            // This time is used only for the u check. startSession reads the clock again.
            val currentTimeMillis = System.currentTimeMillis()
            if (prefs.u(currentTimeMillis)) {
                tracker.n().N.a(true)
                val runningAppProcessInfo = ActivityManager.RunningAppProcessInfo()
                // Fills the info for the calling process only. That is why the importance check
                // below concerns this app.
                ActivityManager.getMyMemoryState(runningAppProcessInfo)
                if (runningAppProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    tracker.zzj().O.b("Detected application was in foreground")
                    startSession(System.currentTimeMillis())
                }
            }
        }
    }

    /**
     * N is set only when u(currentTime) holds, but it is read after R is updated. A flag left true
     * by an earlier call therefore also starts a session.
     */
    fun handleForegroundEvent(currentTime: Long, includeMinutes: Boolean) {
        val tracker = target as o1_2
        tracker.p()
        tracker.w()
        if (tracker.n().u(currentTime)) {
            tracker.n().N.a(true)
            val identityStore = (tracker.a as m0_2).j()
            identityStore.y()
        }
        tracker.n().R.h(currentTime)
        if (tracker.n().N.b()) {
            startSession(currentTime)
        }
    }

    /**
     * Returns when service.e() is true, the opposite of startSession's guard. A non-empty bundle
     * becomes a URI whose path is the event, or "auto" when the event is empty, with one query
     * parameter per key. Bundle.getString yields null for values that are not strings. An empty
     * bundle stores nothing.
     */
    fun logEvent(event: String, bundle: Bundle) {
        val service = target as m0_2
        val worker = service.K
        m0_2.d(worker)
        worker.p()
        if (service.e()) {
            return
        }

        val str: String? = if (bundle.isEmpty) {
            null
        } else {
            Uri.Builder().run {
                path(if (event.isEmpty()) "auto" else event)
                bundle.keySet().forEach {
                    appendQueryParameter(it, bundle.getString(it))
                }
                build().toString()
            }
        }

        if (!TextUtils.isEmpty(str)) {
            val prefs = service.v
            // m0_2.b(prefs) runs before each access to prefs, here and in the methods below.
            m0_2.b(prefs)
            prefs.Y.i(str)

            m0_2.b(prefs)
            val currentTimeMillis = System.currentTimeMillis()
            prefs.Z.h(currentTimeMillis)
        }
    }

    /**
     * False when no time is stored. Otherwise the check is strictly greater than the threshold
     * from service.i. For example, a stored time of 1000, a clock of 5000 and a threshold of 3000
     * give 4000 > 3000, so true.
     */
    fun isSessionExpired(): Boolean {
        if (!hasStoredSession()) return false

        val service = target as m0_2
        val currentTimeMillis = System.currentTimeMillis()
        val prefs = service.v
        m0_2.b(prefs)
        val timeSinceLastSession = currentTimeMillis - prefs.Z.g()
        return (timeSinceLastSession > service.i.v(null, w_2.W))
    }

    fun hasStoredSession(): Boolean {
        val service = target as m0_2
        val prefs = service.v
        m0_2.b(prefs)
        // A stored value of zero or below counts as no session.
        val lastEventTime = prefs.Z.g()
        return lastEventTime > 0L
    }

    /**
     * Null persisted events are ignored. Events flagged by ErrorReporter are not read; a read that
     * throws is recorded there and yields null. For each event key, the session is created if
     * missing and every event is appended.
     */
    @Synchronized
    fun dispatchEvents(persistedEvents: app.events.PersistedEvents?) {
        persistedEvents ?: return
        // Reads are skipped for objects the crash handler has flagged.
        val eventKeys = if (!ErrorReporter.crashingObjects.contains(persistedEvents)) {
            try {
                persistedEvents.events.keys
            } catch (e: Throwable) {
                ErrorReporter.handleThrowable(persistedEvents, e)
                null
            }
        } else {
            null
        }

        // A null key set ends the method. Each key's list is read separately and the flag is
        // checked again, so an object flagged partway through gets no further lists. The session
        // is still created for the key that was being read. getOrCreateSession locks the same
        // monitor, which the reentrant lock allows.
        for (eventKey in eventKeys ?: return) {
            val sessionEvents = getOrCreateSession(eventKey)
            val eventsOfKey = if (!ErrorReporter.crashingObjects.contains(persistedEvents)) {
                try {
                    persistedEvents.events[eventKey]
                } catch (e: Throwable) {
                    ErrorReporter.handleThrowable(persistedEvents, e)
                    null
                }
            } else {
                null
            }
            for (appEvent in eventsOfKey ?: continue) {
                sessionEvents.a(appEvent)
            }
        }
    }

    @Synchronized
    fun getKeys(): MutableSet<J2.b_2?>? {
        // Returns the map's live key view, not a copy.
        return (target as HashMap<J2.b_2?, Any>).keys
    }

    @Synchronized
    fun getListenerFor(key: J2.b_2): s_2? {
        // Gives null when the key has no entry.
        return (target as HashMap<J2.b_2, *>)[key] as s_2?
    }

    override fun onConsentInfoUpdateFailure(error: O4.h_2) {
        // The numeric error code is passed as a string, along with the error's message.
        val code = error.a.toString()
        (target as R6.g_2).b(null, code, error.b)
    }

    override fun onMethodCall(call: S6.o_2, channelResult: q_2) {
        // Kind 16 returns without touching channelResult.
        if (kind == 16) {
            return
        }
        val store = target as b0_2
        call.a.let {
            when (it) {
                "get" -> {
                    // "get" sets a before replying with b0_2.f applied to the stored bytes. "put"
                    // replaces the bytes and replies null. Any other method name goes to a().
                    store.a = true
                    val result = b0_2.f(store.b as ByteArray?)
                    (channelResult as R6.g_2).c(result)
                }

                "put" -> {
                    store.b = call.b as ByteArray?
                    (channelResult as R6.g_2).c(null)
                }

                else -> {
                    (channelResult as R6.g_2).a()
                }
            }
        }
    }

    override fun zza(zzs: zzs, str: String, obj: List<Any?>, isInternal: Boolean, isService: Boolean) {
        val logger = target as G4.f0_2
        // Ordinal 0 maps to N and 3 to O. Ordinals 1 and 4 pick by flags, with isInternal taking
        // precedence: ordinal 1 with isInternal false and isService true gives f. Ordinal 2 and
        // any other value fall to M.
        val logTarget = when (zzs.ordinal) {
            0 -> logger.zzj().N
            1 -> if (isInternal) logger.zzj().i else if (isService.not()) logger.zzj().v else logger.zzj().f
            3 -> logger.zzj().O
            4 -> if (isInternal) logger.zzj().K else if (isService.not()) logger.zzj().L else logger.zzj().w
            else -> logger.zzj().M
        }

        // The argument count picks the overload. Two arguments pass the message between them. Zero
        // arguments, or more than three, log only str and drop the arguments.
        when (obj.size) {
            1 -> {
                logTarget!!.c(str, obj[0])
            }
            2 -> {
                logTarget!!.a(obj[0], str, obj[1])
            }
            3 -> {
                logTarget!!.d(str, obj[0], obj[1], obj[2])
            }
            else -> {
                logTarget!!.b(str)
            }
        }
    }
}
