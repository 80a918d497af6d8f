/*
 * Checks the AudienceFilter helpers: numeric comparison of a long or BigDecimal against a zzd
 * filter, string matching against a zzf filter, and negate. n builds a zzd with only a type and a
 * single value; s matches with the case flag given and the list "x", "Y", passing no logger.
 */
package app.bridge;

import static app.bridge.AudienceFilter.*;
import static com.google.android.gms.internal.measurement.zzfo.zzd.zzb.*;
import static com.google.android.gms.internal.measurement.zzfo.zzf.zzb.*;
import static org.junit.Assert.*;

import com.google.android.gms.internal.measurement.zzfo.zzd;
import com.google.android.gms.internal.measurement.zzfo.zzf;
import java.math.BigDecimal;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AudienceFilterTest {
    static zzd n(zzd.zzb t, String v) { return new zzd(t, v, null, null); }

    static Boolean s(String in, zzf.zzb t, String e, boolean cs) {
        return matchString(in, new zzf(t, e, cs, Arrays.asList("x", "Y")), null);
    }

    @Test
    public void compares() {
        assertTrue(compareLong(3, n(LESS_THAN, "5")));
        assertTrue(compareLong(6, n(GREATER_THAN, "5.5")));
        // The comparison is numeric, so the string "5.0" equals the long 5.
        assertTrue(compareLong(5, n(EQUAL, "5.0")));
        assertFalse(compareDecimal(new BigDecimal("5.1"), n(EQUAL, "5"), 0));
        // With 0.25 as the third argument, 5.4 counts as equal to 5 but 5.5 does not; with 0, even
        // 5.1 differs.
        assertTrue(compareDecimal(new BigDecimal("5.4"), n(EQUAL, "5"), 0.25));
        assertFalse(compareDecimal(new BigDecimal("5.5"), n(EQUAL, "5"), 0.25));
        zzd between = new zzd(BETWEEN, null, "1", "5");
        // BETWEEN is inclusive at both ends: 1 and 5 fall in the range 1 to 5, and 6 does not.
        assertTrue(compareLong(1, between) && compareLong(5, between));
        assertFalse(compareLong(6, between));
    }

    @Test
    public void incompleteFilterGivesNull() {
        // Null, not false, marks a filter that cannot be evaluated: BETWEEN without an upper
        // bound, no value, no type, or a value that is not a number.
        assertNull(compareLong(1, new zzd(BETWEEN, null, "1", null)));
        assertNull(compareLong(1, n(EQUAL, null)));
        assertNull(compareLong(1, n(null, "1")));
        assertNull(compareLong(1, n(LESS_THAN, "abc")));
    }

    @Test
    public void matchesStrings() {
        assertTrue(s("Abc", EXACT, "Abc", true));
        assertTrue(s("abc", EXACT, "ABC", false));
        assertTrue(s("abcd", BEGINS_WITH, "AB", false));
        assertTrue(s("abcd", ENDS_WITH, "cd", true));
        assertTrue(s("abcd", PARTIAL, "bc", true));
        // IN_LIST matches "y" against the list entry "Y" only when the match is not
        // case-sensitive.
        assertTrue(s("y", IN_LIST, null, false));
        assertFalse(s("y", IN_LIST, null, true));
        // REGEXP ignores case when the flag is false and must match the whole input, so "b" does
        // not match "abc".
        assertTrue(s("ABC", REGEXP, "a.c", false));
        assertFalse(s("abc", REGEXP, "A.C", true));
        assertFalse(s("abc", REGEXP, "b", true));
        // With its second argument true, negate turns true into false; line below shows it leaves
        // null as null.
        assertFalse(negate(true, true));
    }

    @Test
    public void badRegexWarnsAndGivesNull() {
        // An invalid pattern gives null instead of throwing, and the warning goes to the logger
        // passed in, whose channels write under the tag "FA".
        assertNull(negate(matchString("a", new zzf(REGEXP, "(", true, null), new MeasurementLogger()), true));
        assertEquals("Invalid regular expression in REGEXP audience filter. expression: (",
                ShadowLog.getLogsForTag("FA").get(0).msg);
    }
}
