/*
 * Keeps the listeners waiting on a task and drains them when it completes. Each listener is polled
 * under the lock but called outside it, so a listener may add another without deadlock. A listener
 * added during the drain is called in the same loop.
 */
package com.google.android.gms.b;

import java.util.ArrayDeque;
import java.util.Queue;

// The listeners waiting on a task: each hears it once, then is dropped.
final class TaskListenerQueue<TResult> {
    private final Object lock = new Object();
    private final Queue<TaskListener<TResult>> listeners = new ArrayDeque<>();

    public final void a(TaskListener<TResult> listener) {
        synchronized (this.lock) {
            this.listeners.add(listener);
        }
    }

    public final void a(Task<TResult> task) {
        while (true) {
            TaskListener<TResult> listener;
            synchronized (this.lock) {
                listener = this.listeners.poll();
            }
            if (listener == null) {
                return;
            }
            listener.onComplete(task);
        }
    }
}
