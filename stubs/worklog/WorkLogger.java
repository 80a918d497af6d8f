// Stand-in for WorkManager's Logger; logging.Logger is the one logger behind it.
package worklog;

public abstract class WorkLogger {
    public static WorkLogger get() {
        return logging.Logger.get();
    }

    public abstract void debug(String tag, String message);
}
