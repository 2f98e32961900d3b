/*
 * Prints outcomes instead of asserting. First a task, a listener and a continuation run through
 * the main looper. Then a sign-in account written straight into preferences is looked up and
 * removed.
 */
package com.google.android.gms;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.a.Storage;
import com.google.android.gms.b.TaskCompletionSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Completes a task with -Dresult, then stores the account -Daccount as Play services' sign-in would, reads it and signs it out.
@RunWith(RobolectricTestRunner.class)
public class PlayServicesExample {

    @Test
    public void run() {
        TaskCompletionSource<String> source = new TaskCompletionSource<>();
        source.getTask().addOnCompleteListener(task -> { System.out.println("listener heard: " + task.getResult()); });
        // continueWith returns a new task, so this listener hears the continuation's string, for
        // the default result "42 and more".
        source.getTask().continueWith(task -> task.getResult() + " and more").addOnCompleteListener(task -> { System.out.println("continuation made: " + task.getResult()); });
        // setResult only queues delivery; nothing prints until the main looper is idled on the
        // next line.
        source.setResult(System.getProperty("result", "42"));
        shadowOf(Looper.getMainLooper()).idle();

        Context context = RuntimeEnvironment.getApplication();
        // Seeds a default id and an account entry keyed by that id, the same shape StorageTest
        // shows Storage finds.
        context.getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE).edit()
                .putString("defaultGoogleSignInAccount", "example")
                .putString("googleSignInAccount:example", System.getProperty("account", "{}")).commit();
        Storage store = Storage.getInstance(context);
        System.out.println("account found: " + (store.getDefaultGoogleSignInAccount() != null));
        store.removeDefaultGoogleSignInAccount();
        System.out.println("after sign-out, account found: " + (store.getDefaultGoogleSignInAccount() != null));
    }
}
