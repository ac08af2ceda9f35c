/*
 * Receives a request's outcome: reply objects on success, or an error code and message.
 */
package com.selnotor.longlink;

public interface Callback {
    void onSuccess(Object... objects);

    void onFail(int errorCode,String msg);
}
