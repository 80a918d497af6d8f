package app.io;

import java.io.Closeable;

/** A resource handle whose close() may throw IOException. */
public interface CloseableHandle extends Closeable {
}
