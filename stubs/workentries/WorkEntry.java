// Stand-in for WorkManager's WorkSpec: the work's id.
package workentries;

public class WorkEntry {
    public final String id;

    public WorkEntry(String id) {
        this.id = id;
    }
}
