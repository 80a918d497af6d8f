package app.receiver;

import android.net.Uri;
import android.os.Bundle;

/** Builds https URIs. */
public final class UriBuilder {
    private UriBuilder() {
    }

    /** https://authority/path, with each String value of params as a query parameter. */
    public static Uri build(String authority, String path, Bundle params) {
        Uri.Builder builder = new Uri.Builder().scheme("https").authority(authority).path(path);
        if (params != null) {
            for (String key : params.keySet()) {
                Object value = params.get(key);
                // Non-String values, numbers included, are dropped rather than converted.
                if (value instanceof String) {
                    // appendQueryParameter percent-encodes both key and value.
                    builder.appendQueryParameter(key, (String) value);
                }
            }
        }
        return builder.build();
    }
}
