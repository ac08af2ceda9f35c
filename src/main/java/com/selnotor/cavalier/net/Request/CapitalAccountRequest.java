/*
 * Request body with card, bank name, a name and pwd fields.
 */
package com.selnotor.cavalier.net.Request;

/**
 * 创建资金账号
 */

public class CapitalAccountRequest {
    public String bankCard;
    public String bankName;
    public String name;
    public String pwd;
}
