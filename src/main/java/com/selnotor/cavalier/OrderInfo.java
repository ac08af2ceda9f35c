/*
 * Holds one delivery order: sender and receiver addresses and coordinates, fees, distances, times
 * and an OrderStatus. Many numeric values are kept as strings and parsed when read, with null or
 * empty giving 0. The two address getters build a combined string once and then keep returning it.
 * Instances cross Android component boundaries as a Parcelable, so writeToParcel and the Parcel
 * constructor must handle the fields in exactly the same order. Equality and hashing use taskNo
 * alone.
 */
package com.selnotor.cavalier;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.util.TimeFormat;

public class OrderInfo implements Parcelable {

    public static String KEY_ORDER_INFO = "order_info";

    private static String DELIVERY_INSTANT = "immediate";
    /**
     * isAppointment compares deliveryType against this value; any other non-empty value counts as
     * not an appointment.
     */
    private static String DELIVERY_APPOINTMENT = "appoint";

    /**
     * 订单状态定义
     */
    public enum OrderStatus {

        /**
         * The codes are 1 to 4 and then 6, with no 5, so get(5) falls back to UNGRAB.
         */
        UNGRAB(1),  /* 未抢单 */
        PICKING(2),  /* 未取货|配送中 */
        DELIVERING(3),  /* 配送中|配送中 */
        FINISHED(4),  /* 已完成|已完成 */
        CANCEL(6);  /*已取消|已取消*/

        int value;
        int operateType;//操作类型

        /**
         * operateType is value minus one: UNGRAB 0 (GRAB), PICKING 1 (PICK), DELIVERING 2
         * (FINISH), FINISHED 3 and CANCEL 5. toReadableOperateType reports the last two as
         * UNKNOWN.
         */
        OrderStatus(int value) {
            this.value = value;
            this.operateType = value - 1;
        }

        /**
         * Maps a code to its constant. Any unlisted code, such as 0, 5 or a negative number,
         * returns UNGRAB rather than null.
         */
        public static OrderStatus get(int value) {
            OrderStatus status = UNGRAB;
            switch (value) {
                case 1:
                    status = UNGRAB;
                    break;
                case 2:
                    status = PICKING;
                    break;
                case 3:
                    status = DELIVERING;
                    break;
                case 4:
                    status = FINISHED;
                    break;
                case 6:
                    status = CANCEL;
                    break;
            }

            return status;
        }

        /**
         * Labels a raw operate type: 0, 1 and 2 get names, and every other number yields
         * "UNKNOWN".
         */
        public static String toReadableOperateType(int type) {
            String result = "UNKNOWN";

            switch (type) {
                case 0:
                    result = "GRAB";
                    break;
                case 1:
                    result = "PICK";
                    break;
                case 2:
                    result = "FINISH";
                    break;
            }

            return result;
        }

        public int getValue() {
            return value;
        }

        public int getOperateType() {
            return operateType;
        }

        /**
         * Returns the next step in the forward flow UNGRAB, PICKING, DELIVERING, FINISHED,
         * comparing by value. FINISHED and CANCEL have no successor and return null, so callers
         * must handle null.
         */
        public OrderStatus plus() {
            OrderStatus status = null;
            if (value == UNGRAB.value)
                status = PICKING;
            else if (value == PICKING.value)
                status = DELIVERING;
            else if (value == DELIVERING.value)
                status = FINISHED;

            return status;
        }
    }

    /**
     * Sole identity of an order: equals and hashCode look at nothing else.
     */
    private String taskNo;
    private String taskStatus;

    /**
     * Doubles as a cache for getSenderAddress. Once it is non-empty, through the setter, a parcel
     * or an earlier call, the separate address parts are ignored.
     */
    private String senderAddress;
    private String senderAddressProvince;
    private String senderAddressCity;
    private String senderAddressDistrict;
    private String senderAddressStreet;
    private String senderAddressDetail;
    private double senderLatitude;
    private double senderLongitude;
    private String senderPhone;
    private String senderName;
    private String senderAvatarUrl;

