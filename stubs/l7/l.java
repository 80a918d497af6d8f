// Stand-in for the no-op schedule-callback lambda (kind 29).
package l7;

public final class l implements m3.TransportScheduleCallback {
    public l(int kind) {
    }

    @Override
    public void a(Exception e) {
    }
}
