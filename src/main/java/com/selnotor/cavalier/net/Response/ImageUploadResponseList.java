/*
 * Wraps the ImageUploadResponse entries returned in one list.
 */
package com.selnotor.cavalier.net.Response;

import java.util.List;

public class ImageUploadResponseList {
    public List<ImageUploadResponse> list;
}