    private String receiverAddress;
    private String receiverAddressProvince;
    private String receiverAddressCity;
    private String receiverAddressDistrict;
    private String receiverAddressStreet;
    private String receiverAddressDetail;
    private double receiverLatitude;
    private double receiverLongitude;
    private String receiverName;
    private String receiverPhone;

    //骑士 奖励金额
    private int deliveryFee;
    //客户 小费
    private String tipFee;
    //订单金额
    private int payAmount;
    //配送距离
    private double deliveryDistance;
    //骑士到发货点
    private String pickupDistance;

    /**
     * Can be null. It is parceled by ordinal, with -1 standing for null.
     */
    private OrderStatus status;

    /**
     * Unlike the other times, which are kept as strings and parsed by their getters, this one is
     * stored directly as a long.
     */
    private long acceptTime;

    private String pickTime;
    private String deliveryTime;
    private String costTime;

    private String updateDate;//取消订单的时间

    //配送最晚完成时间
    private String expectFinishTime;

    //预约时间
    private String appointTime;

    /**
     * The setter keeps the caller's array reference as is.
     */
    private String[] shopUrl;

    private long overTime;

    private String originOrderViewId;

    private String platformCode;//平台编码

    private int platformSubsidyFee;//平台补贴金额

    public int getPlatformSubsidyFee() {
        return platformSubsidyFee;
    }

    public void setPlatformSubsidyFee(int platformSubsidyFee) {
        this.platformSubsidyFee = platformSubsidyFee;
    }

    public String getPlatformCode() {
        return platformCode;
    }

    public void setPlatformCode(String platformCode) {
        this.platformCode = platformCode;
    }

    public String getOriginOrderViewId() {
        return originOrderViewId;
    }

