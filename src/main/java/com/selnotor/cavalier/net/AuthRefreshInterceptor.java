/*
 * An OkHttp interceptor that reads each response body as text and parses it as a BaseResponse.
 * When the result code is "101021", it logs in again with the last saved phone and password,
 * stores the new token, and retries the original request with that token in the Authorization
 * header. Reading the body consumes it, so every other path returns a copy rebuilt from the saved
 * string. The token field is written by extractToken and read by intercept when it builds the
 * retry.
 */
package com.selnotor.cavalier.net;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.internal.LinkedTreeMap;
import com.selnotor.cavalier.app.AppConfig;
import com.selnotor.cavalier.app.CavalierApplication;
import com.selnotor.cavalier.commonui.utils.XGLog;
import com.selnotor.cavalier.net.Request.LoginRequest;
import com.selnotor.common.network.model.BaseResponse;

import app.session.SessionManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.BufferedSink;

public class AuthRefreshInterceptor implements Interceptor {

    /**
     * Volatile, so a token written on one OkHttp thread is seen by retries running on other
     * threads.
     */
    private volatile String token;
    private Gson gson = new Gson();

    @Override
    public Response intercept(Chain chain) throws IOException {
        //原始请求
        Request originalRequest = chain.request();
        //发送请求获取
        Response response = chain.proceed(originalRequest);
        // string() consumes the body stream, so the text is kept here and reused for every
        // returned copy.
        String responseBody = response.body().string();
        XGLog.logger_d("intercept " + responseBody);

        BaseResponse baseResponse;
        try {
            baseResponse = gson.fromJson(responseBody, BaseResponse.class);
        } catch (JsonParseException e) {
            return copyWithBody(response, responseBody);
        }
        // Gson returns null for an empty body, and that case is passed through unchanged.
        if (baseResponse == null) {
            return copyWithBody(response, responseBody);
        }

        // Token过期
        if ("101021".equals(baseResponse.resultCode)) {
            // The login call goes down the rest of the chain rather than back through this
            // interceptor.
            boolean result = refreshToken(chain);
            if (result) {
                //重新请求业务接口
                return chain.proceed(originalRequest.newBuilder()
                        .header("Authorization",token)
                        .build());
            } else {
                return copyWithBody(response, responseBody);
            }
        }
        return copyWithBody(response, responseBody);
    }

    /**
     * 刷新TOKEN
     *
     * @return 成功与否
     */
    public boolean refreshToken(Chain chain) throws IOException {
        Request loginRequest = buildLoginRequest();
        Response response = chain.proceed(loginRequest);
        return extractToken(response);
    }

    public Request buildLoginRequest() {
        LoginRequest mLoginRequest = new LoginRequest();
        // Credentials come from the last login session, and writeTo serializes them again each
        // time the body is written.
        final String phone = SessionManager.getInstance().getLastLogin().getPhone();
        final String password = SessionManager.getInstance().getLastLogin().getPassword();
        mLoginRequest.password = password;
        mLoginRequest.phone = phone;
        RequestBody requestBody = new RequestBody() {
            @Override
            public MediaType contentType() {
                return MediaType.parse("application/json;charset=utf-8");
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                LoginRequest loginRequest = new LoginRequest();
                loginRequest.phone = phone;
                loginRequest.password = password;
                sink.write(new Gson().toJson(loginRequest).getBytes());
            }
        };
        // The path is appended with no separator, so the base URL must end with "/"; for example,
        // a base ending in "/api/" gives ".../api/account/login".
        String url = String.format("%s%s", AppConfig.getBaseUrl(),
                "account/login");
        return new Request.Builder()
                .addHeader("Content-Type", "application/json;charset=utf-8")
                .addHeader("client_sn", CavalierApplication.deviceSerial)
                .url(url)
                .post(requestBody)
                .build();

    }

    public boolean extractToken(Response response) throws IOException {
        boolean ret = false;
        String bodyString = response.body().string();
        // The cast expects resultData to have been parsed from a JSON object. The method returns
        // true only when that object has a "token" key, whose value is then stored in three
        // places.
        LinkedTreeMap map = (LinkedTreeMap) gson.fromJson(bodyString, BaseResponse.class).resultData;
        if (map != null && map.containsKey("token")) {
            ret = true;
            token = (String) map.get("token");
            CavalierApplication.setToken(token);
            //更新token
            SessionManager.getInstance().updateUserId(token);
        }
        return ret;
    }


    /**
     * The copy keeps the original headers and content type, with the saved text as the new body.
     */
    private Response copyWithBody(Response response, String body) {
        return response.newBuilder().headers(response.headers())
                .body(ResponseBody.create(response.body().contentType(), body))
                .build();
    }
}
