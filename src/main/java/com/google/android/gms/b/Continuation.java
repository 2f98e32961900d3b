/*
 * Maps a finished task to the result of the task chained after it.
 */
package com.google.android.gms.b;

import com.google.android.gms.common.api.ApiException;

public interface Continuation<TResult, TContinuationResult> {
    TContinuationResult then(Task<TResult> task) throws ApiException;
}