    public void setOriginOrderViewId(String originOrderViewId) {
        this.originOrderViewId = originOrderViewId;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public long getOverTime() {
        return overTime;
    }

    public void setOverTime(long overTime) {
        this.overTime = overTime;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact-class check means a subclass instance never equals an OrderInfo.
        if (o == null || getClass() != o.getClass()) return false;
        OrderInfo info = (OrderInfo) o;
        // Two orders that both have a null taskNo count as equal, whatever their other fields
        // hold.
        if (taskNo != null) {
            return taskNo.equals(info.taskNo);
        } else if (info.taskNo != null) {
            return false;
        }
        return true;
    }


    //消息的发送类型（预约单或即时单）
    private String deliveryType;

    public void setDeliveryType(String deliveryType) {
        this.deliveryType = deliveryType;
    }

    public void setAppointTime(String appointTime) {
        this.appointTime = appointTime;
    }

    /**
     * Returns 0 for a null or empty string. A non-integer text such as "1.5" makes
     * Integer.parseInt throw NumberFormatException.
     */
    public int getPeekOverFee() {
        return TextUtils.isEmpty(peekOverFee) ? 0 : Integer.parseInt(peekOverFee);
    }

    private String peekOverFee;

    /**
     * True when any of the three subsidies is non-zero. For example, a platformSubsidyFee of 0, an
     * empty peekOverFee and a weatherOverFee of "200" give true. The two string fees are parsed
     * here, so this call can throw on non-integer text.
     */
    public boolean isSubsidy(){
        return platformSubsidyFee!=0 ||getPeekOverFee()!=0||getWeatherOverFee()!=0;
    }

    public void setPeekOverFee(String peekOverFee) {
        this.peekOverFee = peekOverFee;
    }

    public int getWeatherOverFee() {
        return TextUtils.isEmpty(weatherOverFee) ? 0 : Integer.parseInt(weatherOverFee);
    }

    public void setWeatherOverFee(String weatherOverFee) {
        this.weatherOverFee = weatherOverFee;
    }

    private String weatherOverFee;

    /**
     * 获取预约取货时间
     */
    public long getAppointmentPickupTime() {
        // Returns 0 when no appointment time is set, so a caller cannot tell "unset" apart from an
        // actual value of 0.
        return TextUtils.isEmpty(appointTime) ? 0 : Long.parseLong(appointTime);
    }

    /**
     * 返回消息中的 配送取件方式 是否为 “预约单”
     */
    public boolean isAppointment() {
        // Null or empty deliveryType returns false. Otherwise the result is an exact,
        // case-sensitive match against DELIVERY_APPOINTMENT.
        return TextUtils.isEmpty(deliveryType) ? false : deliveryType.equals(DELIVERY_APPOINTMENT);
    }

    public String[] getShopUrl() {
        return shopUrl;
    }

    public void setShopUrl(String[] shopUrl) {
        this.shopUrl = shopUrl;
    }

    /**
     * 格式化 配送距离
     */
    public String getFormatDeliveryDistance() {
        return TimeFormat.formatKilo(getDeliveryDistance());
    }

    /**
     * 格式化 取货距离
     */
    public String getFormatPickupDistance() {
        // The pickup distance is parsed from its string first, so an empty value is formatted as
        // 0.
        return TimeFormat.formatKilo(getPickupDistance());
    }

    /**
     * 格式化订单金额
     */
    public String getFormatPayAmount() {
        return TimeFormat.formatHundredths(getPayAmount());
    }

    /**
     * 格式化小费
     */
    public String getFormatTipFee() {
        // Parses tipFee before formatting, so a non-integer string throws here instead of being
        // formatted.
        return TimeFormat.formatHundredths(getTipFee());
    }

    /**
     * 格式化骑手奖励金额
     */
    public String getFormatDeliveryFee() {
        return TimeFormat.formatHundredths(getDeliveryFee());
    }

    @Override
    public int hashCode() {
        // Matches equals: a null taskNo hashes to 0, like every other order whose taskNo is null.
        return taskNo != null ? taskNo.hashCode() : 0;
    }

    public String getTaskNo() {
        return taskNo;
    }

    public void setTaskNo(String taskNo) {
        this.taskNo = taskNo;
    }

    public String getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(String taskStatus) {
        this.taskStatus = taskStatus;
    }

    /**
     * The first call fixes the result. If senderAddress is already non-empty it is returned
     * unchanged, whatever isCity is now. For province "P", city "C", district "D", street "S" and
     * detail "X", isCity true gives "PCDSX". If the city equals the province it gives "CDSX", and
     * false gives "DSX". A null part is appended by StringBuilder as the text "null".
     */
    public String getSenderAddress(boolean isCity) {
        if (!TextUtils.isEmpty(this.senderAddress)) {
            return this.senderAddress;
        }
        StringBuilder address = new StringBuilder();
        address.append(senderAddressDistrict)
                .append(senderAddressStreet)
                .append(senderAddressDetail);
        if (isCity) {
            address.insert(0,senderAddressCity);
            // The province is added only when the city is non-empty and differs from it, so a
            // region whose city and province names match shows that name once.
            if(!TextUtils.isEmpty(senderAddressCity)&&!senderAddressCity.equals(senderAddressProvince)){
                address.insert(0,senderAddressProvince);
            }
            // Stores the built string, so any later change to the parts or to isCity has no effect
            // until senderAddress is cleared through the setter.
            this.senderAddress = address.toString();
        } else {
            this.senderAddress = address.toString();
        }
        return this.senderAddress;
    }

    public String getSenderAddressText() {
        // Skips the cache and the province and city, and joins the three parts directly, where a
        // null part becomes "null". String.replace removes the literal characters '#' and '.', so
        // "No.5#" becomes "No5".
        return (senderAddressDistrict + senderAddressStreet + senderAddressDetail).replace("#", "").replace(".", "");
    }

    public String getReceiverAddressText() {
        return (receiverAddressDistrict + receiverAddressStreet + receiverAddressDetail).replace("#", "").replace(".", "");
    }

    public void setSenderAddress(String senderAddress) {
        this.senderAddress = senderAddress;
    }

    public double getSenderLatitude() {
        return senderLatitude;
    }

    public void setSenderLatitude(double senderLatitude) {
        this.senderLatitude = senderLatitude;
    }

    public double getSenderLongitude() {
        return senderLongitude;
    }

    public void setSenderLongitude(double senderLongitude) {
        this.senderLongitude = senderLongitude;
    }

    public String getSenderPhone() {
        return senderPhone;
    }

    public void setSenderPhone(String senderPhone) {
        this.senderPhone = senderPhone;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getSenderAvatarUrl() {
        return senderAvatarUrl;
    }

    public void setSenderAvatarUrl(String senderAvatarUrl) {
        this.senderAvatarUrl = senderAvatarUrl;
    }

    /**
     * Same rules as getSenderAddress: the receiverAddress cache wins once it is non-empty. With
     * isCity true, the city is put in front, then the province if the city is non-empty and
     * differs from it.
     */
    public String getReceiverAddress(boolean isCity) {
        if (!TextUtils.isEmpty(this.receiverAddress)) {
            return this.receiverAddress;
        }
        StringBuilder address = new StringBuilder();
        address.append(receiverAddressDistrict)
                .append(receiverAddressStreet)
                .append(receiverAddressDetail);
        if (isCity) {
            address.insert(0,receiverAddressCity);
            if(!TextUtils.isEmpty(receiverAddressCity)&&!receiverAddressCity.equals(receiverAddressProvince)){
                address.insert(0,receiverAddressProvince);
            }
            this.receiverAddress = address.toString();
        } else {
            this.receiverAddress = address.toString();
        }
        return this.receiverAddress;
    }


    public void setReceiverAddress(String receiverAddress) {
        this.receiverAddress = receiverAddress;
    }

    public double getReceiverLatitude() {
        return receiverLatitude;
    }

    public void setReceiverLatitude(double receiverLatitude) {
        this.receiverLatitude = receiverLatitude;
    }

    public double getReceiverLongitude() {
        return receiverLongitude;
    }

    public void setReceiverLongitude(double receiverLongitude) {
        this.receiverLongitude = receiverLongitude;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public void setReceiverPhone(String receiverPhone) {
        this.receiverPhone = receiverPhone;
    }

    public int getDeliveryFee() {
        return deliveryFee;
    }

    public void setDeliveryFee(int deliveryFee) {
        this.deliveryFee = deliveryFee;
    }

    /**
     * Stored as a string, which may be empty; empty gives 0 and non-integer text throws.
     */
    public int getTipFee() {
        return !TextUtils.isEmpty(tipFee) ? Integer.parseInt(tipFee) : 0;
    }

    public void setTipFee(String tipFee) {
        this.tipFee = tipFee;
    }

    public double getDeliveryDistance() {
        return deliveryDistance;
    }

    public int getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(int payAmount) {
        this.payAmount = payAmount;
    }

    public void setDeliveryDistance(double deliveryDistance) {
        this.deliveryDistance = deliveryDistance;
    }

    public OrderStatus getStatus() {
        return status;
    }

    public void setStatus(OrderStatus status) {
        this.status = status;
    }

    public long getAcceptTime() {
        return acceptTime;
    }

    public void setAcceptTime(long acceptTime) {
        this.acceptTime = acceptTime;
    }

    public long getPickTime() {
        return !TextUtils.isEmpty(pickTime) ? Long.parseLong(pickTime) : 0;
    }

    public void setPickTime(String pickTime) {
        this.pickTime = pickTime;
    }

    /**
     * Reads deliveryTime, parsed as a long; null or empty gives 0.
     */
    public long getFinishTime() {
        return !TextUtils.isEmpty(deliveryTime) ? Long.parseLong(deliveryTime) : 0;
    }

    /**
     * Reads updateDate, the cancel time, parsed as a long. A non-numeric date string would throw
     * NumberFormatException.
     */
    public long getCancelTime() {
        return !TextUtils.isEmpty(updateDate) ? Long.parseLong(updateDate) : 0;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    /**
     * Parsed with Double.parseDouble, so decimal strings such as "1.2" are accepted, unlike the
     * integer fee fields.
     */
    public double getPickupDistance() {
        return !TextUtils.isEmpty(pickupDistance) ? Double.parseDouble(pickupDistance) : 0;
    }

    public void setPickupDistance(String pickupDistance) {
        this.pickupDistance = pickupDistance;
    }

    /**
     * Parsed with Integer.parseInt, so a value with a fractional part throws.
     */
    public int getCostTime() {
        return !TextUtils.isEmpty(costTime) ? Integer.parseInt(costTime) : 0;
    }

    public void setCostTime(String costTime) {
        this.costTime = costTime;
    }

    public void setSenderAddressDistrict(String senderAddressDistrict) {
        this.senderAddressDistrict = senderAddressDistrict;
    }

    public void setSenderAddressStreet(String senderAddressStreet) {
        this.senderAddressStreet = senderAddressStreet;
    }

    public void setSenderAddressDetail(String senderAddressDetail) {
        this.senderAddressDetail = senderAddressDetail;
    }

    public void setReceiverAddressDistrict(String receiverAddressDistrict) {
        this.receiverAddressDistrict = receiverAddressDistrict;
    }

    public void setReceiverAddressStreet(String receiverAddressStreet) {
        this.receiverAddressStreet = receiverAddressStreet;
    }

    public void setReceiverAddressDetail(String receiverAddressDetail) {
        this.receiverAddressDetail = receiverAddressDetail;
    }

    /**
     * Null or empty returns 0, which callers cannot tell apart from a deadline stored as "0".
     */
    public long getExpectFinishTime() {
        return !TextUtils.isEmpty(expectFinishTime) ? Long.parseLong(expectFinishTime) : 0;
    }

    public void setExpectFinishTime(String expectFinishTime) {
        this.expectFinishTime = expectFinishTime;
    }

    /**
     * No-argument constructor for building an order through the setters; status stays null until
     * it is set.
     */
    public OrderInfo() {
    }

    @Override
    public String toString() {
        // Reports only the two surge fees, so it cannot be used to tell orders apart.
        return "OrderInfo{" +
                "peekOverFee='" + peekOverFee + '\'' +
                ", weatherOverFee='" + weatherOverFee + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags apply.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the enum ordinal, not value. CANCEL goes out as 4 although its value is 6, so
        // reordering the enum constants would change how stored parcels are read.
        dest.writeInt(this.status == null ? -1 : this.status.ordinal());
        dest.writeString(this.taskNo);
        dest.writeString(this.taskStatus);
        dest.writeString(this.senderAddress);
        dest.writeString(this.senderAddressProvince);
        dest.writeString(this.senderAddressCity);
        dest.writeString(this.senderAddressDistrict);
        dest.writeString(this.senderAddressStreet);
        dest.writeString(this.senderAddressDetail);
        dest.writeDouble(this.senderLatitude);
        dest.writeDouble(this.senderLongitude);
        dest.writeString(this.senderPhone);
        dest.writeString(this.senderName);
        dest.writeString(this.senderAvatarUrl);
        // The cached composite address is written too, so after unparceling the getters return it
        // without rebuilding.
        dest.writeString(this.receiverAddress);
        dest.writeString(this.receiverAddressProvince);
        dest.writeString(this.receiverAddressCity);
        dest.writeString(this.receiverAddressDistrict);
        dest.writeString(this.receiverAddressStreet);
        dest.writeString(this.receiverAddressDetail);
        dest.writeDouble(this.receiverLatitude);
        dest.writeDouble(this.receiverLongitude);
        dest.writeString(this.receiverName);
        dest.writeString(this.receiverPhone);
        dest.writeInt(this.deliveryFee);
        dest.writeString(this.tipFee);
        dest.writeInt(this.payAmount);
        dest.writeDouble(this.deliveryDistance);
        dest.writeString(this.pickupDistance);
        dest.writeLong(this.acceptTime);
        dest.writeString(this.pickTime);
        dest.writeString(this.deliveryTime);
        dest.writeString(this.costTime);
        dest.writeString(this.expectFinishTime);
        dest.writeString(this.appointTime);
        // The string array is written and read as a single unit; the constructor reads it back
        // with createStringArray at the same position.
        dest.writeStringArray(this.shopUrl);
        dest.writeString(this.deliveryType);
        dest.writeString(this.peekOverFee);
        dest.writeString(this.weatherOverFee);
        dest.writeInt(this.platformSubsidyFee);
        dest.writeString(this.platformCode);
        dest.writeString(this.originOrderViewId);
        dest.writeLong(this.overTime);
        // Last write; it must stay last to match the final read in the Parcel constructor.
        dest.writeString(this.updateDate);
    }

    protected OrderInfo(Parcel in) {
        // Reads fields in the exact order writeToParcel writes them. Inserting a field in only one
        // of the two places shifts every later read.
        int tmpStatus = in.readInt();
        // Turns the ordinal back into a constant. -1 restores null, and any other number must be a
        // valid index into values().
        this.status = tmpStatus == -1 ? null : OrderStatus.values()[tmpStatus];
        this.taskNo = in.readString();
        this.taskStatus = in.readString();
        this.senderAddress = in.readString();
        this.senderAddressProvince = in.readString();
        this.senderAddressCity = in.readString();
        this.senderAddressDistrict = in.readString();
        this.senderAddressStreet = in.readString();
        this.senderAddressDetail = in.readString();
        this.senderLatitude = in.readDouble();
        this.senderLongitude = in.readDouble();
        this.senderPhone = in.readString();
        this.senderName = in.readString();
        this.senderAvatarUrl = in.readString();
        this.receiverAddress = in.readString();
        this.receiverAddressProvince = in.readString();
        this.receiverAddressCity = in.readString();
        this.receiverAddressDistrict = in.readString();
        this.receiverAddressStreet = in.readString();
        this.receiverAddressDetail = in.readString();
        this.receiverLatitude = in.readDouble();
        this.receiverLongitude = in.readDouble();
        this.receiverName = in.readString();
        this.receiverPhone = in.readString();
        this.deliveryFee = in.readInt();
        this.tipFee = in.readString();
        this.payAmount = in.readInt();
        this.deliveryDistance = in.readDouble();
        this.pickupDistance = in.readString();
        this.acceptTime = in.readLong();
        this.pickTime = in.readString();
        this.deliveryTime = in.readString();
        this.costTime = in.readString();
        this.expectFinishTime = in.readString();
        this.appointTime = in.readString();
        this.shopUrl = in.createStringArray();
        this.deliveryType = in.readString();
        this.peekOverFee = in.readString();
        this.weatherOverFee = in.readString();
        this.platformSubsidyFee = in.readInt();
        this.platformCode = in.readString();
        this.originOrderViewId = in.readString();
        this.overTime = in.readLong();
        this.updateDate = in.readString();
    }

    /**
     * Android looks for this static CREATOR to rebuild instances from a Parcel and to allocate
     * typed arrays of them.
     */
    public static final Parcelable.Creator<OrderInfo> CREATOR = new Parcelable.Creator<OrderInfo>() {
        @Override
        public OrderInfo createFromParcel(Parcel source) {
            return new OrderInfo(source);
        }

        @Override
        public OrderInfo[] newArray(int size) {
            return new OrderInfo[size];
        }
    };
}
