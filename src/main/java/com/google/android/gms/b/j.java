package com.google.android.gms.b;

final class j implements Runnable {
    private i b;
    private d a;

    j(i listener, d task) {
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
