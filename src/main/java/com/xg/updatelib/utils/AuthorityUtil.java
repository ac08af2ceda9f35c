/*
 * Builds a FileProvider authority from the current process name plus ".provider".
 */
package com.xg.updatelib.utils;

import android.content.Context;

public class AuthorityUtil {

    public static String getAuthority(Context context) {
        return ProcessUtil.getProcessName(context) + ".provider";
    }
}
