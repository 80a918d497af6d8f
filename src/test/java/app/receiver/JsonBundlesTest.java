package app.receiver;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class JsonBundlesTest {
    @Test
    public void toBundleCopiesValuesNestedObjectsAndStringArrays() throws Exception {
        JSONObject json = new JSONObject()
                .put("name", "x")
                .put("count", 3)
                .put("inner", new JSONObject().put("flag", true))
                .put("tags", new JSONArray().put("a").put("b"));

        Bundle bundle = JsonBundles.toBundle(json);

        assertEquals("x", bundle.getString("name"));
        assertEquals(3, bundle.getInt("count"));
        assertEquals(true, bundle.getBundle("inner").getBoolean("flag"));
        assertEquals(Arrays.asList("a", "b"), bundle.getStringArrayList("tags"));
    }
}
