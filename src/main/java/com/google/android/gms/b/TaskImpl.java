/*
 * Holds one task's outcome, a completed flag c with a result d or an exception e, guarded by lock
 * a, plus a queue b of listeners. Completing sets these under the lock and then calls b.a(this)
 * outside it. Adding a listener enqueues it and calls g, which makes the same call if the task is
 * already done, so registering before or after completion both lead to delivery. continueWith
 * returns a fresh TaskImpl, which its ContinuationTaskListener settles with the continuation's
 * outcome.
 */
package com.google.android.gms.b;

import com.google.android.gms.common.internal.ak;

import java.util.concurrent.Executor;

final class TaskImpl<TResult> extends Task<TResult> {
    /**
     * Only ever set to true, by a set or try call.
     */
    private boolean c;
    private Exception e;
    private TResult d;
    private final Object a = new Object();
    private final TaskListenerQueue<TResult> b = new TaskListenerQueue<>();

    // Requires the task to be complete.
    private final void e() {
        ak.a(this.c, "Task is not yet complete");
    }

    // Requires the task not to be complete yet.
    private final void f() {
        ak.a(!this.c, "Task is already complete");
    }

    // Notifies the listeners if the task is already complete.
    private final void g() {
        synchronized (this.a) {
            if (!this.c) {
                return;
            }
        }
        // Called outside lock a, so the queue and the listeners it runs never execute while this
        // task's lock is held.
        this.b.a(this);
    }

    @Override
    public final <TContinuationResult> Task<TContinuationResult> continueWith(Continuation<TResult, TContinuationResult> continuation) {
        return continueWith(TaskExecutors.MAIN_THREAD, continuation);
    }

    @Override
    public final Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        return addOnCompleteListener(TaskExecutors.MAIN_THREAD, listener);
    }

    @Override
    public final <TContinuationResult> Task<TContinuationResult> continueWith(Executor executor, Continuation<TResult, TContinuationResult> continuation) {
        TaskImpl<TContinuationResult> continuationTask = new TaskImpl<>();
        this.b.a(new ContinuationTaskListener<>(executor, continuation, continuationTask));
        g();
        return continuationTask;
    }

    @Override
    public final Task<TResult> addOnCompleteListener(Executor executor, OnCompleteListener<TResult> listener) {
        this.b.a(new OnCompleteTaskListener<>(executor, listener));
        g();
        return this;
    }

    public final void setException(Exception exception) {
        ak.a(exception, "Exception must not be null");
        synchronized (this.a) {
            f();
            this.c = true;
            this.e = exception;
        }
        this.b.a(this);
    }

    public final void setResult(TResult result) {
        synchronized (this.a) {
            f();
            this.c = true;
            // A null result is allowed and still counts as success, since isSuccessful checks only
            // e.
            this.d = result;
        }
        this.b.a(this);
    }

    @Override
    public final boolean isComplete() {
        synchronized (this.a) {
            return this.c;
        }
    }

    @Override
    public final boolean isSuccessful() {
        synchronized (this.a) {
            return this.c && this.e == null;
        }
    }

    /**
     * Returns true only when this call completed the task and notified the queue; false leaves the
     * existing outcome untouched.
     */
    public final boolean trySetException(Exception exception) {
        ak.a(exception, "Exception must not be null");
        synchronized (this.a) {
            if (this.c) {
                return false;
            }
            this.c = true;
            this.e = exception;
        }
        this.b.a(this);
        return true;
    }

    public final boolean trySetResult(TResult result) {
        synchronized (this.a) {
            if (this.c) {
                return false;
            }
            this.c = true;
            this.d = result;
        }
        this.b.a(this);
        return true;
    }

    @Override
    public final TResult getResult() {
        synchronized (this.a) {
            e();
            // A failed task throws its exception wrapped in RuntimeExecutionException, which
            // ContinuationRunnable unwraps.
            if (this.e != null) {
                throw new RuntimeExecutionException(this.e);
            }
            return this.d;
        }
    }

    @Override
    public final Exception getException() {
        synchronized (this.a) {
            return this.e;
        }
    }
}
