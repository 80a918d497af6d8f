// Stand-in for androidx Preference.SummaryProvider: gives a preference's summary.
package prefs;

import androidx.preference.Preference;

public interface SummaryProvider {
    CharSequence provideSummary(Preference preference);
}
