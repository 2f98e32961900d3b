/*
 * The public callback that hears about a task once it has completed.
 */
package com.google.android.gms.b;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
