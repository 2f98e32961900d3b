package com.google.android.gms.b;

final class OnCompleteRunnable implements Runnable {
    private OnCompleteTaskListener b;
    private Task a;

    OnCompleteRunnable(OnCompleteTaskListener listener, Task task) {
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
