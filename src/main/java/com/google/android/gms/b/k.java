package com.google.android.gms.b;

// Hears a task once it completes.
interface k<TResult> {
    void a(d<TResult> task);
}
