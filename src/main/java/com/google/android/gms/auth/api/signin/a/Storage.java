/*
 * Keeps a signed-in account as JSON in a private shared-preferences file, indexed by an account id
 * that is itself saved under the key "defaultGoogleSignInAccount". One instance per process is
 * created lazily in getInstance under the static lock a. Every read and removal on that instance
 * goes through the instance lock c. Id-scoped entries use keys of the form "prefix:id", so the
 * default id must be read before they can be reached.
 */
package com.google.android.gms.auth.api.signin.a;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.internal.ak;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;

// Stores the signed-in Google account in shared preferences.
public final class Storage {
    private static Storage b;
    private static final Lock a = new ReentrantLock();
    private final Lock c = new ReentrantLock();
    private final SharedPreferences d;

    private Storage(Context context) {
        this.d = context.getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE);
    }

    // Returns the default account, or null if none is stored.
    public final GoogleSignInAccount getDefaultGoogleSignInAccount() {
        return a(b("defaultGoogleSignInAccount"));
    }

    // Removes the default account and its stored data.
    public final void removeDefaultGoogleSignInAccount() {
        String accountId = b("defaultGoogleSignInAccount");
        // The default key is removed before the empty check, so an empty stored id is still
        // cleared.
        c("defaultGoogleSignInAccount");
        if (TextUtils.isEmpty(accountId)) {
            return;
        }
        // For id "42" this removes "googleSignInAccount:42" and "googleSignInOptions:42".
        c(a("googleSignInAccount", accountId));
        c(a("googleSignInOptions", accountId));
    }

    /**
     * Returns null for a null or empty id, for a missing entry, or when parsing the JSON throws
     * JSONException.
     */
    private final GoogleSignInAccount a(String accountId) {
        if (TextUtils.isEmpty(accountId)) {
            return null;
        }
        String json = b(a("googleSignInAccount", accountId));
        if (json != null) {
            try {
                return GoogleSignInAccount.a(json);
            } catch (JSONException ignored) {
                return null;
            }
        }
        return null;
    }

    public static Storage getInstance(Context context) {
        ak.a(context);
        a.lock();
        try {
            if (b == null) {
                // The application context is kept, so the process-wide instance does not hold on
                // to the context the first caller passed.
                b = new Storage(context.getApplicationContext());
            }
            return b;
        } finally {
            a.unlock();
        }
    }

    // Builds a preference key of the form "prefix:suffix".
    private static String a(String prefix, String suffix) {
        return prefix + ":" + suffix;
    }

    private final String b(String key) {
        this.c.lock();
        try {
            return this.d.getString(key, null);
        } finally {
            this.c.unlock();
        }
    }

    private final void c(String key) {
        this.c.lock();
        try {
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background.
            this.d.edit().remove(key).apply();
        } finally {
            this.c.unlock();
        }
    }
}
