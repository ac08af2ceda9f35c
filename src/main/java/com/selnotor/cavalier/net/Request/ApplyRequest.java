/*
 * Request body for an application: vehicle, identity, bank and password fields, an applyType, and
 * four image fields, all plain strings.
 */
package com.selnotor.cavalier.net.Request;

public class ApplyRequest {

    public String carNumber;

    public String carType;

    public String phone;

    public String realName;

    public String idCardNo;

    public String bankName;

    public String bankCard;

    public String password;

    public String applyType;

    public String idCardImageFront;

    public String idCardImageBack;

    public String driverLicenceImage;

    public String carLicenceImage;

}
