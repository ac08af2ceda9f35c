/*
 * Provides a static init hook that takes an Android Context and performs no work.
 */
package com.selnotor.cavalier;

import android.content.Context;

public class CavalierInit {

    public static void init(Context context){
    }
}
