/*
 * Plain mutable pair of latitude and longitude doubles; the fields are public and unchecked, so
 * any value is accepted.
 */
package com.selnotor.longlink.event;

/**
 * A position the rider reports over the long link.
 */
public class GeoPosition {
    public double latitude;
    public double longitude;

    public GeoPosition(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
