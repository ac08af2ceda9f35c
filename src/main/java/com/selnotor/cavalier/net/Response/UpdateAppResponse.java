/*
 * Update info with version, minVersion, url and md5, all plain strings and none parsed here.
 */
package com.selnotor.cavalier.net.Response;

public class UpdateAppResponse {
    public String appName;

    public String appType;

    public String description;

    public String md5;

    public String minVersion;

    public String url;

    public String version;
}
