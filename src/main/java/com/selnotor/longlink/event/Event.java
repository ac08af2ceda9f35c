/*
 * Lifecycle signals; TbbMessageHandler reacts only to CONNECTED, REQUEST_TIME_OUT and
 * DISCONNECTED.
 */
package com.selnotor.longlink.event;

public enum Event {
    RECONNECT,
    TOKEN_INVALID,
    CHANNEL_IDLE, HEART_BEAT, CONNECTED, READ, WRITE, REQUEST_TIME_OUT, START_CONNECT, DISCONNECTED
}
