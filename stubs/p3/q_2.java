// Stand-in for datatransport's TransportFactoryImpl: its transports keep the encoded events; nothing is sent.
package p3;

import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import m3.Transformer;
import m3.Transport;
import m3.c_2;
import m3.f_2;

public final class q_2 implements f_2 {
    private final List<c_2> supported;
    /** Encoded events scheduled through any transport of this factory. */
    public final List<byte[]> scheduled = new ArrayList<>();

    public q_2(c_2... supported) {
        this.supported = Arrays.asList(supported);
    }

    public Transport a(String name, c_2 encoding, Transformer transformer) {
        if (!supported.contains(encoding)) {
            throw new IllegalArgumentException("Unsupported encoding " + encoding.name);
        }
        // Events are encoded and kept, and the callback runs at once; datatransport hands them to
        // its runtime to send.
        return (event, cb) -> {
            try {
                byte[] bytes = transformer.apply(event.payload);
                synchronized (scheduled) {
                    scheduled.add(bytes);
                }
                Log.d("Transport", name + ": scheduled " + bytes.length + " bytes");
            } catch (RuntimeException e) {
                cb.a(e);
                return;
            }
            cb.a(null);
        };
    }
}
