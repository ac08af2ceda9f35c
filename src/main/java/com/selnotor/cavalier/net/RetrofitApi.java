/*
 * Declares the Retrofit calls for rider records, orders, wallet, payouts, passwords and settings.
 * Every method is a POST that takes the login token for the Authorization header and a request
 * body. Each returns an Observable that sends the request when subscribed and emits the converted
 * reply. Paths are relative to the Retrofit base URL, except for imageUpload, whose empty path
 * takes the whole address from its url argument. Calls whose reply the code does not model return
 * Observable<Object>.
 */
package com.selnotor.cavalier.net;

import com.selnotor.cavalier.OrderInfo;
import com.selnotor.cavalier.net.Request.ApplyRequest;
import com.selnotor.cavalier.net.Request.BankInfoRequest;
import com.selnotor.cavalier.net.Request.BdCodeRequest;
import com.selnotor.cavalier.net.Request.CapitalAccountRequest;
import com.selnotor.cavalier.net.Request.CertificationResultRequest;
import com.selnotor.cavalier.net.Request.ChargeBackRequest;
import com.selnotor.cavalier.net.Request.CommonListRequest;
import com.selnotor.cavalier.net.Request.CommonRequest;
import com.selnotor.cavalier.net.Request.DutyRequest;
import com.selnotor.cavalier.net.Request.IdentifyRetryModelRequest;
import com.selnotor.cavalier.net.Request.ImageUpLoadRequest;
import com.selnotor.cavalier.net.Request.LoadMissionDetailRequest;
import com.selnotor.cavalier.net.Request.LoadMissionListRequest;
import com.selnotor.cavalier.net.Request.LoadStoreImagesRequest;
import com.selnotor.cavalier.net.Request.ModifyContractWayRequest;
import com.selnotor.cavalier.net.Request.ModifyHeadImageRequest;
import com.selnotor.cavalier.net.Request.ModifyPayPwdRequest;
import com.selnotor.cavalier.net.Request.PositionRequest;
import com.selnotor.cavalier.net.Request.PushVoiceRequest;
import com.selnotor.cavalier.net.Request.RechargeRequest;
import com.selnotor.cavalier.net.Request.RequestTaskReward;
import com.selnotor.cavalier.net.Request.ResetPayPwdRequest;
import com.selnotor.cavalier.net.Request.WalletInfoRequest;
import com.selnotor.cavalier.net.Request.WithdrawRequest;
import com.selnotor.cavalier.net.Response.CertificationInfoResponse;
import com.selnotor.cavalier.net.Response.ImageUploadResponseList;
import com.selnotor.cavalier.net.Response.IncomeInfoResponse;
import com.selnotor.cavalier.net.Response.LoadMissionListResponse;
import com.selnotor.cavalier.net.Response.PersonalResponse;
import com.selnotor.cavalier.net.Response.PersonalTodayDataRequest;
import com.selnotor.cavalier.net.Response.RechargeInfo;
import com.selnotor.cavalier.net.Response.ResponseTaskReward;
import com.selnotor.cavalier.net.Response.StoreImages;
import com.selnotor.cavalier.net.Response.WalletInfo;
import com.selnotor.cavalier.net.Response.WithdrawResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * capitalAccountModify and updateBankInfo post to the same account/updateBankInfo path with
 * different body types, so a change to that endpoint affects both. Retrofit builds each request
 * from these annotations, so renaming a method changes only its callers, while editing a path
 * string or header name changes the request sent.
 */
public interface RetrofitApi {

    /**
     * 骑手建档
     */
    @POST("info/apply/auth_v2")
    Observable<Object> apply(@Header("Authorization") String token, @Body ApplyRequest applyRequest);

    //修改合同签约方式
    @POST("info/update/phone")
    Observable<Object> modifyContractWay(@Header("Authorization") String token, @Body ModifyContractWayRequest modifyContractWayRequest);

    //获得个人信息
    @POST("info/query")
    Observable<PersonalResponse> queryCavalierInfo(@Header("Authorization") String token, @Body CommonRequest commonRequest);

    //获得钱包信息
    @POST("account/query")
    Observable<WalletInfo> loadWalletInfo(@Header("Authorization") String token, @Body WalletInfoRequest walletInfoRequest);

    //骑手上传经纬度
    @POST("info/upload/registerPosition")
    Observable<Object> postPosition(@Header("Authorization") String token, @Body PositionRequest commonRequest);

