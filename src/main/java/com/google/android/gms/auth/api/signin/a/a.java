/*
 * Keeps one process-wide instance wrapping the "com.google.android.gms.signin" preferences and
 * reads the stored default Google sign-in account from them. b() first reads the default account's
 * ID, then c() looks up the JSON stored under "googleSignInAccount:<id>" and parses it, giving
 * null if the ID is empty, the entry is missing or the JSON fails to parse. A static lock guards
 * creation of the instance, and a per-instance lock guards each preference read.
 */
package com.google.android.gms.auth.api.signin.a;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.internal.Preconditions;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;

public class a {
    private static a d;
    private static final Lock c = new ReentrantLock();
    private final Lock a = new ReentrantLock();
    private final SharedPreferences b;

    private a(Context context) {
        this.b = context.getSharedPreferences("com.google.android.gms.signin", 0);
    }

    /**
     * The first call fixes the instance, later contexts are ignored, and only the application
     * context is kept.
     */
    public static a a(Context context) {
        Preconditions.checkNotNull(context);
        c.lock();
        try {
            if (d == null) {
                d = new a(context.getApplicationContext());
            }
            return d;
        } finally {
            c.unlock();
        }
    }

    private final GoogleSignInAccount c(String str) {
        String readString;
        // For example, with the ID "42", the key read is "googleSignInAccount:42".
        if (TextUtils.isEmpty(str) || (readString = e(d("googleSignInAccount", str))) == null) {
            return null;
        }
        try {
            return GoogleSignInAccount.zaa(readString);
        } catch (JSONException unused) {
            return null;
        }
    }

    // Builds a preference key of the form "prefix:suffix".
    private static String d(String str, String str2) {
        // The capacity is both lengths plus one for the colon.
        StringBuilder sb = new StringBuilder(String.valueOf(str).length() + 1 + String.valueOf(str2).length());
        sb.append(str);
        sb.append(":");
        sb.append(str2);
        return sb.toString();
    }

    private final String e(String str) {
        this.a.lock();
        try {
            return this.b.getString(str, (String) null);
        } finally {
            this.a.unlock();
        }
    }

    public GoogleSignInAccount b() {
        return c(e("defaultGoogleSignInAccount"));
    }
}
