/*
 * Recharge body. The constructor takes the double amount before chargeType.
 */
package com.selnotor.cavalier.net.Request;

/**
 * 充值
 */

public class RechargeRequest {
    public String chargeType;
    public double amount;

    public RechargeRequest(double amount, String chargeType) {
        this.amount = amount;
        this.chargeType = chargeType;
    }
}
