package com.google.android.gms.b;

import java.util.concurrent.Executor;

/**
 * Every listener method here throws; TaskImpl overrides all four.
 */
public abstract class Task<TResult> {
    /**
     * Without an executor, TaskImpl runs the continuation on the main thread.
     */
    public <TContinuationResult> Task<TContinuationResult> continueWith(Continuation<TResult, TContinuationResult> continuation) {
        throw new UnsupportedOperationException("continueWith is not implemented");
    }

    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        throw new UnsupportedOperationException("addOnCompleteListener is not implemented");
    }

    /**
     * The returned task completes with what the continuation returns or fails with what it throws.
     */
    public <TContinuationResult> Task<TContinuationResult> continueWith(Executor executor, Continuation<TResult, TContinuationResult> continuation) {
        throw new UnsupportedOperationException("continueWith is not implemented");
    }

    public Task<TResult> addOnCompleteListener(Executor executor, OnCompleteListener<TResult> listener) {
        throw new UnsupportedOperationException("addOnCompleteListener is not implemented");
    }

    // The exception the task failed with, or null.
    public abstract Exception getException();

    // The result of the completed task.
    public abstract TResult getResult();

    // Whether the task has completed.
    public abstract boolean isComplete();

    // Whether the task has completed without an exception.
    public abstract boolean isSuccessful();
}
