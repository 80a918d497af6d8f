// Stand-in for the measurement preferences: values held in memory.
package G4;

public class Prefs {
    /** Last activity / session start time (ms). */
    public final LongPref R = new LongPref();
    /** Session id. */
    public final LongPref S = new LongPref();
    /** When Y was stored (ms). */
    public final LongPref Z = new LongPref();
    /** Start a new session; true until cleared. */
    public final BooleanPref N = new BooleanPref(true);
    /** Referrer sent as _ffr. */
    public final StringPref X = new StringPref();
    /** Pending campaign URI. */
    public final StringPref Y = new StringPref();

    /** True when more than 30 minutes passed since R. */
    public boolean u(long nowMillis) {
        return nowMillis - R.g() > 1800000L;
    }
}
