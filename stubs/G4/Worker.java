// Stand-in for the measurement worker: the thread that built it is its worker thread.
package G4;

public class Worker {
    private final Thread thread = Thread.currentThread();

    /** Throws unless called on the worker thread. */
    public void p() {
        if (Thread.currentThread() != thread) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }
}
