/*
 * Order-number length validation and null-to-empty conversion for strings.
 */
package app.util;

import android.text.TextUtils;

public class StringChecks {
    public static boolean isValidOrderNo(String orderNo) {
        // Null or empty fails; otherwise 16 to 20 characters inclusive pass, so 15 fails and 20
        // passes.
        return !TextUtils.isEmpty(orderNo) && orderNo.length() >= 16 && orderNo.length() <= 20;
    }

    public static String emptyIfNull(String string) {
        return TextUtils.isEmpty(string) ? "" : string;
    }
}
