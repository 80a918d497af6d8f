// Stand-in for WorkManager's NetworkState: the value of the network constraint.
package constraints;

public record NetworkState(boolean isConnected, boolean isValidated, boolean isMetered, boolean isNotRoaming) {
}
