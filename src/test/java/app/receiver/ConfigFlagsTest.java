/*
 * Checks, under Robolectric, three things about ConfigFlags: how it builds share-dialog URIs, the
 * summary it gives a list preference, and the flag value it reads for a kind number. tearDown
 * undoes the static state that the tests change.
 */
package app.receiver;

import static org.junit.Assert.*;

import android.os.Bundle;
import androidx.preference.ListPreference;
import com.google.android.gms.internal.measurement.*;
import errors.ErrorReporter;
import java.util.Arrays;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class ConfigFlagsTest {
    @After
    public void tearDown() {
        ErrorReporter.ignored.remove(ConfigFlags.class);
        // These static fields outlive a test, so they go back to their zero defaults here.
        zzng.zzaj = zzng.zzau = 0;
        zzpu.zze = false;
    }

    @Test
    public void buildDialogUriQueriesStringValuesUnlessGuarded() {
        Bundle data = new Bundle();
        data.putString("k", "v");
        data.putInt("n", 1);
        // Only the string entry reaches the query; the int stored under n is left out.
        assertEquals("https://m.facebook.com/v16.0/dialog/share?k=v", ConfigFlags.buildDialogUri(data, "share").toString());
        ErrorReporter.ignored.add(ConfigFlags.class);
        // Once ConfigFlags is in ErrorReporter.ignored, the same call gives null instead of a URI.
        assertNull(ConfigFlags.buildDialogUri(data, "share"));
    }

    @Test
    public void provideSummaryIsNotSet() {
        assertEquals("Not set", new ConfigFlags(0).provideSummary(new ListPreference(RuntimeEnvironment.getApplication())));
    }

    @Test
    public void getAnswersEachKindsFlag() {
        zzng.zzaj = 7;
        zzng.zzau = 9;
        zzpu.zze = true;
        // Kinds 8, 12 and 29 answer zzng.zzaj, zzng.zzau and zzpu.zze; the 9L shows kind 12 gives
        // a Long.
        assertEquals(Arrays.asList(7, 9L, true), Arrays.asList(new ConfigFlags(8).get(), new ConfigFlags(12).get(), new ConfigFlags(29).get()));
    }
}
