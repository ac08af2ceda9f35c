/*
 * Request body pairing a phone with a verifyCode, both plain strings.
 */
package com.selnotor.cavalier.net.Request;

public class ModifyContractWayRequest {

    public String phone;

    public String verifyCode;

}
