/*
 * Value object built from an operate-result push, carrying the task number as orderId and the
 * outer response code.
 */
package com.selnotor.longlink.event;

public class OrderOperateResult {
    public String orderId;
    public int resultCode;
    public long expectedFinishTime;
    public long finishOvertime;

    public OrderOperateResult(String orderId, int resultCode, long expectedFinishTime, long
            finishOvertime) {
        this.orderId = orderId;
        this.resultCode = resultCode;
        this.expectedFinishTime = expectedFinishTime;
        this.finishOvertime = finishOvertime;
    }

    @Override
    public String toString() {
        // Prints orderId, resultCode and finishOvertime; expectedFinishTime is left out of the
        // text.
        return "OrderOperateResult{" +
                "orderId='" + orderId + '\'' +
                ", resultCode=" + resultCode +
                ", finishOvertime=" + finishOvertime +
                '}';
    }
}
