/*
 * Adds a credential string to the fields of BaseResponse.
 */
package com.selnotor.cavalier.net.Response;

import com.selnotor.common.network.model.BaseResponse;

public class ForgetPayPwdResponse extends BaseResponse {
    //凭证
    public String credential;
}
