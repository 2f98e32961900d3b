package com.google.android.gms.b;

// Hears a task once it completes.
interface TaskListener<TResult> {
    /**
     * TaskListenerQueue calls this once per listener, on whichever thread drains the queue.
     */
    void onComplete(Task<TResult> task);
}
