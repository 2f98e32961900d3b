package com.google.android.gms.b;

import com.google.android.gms.common.internal.ak;

import java.util.concurrent.Executor;

final class n<TResult> extends d<TResult> {
    private boolean c;
    private Exception e;
    private TResult d;
    private final Object a = new Object();
    private final l<TResult> b = new l<>();

    // Requires the task to be complete.
    private final void e() {
        ak.a(this.c, "Task is not yet complete");
    }

    // Requires the task not to be complete yet.
    private final void f() {
        ak.a(true ^ this.c, "Task is already complete");
    }

    // Notifies the listeners if the task is already complete.
    private final void g() {
        synchronized (this.a) {
            if (!this.c) {
                return;
            }
        }
        this.b.a(this);
    }

    @Override
    public final <TContinuationResult> d<TContinuationResult> a(a<TResult, TContinuationResult> continuation) {
        return a(f.a, continuation);
    }

    @Override
    public final d<TResult> a(b<TResult> listener) {
        return a(f.a, listener);
    }

    @Override
    public final <TContinuationResult> d<TContinuationResult> a(Executor executor, a<TResult, TContinuationResult> continuation) {
        n continuationTask = new n();
        this.b.a(new g(executor, continuation, continuationTask));
        g();
        return continuationTask;
    }

    @Override
    public final d<TResult> a(Executor executor, b<TResult> listener) {
        this.b.a(new i(executor, listener));
        g();
        return this;
    }

    public final void a(Exception exception) {
        ak.a(exception, "Exception must not be null");
        synchronized (this.a) {
            f();
            this.c = true;
            this.e = exception;
        }
        this.b.a(this);
    }

    public final void a(TResult result) {
        synchronized (this.a) {
            f();
            this.c = true;
            this.d = result;
        }
        this.b.a(this);
    }

    @Override
    public final boolean a() {
        synchronized (this.a) {
            return this.c;
        }
    }

    @Override
    public final boolean b() {
        synchronized (this.a) {
            return this.c && this.e == null;
        }
    }

    public final boolean b(Exception exception) {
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

    public final boolean b(TResult result) {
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
    public final TResult c() {
        synchronized (this.a) {
            e();
            if (this.e != null) {
                throw new c(this.e);
            }
            return this.d;
        }
    }

    @Override
    public final Exception d() {
        synchronized (this.a) {
            return this.e;
        }
    }
}
