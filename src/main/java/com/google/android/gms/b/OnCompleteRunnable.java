/*
 * Calls the listener's callback on the executor thread, rechecking under the listener's lock b
 * that c is non-null when it runs, not only when it was scheduled.
 */
package com.google.android.gms.b;

final class OnCompleteRunnable<TResult> implements Runnable {
    private OnCompleteTaskListener<TResult> b;
    private Task<TResult> a;

    OnCompleteRunnable(OnCompleteTaskListener<TResult> listener, Task<TResult> task) {
        this.b = listener;
        this.a = task;
    }

    @Override
    public final void run() {
        synchronized (this.b.b) {
            if (this.b.c != null) {
                this.b.c.onComplete(this.a);
            }
        }
    }
}
