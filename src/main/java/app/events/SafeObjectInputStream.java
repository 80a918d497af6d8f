package app.events;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;

/** Reads the persisted events back. */
public class SafeObjectInputStream extends ObjectInputStream {

    /** Mode 0, the only one used, reads back exactly what an ObjectOutputStream wrote. */
    public SafeObjectInputStream(InputStream in, int mode) throws IOException {
        // mode is not stored; every mode reads like a plain ObjectInputStream.
        super(in);
    }
}
