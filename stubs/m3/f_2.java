// Stand-in for datatransport's TransportFactory.
package m3;

public interface f_2 {
}
