/*
 * Request body with bank card, bank name and pwd, all set together in one constructor call.
 */
package com.selnotor.cavalier.net.Request;

/**
 * 保存银行卡信息
 */

public class BankInfoRequest {
    public String bankCard;
    public String bankName;
    public String pwd;

    public BankInfoRequest(String bankCard, String bankName, String pwd) {
        this.bankCard = bankCard;
        this.bankName = bankName;
        this.pwd = pwd;
    }
}
