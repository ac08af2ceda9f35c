/*
 * Request body naming one sound file, set by the constructor.
 */
package com.selnotor.cavalier.net.Request;

public class PushVoiceRequest {
    public String soundFileName;

    public PushVoiceRequest(String soundFileName) {
        this.soundFileName = soundFileName;
    }
}