    //获取任务列表信息
    @POST("order/list")
    Observable<LoadMissionListResponse> loadMissionList(@Header("Authorization") String token, @Body LoadMissionListRequest loadMissionListRequest);

    //获取任务详情
    @POST("order/detail")
    Observable<OrderInfo> loadMissionDetail(@Header("Authorization") String token, @Body LoadMissionDetailRequest loadMissionDetailRequest);

    //修改头像
    @POST("info/update/headImage")
    Observable<Object> modifyHeadImage(@Header("Authorization") String token, @Body ModifyHeadImageRequest modifyHeadImageRequest);

    //商家照片
    @POST("order/merchantPhoto")
    Observable<StoreImages> loadStoreImages(@Header("Authorization") String token, @Body LoadStoreImagesRequest loadStoreImagesRequest);

    //收入流水
    @POST("account/tradeRecordList")
    Observable<IncomeInfoResponse> loadIncomeList(@Header("Authorization") String token, @Body CommonListRequest commonListRequest);

    //提现记录
    @POST("account/withdrawRecordList")
    Observable<WithdrawResponse> loadWithdrawList(@Header("Authorization") String token, @Body CommonListRequest commonListRequest);

    //修改已实名骑手的银行卡或支付宝账号信息的接口
    @POST("account/updateBankInfo")
    Observable<Object> capitalAccountModify(@Header("Authorization") String token, @Body CapitalAccountRequest capitalAccountRequest);

    //账户提现
    @POST("account/withdraw")
    Observable<Object> requestWithdraw(@Header("Authorization") String token, @Body WithdrawRequest withdrawRequest);

    //根据c端返回的充值金额和骑手的seriesNumber自检
    @POST("account/recharge")
    Observable<RechargeInfo> requestRecharge(@Header("Authorization") String token, @Body RechargeRequest rechargeRequest);

    //请求骑手的认证信息
    @POST("info/detail/query")
    Observable<CertificationInfoResponse> getCertificationResult(@Header("Authorization") String token, @Body CertificationResultRequest certificationResultRequest);

    //忘记支付密码提交
    @POST("account/forgetPwd")
    Observable<Object> resetPayPwd(@Header("Authorization") String token, @Body ResetPayPwdRequest resetPayPwdRequest);

    //接口描述：骑手年审信息更新接口
    @POST("info/update/applyRiderInfo")
    Observable<Object> applyRiderRetry(@Header("Authorization") String token, @Body IdentifyRetryModelRequest identifyRetryModelRequest);

    //修改支付密码
    @POST("account/resetPwd")
    Observable<Object> modifyPayPwd(@Header("Authorization") String token, @Body ModifyPayPwdRequest modifyPayPwdRequest);

    //职业选择，上班下班
    @POST("info/update/onDuty")
    Observable<Object> setDutyState(@Header("Authorization") String token, @Body DutyRequest dutyRequest);

    //来单语音开关
    @POST("info/update/pushVoice")
    Observable<Object> setPushVocieState(@Header("Authorization") String token, @Body PushVoiceRequest pushVoiceRequest);

    //配置骑手同时保护订单数
    @POST("info/update/settings")
    Observable<Object> pushSetting(@Header("Authorization") String token, @Body ChargeBackRequest chargeBackRequest);

    //录入BDcode
    @POST("info/update/bd")
    Observable<Object> submitBdCode(@Header("Authorization") String token, @Body BdCodeRequest bdCodeRequest);

    //修改骑手的银行卡或支付宝账号信息的接口
    @POST("account/updateBankInfo")
    Observable<Object> updateBankInfo(@Header("Authorization") String token, @Body BankInfoRequest bankInfoRequest);

    //获取每日进账与累积进账
    @POST("info/todayData")
    Observable<PersonalTodayDataRequest> getPersonTodayCount(@Header("Authorization") String token, @Body CommonRequest commonRequest);

    //领取每日进账
    @POST("info/dailyData")
    Observable<ResponseTaskReward> getInfoReward(@Header("Authorization") String token, @Body RequestTaskReward requestTaskReward);

    //图片上传接口
    @POST("")
    Observable<ImageUploadResponseList> imageUpload(@Url String url, @Header("Authorization") String token, @Body ImageUpLoadRequest imageUpLoadRequest);
}
