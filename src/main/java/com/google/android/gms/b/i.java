package com.google.android.gms.b;

import java.util.concurrent.Executor;

// Calls a completion listener on the executor once the task completes.
final class i<TResult> implements k<TResult> {
    private final Executor a;
    b<TResult> c;
    final Object b = new Object();

    public i(Executor executor, b<TResult> listener) {
        this.a = executor;
        this.c = listener;
    }

    @Override
    public final void a(d<TResult> task) {
        synchronized (this.b) {
            if (this.c == null) {
                return;
            }
        }
        this.a.execute(new j(this, task));
    }
}
