/*
 * Offers a setup hook taking a Context, which does nothing, and an interceptor factory that
 * returns null.
 */
package com.selnotor.cavalier;

import android.content.Context;

import okhttp3.Interceptor;

public class NetworkHelper {
    public static void setup(Context context) {
    }

    public static Interceptor createInterceptor() {
        return null;
    }
}
