package com.google.android.gms.b;

import com.google.android.gms.common.internal.ak;

import java.util.concurrent.Executor;

final class TaskImpl<TResult> extends Task<TResult> {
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
    public final <TContinuationResult> Task<TContinuationResult> a(Continuation<TResult, TContinuationResult> continuation) {
        return a(TaskExecutors.a, continuation);
    }

    @Override
    public final Task<TResult> a(OnCompleteListener<TResult> listener) {
        return a(TaskExecutors.a, listener);
    }

    @Override
    public final <TContinuationResult> Task<TContinuationResult> a(Executor executor, Continuation<TResult, TContinuationResult> continuation) {
        TaskImpl continuationTask = new TaskImpl();
        this.b.a(new ContinuationTaskListener(executor, continuation, continuationTask));
        g();
        return continuationTask;
    }

    @Override
    public final Task<TResult> a(Executor executor, OnCompleteListener<TResult> listener) {
        this.b.a(new OnCompleteTaskListener(executor, listener));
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
                throw new RuntimeExecutionException(this.e);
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
