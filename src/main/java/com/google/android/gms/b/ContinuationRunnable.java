/*
 * Runs on the executor after a task finishes. It calls then on the listener's b with the finished
 * task and settles the listener's c with either the returned value or the thrown exception.
 */
package com.google.android.gms.b;

final class ContinuationRunnable<TResult, TContinuationResult> implements Runnable {
    private ContinuationTaskListener<TResult, TContinuationResult> b;
    private Task<TResult> a;

    ContinuationRunnable(ContinuationTaskListener<TResult, TContinuationResult> listener, Task<TResult> task) {
        this.b = listener;
        this.a = task;
    }

    @Override
    public final void run() {
        TContinuationResult result;
        try {
            result = this.b.b.then(this.a);
        } catch (RuntimeExecutionException e) {
            // getResult on a failed TaskImpl throws RuntimeExecutionException around the original
            // exception, and unwrapping passes that original on.
            if (e.getCause() instanceof Exception) {
                this.b.c.setException((Exception) e.getCause());
                return;
            }
            this.b.c.setException(e);
            return;
        } catch (Exception e) {
            this.b.c.setException(e);
            return;
        }
        this.b.c.setResult(result);
    }
}
