package com.google.android.gms.b;

import java.util.concurrent.Executor;

public abstract class Task<TResult> {
    public <TContinuationResult> Task<TContinuationResult> a(Continuation<TResult, TContinuationResult> continuation) {
        throw new UnsupportedOperationException("continueWith is not implemented");
    }

    public Task<TResult> a(OnCompleteListener<TResult> listener) {
        throw new UnsupportedOperationException("addOnCompleteListener is not implemented");
    }

    public <TContinuationResult> Task<TContinuationResult> a(Executor executor, Continuation<TResult, TContinuationResult> continuation) {
        throw new UnsupportedOperationException("continueWith is not implemented");
    }

    public Task<TResult> a(Executor executor, OnCompleteListener<TResult> listener) {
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
