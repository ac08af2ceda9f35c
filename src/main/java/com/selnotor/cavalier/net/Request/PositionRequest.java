/*
 * Request body for one coordinate pair.
 */
package com.selnotor.cavalier.net.Request;

public class PositionRequest {

    //百度地图坐标系
    public double longitude;
    public double  latitude;


    /**
     * Arguments come latitude first, the reverse of the field order, so swapped values still
     * compile.
     */
    public PositionRequest(double latitude, double longitude) {
        this.longitude = longitude;
        this.latitude = latitude;
    }
}
