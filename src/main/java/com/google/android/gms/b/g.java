package com.google.android.gms.b;

import java.util.concurrent.Executor;

// Runs a continuation on the executor once the task completes.
final class g<TResult, TContinuationResult> implements k<TResult> {
    private final Executor a;
    final a<TResult, TContinuationResult> b;
    final n<TContinuationResult> c;

    public g(Executor executor, a<TResult, TContinuationResult> continuation, n<TContinuationResult> continuationTask) {
        this.a = executor;
        this.b = continuation;
        this.c = continuationTask;
    }

    @Override
    public final void a(d<TResult> task) {
        this.a.execute(new h(this, task));
    }
}
