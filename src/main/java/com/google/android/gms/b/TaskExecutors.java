/*
 * Holds one executor that posts each command to the main looper's queue, so commands run later on
 * the main thread, never inline.
 */
package com.google.android.gms.b;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

final class TaskExecutors {
    // Runs commands on the main thread.
    public static final Executor MAIN_THREAD = new Executor() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    };
}
