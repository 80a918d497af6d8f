/*
 * Combines three unrelated roles: a static helper that builds a dialog Uri through UriBuilder, a
 * preference summary provider, and a FlagSource. The FlagSource's get maps the kind passed to the
 * constructor to one static getter from the measurement library. Instances differ only in kind,
 * and kind affects get alone.
 */
package app.receiver;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.preference.ListPreference;
import androidx.preference.Preference;

import app.bridge.FlagSource;

import com.google.android.gms.internal.measurement.zznf;
import com.google.android.gms.internal.measurement.zzng;
import com.google.android.gms.internal.measurement.zznm;
import com.google.android.gms.internal.measurement.zznx;
import com.google.android.gms.internal.measurement.zzoe;
import com.google.android.gms.internal.measurement.zzoj;
import com.google.android.gms.internal.measurement.zzov;
import com.google.android.gms.internal.measurement.zzpc;
import com.google.android.gms.internal.measurement.zzph;
import com.google.android.gms.internal.measurement.zzpn;
import com.google.android.gms.internal.measurement.zzpu;

import errors.ErrorReporter;

public final class ConfigFlags implements Preference.SummaryProvider, FlagSource {
    public static ConfigFlags instance;

    /**
     * Fixed at construction; it picks which getter get calls and has no effect on the other two
     * roles.
     */
    public final int kind;

    public ConfigFlags(final int kind) {
        this.kind = kind;
    }

    public static Uri buildDialogUri(final Bundle data, final String action) {
        // Returns null when the class is listed as ignored, and also after reporting any throwable
        // thrown while building, so every caller must handle a null Uri.
        if (ErrorReporter.ignored.contains(ConfigFlags.class)) {
            return null;
        }
        try {
            // The host is "m." followed by a FacebookSdk field, and the path is a FacebookSdk
            // value followed by "/dialog/" and the action, so for action "share" the path ends in
            // "/dialog/share"; data is passed through as the Bundle argument.
            return UriBuilder.build("m." + com.facebook.FacebookSdk.g, com.facebook.FacebookSdk.b() + "/dialog/" + action, data);
        } catch (Throwable t) {
            ErrorReporter.report(ConfigFlags.class, t);
            return null;
        }
    }

    @Override
    public CharSequence provideSummary(final Preference preference) {
        // Throws ClassCastException if given a preference that is not a ListPreference.
        ListPreference listPreference = (ListPreference) preference;
        // isEmpty of a null literal is true, so every call returns the string resource looked up
        // through the preference's own context.
        return (TextUtils.isEmpty((CharSequence) null)) ? listPreference.getContext().getString(2131689577) : null;
    }

    @Override
    public Object get() {
        // Kinds 3 to 28 each map to exactly one getter; the int casts make kinds 8, 11, 17, 20 and
        // 28 return a boxed Integer instead of the getter's own type.
        switch (this.kind) {
            case 3:
                return zzpn.zzi();
            case 4:
                return zzpn.zzf();
            case 5:
                return zzpn.zzl();
            case 6:
                return zznx.zzb();
            case 7:
                return zzov.zzc();
            case 8:
                return (int) zzng.zzaj();
            case 9:
                return zznf.zza();
            case 10:
                return zznm.zzb();
            case 11:
                return (int) zzng.zzag();
            case 12:
                return zzng.zzau();
            case 13:
                return zzng.zzb();
            case 14:
                return zzng.zzs();
            case 15:
                return zzng.zzac();
            case 16:
                return zzng.zzt();
            case 17:
                return (int) zzng.zzm();
            case 18:
                return zzph.zzd();
            case 19:
                return zzng.zzd();
            case 20:
                return (int) zzng.zzj();
            case 21:
                return zzoj.zza();
            case 22:
                return zzng.zzas();
            case 23:
                return zzng.zzav();
            case 24:
                return zzng.zzaz();
            case 25:
                return zzng.zzar();
            case 26:
                return zzoe.zzc();
            case 27:
                return zzpc.zza();
            case 28:
                return (int) zzng.zzaf();
            // Reached by kinds 0, 1 and 2, by negative kinds and by anything above 28.
            default:
                return zzpu.zze();
        }
    }
}
