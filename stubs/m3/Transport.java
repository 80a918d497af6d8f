// Stand-in for datatransport's Transport.
package m3;

public interface Transport {
    /** Schedules the event. */
    void j(a_2 event, TransportScheduleCallback cb);
}
