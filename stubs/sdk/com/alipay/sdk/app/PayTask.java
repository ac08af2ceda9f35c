// Stand-in for the Alipay SDK, which no registry serves: a billing stand-in that never takes money.
// payV2 answers UNPAID (resultStatus "6001", cancelled) unless a test itself calls
// answerPaidForTests(true); nothing in the app can switch it.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static volatile boolean answerPaid = false;

    /** For tests only: makes later payV2 calls answer paid ("9000") or unpaid ("6001"). */
    public static void answerPaidForTests(boolean paid) {
        answerPaid = paid;
    }

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** Answers at once with the keys resultStatus, result and memo. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        // orderInfo and showLoading are ignored; Alipay's payV2 instead opens its payment screen
        // and blocks until the user finishes.
        Map<String, String> result = new HashMap<>();
        if (answerPaid) {
            result.put("resultStatus", "9000");
            result.put("result", "");
            result.put("memo", "stand-in: answered paid for a test");
        } else {
            result.put("resultStatus", "6001");
            result.put("result", "");
            result.put("memo", "stand-in: no payment was made");
        }
        return result;
    }
}
