// Stand-in for a cancellable continuation that a dispatcher resumes.
package jobs;

public interface SuspendedTask {
    /** Resumes with value on the current thread, without dispatching again. */
    void resumeUndispatched(DispatcherBase dispatcher, Object value);
}
