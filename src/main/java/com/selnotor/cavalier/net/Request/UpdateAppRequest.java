/*
 * Request body with appName and type strings.
 */
package com.selnotor.cavalier.net.Request;

public class UpdateAppRequest {
    public String appName;

    public String type;
}
