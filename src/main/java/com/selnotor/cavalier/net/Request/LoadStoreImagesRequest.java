/*
 * Request body with a final taskNo that is fixed once by the constructor.
 */
package com.selnotor.cavalier.net.Request;

public class LoadStoreImagesRequest {

    public final String taskNo;

    public LoadStoreImagesRequest(String taskNo) {
        this.taskNo = taskNo;
    }
}
