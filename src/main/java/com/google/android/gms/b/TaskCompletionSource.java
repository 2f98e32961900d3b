/*
 * Wraps one TaskImpl: consumers get it through getTask while the producer settles it. The set
 * methods go through TaskImpl's completeness check, whereas the try methods return false if the
 * task is already settled.
 */
package com.google.android.gms.b;

// Completes a task from outside with a result or an exception.
public class TaskCompletionSource<TResult> {
    private final TaskImpl<TResult> a = new TaskImpl<>();

    public Task<TResult> getTask() {
        return this.a;
    }

    public void setException(Exception exception) {
        this.a.setException(exception);
    }

    public void setResult(TResult result) {
        this.a.setResult(result);
    }

    public boolean trySetException(Exception exception) {
        return this.a.trySetException(exception);
    }

    public boolean trySetResult(TResult result) {
        return this.a.trySetResult(result);
    }
}
