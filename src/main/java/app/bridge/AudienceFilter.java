/*
 * Evaluates one audience filter condition against one value and returns true or false, or null
 * when the filter is incomplete, has an unknown type or holds data that can't be used. String
 * values go through matchString and numbers through compareDecimal; compareLong wraps a long in a
 * BigDecimal and passes a zero tolerance. negate then flips a decided result for a negated filter
 * and passes null through unchanged, so an undecidable condition stays undecidable.
 */
package app.bridge;

import com.google.android.gms.internal.measurement.zzfo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public abstract class AudienceFilter {
    public Long minValue;
    public Long maxValue;
    public Boolean compareResult;
    public Boolean matchResult;

    public abstract int getScope();

    public abstract boolean hasOperand();

    public abstract boolean isNegated();

    /**
     * A tolerance of 0.0 makes EQUAL exact, and BigDecimal.compareTo ignores scale, so 5 matches
     * an operand written as 5.0 or 5.00.
     */
    public static Boolean compareLong(final long value, final zzfo.zzd filter) {
        try {
            return compareDecimal(new BigDecimal(value), filter, 0.0);
        }
        catch (final NumberFormatException ex) {
            return null;
        }
    }

    /**
     * Works as an exclusive-or on a decided result: true with negated true gives false, false with
     * negated true gives true, and negated false returns the result as it is.
     */
    public static Boolean negate(final Boolean result, final boolean negated) {
        if (result == null) {
            return null;
        }
        return result != negated;
    }

    /**
     * Returns null rather than false for an unknown match type or missing expected data, which
     * keeps an unusable filter distinct from a failed match. For a filter that is not
     * case-sensitive, text is upper-cased with Locale.ENGLISH so the device locale can't change
     * the outcome; REGEXP instead keeps the original text and compiles with case-insensitive
     * flags.
     */
    public static Boolean matchString(final String value, final zzfo.zzf filter, final LoggerContext logger) {
        com.google.android.gms.common.internal.Preconditions.checkNotNull(filter);
        if (value == null) {
            return null;
        }
        if (!filter.zzj() || filter.zzb() == zzfo.zzf.zzb.UNKNOWN_MATCH_TYPE) {
            return null;
        }
        // IN_LIST is rejected when zza() is 0, the same test that later leaves the list null;
        // every other type needs zzi() instead.
        if (filter.zzb() == zzfo.zzf.zzb.IN_LIST) {
            if (filter.zza() == 0) {
                return null;
            }
        }
        else if (!filter.zzi()) {
            return null;
        }
        final zzfo.zzf.zzb matchType = filter.zzb();
        final boolean caseSensitive = filter.zzg();
        String expected;
        // Only the plain string comparisons upper-case the expected text. Upper-casing a REGEXP
        // pattern would alter escapes such as \d into \D, and IN_LIST compares against the list
        // instead.
        if (!caseSensitive && matchType != zzfo.zzf.zzb.REGEXP && matchType != zzfo.zzf.zzb.IN_LIST) {
            expected = filter.zze().toUpperCase(Locale.ENGLISH);
        }
        else {
            expected = filter.zze();
        }
        List list;
        if (filter.zza() == 0) {
            list = null;
        }
        else {
            list = filter.zzf();
            // The candidate is also upper-cased for IN_LIST, so each entry is upper-cased to match
            // it and the copy is made read-only; ["gold", "Silver"] becomes ["GOLD", "SILVER"],
            // and the value "silver" then matches.
            if (!caseSensitive) {
                final ArrayList upperCased = new ArrayList(list.size());
                final Iterator iterator = list.iterator();
                while (iterator.hasNext()) {
                    upperCased.add(((String)iterator.next()).toUpperCase(Locale.ENGLISH));
                }
                list = Collections.unmodifiableList(upperCased);
            }
        }
        String pattern;
        if (matchType == zzfo.zzf.zzb.REGEXP) {
            pattern = expected;
        }
        else {
            pattern = null;
        }
        if ((matchType == zzfo.zzf.zzb.IN_LIST) ? (list == null || list.isEmpty()) : (expected == null)) {
            return null;
        }
        String candidate;
        if (caseSensitive || matchType == zzfo.zzf.zzb.REGEXP) {
            candidate = value;
        }
        else {
            candidate = value.toUpperCase(Locale.ENGLISH);
        }
        switch (matchType) {
            default: {
                return null;
            }
            case IN_LIST: {
                if (list == null) {
                    return null;
                }
                return list.contains(candidate);
            }
            case REGEXP: {
                if (pattern == null) {
                    return null;
                }
                int flags;
                if (caseSensitive) {
                    flags = 0;
                }
                else {
                    flags = Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE;
                }
                // A pattern that fails to compile is logged as a warning and gives null instead of
                // propagating the exception.
                try {
                    return Pattern.compile(pattern, flags).matcher(candidate).matches();
                }
                catch (final PatternSyntaxException ex) {
                    logger.warning.logValue("Invalid regular expression in REGEXP audience filter. expression", pattern);
                    return null;
                }
            }
            case PARTIAL: {
                return candidate.contains(expected);
            }
            case BEGINS_WITH: {
                return candidate.startsWith(expected);
            }
            case ENDS_WITH: {
                return candidate.endsWith(expected);
            }
            case EXACT: {
                return candidate.equals(expected);
            }
        }
    }

    /**
     * Returns null when the filter is incomplete or its numbers fail to parse; a tolerance of 0
     * makes EQUAL exact.
     */
    public static Boolean compareDecimal(final BigDecimal value, final zzfo.zzd filter, final double tolerance) {
        com.google.android.gms.common.internal.Preconditions.checkNotNull(filter);
        // Only a filter that passes zzh() and has a known comparison type is evaluated; any other
        // filter falls through to the final return null. BETWEEN needs both bound flags, and every
        // other type needs the operand flag.
        if (filter.zzh() && filter.zza() != zzfo.zzd.zzb.UNKNOWN_COMPARISON_TYPE) {
            final zzfo.zzd.zzb between = zzfo.zzd.zzb.BETWEEN;
            if (filter.zza() == between) {
                if (!filter.zzl() || !filter.zzk()) {
                    return null;
                }
            }
            else if (!filter.zzi()) {
                return null;
            }
            final zzfo.zzd.zzb comparisonType = filter.zza();
            BigDecimal lowerBound;
            BigDecimal upperBound;
            BigDecimal operand;
            if (filter.zza() == between) {
                // Each number is screened with isNumericString before parsing, and a
                // NumberFormatException still maps to null. For BETWEEN, zzf() supplies the lower
                // bound and zze() the upper bound.
                if (!ValidationUtils.isNumericString(filter.zzf()) || !ValidationUtils.isNumericString(filter.zze())) {
                    return null;
                }
                try {
                    lowerBound = new BigDecimal(filter.zzf());
                    upperBound = new BigDecimal(filter.zze());
                    operand = null;
                }
                catch (final NumberFormatException ex) {
                    return null;
                }
            }
            else {
                if (!ValidationUtils.isNumericString(filter.zzd())) {
                    return null;
                }
                try {
                    operand = new BigDecimal(filter.zzd());
                    lowerBound = null;
                    upperBound = null;
                }
                catch (final NumberFormatException ex2) {
                    return null;
                }
            }
            if (comparisonType == between) {
                if (lowerBound == null) {
                    return null;
                }
            }
            else if (operand == null) {
                return null;
            }
            switch (comparisonType) {
                case LESS_THAN: {
                    if (operand != null) {
                        return value.compareTo(operand) < 0;
                    }
                    break;
                }
                case GREATER_THAN: {
                    if (operand != null) {
                        return value.compareTo(operand) > 0;
                    }
                    break;
                }
                case EQUAL: {
                    if (operand != null) {
                        // with a tolerance, the value must lie strictly within operand +/- 2 * tolerance
                        if (tolerance != 0.0) {
                            // Example: operand 10 with tolerance 0.5 gives the open range 9 to 11,
                            // so 9.5 matches but 9 and 11 don't. new BigDecimal(double) takes the
                            // double's exact binary value, so a tolerance such as 0.1 shifts the
                            // bounds very slightly.
                            return value.compareTo(operand.subtract(new BigDecimal(tolerance).multiply(new BigDecimal(2)))) > 0
                                    && value.compareTo(operand.add(new BigDecimal(tolerance).multiply(new BigDecimal(2)))) < 0;
                        }
                        return value.compareTo(operand) == 0;
                    }
                    break;
                }
                case BETWEEN: {
                    if (lowerBound == null) {
                        return null;
                    }
                    // Both bounds are inclusive: with lower 1 and upper 5, the values 1 and 5
                    // match and 5.01 doesn't. Bounds given in reverse order match nothing.
                    return value.compareTo(lowerBound) >= 0 && value.compareTo(upperBound) <= 0;
                }
                default: {
                    break;
                }
            }
        }
        // Reached for an unusable filter and for comparison types with no case above.
        return null;
    }
}
