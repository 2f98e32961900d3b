package com.google.android.gms.b;

// Completes a task from outside with a result or an exception.
public class TaskCompletionSource<TResult> {
    private final TaskImpl<TResult> a = new TaskImpl<>();

    public Task<TResult> a() {
        return this.a;
    }

    public void a(Exception exception) {
        this.a.a(exception);
    }

    public void a(TResult result) {
        this.a.a(result);
    }

    public boolean b(Exception exception) {
        return this.a.b(exception);
    }

    public boolean b(TResult result) {
        return this.a.b(result);
    }
}
