/*
 * Lets a task's completion start a continuation. onComplete does no work of its own. It queues a
 * ContinuationRunnable, built from this listener and the finished task, on the executor given at
 * construction.
 */
package com.google.android.gms.b;

import java.util.concurrent.Executor;

// Runs a continuation on the executor once the task completes.
final class ContinuationTaskListener<TResult, TContinuationResult> implements TaskListener<TResult> {
    private final Executor a;
    final Continuation<TResult, TContinuationResult> b;
    final TaskImpl<TContinuationResult> c;

    public ContinuationTaskListener(Executor executor, Continuation<TResult, TContinuationResult> continuation, TaskImpl<TContinuationResult> continuationTask) {
        this.a = executor;
        this.b = continuation;
        this.c = continuationTask;
    }

    @Override
    public final void onComplete(Task<TResult> task) {
        this.a.execute(new ContinuationRunnable<>(this, task));
    }
}
