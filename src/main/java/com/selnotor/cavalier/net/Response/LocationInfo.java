/*
 * Keeps the latest good position fix. update(AMapLocation) copies coordinates, city, address and
 * time only when the fix's error code is 0. update(double, double) sets the coordinates directly
 * and stamps the current time. Getters return whatever was stored last.
 */
package com.selnotor.cavalier.net.Response;

import com.amap.api.location.AMapLocation;

/**
 * The rider's last location fix, held by CavalierApplication. Available once a fix with error
 * code 0 has arrived.
 */
public class LocationInfo {

    /**
     * False until the first good fix or the first coordinate update.
     */
    private boolean available;
    private double latitude;
    private double longitude;
    private String city;
    private String address;
    private long time;

    public void update(AMapLocation location) {
        // A null fix leaves both the values and the availability flag unchanged.
        if (location == null) {
            return;
        }
        // A failed fix clears available but keeps the earlier values, so isAvailable is false
        // while the getters still return the last good fix.
        this.available = location.getErrorCode() == 0;
        if (available) {
            this.latitude = location.getLatitude();
            this.longitude = location.getLongitude();
            this.city = location.getCity();
            this.address = location.getAddress();
            this.time = location.getTime();
        }
    }

    /**
     * City and address are left as they were, so they can belong to an earlier fix than these
     * coordinates.
     */
    public void update(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.available = true;
        // Stamps the device clock in milliseconds since the epoch.
        this.time = System.currentTimeMillis();
    }

    public boolean isAvailable() {
        return available;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCity() {
        return city;
    }

    public String getAddress() {
        return address;
    }

    public long getTime() {
        return time;
    }
}
