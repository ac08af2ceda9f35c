/*
 * Declares Retrofit POST calls for vehicle types, the pay-password SMS code, update checks and
 * notices, each emitting one reply when subscribed.
 */
package com.selnotor.cavalier.net;

import com.selnotor.cavalier.net.Request.CommonRequest;
import com.selnotor.cavalier.net.Request.FetchVerifyCodeRequest;
import com.selnotor.cavalier.net.Request.NotifyDetailRequest;
import com.selnotor.cavalier.net.Request.NotifyListRequest;
import com.selnotor.cavalier.net.Request.NotifyOperateRequest;
import com.selnotor.cavalier.net.Request.UpdateAppRequest;
import com.selnotor.cavalier.net.Response.CarTypeResponse;
import com.selnotor.cavalier.net.Response.NotifyListDetail;
import com.selnotor.cavalier.net.Response.NotifyListResponse;
import com.selnotor.cavalier.net.Response.UpdateAppResponse;
import com.selnotor.common.network.model.BaseResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface PublicCommonService {

    //获得车型
    @POST("")
    Observable<CarTypeResponse> gainCarType(@Url String url , @Header("Authorization") String token, @Body CommonRequest commonRequest);

    //发送找回支付密码的短信验证码
    @POST("")
    Observable<BaseResponse> fetchVerifyCode(@Url String url , @Header("Authorization") String token, @Body FetchVerifyCodeRequest fetchVerifyCodeRequest);

    //应用新版本检测
    @POST("")
    Observable<UpdateAppResponse> updateApp(@Url String url , @Header("Authorization") String token, @Body UpdateAppRequest updateAppRequest);

    //我的公告
    @POST("")
    Observable<NotifyListResponse> notifyList(@Url String url , @Header("Authorization") String token, @Body NotifyListRequest updateAppRequest);

    //公告详情
    @POST("")
    Observable<NotifyListDetail> notifyDetail(@Url String url , @Header("Authorization") String token, @Body NotifyDetailRequest NotifyDetailRequest);

    //消息状态变更
    @POST("")
    Observable<Object> notifyStatusChange(@Url String url , @Header("Authorization") String token, @Body NotifyOperateRequest NotifyOperateRequest);

}
