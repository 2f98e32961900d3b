package com.google.android.gms.auth.api.signin.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StoreTest {

    @Test
    public void findsTheDefaultAccountAndSignsItOut() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("com.google.android.gms.signin", 0);
        a store = a.a(RuntimeEnvironment.getApplication());
        assertNull(store.a());
        prefs.edit().putString("defaultGoogleSignInAccount", "7")
                .putString("googleSignInAccount:7", "{\"email\":\"someone@example.org\"}")
                .putString("googleSignInOptions:7", "{}").putString("googleSignInAccount:8", "{}").commit();
        assertNotNull(store.a());
        prefs.edit().putString("googleSignInAccount:7", "{bad").commit();
        assertNull(store.a());
        store.b();
        assertEquals("{googleSignInAccount:8={}}", prefs.getAll().toString());
    }
}
