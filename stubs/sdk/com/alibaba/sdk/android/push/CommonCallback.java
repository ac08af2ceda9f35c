// Stand-in for the Aliyun mobile push SDK, which no registry serves: the result callback of
// CloudPushService's register/bindAccount/unbindAccount (for CavalierApplication).
package com.alibaba.sdk.android.push;

public interface CommonCallback {
    void onSuccess(String response);

    void onFailed(String errorCode, String errorMessage);
}
