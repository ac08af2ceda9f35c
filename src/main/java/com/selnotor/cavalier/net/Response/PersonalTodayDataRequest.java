/*
 * Same two string fields as InfoDataResponse, both figures kept as text.
 */
package com.selnotor.cavalier.net.Response;

public class PersonalTodayDataRequest {
    public String income;//今日收益
    public String pickTaskNum;//今日抢单量
}
