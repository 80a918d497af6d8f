package app.receiver;

import java.io.Closeable;
import java.io.IOException;

/** Stream helpers. */
public final class StreamUtils {
    private StreamUtils() {
    }

    /** Closes c, swallowing an IOException; null is a no-op. */
    public static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            // Exceptions other than IOException, such as a RuntimeException from close, still
            // propagate.
            c.close();
        } catch (IOException ignored) {
            // no-op
        }
    }
}
