/*
 * Serializable certification record, so it can be placed in an Intent or Bundle. It holds vehicle
 * and identity data, image fields, separate rider and driver status strings, a failure reason and
 * several reset flags.
 */
package com.selnotor.cavalier.net.Response;

import java.io.Serializable;

public class CertificationInfoResponse implements Serializable {
    public String carNumber;
    public String carType;
    public String riderStatus;
    public String phone;
    public String realName;
    public String userId;
    public String driverLicenceImage;//摩托车行驶证
    public String carLicenceImage;//汽车行驶证
    public String idCardImageFront;//身份证正面
    public String idCardImageBack;//身份证反面
    public String idCardNo;
    public String failureReason;//审核不通过原因
    /**
     * The reset flags default to false when the data leaves them out.
     */
    public boolean drivingLicenceReset;//是否重刷行驶证
    public boolean idcardBehindResetImage;//是否重刷身份证反面
    public boolean idcardBackResetImage;//是否重刷身份证正面
    public boolean driverLicenceReset;
    public String driverStatus;//审核状态
}
