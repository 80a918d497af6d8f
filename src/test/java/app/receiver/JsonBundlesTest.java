/*
 * Checks that JsonBundles.toBundle copies a JSONObject into a Bundle, including scalars, nested
 * objects as nested bundles and string arrays. It also checks that an array holding a number is
 * rejected.
 */
package app.receiver;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsonBundlesTest {
    @Test
    public void toBundleCopiesValuesNestedObjectsAndStringArrays() throws Exception {
        JSONObject json = new JSONObject()
                .put("name", "x")
                .put("count", 3)
                .put("big", 1L << 40)
                .put("ratio", 0.5)
                .put("gone", JSONObject.NULL)
                .put("inner", new JSONObject().put("flag", true))
                .put("tags", new JSONArray().put("a").put("b"));

        Bundle bundle = JsonBundles.toBundle(json);

        // The entry gone, holding JSONObject.NULL, does not appear in the bundle.
        assertEquals("Bundle[{big=1099511627776, name=x, tags=[a, b], count=3, inner=Bundle[{flag=true}], ratio=0.5}]",
                bundle.toString());
        // 1L << 40 is 1099511627776, which is too large for an int, so it stays a Long.
        assertEquals(Long.class, bundle.get("big").getClass());
    }

    @Test(expected = IllegalArgumentException.class)
    public void toBundleRejectsANumberInAnArray() throws Exception {
        // The number 1 next to a string makes toBundle throw IllegalArgumentException.
        JsonBundles.toBundle(new JSONObject().put("tags", new JSONArray().put("a").put(1)));
    }
}
