/*
 * Converts a JSONObject into a Bundle by looking up each value's exact runtime class in a static
 * table of JsonType tags and storing the value with the matching typed put call. Nested objects
 * become nested bundles through recursion, arrays must hold only strings, and any other type
 * throws IllegalArgumentException.
 */
package app.receiver;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonBundles {
    /**
     * Raw map from exact class to tag; lookup uses getClass, so subclasses and unlisted boxed
     * types such as Float find no entry.
     */
    public static final HashMap typeMap = new HashMap();

    static {
        typeMap.put(Boolean.class, new JsonType(0));
        typeMap.put(Integer.class, new JsonType(1));
        typeMap.put(Long.class, new JsonType(2));
        typeMap.put(Double.class, new JsonType(3));
        typeMap.put(String.class, new JsonType(4));
        // String[] has a tag, but toBundle rejects that tag with an exception.
        typeMap.put(String[].class, new JsonType(5));
        typeMap.put(JSONArray.class, new JsonType(6));
    }

    /**
     * Convert JSON serialized data to a {@link Bundle}.
     *
     * @param json the JSON object
     * @return the {@code Bundle} containing the mapped values
     * @throws JSONException if a value fails to deserialize properly
     */
    public static Bundle toBundle(final JSONObject json) throws JSONException {
        final Bundle params = new Bundle();
        Iterator<String> it = json.keys();
        while (it.hasNext()) {
            String key = it.next();
            Object value = json.get(key);
            // Null values are skipped, so their key is absent from the Bundle rather than mapped
            // to null.
            if (value == null || value == JSONObject.NULL) {
                continue;
            }
            if (value instanceof JSONObject) {
                // Each nesting level adds one recursive call and one child Bundle.
                Bundle bundle = toBundle((JSONObject) value);
                params.putBundle(key, bundle);
                continue;
            }
            // Example: a Float value finds no entry and throws, and the Bundle built so far is
            // discarded.
            JsonType jsonType = (JsonType) typeMap.get(value.getClass());
            if (jsonType == null) {
                throw new IllegalArgumentException("Unsupported type: " + value.getClass());
            }
            switch (jsonType.typeTag) {
                case 0:
                    params.putBoolean(key, (Boolean) value);
                    continue;
                case 1:
                    params.putInt(key, (Integer) value);
                    continue;
                case 2:
                    params.putLong(key, (Long) value);
                    continue;
                case 3:
                    params.putDouble(key, (Double) value);
                    continue;
                case 4:
                    params.putString(key, (String) value);
                    continue;
                case 5:
                    throw new IllegalArgumentException("Unexpected type from JSON");
                // Only tag 6, a JSONArray, reaches here: an empty array is stored as an empty
                // string list, ["a","b"] becomes a list of both strings, and ["a",1] throws on the
                // Integer.
                default:
                    final JSONArray json2 = (JSONArray) value;
                    final ArrayList arrayList = new ArrayList();
                    if (json2.length() == 0) {
                        params.putStringArrayList(key, arrayList);
                        continue;
                    } else {
                        for (int i = 0; i < json2.length(); ++i) {
                            final Object item = json2.get(i);
                            if (item instanceof String) {
                                arrayList.add((String) item);
                            } else {
                                throw new IllegalArgumentException("Unexpected type in an array: " + item.getClass());
                            }
                        }
                        params.putStringArrayList(key, arrayList);
                        continue;
                    }

            }
        }
        return params;
    }
}
