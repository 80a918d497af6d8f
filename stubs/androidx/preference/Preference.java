// Stand-in for androidx Preference: holds the preference's Context.
package androidx.preference;

import android.content.Context;

public class Preference {
    private final Context context;

    public Preference(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    /** Gives a preference's summary. */
    public interface SummaryProvider {
        CharSequence provideSummary(Preference preference);
    }
}
