// Stand-in for media3's MediaPeriod.Callback.
package O0;

public interface MediaPeriodCallback extends Y_2 {
    /** The period is prepared. */
    void l(Z_2 period);
}
