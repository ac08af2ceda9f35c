/*
 * Builds one HTTP stack per instance and exposes it only through create. The constructor builds
 * the OkHttp client with the rewrite interceptor ahead of the auth interceptor, then hands that
 * client to Retrofit together with the envelope converter and the RxJava2 adapter. Every service
 * call therefore passes through request rewriting, then auth handling, then envelope unwrapping.
 * Request bodies are encoded by plain Gson, while every response body goes through unwrap, which
 * returns the payload or throws ServerException for a non-success code. Retrofit keeps the
 * construction-time base URL; a later change to the configured URL is honoured only by the
 * interceptor, at request time.
 */
package com.selnotor.common.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.selnotor.cavalier.app.AppConfig;
import com.selnotor.cavalier.net.AuthRefreshInterceptor;
import com.selnotor.common.network.exception.ExceptionHandle;
import com.selnotor.common.network.model.BaseResponse;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The REST client core: one OkHttp client (with {@link AuthRefreshInterceptor}) and one Retrofit
 * (Gson + RxJava2) whose base URL is {@link AppConfig#getBaseUrl()}. Services are made with
 * {@link #create(Class)}.
 *
 * <p>Every reply is the {@link BaseResponse} envelope, while the service methods are typed with the
 * payload ({@code Observable<WalletInfo>} …). The converter installed here therefore unwraps the
 * envelope: resultCode "0" yields resultData converted to the declared type; any other code fails
 * the call with {@link ExceptionHandle.ServerException} (the server's code and resultDesc), which
 * {@link ExceptionHandle#handleException(Throwable)} turns into a ResponseThrowable. A method typed
 * with BaseResponse or a subclass gets the whole envelope, with resultData's fields merged in.
 *
 * <p>The base URL is a setting and may change after this client is built (ServerSelector, tests):
 * requests aimed at the base URL this client was built with are redirected to the current one.
 */
public class XGRest {

    /**
     * Applied separately to connect, read and write.
     */
    private static final long TIMEOUT_SECONDS = 15;

    private final Gson gson;
    private final OkHttpClient okHttpClient;
    private final Retrofit retrofit;
    /**
     * Lets getBaseUrl report the URL Retrofit was built with, even after the configured URL
     * changes.
     */
    private final String builtBaseUrl;

    public XGRest() {
        this(AppConfig.getBaseUrl());
    }

    public XGRest(String baseUrl) {
        this.builtBaseUrl = baseUrl;
        // One Gson serves both request encoding and response unwrapping, so both use the same
        // default settings.
        this.gson = new GsonBuilder().create();
        // The rewrite interceptor is added first, so the auth interceptor and the network already
        // see the rewritten URL and headers.
        this.okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .addInterceptor(new RequestRewriteInterceptor(baseUrl))
                .addInterceptor(new AuthRefreshInterceptor())
                .build();
        this.retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addConverterFactory(new EnvelopeConverterFactory(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /** Creates an implementation of a Retrofit service interface. */
    public <T> T create(Class<T> service) {
        // All services made from one instance share the same client and interceptors.
        return retrofit.create(service);
    }

    public String getBaseUrl() {
        return builtBaseUrl;
    }

    /**
     * Points requests built against the original base URL at the current AppConfig base URL, and
     * drops the "change" marker header (LoginRegisterService); one server answers both here.
     */
    static final class RequestRewriteInterceptor implements Interceptor {
        private final String originalBase;

        RequestRewriteInterceptor(String originalBase) {
            this.originalBase = originalBase;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            Request.Builder builder = request.newBuilder();
            // Tracks whether a new Request must be built; a request that needs no change is passed
            // on as the same object.
            boolean changed = false;
            if (request.header("change") != null) {
                builder.removeHeader("change");
                changed = true;
            }
            String current = AppConfig.getBaseUrl();
            String url = request.url().toString();
            // Redirects only when a current URL is set, it differs from the built one, and the
            // request text starts with the built one. With built base O and current base C, O +
            // "user/info" becomes C + "user/info"; requests to other hosts pass through unchanged.
            if (current != null && !current.equals(originalBase) && url.startsWith(originalBase)) {
                HttpUrl target = HttpUrl.parse(current + url.substring(originalBase.length()));
                // If the joined text is not a valid URL, the original URL is kept and the call is
                // not failed.
                if (target != null) {
                    builder.url(target);
                    changed = true;
                }
            }
            return chain.proceed(changed ? builder.build() : request);
        }
    }

    /**
     * Gson for request bodies; envelope unwrapping for response bodies.
     */
    static final class EnvelopeConverterFactory extends Converter.Factory {
        private final Gson gson;
        private final GsonConverterFactory delegate;

        EnvelopeConverterFactory(Gson gson) {
            this.gson = gson;
            this.delegate = GsonConverterFactory.create(gson);
        }

        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(final Type type, Annotation[] annotations,
                                                                Retrofit retrofit) {
            return new Converter<ResponseBody, Object>() {
                @Override
                public Object convert(ResponseBody value) throws IOException {
                    try {
                        // Reads the whole body as a string before parsing; closing it in finally
                        // releases the body even when unwrap throws.
                        return unwrap(gson, type, value.string());
                    } finally {
                        value.close();
                    }
                }
            };
        }

        @Override
        public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                              Annotation[] methodAnnotations, Retrofit retrofit) {
            // Request encoding is left entirely to Gson, so the envelope affects responses only.
            return delegate.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
        }
    }

    /**
     * Unwraps one envelope. Success: resultData as {@code type} (an absent/null resultData becomes
     * an empty object, since RxJava cannot emit null). Failure: ServerException(resultCode,
     * resultDesc).
     */
    static Object unwrap(Gson gson, Type type, String body) {
        JsonElement rootElement = new JsonParser().parse(body);
        // A body that is valid JSON but not an object, such as an array, fails with
        // JsonParseException, which ExceptionHandle reports as PARSE_ERROR.
        if (rootElement == null || !rootElement.isJsonObject()) {
            throw new JsonParseException("reply is not a JSON object");
        }
        JsonObject root = rootElement.getAsJsonObject();
        JsonElement codeElement = root.get("resultCode");
        // A missing or null resultCode becomes null, which never equals the success code, so it
        // fails below.
        String code = codeElement == null || codeElement.isJsonNull() ? null : codeElement.getAsString();
        if (!BaseResponse.SUCCESS_CODE.equals(code)) {
            JsonElement desc = root.get("resultDesc");
            // A missing or null resultDesc becomes an empty message.
            throw new ExceptionHandle.ServerException(code,
                    desc == null || desc.isJsonNull() ? "" : desc.getAsString());
        }
        // The branch is chosen by the raw class, so a parameterised type such as a List of items
        // is tested as List.
        Class<?> raw = TypeToken.get(type).getRawType();
        JsonElement data = root.get("resultData");
        // Envelope types get resultData's fields copied first and the top-level fields after, so a
        // top-level key wins over a payload key with the same name. resultData itself is also kept
        // in the merged object.
        if (BaseResponse.class.isAssignableFrom(raw)) {
            JsonObject merged = new JsonObject();
            if (data != null && data.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : data.getAsJsonObject().entrySet()) {
                    merged.add(e.getKey(), e.getValue());
                }
            }
            for (Map.Entry<String, JsonElement> e : root.entrySet()) {
                merged.add(e.getKey(), e.getValue());
            }
            return gson.fromJson(merged, type);
        }
        // A null payload becomes an empty array for arrays and collections, "" for String, and an
        // object built from {} for anything else.
        if (data == null || data instanceof JsonNull) {
            if (raw.isArray() || Collection.class.isAssignableFrom(raw)) {
                return gson.fromJson("[]", type);
            }
            if (raw == String.class) {
                return "";
            }
            return gson.fromJson(new JsonObject(), type);
        }
        // Usual case: only the payload is converted, so {"resultCode":"0","resultData":{"x":1}}
        // read as a type with field x yields an object whose x is 1.
        return gson.fromJson(data, type);
    }
}
