package app.bridge;

/** The app metadata handed to the measurement service with a command. */
public final class AppSnapshot {
    /**
     * createSnapshot fills this from the runtime's application context.
     */
    public final String packageName;

    public AppSnapshot(String packageName) {
        this.packageName = packageName;
    }
}
