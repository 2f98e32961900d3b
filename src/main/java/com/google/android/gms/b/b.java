package com.google.android.gms.b;

public interface b<TResult> {
    void onComplete(d<TResult> task);
}
