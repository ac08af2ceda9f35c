/*
 * Carries picUrl plus every field inherited from BaseResponse.
 */
package com.selnotor.cavalier.net.Request;

import com.selnotor.common.network.model.BaseResponse;

public class ModifyHeadImageRequest extends BaseResponse {
    public String picUrl;
}
