/*
 * Persists app events to a private file through Java serialization, and also holds small helpers
 * for parcels, streams, edge effects, building a Bundle from JSON and clearing ad storage.
 * addEvent and addEvents load the stored PersistedEvents, append new events and write the whole
 * object back through savePersistedEvents. Loading deletes the file, so each append is a full
 * read, delete and rewrite cycle. Each store method returns early once EventStore is listed in
 * ErrorReporter.crashingObjects, and passes any Throwable to ErrorReporter.handleThrowable instead
 * of throwing it.
 */
package app.events

import app.crash.ErrorReporter
import app.multi.DispatchHandler
import app.receiver.AppInitializer
import app.receiver.StreamUtils
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.preference.PreferenceManager
import android.text.TextUtils
import android.util.Log
import android.widget.EdgeEffect
import com.facebook.FacebookSdk
import app.ads.AdsRuntime
import app.adsconfig.AdsConfig
import app.logging.ErrorLogger
import app.widget.EdgeEffectApi31
import app.widget.EdgeEffectApi21
import com.google.android.gms.internal.ads.zzbcv
import com.google.android.gms.internal.ads.zzfuu
import com.google.android.gms.internal.ads.zzfuv
import com.google.android.gms.internal.ads.zzfxn
import com.google.android.gms.internal.ads.zzfym
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.OutputStream
import kotlin.math.max
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object EventStore {


    /**
     * Reads an int flag: a nonzero flag means a value follows and is built by creator, and zero
     * gives null. This matches the 1 or 0 prefix written by writeNullableParcelable, so both sides
     * must keep the same layout.
     */
    fun Parcel.readNullableParcelable(creator: Parcelable.Creator<*>): Any? =
        if (readInt() != 0) creator.createFromParcel(this) else null

    /**
     * Throws IllegalArgumentException with the parameter name in the message, for example "scale
     * must not be NaN".
     */
    fun requireFinite(f: Float, name: String) {
        require(!f.isNaN()) { "$name must not be NaN" }
        require(!f.isInfinite()) { "$name must not be infinite" }
    }

    fun requireNotNull(value: Any?, name: String) {
        if (value == null) throw NullPointerException(name)
    }
    fun checkNotNullValue(value: Any?, name: String) {
        if (value == null) throw NullPointerException(name)
    }
    /**
     * A null closeable is ignored, and only an IOException from close is swallowed; other
     * exceptions still propagate.
     */
    fun closeQuietly(closeable: Closeable?) {
        if (closeable != null) try {
            closeable.close()
        } catch (e: IOException) {
            // no-op
        }
    }
     @Throws(IOException::class)
     fun InputStream.copyStream(out: OutputStream, bufferSize: Int): Long {
        val buffer = ByteArray(bufferSize)
        var count = read(buffer)
        var total = 0L
        while (count >= 0) {
            out.write(buffer, 0, count)
            total += count
            count = read(buffer)
        }
        return total
    }
     fun EdgeEffect.getEdgeDistance(): Float {
        // Below API 31 the distance is not available, so 0 is returned.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            EdgeEffectApi31.getDistance(this)
        } else 0f
    }

     fun EdgeEffect.pullEdgeEffect(
        deltaDistance: Float,
        displacement: Float
    ): Float {
        // On API 31 and above, the return value is the distance the effect reports it consumed. On
        // older versions, the effect is pulled and the full deltaDistance is returned as consumed.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            EdgeEffectApi31.onPullDistance(this, deltaDistance, displacement)
        } else {
            EdgeEffectApi21.onPull(this, deltaDistance, displacement)
            deltaDistance
        }
    }


    /**
     * Appends the events of [builder] under [eventKey] to the persisted store.
     */
    @Synchronized
    fun addEvent(
        eventKey: EventKey,
        builder: EventValue
    ) {
        // Once EventStore is marked as crashing, the event is dropped without touching the file.
        if (ErrorReporter.crashingObjects.contains(EventStore::class.java)) {
            return
        }
        try {
            // Loading deletes the file, so the save below is what restores the earlier events
            // along with the new ones; if the save fails, both are gone. The !! throws when
            // loading returned null, and that error is reported by the catch.
            val persistedEvents = this.loadPersistedEvents()!!
            persistedEvents.addEvents(eventKey,builder.getEventsToPersist())
            savePersistedEvents(persistedEvents)
        } catch (t: Throwable) {
            ErrorReporter.handleThrowable(EventStore::class.java, t)
        }
    }
    /**
     * Appends the events of every key in [eventMap] to the persisted store.
     */
    @Synchronized
    fun addEvents(
        eventMap: DispatchHandler
    ) {
        if (ErrorReporter.crashingObjects.contains(EventStore::class.java)) {
            return
        }
        try {
            val persistedEvents = this.loadPersistedEvents()!!
            // A null key or listener throws here, so nothing is saved for any key in this call,
            // not even keys processed earlier.
            eventMap.getKeys()!!.forEach {
                persistedEvents.addEvents(it!!,eventMap.getListenerFor(it)!!.getEventsToPersist())
            }
            savePersistedEvents(persistedEvents)
        } catch (t: Throwable) {
            ErrorReporter.handleThrowable(EventStore::class.java, t)

        }
    }

    @Synchronized
    fun loadPersistedEvents(): PersistedEvents? {
        if (ErrorReporter.crashingObjects.contains(EventStore::class.java)) {
            return null
        }
        try {
            AppInitializer.ensureInitialized()
            val applicationContext = FacebookSdk.h
            var inputStream: InputStream? = null
            var ois: ObjectInputStream? = null
            var result: PersistedEvents? = null
            try {
                // A missing file means nothing was ever persisted; result then stays null and an
                // empty store is built below.
                inputStream = applicationContext.openFileInput("AppEventsLogger.persistedevents")
                ois = SafeObjectInputStream(BufferedInputStream(inputStream), 0)
                // A cast or deserialization failure is caught by the general handler, which logs
                // it and leaves result null.
                result = ois.readObject() as PersistedEvents?
            } catch (fnfe: FileNotFoundException) {
                // Expected if we never persisted events.
            } catch (e: Exception) {
                Log.w("J2.l", "Got unexpected exception while reading events: ", e)
            } finally {
                StreamUtils.closeQuietly(ois)
                StreamUtils.closeQuietly(inputStream)

                // Always remove the file after reading it.
                try {
                    // Deleting inside finally runs even after a read failure, so an unreadable
                    // file is not tried again on the next load.
                    applicationContext.getFileStreamPath("AppEventsLogger.persistedevents").delete()
                } catch (e: Exception) {
                    Log.w("J2.l", "Got unexpected exception when removing events file: ", e)
                }
            }
            // Callers rely on a non-null events map so they can append at once.
            if (result == null) {
                result = PersistedEvents()
                result.events = HashMap()
            }
            return result
        } catch (t: Throwable) {
            ErrorReporter.handleThrowable(EventStore::class.java, t)

            // A null return makes the !! in the add methods throw, and that error is reported
            // there.
            return null
        }
    }



    @Throws(IOException::class)
    fun InputStream.readStreamBytes(): ByteArray {
        // The initial capacity is the larger of DEFAULT_BUFFER_SIZE (8192) and available(); for
        // example, available() of 20000 gives 20000. use closes only the output, never this input
        // stream.
        ByteArrayOutputStream(max(DEFAULT_BUFFER_SIZE, available())).use { output ->
            copyStream(output, DEFAULT_BUFFER_SIZE)
            return output.toByteArray()
        }
    }

    /**
     * Not synchronized itself, although addEvent and addEvents call it from within their own
     * locks. MODE_PRIVATE replaces any existing file with the whole object.
     */
    fun savePersistedEvents(persistedEvents: PersistedEvents) {
        if (ErrorReporter.crashingObjects.contains(EventStore::class.java)) {
            return
        }
        try {
            AppInitializer.ensureInitialized()
            val applicationContext = FacebookSdk.h
            var oos: ObjectOutputStream? = null
            try {
                oos = ObjectOutputStream(
                    BufferedOutputStream(
                        applicationContext.openFileOutput(
                            "AppEventsLogger.persistedevents",
                            Context.MODE_PRIVATE
                        )
                    )
                )
                oos.writeObject(persistedEvents)
            } catch (e: Throwable) {
                Log.w("J2.l", "Got unexpected exception while persisting events: ", e)

                // Make sure we remove it if it happened to get created.
                try {
                    applicationContext.getFileStreamPath("AppEventsLogger.persistedevents")
                        .delete()
                } catch (ex: Exception) {
                    // ignore
                }
            } finally {
                StreamUtils.closeQuietly(oos)
            }
        } catch (t: Throwable) {
            ErrorReporter.handleThrowable(EventStore::class.java, t)
        }
    }


   fun buildErrorDetails(e: Throwable): ArrayList<String> {
        // Always three entries. For IOException("x") they are "java.io.IOException: x",
        // "IOException", and "Cause: null, Stacktrace: ..." followed by the trace.
        val error = ArrayList<String>(3)
        error.add(e.toString())
        error.add(e.javaClass.simpleName)
        error.add(
            "Cause: " + e.cause +
                    ", Stacktrace: " + Log.getStackTraceString(e)
        )
        return error
    }

    fun writeNullableParcelable(parcel: Parcel, value: Parcelable?, flags: Int) {
        if (value != null) {
            parcel.writeInt(1)
            value.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
    }

    /**
     * Expects a JSON array of objects with "bk" (bundle key), "sk" (preference path) and "type".
     * Null, empty or unparsable input returns the shared Bundle.EMPTY.
     */
    fun parseParametersBundle(context: Context, parametersJSON: String?): Bundle {
        var parametersArray: JSONArray? = null
        if (!TextUtils.isEmpty(parametersJSON)) {
            try {
                parametersArray = JSONArray(parametersJSON)
            } catch (e: JSONException) {
                ErrorLogger.logError("JSON parsing error", e)
            }
        }
        if (parametersArray == null) {
            return Bundle.EMPTY
        }
        val bundle = Bundle()
        var i = 0
        while (i < parametersArray.length()) {
            val parameterJSON: JSONObject? = parametersArray.optJSONObject(i)
            if (parameterJSON == null) {
                i++
                continue
            }
            val bundleKey = parameterJSON.optString("bk")
            val pathArray = parameterJSON.optString("sk")
            // 1 = string, 2 = number, 3 = boolean, 0 = unsupported
            val valueType =
                when (parameterJSON.optInt("type", -1)) {
                    0 -> 1
                    1 -> 2
                    2 -> 3
                    else -> 0
                }
            if (TextUtils.isEmpty(bundleKey) ||
                TextUtils.isEmpty(pathArray) || valueType == 0
            ) {
                i++
                continue
            }
            // The result of zzfym applied to the "sk" path is used as a list of path segments.
            val splitArray =
                zzfym.zzb(zzfxn.zzc('/')).zze(pathArray)
            var value: Any? = null
            // One segment is a key in the default preferences, and two are a preferences file name
            // and a key. For example, "prefs/id" reads key "id" from file "prefs", while "id"
            // reads the default file. Longer paths are skipped.
            if (splitArray.size <= 2 && !splitArray.isEmpty()) {
                val sharedPreferences = if (splitArray.size == 1) {
                    PreferenceManager.getDefaultSharedPreferences(context)
                } else {
                    context.getSharedPreferences(splitArray[0], Context.MODE_PRIVATE)
                }
                // A key that is not stored gives null, and the entry is skipped below.
                value = sharedPreferences.all[splitArray[splitArray.size - 1]]
            }
            if (value == null) {
                i++
                continue
            }
            // A value is added only when its stored type matches the requested type. For example,
            // type 1 (number) with a stored String adds nothing. Numbers accept Int, Long and
            // Float only.
            when (valueType) {
                1 -> if (value is String) {
                    bundle.putString(bundleKey, value)
                }

                2 -> if (value is Int) {
                    bundle.putInt(bundleKey, value)
                } else if (value is Long) {
                    bundle.putLong(bundleKey, value)
                } else if (value is Float) {
                    bundle.putFloat(bundleKey, value)
                }

                else -> if (value is Boolean) {
                    bundle.putBoolean(bundleKey, value)
                }
            }
            i++
        }
        return bundle
    }


    fun clearStorageOnIdlessMode(context: Context?) {

        // The database is deleted only when this flag is true and a context is given.
        val useLegacyOfflineInterface = AdsConfig.instance.flagStore.zza(zzbcv.zzfX) as Boolean


        if (useLegacyOfflineInterface && context != null) {
            context.deleteDatabase("OfflineUpload.db")
        }
        try {

            // The calls below always run, whatever the flag above; zzda and zzdb each gate one
            // more call on secondaryStorage.
            val primaryStorage = zzfuu.zzj(context)
            val secondaryStorage = zzfuv.zzi(context)

            primaryStorage.zzk()
            primaryStorage.zzl()
            secondaryStorage.zzj()


            val useOldStore = AdsConfig.instance.flagStore.zza(zzbcv.zzda) as Boolean
            if (useOldStore) secondaryStorage.zzk()


            val useV3Store = AdsConfig.instance.flagStore.zza(zzbcv.zzdb) as Boolean
            if (useV3Store) secondaryStorage.zzl()
        } catch (t: IOException) {
            // Only IOException is reported, tagged with this method's name; any other exception
            // propagates to the caller.
            AdsRuntime.instance.exceptionReporter.zzw(t, "clearStorageOnIdlessMode")
        }
    }


}
