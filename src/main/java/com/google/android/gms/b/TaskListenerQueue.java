package com.google.android.gms.b;

import java.util.ArrayDeque;
import java.util.Queue;

// The listeners waiting on a task: each hears it once, then is dropped.
final class TaskListenerQueue<TResult> {
    private final Object a = new Object();
    private final Queue<TaskListener<TResult>> b = new ArrayDeque<>();

    public final void a(TaskListener<TResult> listener) {
        synchronized (this.a) {
            this.b.add(listener);
        }
    }

    public final void a(Task<TResult> task) {
        while (true) {
            TaskListener<TResult> listener;
            synchronized (this.a) {
                listener = this.b.poll();
            }
            if (listener == null) {
                return;
            }
            listener.onComplete(task);
        }
    }
}
