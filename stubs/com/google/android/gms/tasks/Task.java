// Stand-in for a Play services Task, completed when it is made: with a result, or failed with an exception.
package com.google.android.gms.tasks;

public class Task<TResult> {
    public final TResult result;
    public final Exception exception;

    public Task(TResult result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        if (exception != null) {
            // Runs the listener at once on this thread; Play services calls it on the main thread.
            listener.onFailure(exception);
        }
        return this;
    }
}
