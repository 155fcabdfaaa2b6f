package locale;

import android.content.Context;

import java.util.Locale;

public class LocaleHelper {
    public final Context context;

    public LocaleHelper(Context context) {
        this.context = context;
    }

    /** Reads a language tag such as "fr" or "fr-CA"; "fr_CA" is accepted as "fr-CA". */
    public static Locale parse(String localeTag) {
        // Only underscores are replaced, so "fr_CA" becomes "fr-CA". A null tag throws
        // NullPointerException.
        return Locale.forLanguageTag(localeTag.replace('_', '-'));
    }
}
