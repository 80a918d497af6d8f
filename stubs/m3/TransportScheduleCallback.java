// Stand-in for datatransport's TransportScheduleCallback.
package m3;

public interface TransportScheduleCallback {
    /** e is null on success. */
    void a(Exception e);
}
