// Stand-in for a Consumer.
package functional;

public interface ValueSink {
    void accept(Object value);
}
