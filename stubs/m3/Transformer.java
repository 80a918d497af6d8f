// Stand-in for datatransport's Transformer: encodes a payload.
package m3;

public interface Transformer {
    byte[] apply(Object payload);
}
