/*
 * Classifies throwables by type in a fixed order and wraps each in a ResponseThrowable that
 * carries a code and a message. An already wrapped error passes through unchanged, and a server
 * envelope failure keeps its parsed code and its text. Everything else falls through instanceof
 * checks from the most specific types down to IOException, and finally to UNKNOWN. ServerException
 * holds what the server sent, while ResponseThrowable is the type screens read.
 */
package com.selnotor.common.network.exception;

import com.google.gson.JsonParseException;

import org.json.JSONException;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import javax.net.ssl.SSLException;

import retrofit2.HttpException;

/**
 * Turns any failure of a REST call into a {@link ResponseThrowable} with an int code and a message
 * the screens can show. Server errors keep the server's own resultCode (as an int) and resultDesc;
 * client-side failures get the codes below.
 */
public class ExceptionHandle {

    /** Anything not recognised below. */
    public static final int UNKNOWN = 1000;
    /** No connection to the server (StateViewHelper shows the network error layout for it). */
    public static final int NETWORK_ERROR = 1001;
    /** The reply could not be parsed. */
    public static final int PARSE_ERROR = 1002;
    /** The server answered with an HTTP error status. */
    public static final int HTTP_ERROR = 1003;
    /** The server's resultCode was not numeric. */
    public static final int SERVER_ERROR = 1004;
    /** TLS handshake failure. */
    public static final int SSL_ERROR = 1005;
    /** Connect or read timeout (the long link uses the same number for its timeout). */
    public static final int TIMEOUT_ERROR = 1006;
    /** Any other I/O failure while talking to the server ("network exception"). */
    public static final int IO_ERROR = 1007;

    public static ResponseThrowable handleException(Throwable e) {
        // Handling a ResponseThrowable returns that same object, so an error may pass through here
        // more than once without changing.
        if (e instanceof ResponseThrowable) {
            return (ResponseThrowable) e;
        }
        if (e instanceof ServerException) {
            ServerException se = (ServerException) e;
            // Code and description come from the server unchanged, so resultCode "101021" becomes
            // code 101021.
            return new ResponseThrowable(se, se.code, se.message);
        }
        if (e instanceof HttpException) {
            HttpException he = (HttpException) e;
            // Every HTTP status maps to HTTP_ERROR, and the status appears only inside the
            // message: a 502 reply gets code 1003.
            return new ResponseThrowable(e, HTTP_ERROR, "服务器异常(" + he.code() + ")");
        }
        if (e instanceof JsonParseException || e instanceof JSONException
                || e instanceof ParseException) {
            return new ResponseThrowable(e, PARSE_ERROR, "数据解析错误");
        }
        // These and the next two checks are all IOException subtypes, so they must stay ahead of
        // the general IOException case to keep their own codes. SocketTimeoutException is itself
        // an InterruptedIOException, and both map to TIMEOUT_ERROR.
        if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return new ResponseThrowable(e, NETWORK_ERROR, "网络连接失败，请检查网络");
        }
        if (e instanceof SocketTimeoutException || e instanceof InterruptedIOException) {
            return new ResponseThrowable(e, TIMEOUT_ERROR, "网络连接超时");
        }
        if (e instanceof SSLException) {
            return new ResponseThrowable(e, SSL_ERROR, "证书验证失败");
        }
        if (e instanceof IOException) {
            return new ResponseThrowable(e, IO_ERROR, "网络异常");
        }
        return new ResponseThrowable(e, UNKNOWN, "未知错误");
    }

    /**
     * What screens and presenters receive: {@code code} is the server's resultCode as an int, or
     * one of the client codes above; {@code message} is the text to show.
     */
    public static class ResponseThrowable extends Exception {
        public int code;
        public String message;

        /**
         * This constructor leaves message null, so getMessage returns null for such an instance.
         */
        public ResponseThrowable(Throwable throwable, int code) {
            super(throwable);
            this.code = code;
        }

        public ResponseThrowable(Throwable throwable, int code, String message) {
            super(message, throwable);
            this.code = code;
            this.message = message;
        }

        public ResponseThrowable(int code, String message) {
            super(message);
            this.code = code;
            this.message = message;
        }

        @Override
        public String getMessage() {
            return message;
        }
    }

    /**
     * Raised by XGRest's converter when the envelope's resultCode is not the success code.
     */
    public static class ServerException extends RuntimeException {
        public int code;
        public String message;
        /** The resultCode exactly as the server sent it. */
        public String rawCode;

        public ServerException(String rawCode, String message) {
            super(message);
            this.rawCode = rawCode;
            this.message = message;
            // code is derived once here; assigning rawCode later does not update it.
            this.code = parseCode(rawCode);
        }

        /**
         * Surrounding spaces are ignored, so " 42 " gives 42, while null, text that is not a
         * number, or a value beyond int range all give SERVER_ERROR.
         */
        private static int parseCode(String rawCode) {
            if (rawCode == null) {
                return SERVER_ERROR;
            }
            try {
                return Integer.parseInt(rawCode.trim());
            } catch (NumberFormatException ex) {
                return SERVER_ERROR;
            }
        }
    }
}
