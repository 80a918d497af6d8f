// Stand-in for the custom-tabs locale helper: the Accept-Language of the default locales.
package browser;

import android.os.LocaleList;

public final class AcceptLanguageProvider {
    private AcceptLanguageProvider() {
    }

    public static String get() {
        LocaleList locales = LocaleList.getAdjustedDefault();
        return locales.size() > 0 ? locales.get(0).toLanguageTag() : null;
    }
}
