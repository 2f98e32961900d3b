package com.google.android.gms.b;

import java.util.concurrent.Executor;

public abstract class d<TResult> {
    public <TContinuationResult> d<TContinuationResult> a(a<TResult, TContinuationResult> continuation) {
        throw new UnsupportedOperationException("continueWith is not implemented");
    }

    public d<TResult> a(b<TResult> listener) {
        throw new UnsupportedOperationException("addOnCompleteListener is not implemented");
    }

    public <TContinuationResult> d<TContinuationResult> a(Executor executor, a<TResult, TContinuationResult> continuation) {
        throw new UnsupportedOperationException("continueWith is not implemented");
    }

    public d<TResult> a(Executor executor, b<TResult> listener) {
        throw new UnsupportedOperationException("addOnCompleteListener is not implemented");
    }

    // The exception the task failed with, or null.
    public abstract Exception d();

    // The result of the completed task.
    public abstract TResult c();

    // Whether the task has completed.
    public abstract boolean a();

    // Whether the task has completed without an exception.
    public abstract boolean b();
}
