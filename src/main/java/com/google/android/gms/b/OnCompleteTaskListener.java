/*
 * When the stored listener c is null nothing is scheduled; otherwise an OnCompleteRunnable goes to
 * the executor, and it repeats that null check under the same lock b.
 */
package com.google.android.gms.b;

import java.util.concurrent.Executor;

// Calls a completion listener on the executor once the task completes.
final class OnCompleteTaskListener<TResult> implements TaskListener<TResult> {
    private final Executor a;
    OnCompleteListener<TResult> c;
    final Object b = new Object();

    public OnCompleteTaskListener(Executor executor, OnCompleteListener<TResult> listener) {
        this.a = executor;
        this.c = listener;
    }

    @Override
    public final void onComplete(Task<TResult> task) {
        synchronized (this.b) {
            if (this.c == null) {
                return;
            }
        }
        this.a.execute(new OnCompleteRunnable<>(this, task));
    }
}
