/*
 * Withdrawal body built in a single constructor call.
 */
package com.selnotor.cavalier.net.Request;

/**
 * 提现接口
 */

public class WithdrawRequest {
    public long amount;//提现金额，单位：分
    public String pwd;//账户支取密码
    public String type;//提现到卡（BINDCARD）或付到指定账号（ACCOUNT）

    /**
     * amount is a whole number of fen, so 12.50 yuan is passed as 1250.
     */
    public WithdrawRequest(long amount, String pwd, String type) {
        this.amount = amount;
        this.pwd = pwd;
        this.type = type;
    }
}
