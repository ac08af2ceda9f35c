/*
 * Upload request body: picBase64 holds the images as a list of strings, alongside bucket, project
 * and content-type fields and a returnUrl flag.
 */
package com.selnotor.cavalier.net.Request;

import java.util.List;

public class ImageUpLoadRequest {
    public String bucketName;

    public boolean returnUrl;

    public String contentType;

    public List<String> picBase64;

    public String projectName;
}
