package com.selnotor.cavalier.commonui.event;

/**
 * Posted on EventBus to log the user out (ActivityMain.loginOut handles it).
 */
public class LoginOutEvent {
}
