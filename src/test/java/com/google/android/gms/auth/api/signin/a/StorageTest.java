/*
 * Checks Storage against the sign-in preferences file. It finds nothing until an id and that id's
 * account JSON are written, and returns null again once the JSON no longer parses. Sign-out drops
 * only the entries tied to the default id.
 */
package com.google.android.gms.auth.api.signin.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StorageTest {

    @Test
    public void findsTheDefaultAccountAndSignsItOut() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE);
        Storage store = Storage.getInstance(RuntimeEnvironment.getApplication());
        assertNull(store.getDefaultGoogleSignInAccount());
        prefs.edit().putString("defaultGoogleSignInAccount", "7")
                .putString("googleSignInAccount:7", "{\"email\":\"someone@example.org\"}")
                .putString("googleSignInOptions:7", "{}").putString("googleSignInAccount:8", "{}").commit();
        assertNotNull(store.getDefaultGoogleSignInAccount());
        // Unparseable account JSON makes the lookup return null instead of throwing.
        prefs.edit().putString("googleSignInAccount:7", "{bad").commit();
        assertNull(store.getDefaultGoogleSignInAccount());
        store.removeDefaultGoogleSignInAccount();
        // Only the entry for id 8 survives, so sign-out removed the default pointer plus id 7's
        // account and options entries.
        assertEquals("{googleSignInAccount:8={}}", prefs.getAll().toString());
    }
}
