/*
 * Plain holder for an order ID, an operation type and a latitude/longitude pair, filled by the
 * constructor.
 */
package com.selnotor.longlink.event;

public class OrderOperation {
    public String orderId;
    public int type;
    public double latitude;
    public double longitude;

    public OrderOperation(String orderId, int type, double latitude, double longitude) {
        this.orderId = orderId;
        this.type = type;
        this.latitude = latitude;
        this.longitude = longitude;
    }


}
