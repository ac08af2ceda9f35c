/*
 * Request body resending both ID card image strings, card number, phone and real name.
 */
package com.selnotor.cavalier.net.Request;

public class IdentifyRetryModelRequest {
     //意外重试用于导入图片和姓名
    public String idCardImageBack;

    public String idCardImageFront;

    public String idCardNo;

    public  String phone;

    public String realName;
}
