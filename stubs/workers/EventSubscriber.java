// Stand-in for the crash reporter's workers: the executor that disk writes run on.
package workers;

import java.util.concurrent.ExecutorService;

public final class EventSubscriber {
    public final ExecutorService diskWriter;

    public EventSubscriber(ExecutorService diskWriter) {
        this.diskWriter = diskWriter;
    }
}
