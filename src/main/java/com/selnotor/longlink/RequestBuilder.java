/*
 * Connection constants: the WebSocket URI from AppConfig, client and platform ids, a 16384 content
 * limit and the device serial, all fixed at class initialization.
 */
package com.selnotor.longlink;

import android.os.Build;

import com.selnotor.cavalier.app.AppConfig;

import java.net.URI;

public class RequestBuilder {

    /**
     * URI.create throws IllegalArgumentException on a malformed URL, which fails initialization of
     * this class.
     */
    private static final URI sURI = URI.create(AppConfig.getWebSocketUrl());
    private static final String APP_RIDER_CLIENT_ID = "tubobo-rider";
    private static final String PLATFORM_ID = "tubobo";
    private static final int MAX_CONTENT_LENGTH = 16384;
    private static final String CLIENT_SN;
    static {
        CLIENT_SN = Build.SERIAL;

    }

}
