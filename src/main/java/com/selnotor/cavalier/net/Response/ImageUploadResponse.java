/*
 * Result for one uploaded image: its fileKey and url.
 */
package com.selnotor.cavalier.net.Response;

public class ImageUploadResponse {
    public String fileKey;
    public String url;
}
