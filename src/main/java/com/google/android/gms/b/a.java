package com.google.android.gms.b;

import com.google.android.gms.common.api.ApiException;

public interface a<TResult, TContinuationResult> {
    TContinuationResult then(d<TResult> task) throws ApiException;
}
