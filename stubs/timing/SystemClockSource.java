// Stand-in for the Play services DefaultClock: the wall clock of a measurement host.
package timing;

public final class SystemClockSource {
}
