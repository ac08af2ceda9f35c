/*
 * Pairs an OrderInfo.OrderStatus with a boolean; type can be null, since the constructor does not
 * check it.
 */
package app.event;

import com.selnotor.cavalier.OrderInfo;

/**
 * Pairs an order status with a boolean flag; both fields are public and mutable.
 */
public class OrderStatusEvent {

    public OrderInfo.OrderStatus type;
    public boolean flag;

    public OrderStatusEvent(OrderInfo.OrderStatus type, boolean flag) {
        this.type = type;
        this.flag = flag;
    }
}
