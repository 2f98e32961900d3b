package com.google.android.gms.b;

// Thrown by getResult() for a task that failed, with the task's exception as its cause.
public final class RuntimeExecutionException extends RuntimeException {
    /**
     * Unchecked, so getResult() can throw it without a throws clause.
     */
    public RuntimeExecutionException(Throwable cause) {
        super(cause);
    }
}
