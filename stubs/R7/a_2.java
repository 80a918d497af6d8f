// Stand-in for kotlinx's CancellableFlow marker.
package R7;

public interface a_2 {
}
