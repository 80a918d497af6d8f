// Stand-in for datatransport's Event: the payload to encode and send.
package m3;

public final class a_2 {
    public final Object payload;

    public a_2(Object payload, d_2 priority, Object productData) {
        // Priority is dropped here; datatransport's Event keeps it.
        this.payload = payload;
    }
}
