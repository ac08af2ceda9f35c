/*
 * Runs an Alipay payment and turns its result map into fields on a RechargeInfo. pay starts the
 * SDK's payV2 flow and returns its raw map; handlePayResult takes such a map, parses it through
 * the private PayResult class and writes a result code and description.
 */
package app.util;

import android.app.Activity;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.selnotor.cavalier.net.Response.RechargeInfo;

import java.util.Map;

public class AlipayHelper {
    public static Map<String, String> pay(Activity activity, String payInfo) {
        // A null activity or empty payInfo skips the SDK and returns null.
        if (activity == null || TextUtils.isEmpty(payInfo)) {
            return null;
        }
        PayTask alipay = new PayTask(activity);
        // The second argument asks the SDK to show its loading indicator.
        return alipay.payV2(payInfo, true);
    }

    public static void handlePayResult(Map<String, String> resultMap, RechargeInfo result) {
        // A null map yields a PayResult with no status, which falls through to resultCode 1 and
        // the generic failure text.
        PayResult payResult = new PayResult(resultMap);
        String resultStatus = payResult.getResultStatus();
        // Only status 9000 counts as success, with resultCode 0; every other status sets
        // resultCode 1, and each listed one gets its own description.
        if (TextUtils.equals(resultStatus, "9000")) {
            result.resultCode = "0";
            result.resultDesc = "充值成功";
        } else {
            result.resultCode = "1";
            if (TextUtils.equals(resultStatus, "8000")) {
                result.resultDesc = "交易待确认";
            } else if (TextUtils.equals(resultStatus, "6001")) {
                result.resultDesc = "支付取消";
            } else if (TextUtils.equals(resultStatus, "6002")) {
                result.resultDesc = "网络异常";
            } else if (TextUtils.equals(resultStatus, "5000")) {
                result.resultDesc = "重复请求";
            } else if (TextUtils.equals(resultStatus, "4000")) {
                result.resultDesc = "支付失败";
            } else {
                result.resultDesc = "支付异常";
            }
        }
    }

    private static class PayResult {
        private String resultStatus;
        private String result;
        private String memo;

        /**
         * Keeps the values of the resultStatus, result and memo keys and ignores any other key.
         */
        public PayResult(Map<String, String> rawResult) {
            if (rawResult != null) {
                for (Map.Entry<String, String> entry : rawResult.entrySet()) {
                    String key = entry.getKey();
                    if (TextUtils.equals(key, "resultStatus")) {
                        resultStatus = entry.getValue();
                    } else if (TextUtils.equals(key, "result")) {
                        result = entry.getValue();
                    } else if (TextUtils.equals(key, "memo")) {
                        memo = entry.getValue();
                    }
                }
            }
        }

        @Override
        public String toString() {
            return "resultStatus={" + resultStatus + "};" +
                    "memo={" + memo + "};" +
                    "result={" + result + "}";
        }

        public String getResultStatus() {
            return resultStatus;
        }
    }
}
