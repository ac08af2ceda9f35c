/*
 * Defines one protobuf message type, ResponseTaskDetail, with 29 singular scalar fields: 16
 * strings, 5 doubles, 4 int32 and 4 int64 values, numbered 1 to 29. Bytes come in through the
 * static parseFrom methods or PARSER, which run a private parsing constructor to fill an immutable
 * message. New messages are made by setting fields on a Builder and calling build, which copies
 * every field into a fresh instance. The message and the Builder both implement
 * ResponseTaskDetailOrBuilder, and each string field holds a String or a ByteString that is
 * converted on first read. The outer class's static block builds the descriptor and accessor table
 * that reflection and the descriptor getters rely on.
 */
package com.selnora.tubobo.msgprotocol.transfer;

import com.google.protobuf.GeneratedMessageV3;

/**
 * Outer holder class with no per-instance state: it owns the file-level descriptor and the field
 * accessor table, both set once in its static block, and nests the read interface, the message and
 * its Builder.
 */
public final class ResponseTaskDetailPB {
    /**
     * Private so the holder is never instantiated; all of its members are static or nested types.
     */
    private ResponseTaskDetailPB() {
    }

    /**
     * The body is empty because the message declares no extensions, so any registry passed in
     * comes back with nothing added.
     */
    public static void registerAllExtensions(
            com.google.protobuf.ExtensionRegistryLite registry) {
    }

    /**
     * Overload for the full ExtensionRegistry; it narrows to the lite type so both entry points
     * share the one empty body above.
     */
    public static void registerAllExtensions(
            com.google.protobuf.ExtensionRegistry registry) {
        // The cast picks the lite overload explicitly; without it the call would resolve to this
        // same method and recurse forever.
        registerAllExtensions(
                (com.google.protobuf.ExtensionRegistryLite) registry);
    }

    /**
     * Read-only view shared by the message and its Builder, so code that only reads fields can
     * take either one. Each string field has two getters that return the same value, one as a Java
     * String and one as its UTF-8 bytes.
     */
    public interface ResponseTaskDetailOrBuilder extends
            com.google.protobuf.MessageOrBuilder {

        /**
         * <code>string taskNo = 1;</code>
         */
        String getTaskNo();

        /**
         * <code>string taskNo = 1;</code>
         */
        com.google.protobuf.ByteString
        getTaskNoBytes();

        /**
         * <code>double senderLatitude = 2;</code>
         * 发送方信息 纬度
         */
        double getSenderLatitude();

        /**
         * <code>double senderLongitude = 3;</code>
         * 经度
         */
        double getSenderLongitude();

        /**
         * <code>string senderPhone = 4;</code>
         * 电话
         */
        String getSenderPhone();

        /**
         * <code>string senderPhone = 4;</code>
         * 电话
         */
        com.google.protobuf.ByteString
        getSenderPhoneBytes();

        /**
         * <code>string senderName = 5;</code>
         * 名称
         */
        String getSenderName();

        /**
         * <code>string senderName = 5;</code>
         * 名称
         */
        com.google.protobuf.ByteString
        getSenderNameBytes();

        /**
         * <code>string senderAddressProvince = 6;</code>
         * 发送方地址 省
         */
        String getSenderAddressProvince();

        /**
         * <code>string senderAddressProvince = 6;</code>
         * 发送方地址 省
         */
        com.google.protobuf.ByteString
        getSenderAddressProvinceBytes();

        /**
         * <code>string senderAddressStreet = 7;</code>
         * 街道
         */
        String getSenderAddressStreet();

        /**
         * <code>string senderAddressStreet = 7;</code>
         * 街道
         */
        com.google.protobuf.ByteString
        getSenderAddressStreetBytes();

        /**
         * <code>string senderAddressDistrict = 8;</code>
         * 县
         */
        String getSenderAddressDistrict();

        /**
         * <code>string senderAddressDistrict = 8;</code>
         * 县
         */
        com.google.protobuf.ByteString
        getSenderAddressDistrictBytes();

        /**
         * <code>string senderAddressCity = 9;</code>
         * 城市
         */
        String getSenderAddressCity();

        /**
         * <code>string senderAddressCity = 9;</code>
         * 城市
         */
        com.google.protobuf.ByteString
        getSenderAddressCityBytes();

        /**
         * <code>string senderAddressDetail = 10;</code>
         * 详细门牌地址
         */
        String getSenderAddressDetail();

        /**
         * <code>string senderAddressDetail = 10;</code>
         * 详细门牌地址
         */
        com.google.protobuf.ByteString
        getSenderAddressDetailBytes();

        /**
         * <code>string senderAvatarUrl = 11;</code>
         * 发送方头像地址
         */
        String getSenderAvatarUrl();

        /**
         * <code>string senderAvatarUrl = 11;</code>
         * 发送方头像地址
         */
        com.google.protobuf.ByteString
        getSenderAvatarUrlBytes();

        /**
         * <code>double receiverLatitude = 12;</code>
         * 经纬度
         */
        double getReceiverLatitude();

        /**
         * <code>double receiverLongitude = 13;</code>
         */
        double getReceiverLongitude();

        /**
         * <code>string receiverName = 14;</code>
         * 姓名
         */
        String getReceiverName();

        /**
         * <code>string receiverName = 14;</code>
         * 姓名
         */
        com.google.protobuf.ByteString
        getReceiverNameBytes();

        /**
         * <code>string receiverPhone = 15;</code>
         * 电话
         */
        String getReceiverPhone();

        /**
         * <code>string receiverPhone = 15;</code>
         * 电话
         */
        com.google.protobuf.ByteString
        getReceiverPhoneBytes();

        /**
         * <code>string receiverAddressProvince = 16;</code>
         * 地址 省
         */
        String getReceiverAddressProvince();

        /**
         * <code>string receiverAddressProvince = 16;</code>
         * 地址 省
         */
        com.google.protobuf.ByteString
        getReceiverAddressProvinceBytes();

        /**
         * <code>string receiverAddressCity = 17;</code>
         * 城市
         */
        String getReceiverAddressCity();

        /**
         * <code>string receiverAddressCity = 17;</code>
         * 城市
         */
        com.google.protobuf.ByteString
        getReceiverAddressCityBytes();

        /**
         * <code>string receiverAddressDistrict = 18;</code>
         * 县
         */
        String getReceiverAddressDistrict();

        /**
         * <code>string receiverAddressDistrict = 18;</code>
         * 县
         */
        com.google.protobuf.ByteString
        getReceiverAddressDistrictBytes();

        /**
         * <code>string receiverAddressStreet = 19;</code>
         * 街道
         */
        String getReceiverAddressStreet();

        /**
         * <code>string receiverAddressStreet = 19;</code>
         * 街道
         */
        com.google.protobuf.ByteString
        getReceiverAddressStreetBytes();

        /**
         * <code>string receiverAddressDetail = 20;</code>
         * 详细门牌
         */
        String getReceiverAddressDetail();

        /**
         * <code>string receiverAddressDetail = 20;</code>
         * 详细门牌
         */
        com.google.protobuf.ByteString
        getReceiverAddressDetailBytes();

        /**
         * <code>double deliveryDistance = 21;</code>
         * 配送距离
         */
        double getDeliveryDistance();

        /**
         * <code>int32 deliveryFee = 22;</code>
         * 配送费
         */
        int getDeliveryFee();

        /**
         * <code>int32 tipFee = 23;</code>
         */
        int getTipFee();

        /**
         * <code>int32 payAmount = 24;</code>
         */
        int getPayAmount();

        /**
         * <code>int32 taskStatus = 25;</code>
         */
        int getTaskStatus();

        /**
         * <code>int64 pickTime = 26;</code>
         * 取货时间
         */
        long getPickTime();

        /**
         * <code>int64 deliveryTime = 27;</code>
         * 收货时间
         */
        long getDeliveryTime();

        /**
         * <code>int64 acceptTime = 28;</code>
         * 接单时间
         */
        long getAcceptTime();

        /**
         * <code>int64 costTime = 29;</code>
         */
        long getCostTime();
    }

    /**
     * Protobuf type {@code ResponseTaskDetail}
     */
    public static final class ResponseTaskDetail extends
            com.google.protobuf.GeneratedMessageV3 implements
            ResponseTaskDetailOrBuilder {
        // Use ResponseTaskDetail.newBuilder() to construct.
        private ResponseTaskDetail(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
            // Only buildPartial calls this constructor. No field is set here; buildPartial assigns
            // every field right after, so a field added to the message must also be copied there
            // or it will silently keep its Java default.
            super(builder);
        }

        /**
         * Sets the proto3 default for every field. DEFAULT_INSTANCE is built with this
         * constructor, and the parsing constructor calls it first, so any field missing from the
         * input keeps the value given here.
         */
        private ResponseTaskDetail() {
            // String fields start as "" rather than null; each getter assumes the field is either
            // a String or a ByteString, so a null here would throw ClassCastException's cousin, a
            // NullPointerException, on the first read.
            taskNo_ = "";
            senderLatitude_ = 0D;
            senderLongitude_ = 0D;
            senderPhone_ = "";
            senderName_ = "";
            senderAddressProvince_ = "";
            senderAddressStreet_ = "";
            senderAddressDistrict_ = "";
            senderAddressCity_ = "";
            senderAddressDetail_ = "";
            senderAvatarUrl_ = "";
            // The zero numeric defaults are written out although Java already zeroes fields; they
            // are the values that writeTo treats as absent and skips.
            receiverLatitude_ = 0D;
            receiverLongitude_ = 0D;
            receiverName_ = "";
            receiverPhone_ = "";
            receiverAddressProvince_ = "";
            receiverAddressCity_ = "";
            receiverAddressDistrict_ = "";
            receiverAddressStreet_ = "";
            receiverAddressDetail_ = "";
            deliveryDistance_ = 0D;
            deliveryFee_ = 0;
            tipFee_ = 0;
            payAmount_ = 0;
            taskStatus_ = 0;
            pickTime_ = 0L;
            deliveryTime_ = 0L;
            acceptTime_ = 0L;
            costTime_ = 0L;
        }

        @Override
        public final com.google.protobuf.UnknownFieldSet
        getUnknownFields() {
            return com.google.protobuf.UnknownFieldSet.getDefaultInstance();
        }

        /**
         * Parsing constructor used by PARSER. It reads one tag at a time and stores the following
         * value in the matching field. A field that appears twice is simply assigned twice, so the
         * last occurrence wins. On any failure the half-filled object travels with the exception.
         */
        private ResponseTaskDetail(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            this();
            try {
                // The loop ends when done is set, either on the end-of-input tag 0 or when
                // skipField reports an end-group tag.
                boolean done = false;
                while (!done) {
                    // readTag returns 0 once the input, or the current length limit, is used up;
                    // any other value packs the field number in the high bits and the wire type in
                    // the low three bits.
                    int tag = input.readTag();
                    switch (tag) {
                        // Tag 0 never names a real field, so it is the normal way out of the loop.
                        case 0:
                            done = true;
                            break;
                        // Tags that match no case fall here and skipField steps over their value,
                        // which is discarded rather than stored. skipField returns false only for
                        // an end-group tag, which also ends this message.
                        default: {
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                            break;
                        }
                        // Tag 10 is field 1 with wire type 2, computed as 1 << 3 | 2.
                        // readStringRequireUtf8 throws InvalidProtocolBufferException on bytes
                        // that are not valid UTF-8, so every string field read here holds valid
                        // text.
                        case 10: {
                            String s = input.readStringRequireUtf8();

                            taskNo_ = s;
                            break;
                        }
                        // Tag 17 is field 2 with wire type 1, the 64-bit fixed form: 2 << 3 | 1 =
                        // 17. readDouble takes exactly eight little-endian bytes.
                        case 17: {

                            senderLatitude_ = input.readDouble();
                            break;
                        }
                        // Tag 25 is field 3 as a fixed 64-bit double: 3 << 3 | 1 = 25.
                        case 25: {

                            senderLongitude_ = input.readDouble();
                            break;
                        }
                        // Tag 34 is field 4, length-delimited: 4 << 3 | 2 = 34. The byte after the
                        // tag is the string length as a varint.
                        case 34: {
                            String s = input.readStringRequireUtf8();

                            senderPhone_ = s;
                            break;
                        }
                        // Tag 42 is field 5, length-delimited: 5 << 3 | 2 = 42.
                        case 42: {
                            String s = input.readStringRequireUtf8();

                            senderName_ = s;
                            break;
                        }
                        // Tag 50 is field 6, length-delimited: 6 << 3 | 2 = 50.
                        case 50: {
                            String s = input.readStringRequireUtf8();

                            senderAddressProvince_ = s;
                            break;
                        }
                        // Tag 58 is field 7, length-delimited: 7 << 3 | 2 = 58. Cases are matched
                        // by tag value, not by their order in this switch, so fields may arrive in
                        // any order.
                        case 58: {
                            String s = input.readStringRequireUtf8();

                            senderAddressStreet_ = s;
                            break;
                        }
                        // Tag 66 is field 8, length-delimited: 8 << 3 | 2 = 66.
                        case 66: {
                            String s = input.readStringRequireUtf8();

                            senderAddressDistrict_ = s;
                            break;
                        }
                        // Tag 74 is field 9, length-delimited: 9 << 3 | 2 = 74.
                        case 74: {
                            String s = input.readStringRequireUtf8();

                            senderAddressCity_ = s;
                            break;
                        }
                        // Tag 82 is field 10, length-delimited: 10 << 3 | 2 = 82.
                        case 82: {
                            String s = input.readStringRequireUtf8();

                            senderAddressDetail_ = s;
                            break;
                        }
                        // Tag 90 is field 11, length-delimited: 11 << 3 | 2 = 90.
                        case 90: {
                            String s = input.readStringRequireUtf8();

                            senderAvatarUrl_ = s;
                            break;
                        }
                        // Tag 97 is field 12 as a fixed 64-bit double: 12 << 3 | 1 = 97.
                        case 97: {

                            receiverLatitude_ = input.readDouble();
                            break;
                        }
                        // Tag 105 is field 13 as a fixed 64-bit double: 13 << 3 | 1 = 105.
                        case 105: {

                            receiverLongitude_ = input.readDouble();
                            break;
                        }
                        // Tag 114 is field 14, length-delimited: 14 << 3 | 2 = 114.
                        case 114: {
                            String s = input.readStringRequireUtf8();

                            receiverName_ = s;
                            break;
                        }
                        // Tag 122 is field 15, length-delimited: 15 << 3 | 2 = 122. This is the
                        // highest tag here that still fits in one varint byte, since 122 is below
                        // 128.
                        case 122: {
                            String s = input.readStringRequireUtf8();

                            receiverPhone_ = s;
                            break;
                        }
                        // Tag 130 is field 16, length-delimited: 16 << 3 | 2 = 130. From field 16
                        // on, tags exceed 127 and take two varint bytes on the wire, but readTag
                        // returns the decoded int, so the case still matches 130.
                        case 130: {
                            String s = input.readStringRequireUtf8();

                            receiverAddressProvince_ = s;
                            break;
                        }
                        // Tag 138 is field 17, length-delimited: 17 << 3 | 2 = 138, two bytes on
                        // the wire.
                        case 138: {
                            String s = input.readStringRequireUtf8();

                            receiverAddressCity_ = s;
                            break;
                        }
                        // Tag 146 is field 18, length-delimited: 18 << 3 | 2 = 146.
                        case 146: {
                            String s = input.readStringRequireUtf8();

                            receiverAddressDistrict_ = s;
                            break;
                        }
                        // Tag 154 is field 19, length-delimited: 19 << 3 | 2 = 154.
                        case 154: {
                            String s = input.readStringRequireUtf8();

                            receiverAddressStreet_ = s;
                            break;
                        }
                        // Tag 162 is field 20, length-delimited: 20 << 3 | 2 = 162.
                        case 162: {
                            String s = input.readStringRequireUtf8();

                            receiverAddressDetail_ = s;
                            break;
                        }
                        // Tag 169 is field 21 as a fixed 64-bit double: 21 << 3 | 1 = 169.
                        case 169: {

                            deliveryDistance_ = input.readDouble();
                            break;
                        }
                        // Tag 176 is field 22 with wire type 0, a varint: 22 << 3 | 0 = 176.
                        // readInt32 keeps the low 32 bits of the varint, so a negative int32 that
                        // was written as a 10-byte varint reads back as the same negative number.
                        case 176: {

                            deliveryFee_ = input.readInt32();
                            break;
                        }
                        // Tag 184 is field 23 as a varint: 23 << 3 = 184.
                        case 184: {

                            tipFee_ = input.readInt32();
                            break;
                        }
                        // Tag 192 is field 24 as a varint: 24 << 3 = 192.
                        case 192: {

                            payAmount_ = input.readInt32();
                            break;
                        }
                        // Tag 200 is field 25 as a varint: 25 << 3 = 200.
                        case 200: {

                            taskStatus_ = input.readInt32();
                            break;
                        }
                        // Tag 208 is field 26 as a varint: 26 << 3 = 208. readInt64 keeps the full
                        // 64 bits.
                        case 208: {

                            pickTime_ = input.readInt64();
                            break;
                        }
                        // Tag 216 is field 27 as a varint: 27 << 3 = 216.
                        case 216: {

                            deliveryTime_ = input.readInt64();
                            break;
                        }
                        // Tag 224 is field 28 as a varint: 28 << 3 = 224.
                        case 224: {

                            acceptTime_ = input.readInt64();
                            break;
                        }
                        // Tag 232 is field 29 as a varint: 29 << 3 = 232, the largest tag this
                        // switch handles.
                        case 232: {

                            costTime_ = input.readInt64();
                            break;
                        }
                    }
                }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                // Attaches this partly filled instance to the exception, so a caller such as
                // Builder.mergeFrom can still take the fields read before the error.
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                // Other I/O errors are wrapped, so this constructor only ever throws
                // InvalidProtocolBufferException, which still carries the partial message.
                throw new com.google.protobuf.InvalidProtocolBufferException(
                        e).setUnfinishedMessage(this);
            } finally {
                // Placed in finally so it runs whether parsing ends normally or by an exception.
                makeExtensionsImmutable();
            }
        }

        /**
         * Static access to the message descriptor. The first call reads a static field of the
         * outer class, which forces the outer static block to run and build the descriptor if it
         * has not run yet.
         */
        public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
            return ResponseTaskDetailPB.internal_static_ResponseTaskDetail_descriptor;
        }

        /**
         * Reflection-based accessors such as getField and setField go through this table.
         * ensureFieldAccessorsInitialized binds the names listed in the outer static block to this
         * class's and the Builder's methods on first use and returns the same table afterwards.
         */
        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return ResponseTaskDetailPB.internal_static_ResponseTaskDetail_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            ResponseTaskDetail.class, ResponseTaskDetailPB.ResponseTaskDetail.Builder.class);
        }

        /**
         * Field numbers match the wire tags in the parsing switch and the numbers in the
         * descriptor; hashCode also mixes them in, so they must stay in step with both.
         */
        public static final int TASKNO_FIELD_NUMBER = 1;
        /**
         * Holds either a String or a ByteString for field 1. It is volatile because a getter may
         * replace one form with the other while other threads read the same message, and each of
         * them must see a whole object. An encoded value such as "T1" costs 1 tag byte + 1 length
         * byte + 2 bytes = 4 bytes.
         */
        private volatile java.lang.Object taskNo_;

        /**
         * <code>string taskNo = 1;</code>
         */
        public String getTaskNo() {
            // Reads the field once into a local so both the type check and the cast act on the
            // same object even if another thread swaps the form in between.
            java.lang.Object ref = taskNo_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                // Only reached when the field holds a ByteString, which happens after parsing or
                // after getTaskNoBytes ran.
                com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                // Caches the decoded String so later calls skip decoding. Two threads racing here
                // may both decode, but they store equal strings, so either result is fine.
                taskNo_ = s;
                return s;
            }
        }

        /**
         * <code>string taskNo = 1;</code>
         */
        public com.google.protobuf.ByteString
        getTaskNoBytes() {
            // The reverse conversion: encodes a String field to UTF-8 once and caches it. writeTo
            // and getSerializedSize call this, so after serializing the field holds a ByteString,
            // and a later getTaskNo decodes it again; the field flips between forms but always
            // denotes the same text.
            java.lang.Object ref = taskNo_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8(
                                (String) ref);
                taskNo_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        public static final int SENDERLATITUDE_FIELD_NUMBER = 2;
        /**
         * Plain double with no conversion cache. Field 2 costs 1 tag byte + 8 bytes = 9 bytes when
         * nonzero.
         */
        private double senderLatitude_;

        /**
         * <code>double senderLatitude = 2;</code>
         * 发送方信息 纬度
         */
        public double getSenderLatitude() {
            return senderLatitude_;
        }

        public static final int SENDERLONGITUDE_FIELD_NUMBER = 3;
        /**
         * Field 3 double, also 9 bytes on the wire when nonzero and omitted when zero.
         */
        private double senderLongitude_;

        /**
         * <code>double senderLongitude = 3;</code>
         * 经度
         */
        public double getSenderLongitude() {
            return senderLongitude_;
        }

        public static final int SENDERPHONE_FIELD_NUMBER = 4;
        /**
         * Same String-or-ByteString cache as taskNo_, for field 4. A ten-character ASCII value
         * costs 1 + 1 + 10 = 12 bytes.
         */
        private volatile java.lang.Object senderPhone_;

        /**
         * <code>string senderPhone = 4;</code>
         * 电话
         */
        public String getSenderPhone() {
            // Same lookup as getTaskNo: return a cached String, otherwise decode the bytes once
            // and keep the result.
            java.lang.Object ref = senderPhone_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                senderPhone_ = s;
                return s;
            }
        }

        /**
         * <code>string senderPhone = 4;</code>
         * 电话
         */
        public com.google.protobuf.ByteString
        getSenderPhoneBytes() {
            // Encodes and caches the UTF-8 form; writeTo reaches this path first for field 4.
            java.lang.Object ref = senderPhone_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8(
                                (String) ref);
                senderPhone_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        public static final int SENDERNAME_FIELD_NUMBER = 5;
        /**
         * Field 5, stored as String or ByteString like the other string fields. Non-ASCII text
         * takes more bytes than chars: a two-character Chinese name is 6 UTF-8 bytes, so 1 + 1 + 6
         * = 8 bytes encoded.
         */
        private volatile java.lang.Object senderName_;

        /**
         * <code>string senderName = 5;</code>
         * 名称
         */
        public String getSenderName() {
            // Decodes at most once per form change; the decoded String replaces the bytes in the
            // field.
            java.lang.Object ref = senderName_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                senderName_ = s;
                return s;
            }
        }

        /**
         * <code>string senderName = 5;</code>
         * 名称
         */
        public com.google.protobuf.ByteString
        getSenderNameBytes() {
            // The bytes view used by serialization; the cached ByteString is reused on the next
            // write.
            java.lang.Object ref = senderName_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8(
                                (String) ref);
                senderName_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        public static final int SENDERADDRESSPROVINCE_FIELD_NUMBER = 6;
        /**
         * Field 6, String or ByteString. Empty text is never written, so "" and an absent field
         * read back the same.
         */
        private volatile java.lang.Object senderAddressProvince_;

        /**
         * <code>string senderAddressProvince = 6;</code>
         * 发送方地址 省
         */
        public String getSenderAddressProvince() {
            // Same decode-and-cache path as the other string getters.
            java.lang.Object ref = senderAddressProvince_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                senderAddressProvince_ = s;
                return s;
            }
        }

        /**
         * <code>string senderAddressProvince = 6;</code>
         * 发送方地址 省
         */
        public com.google.protobuf.ByteString
        getSenderAddressProvinceBytes() {
            // Encodes once; the result is what writeTo emits for field 6.
            java.lang.Object ref = senderAddressProvince_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8(
                                (String) ref);
                senderAddressProvince_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        public static final int SENDERADDRESSSTREET_FIELD_NUMBER = 7;
        /**
         * Field 7, String or ByteString, length-delimited with tag 58 when not empty.
         */
        private volatile java.lang.Object senderAddressStreet_;

        /**
         * <code>string senderAddressStreet = 7;</code>
         * 街道
         */
        public String getSenderAddressStreet() {
            // Same decode-and-cache logic, applied to field 7.
            java.lang.Object ref = senderAddressStreet_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                senderAddressStreet_ = s;
                return s;
            }
        }

        /**
         * <code>string senderAddressStreet = 7;</code>
         * 街道
         */
        public com.google.protobuf.ByteString
        getSenderAddressStreetBytes() {
            // Encodes once and caches, for serialization of field 7.
            java.lang.Object ref = senderAddressStreet_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8(
                                (String) ref);
                senderAddressStreet_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        public static final int SENDERADDRESSDISTRICT_FIELD_NUMBER = 8;
        /**
         * Field 8, String or ByteString, tag 66 when not empty.
         */
        private volatile java.lang.Object senderAddressDistrict_;

        /**
         * <code>string senderAddressDistrict = 8;</code>
         * 县
         */
        public String getSenderAddressDistrict() {
            // Same decode-and-cache logic, applied to field 8.
            java.lang.Object ref = senderAddressDistrict_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                senderAddressDistrict_ = s;
                return s;
            }
        }

        /**
         * <code>string senderAddressDistrict = 8;</code>
         * 县
         */
        public com.google.protobuf.ByteString
        getSenderAddressDistrictBytes() {
            // Encodes once and caches, for serialization of field 8.
            java.lang.Object ref = senderAddressDistrict_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8(
                                (String) ref);
                senderAddressDistrict_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        public static final int SENDERADDRESSCITY_FIELD_NUMBER = 9;
        /**
         * Field 9, String or ByteString, tag 74 when not empty.
         */
        private volatile java.lang.Object senderAddressCity_;

        /**
         * <code>string senderAddressCity = 9;</code>
         * 城市
         */
        public String getSenderAddressCity() {
            // Same decode-and-cache logic, applied to field 9.
            java.lang.Object ref = senderAddressCity_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                senderAddressCity_ = s;
                return s;
            }
        }

        /**
         * <code>string senderAddressCity = 9;</code>
         * 城市
         */
        public com.google.protobuf.ByteString
        getSenderAddressCityBytes() {
            // Encodes once and caches, for serialization of field 9.
            java.lang.Object ref = senderAddressCity_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8(
                                (String) ref);
                senderAddressCity_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        public static final int SENDERADDRESSDETAIL_FIELD_NUMBER = 10;
        /**
         * Field 10, String or ByteString. A value longer than 127 bytes needs a two-byte length:
         * 200 bytes of text costs 1 + 2 + 200 = 203 bytes.
         */
        private volatile java.lang.Object senderAddressDetail_;

        /**
         * <code>string senderAddressDetail = 10;</code>
         * 详细门牌地址
         */
        public String getSenderAddressDetail() {
            // Same decode-and-cache logic, applied to field 10.
            java.lang.Object ref = senderAddressDetail_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                senderAddressDetail_ = s;
                return s;
            }
        }

        /**
         * <code>string senderAddressDetail = 10;</code>
         * 详细门牌地址
         */
        public com.google.protobuf.ByteString
        getSenderAddressDetailBytes() {
            // Encodes once and caches, for serialization of field 10.
            java.lang.Object ref = senderAddressDetail_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8(
                                (String) ref);
                senderAddressDetail_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        public static final int SENDERAVATARURL_FIELD_NUMBER = 11;
        /**
         * Field 11, String or ByteString, tag 90 when not empty.
         */
        private volatile java.lang.Object senderAvatarUrl_;

        /**
         * <code>string senderAvatarUrl = 11;</code>
         * 发送方头像地址
         */
        public String getSenderAvatarUrl() {
            // Same decode-and-cache logic, applied to field 11.
            java.lang.Object ref = senderAvatarUrl_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                senderAvatarUrl_ = s;
                return s;
            }
        }

        /**
         * <code>string senderAvatarUrl = 11;</code>
         * 发送方头像地址
         */
        public com.google.protobuf.ByteString
        getSenderAvatarUrlBytes() {
            // Encodes once and caches, for serialization of field 11.
            java.lang.Object ref = senderAvatarUrl_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8(
                                (String) ref);
                senderAvatarUrl_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        public static final int RECEIVERLATITUDE_FIELD_NUMBER = 12;
        /**
         * Field 12 double: tag 97 fits one byte, so 9 bytes when nonzero.
         */
        private double receiverLatitude_;

        /**
         * <code>double receiverLatitude = 12;</code>
         * 经纬度
         */
        public double getReceiverLatitude() {
            return receiverLatitude_;
        }

        public static final int RECEIVERLONGITUDE_FIELD_NUMBER = 13;
        /**
         * Field 13 double: tag 105, 9 bytes when nonzero.
         */
        private double receiverLongitude_;

        /**
         * <code>double receiverLongitude = 13;</code>
         */
        public double getReceiverLongitude() {
            return receiverLongitude_;
        }

        public static final int RECEIVERNAME_FIELD_NUMBER = 14;
        /**
         * Field 14, String or ByteString, tag 114 when not empty.
         */
        private volatile java.lang.Object receiverName_;

        /**
         * <code>string receiverName = 14;</code>
         * 姓名
         */
        public String getReceiverName() {
            // Same decode-and-cache logic, applied to field 14.
            java.lang.Object ref = receiverName_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                receiverName_ = s;
                return s;
            }
        }

        /**
         * <code>string receiverName = 14;</code>
         * 姓名
         */
        public com.google.protobuf.ByteString
        getReceiverNameBytes() {
            // Encodes once and caches, for serialization of field 14.
            java.lang.Object ref = receiverName_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8(
                                (String) ref);
                receiverName_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        public static final int RECEIVERPHONE_FIELD_NUMBER = 15;
        /**
         * Field 15, String or ByteString; tag 122 is the last single-byte tag, so "12345" costs 1
         * + 1 + 5 = 7 bytes.
         */
        private volatile java.lang.Object receiverPhone_;

        /**
         * <code>string receiverPhone = 15;</code>
         * 电话
         */
        public String getReceiverPhone() {
            // Same decode-and-cache logic, applied to field 15.
            java.lang.Object ref = receiverPhone_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                receiverPhone_ = s;
                return s;
            }
        }

        /**
         * <code>string receiverPhone = 15;</code>
         * 电话
         */
        public com.google.protobuf.ByteString
        getReceiverPhoneBytes() {
            // Encodes once and caches, for serialization of field 15.
            java.lang.Object ref = receiverPhone_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8(
                                (String) ref);
                receiverPhone_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        public static final int RECEIVERADDRESSPROVINCE_FIELD_NUMBER = 16;
        /**
         * Field 16, String or ByteString. Its tag 130 takes two bytes, so "AB" costs 2 + 1 + 2 = 5
         * bytes, one more than the same text in fields 1 to 15.
         */
        private volatile java.lang.Object receiverAddressProvince_;

        /**
         * <code>string receiverAddressProvince = 16;</code>
         * 地址 省
         */
        public String getReceiverAddressProvince() {
            // Same decode-and-cache logic, applied to field 16.
            java.lang.Object ref = receiverAddressProvince_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                receiverAddressProvince_ = s;
                return s;
            }
        }

        /**
         * <code>string receiverAddressProvince = 16;</code>
         * 地址 省
         */
        public com.google.protobuf.ByteString
        getReceiverAddressProvinceBytes() {
            // Encodes once and caches, for serialization of field 16.
            java.lang.Object ref = receiverAddressProvince_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8(
                                (String) ref);
                receiverAddressProvince_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        public static final int RECEIVERADDRESSCITY_FIELD_NUMBER = 17;
        /**
         * Field 17, String or ByteString, two-byte tag 138 when not empty.
         */
        private volatile java.lang.Object receiverAddressCity_;

        /**
         * <code>string receiverAddressCity = 17;</code>
         * 城市
         */
        public String getReceiverAddressCity() {
            // Same decode-and-cache logic, applied to field 17.
            java.lang.Object ref = receiverAddressCity_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                receiverAddressCity_ = s;
                return s;
            }
        }

        /**
         * <code>string receiverAddressCity = 17;</code>
         * 城市
         */
        public com.google.protobuf.ByteString
        getReceiverAddressCityBytes() {
            // Encodes once and caches, for serialization of field 17.
            java.lang.Object ref = receiverAddressCity_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8(
                                (String) ref);
                receiverAddressCity_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        public static final int RECEIVERADDRESSDISTRICT_FIELD_NUMBER = 18;
        /**
         * Field 18, String or ByteString, two-byte tag 146 when not empty.
         */
        private volatile java.lang.Object receiverAddressDistrict_;

        /**
         * <code>string receiverAddressDistrict = 18;</code>
         * 县
         */
        public String getReceiverAddressDistrict() {
            // Same decode-and-cache logic, applied to field 18.
            java.lang.Object ref = receiverAddressDistrict_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                receiverAddressDistrict_ = s;
                return s;
            }
        }

        /**
         * <code>string receiverAddressDistrict = 18;</code>
         * 县
         */
        public com.google.protobuf.ByteString
        getReceiverAddressDistrictBytes() {
            // Encodes once and caches, for serialization of field 18.
            java.lang.Object ref = receiverAddressDistrict_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8(
                                (String) ref);
                receiverAddressDistrict_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        public static final int RECEIVERADDRESSSTREET_FIELD_NUMBER = 19;
        /**
         * Field 19, String or ByteString, two-byte tag 154 when not empty.
         */
        private volatile java.lang.Object receiverAddressStreet_;

        /**
         * <code>string receiverAddressStreet = 19;</code>
         * 街道
         */
        public String getReceiverAddressStreet() {
            // Same decode-and-cache logic, applied to field 19.
            java.lang.Object ref = receiverAddressStreet_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                receiverAddressStreet_ = s;
                return s;
            }
        }

        /**
         * <code>string receiverAddressStreet = 19;</code>
         * 街道
         */
        public com.google.protobuf.ByteString
        getReceiverAddressStreetBytes() {
            // Encodes once and caches, for serialization of field 19.
            java.lang.Object ref = receiverAddressStreet_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8(
                                (String) ref);
                receiverAddressStreet_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        public static final int RECEIVERADDRESSDETAIL_FIELD_NUMBER = 20;
        /**
         * Field 20, String or ByteString, two-byte tag 162 when not empty.
         */
        private volatile java.lang.Object receiverAddressDetail_;

        /**
         * <code>string receiverAddressDetail = 20;</code>
         * 详细门牌
         */
        public String getReceiverAddressDetail() {
            // Same decode-and-cache logic, applied to field 20.
            java.lang.Object ref = receiverAddressDetail_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                receiverAddressDetail_ = s;
                return s;
            }
        }

        /**
         * <code>string receiverAddressDetail = 20;</code>
         * 详细门牌
         */
        public com.google.protobuf.ByteString
        getReceiverAddressDetailBytes() {
            // Encodes once and caches, for serialization of field 20.
            java.lang.Object ref = receiverAddressDetail_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8(
                                (String) ref);
                receiverAddressDetail_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        public static final int DELIVERYDISTANCE_FIELD_NUMBER = 21;
        /**
         * Field 21 double with a two-byte tag, so 2 + 8 = 10 bytes when nonzero.
         */
        private double deliveryDistance_;

        /**
         * <code>double deliveryDistance = 21;</code>
         * 配送距离
         */
        public double getDeliveryDistance() {
            return deliveryDistance_;
        }

        public static final int DELIVERYFEE_FIELD_NUMBER = 22;
        /**
         * Field 22 int32 as a varint. 500 needs nine bits and so two varint bytes, giving 2 tag
         * bytes + 2 = 4 bytes; any negative value takes ten varint bytes.
         */
        private int deliveryFee_;

        /**
         * <code>int32 deliveryFee = 22;</code>
         * 配送费
         */
        public int getDeliveryFee() {
            return deliveryFee_;
        }

        public static final int TIPFEE_FIELD_NUMBER = 23;
        /**
         * Field 23 int32 varint; 0 is omitted, 1 costs 2 + 1 = 3 bytes.
         */
        private int tipFee_;

        /**
         * <code>int32 tipFee = 23;</code>
         */
        public int getTipFee() {
            return tipFee_;
        }

        public static final int PAYAMOUNT_FIELD_NUMBER = 24;
        /**
         * Field 24 int32 varint, omitted when zero.
         */
        private int payAmount_;

        /**
         * <code>int32 payAmount = 24;</code>
         */
        public int getPayAmount() {
            return payAmount_;
        }

        public static final int TASKSTATUS_FIELD_NUMBER = 25;
        /**
         * Field 25 int32 varint, omitted when zero, so a value of 0 cannot be told apart from an
         * absent one.
         */
        private int taskStatus_;

        /**
         * <code>int32 taskStatus = 25;</code>
         */
        public int getTaskStatus() {
            return taskStatus_;
        }

        public static final int PICKTIME_FIELD_NUMBER = 26;
        /**
         * Field 26 int64 varint. 1000 needs two varint bytes, so 2 + 2 = 4 bytes; the code
         * attaches no unit to the number.
         */
        private long pickTime_;

        /**
         * <code>int64 pickTime = 26;</code>
         * 取货时间
         */
        public long getPickTime() {
            return pickTime_;
        }

        public static final int DELIVERYTIME_FIELD_NUMBER = 27;
        /**
         * Field 27 int64 varint, omitted when zero.
         */
        private long deliveryTime_;

        /**
         * <code>int64 deliveryTime = 27;</code>
         * 收货时间
         */
        public long getDeliveryTime() {
            return deliveryTime_;
        }

        public static final int ACCEPTTIME_FIELD_NUMBER = 28;
        /**
         * Field 28 int64 varint, omitted when zero.
         */
        private long acceptTime_;

        /**
         * <code>int64 acceptTime = 28;</code>
         * 接单时间
         */
        public long getAcceptTime() {
            return acceptTime_;
        }

        public static final int COSTTIME_FIELD_NUMBER = 29;
        /**
         * Field 29 int64 varint, omitted when zero.
         */
        private long costTime_;

        /**
         * <code>int64 costTime = 29;</code>
         */
        public long getCostTime() {
            return costTime_;
        }

        /**
         * Cached result of isInitialized: -1 means not yet computed, 1 means initialized.
         */
        private byte memoizedIsInitialized = -1;

        /**
         * No field is checked, so the first call stores 1 and every later call returns that cached
         * value.
         */
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes each non-default field in ascending field-number order. The conditions and order
         * here must match getSerializedSize exactly, because callers size the output buffer from
         * that method before calling this one.
         */
        @Override
        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws java.io.IOException {
            // The getTaskNoBytes call both tests for emptiness and caches the ByteString in
            // taskNo_, so the write that follows emits the cached bytes instead of encoding again;
            // GeneratedMessageV3.writeString accepts either form.
            if (!getTaskNoBytes().isEmpty()) {
                com.google.protobuf.GeneratedMessageV3.writeString(output, 1, taskNo_);
            }
            // A zero double is skipped, so 0.0 is not written and reads back as the default 0.0.
            if (senderLatitude_ != 0D) {
                output.writeDouble(2, senderLatitude_);
            }
            if (senderLongitude_ != 0D) {
                output.writeDouble(3, senderLongitude_);
            }
            // Same skip rule for every string field: an empty value writes nothing.
            if (!getSenderPhoneBytes().isEmpty()) {
                com.google.protobuf.GeneratedMessageV3.writeString(output, 4, senderPhone_);
            }
            if (!getSenderNameBytes().isEmpty()) {
                com.google.protobuf.GeneratedMessageV3.writeString(output, 5, senderName_);
            }
            if (!getSenderAddressProvinceBytes().isEmpty()) {
                com.google.protobuf.GeneratedMessageV3.writeString(output, 6, senderAddressProvince_);
            }
            if (!getSenderAddressStreetBytes().isEmpty()) {
                com.google.protobuf.GeneratedMessageV3.writeString(output, 7, senderAddressStreet_);
            }
            if (!getSenderAddressDistrictBytes().isEmpty()) {
                com.google.protobuf.GeneratedMessageV3.writeString(output, 8, senderAddressDistrict_);
            }
            if (!getSenderAddressCityBytes().isEmpty()) {
                com.google.protobuf.GeneratedMessageV3.writeString(output, 9, senderAddressCity_);
            }
            if (!getSenderAddressDetailBytes().isEmpty()) {
                com.google.protobuf.GeneratedMessageV3.writeString(output, 10, senderAddressDetail_);
            }
            if (!getSenderAvatarUrlBytes().isEmpty()) {
                com.google.protobuf.GeneratedMessageV3.writeString(output, 11, senderAvatarUrl_);
            }
            // Field 12 is written only when nonzero, 9 bytes in all.
            if (receiverLatitude_ != 0D) {
                output.writeDouble(12, receiverLatitude_);
            }
            if (receiverLongitude_ != 0D) {
                output.writeDouble(13, receiverLongitude_);
            }
            if (!getReceiverNameBytes().isEmpty()) {
                com.google.protobuf.GeneratedMessageV3.writeString(output, 14, receiverName_);
            }
            if (!getReceiverPhoneBytes().isEmpty()) {
                com.google.protobuf.GeneratedMessageV3.writeString(output, 15, receiverPhone_);
            }
            // From field 16 on, the tag written is two bytes long, the size that getSerializedSize
            // also counts.
            if (!getReceiverAddressProvinceBytes().isEmpty()) {
                com.google.protobuf.GeneratedMessageV3.writeString(output, 16, receiverAddressProvince_);
            }
            if (!getReceiverAddressCityBytes().isEmpty()) {
                com.google.protobuf.GeneratedMessageV3.writeString(output, 17, receiverAddressCity_);
            }
            if (!getReceiverAddressDistrictBytes().isEmpty()) {
                com.google.protobuf.GeneratedMessageV3.writeString(output, 18, receiverAddressDistrict_);
            }
            if (!getReceiverAddressStreetBytes().isEmpty()) {
                com.google.protobuf.GeneratedMessageV3.writeString(output, 19, receiverAddressStreet_);
            }
            if (!getReceiverAddressDetailBytes().isEmpty()) {
                com.google.protobuf.GeneratedMessageV3.writeString(output, 20, receiverAddressDetail_);
            }
            // Field 21 double, written with its two-byte tag only when nonzero.
            if (deliveryDistance_ != 0D) {
                output.writeDouble(21, deliveryDistance_);
            }
            // int32 fields skip zero; writeInt32 sign-extends negatives, so -1 becomes a 10-byte
            // varint.
            if (deliveryFee_ != 0) {
                output.writeInt32(22, deliveryFee_);
            }
            if (tipFee_ != 0) {
                output.writeInt32(23, tipFee_);
            }
            if (payAmount_ != 0) {
                output.writeInt32(24, payAmount_);
            }
            if (taskStatus_ != 0) {
                output.writeInt32(25, taskStatus_);
            }
            // int64 fields skip zero and are written as plain varints.
            if (pickTime_ != 0L) {
                output.writeInt64(26, pickTime_);
            }
            if (deliveryTime_ != 0L) {
                output.writeInt64(27, deliveryTime_);
            }
            if (acceptTime_ != 0L) {
                output.writeInt64(28, acceptTime_);
            }
            // Last field written; adding a field with a higher number means adding its write after
            // this one and its size in getSerializedSize.
            if (costTime_ != 0L) {
                output.writeInt64(29, costTime_);
            }
        }

        /**
         * Computes the encoded length once and caches it, relying on the message never changing
         * after it is built. Worked case: only taskNo "T1" and deliveryFee 500 set gives 4 + 4 = 8
         * bytes.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            // memoizedSize is -1 until the first call; after that the cached value is returned
            // without walking the fields again.
            if (size != -1) return size;

            size = 0;
            // computeStringSize counts the tag, the varint length and the UTF-8 bytes; calling
            // getTaskNoBytes first means the bytes are already encoded when counted.
            if (!getTaskNoBytes().isEmpty()) {
                size += com.google.protobuf.GeneratedMessageV3.computeStringSize(1, taskNo_);
            }
            // A double is always its tag plus eight bytes: 1 + 8 = 9 for field 2.
            if (senderLatitude_ != 0D) {
                size += com.google.protobuf.CodedOutputStream
                        .computeDoubleSize(2, senderLatitude_);
            }
            if (senderLongitude_ != 0D) {
                size += com.google.protobuf.CodedOutputStream
                        .computeDoubleSize(3, senderLongitude_);
            }
            if (!getSenderPhoneBytes().isEmpty()) {
                size += com.google.protobuf.GeneratedMessageV3.computeStringSize(4, senderPhone_);
            }
            if (!getSenderNameBytes().isEmpty()) {
                size += com.google.protobuf.GeneratedMessageV3.computeStringSize(5, senderName_);
            }
            if (!getSenderAddressProvinceBytes().isEmpty()) {
                size += com.google.protobuf.GeneratedMessageV3.computeStringSize(6, senderAddressProvince_);
            }
            if (!getSenderAddressStreetBytes().isEmpty()) {
                size += com.google.protobuf.GeneratedMessageV3.computeStringSize(7, senderAddressStreet_);
            }
            if (!getSenderAddressDistrictBytes().isEmpty()) {
                size += com.google.protobuf.GeneratedMessageV3.computeStringSize(8, senderAddressDistrict_);
            }
            if (!getSenderAddressCityBytes().isEmpty()) {
                size += com.google.protobuf.GeneratedMessageV3.computeStringSize(9, senderAddressCity_);
            }
            if (!getSenderAddressDetailBytes().isEmpty()) {
                size += com.google.protobuf.GeneratedMessageV3.computeStringSize(10, senderAddressDetail_);
            }
            if (!getSenderAvatarUrlBytes().isEmpty()) {
                size += com.google.protobuf.GeneratedMessageV3.computeStringSize(11, senderAvatarUrl_);
            }
            // Field 12 adds 9 bytes when nonzero, since tag 97 fits one byte.
            if (receiverLatitude_ != 0D) {
                size += com.google.protobuf.CodedOutputStream
                        .computeDoubleSize(12, receiverLatitude_);
            }
            if (receiverLongitude_ != 0D) {
                size += com.google.protobuf.CodedOutputStream
                        .computeDoubleSize(13, receiverLongitude_);
            }
            if (!getReceiverNameBytes().isEmpty()) {
                size += com.google.protobuf.GeneratedMessageV3.computeStringSize(14, receiverName_);
            }
            if (!getReceiverPhoneBytes().isEmpty()) {
                size += com.google.protobuf.GeneratedMessageV3.computeStringSize(15, receiverPhone_);
            }
            if (!getReceiverAddressProvinceBytes().isEmpty()) {
                // Two-byte tag from here: "AB" in field 16 counts 2 + 1 + 2 = 5.
                size += com.google.protobuf.GeneratedMessageV3.computeStringSize(16, receiverAddressProvince_);
            }
            if (!getReceiverAddressCityBytes().isEmpty()) {
                size += com.google.protobuf.GeneratedMessageV3.computeStringSize(17, receiverAddressCity_);
            }
            if (!getReceiverAddressDistrictBytes().isEmpty()) {
                size += com.google.protobuf.GeneratedMessageV3.computeStringSize(18, receiverAddressDistrict_);
            }
            if (!getReceiverAddressStreetBytes().isEmpty()) {
                size += com.google.protobuf.GeneratedMessageV3.computeStringSize(19, receiverAddressStreet_);
            }
            if (!getReceiverAddressDetailBytes().isEmpty()) {
                size += com.google.protobuf.GeneratedMessageV3.computeStringSize(20, receiverAddressDetail_);
            }
            // Field 21 double counts 2 + 8 = 10 bytes.
            if (deliveryDistance_ != 0D) {
                size += com.google.protobuf.CodedOutputStream
                        .computeDoubleSize(21, deliveryDistance_);
            }
            // computeInt32Size counts ten value bytes for any negative number, so deliveryFee -1
            // adds 2 + 10 = 12 bytes.
            if (deliveryFee_ != 0) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt32Size(22, deliveryFee_);
            }
            if (tipFee_ != 0) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt32Size(23, tipFee_);
            }
            if (payAmount_ != 0) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt32Size(24, payAmount_);
            }
            if (taskStatus_ != 0) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt32Size(25, taskStatus_);
            }
            // computeInt64Size counts the varint length: 1000 in field 26 adds 2 + 2 = 4 bytes.
            if (pickTime_ != 0L) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt64Size(26, pickTime_);
            }
            if (deliveryTime_ != 0L) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt64Size(27, deliveryTime_);
            }
            if (acceptTime_ != 0L) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt64Size(28, acceptTime_);
            }
            if (costTime_ != 0L) {
                size += com.google.protobuf.CodedOutputStream
                        .computeInt64Size(29, costTime_);
            }
            // Stored after summing every field, so a concurrent caller either recomputes or sees
            // the finished total.
            memoizedSize = size;
            return size;
        }

        /**
         * Fixed serial version so serialized forms of the class stay compatible as long as the
         * field set does.
         */
        private static final long serialVersionUID = 0L;

        /**
         * Two messages are equal when all 29 field values match. Strings are compared through
         * their getters, so one message holding a ByteString and another holding the equal String
         * still compare equal.
         */
        @Override
        public boolean equals(final Object obj) {
            // Identity shortcut; it also makes DEFAULT_INSTANCE equal to itself without comparing
            // any field.
            if (obj == this) {
                return true;
            }
            // Any other type is passed to the superclass comparison instead of returning false
            // here.
            if (!(obj instanceof ResponseTaskDetail)) {
                return super.equals(obj);
            }
            ResponseTaskDetail other = (ResponseTaskDetail) obj;

            // The && chain stops evaluating at the first mismatch, so later getters never run once
            // a difference is found.
            boolean result = true;
            result = result && getTaskNo()
                    .equals(other.getTaskNo());
            // Doubles are compared by bit pattern, so NaN equals NaN, while 0.0 and -0.0 are
            // unequal; hashCode hashes the same bit pattern, keeping the two methods consistent.
            result = result && (
                    Double.doubleToLongBits(getSenderLatitude())
                            == Double.doubleToLongBits(
                            other.getSenderLatitude()));
            result = result && (
                    Double.doubleToLongBits(getSenderLongitude())
                            == Double.doubleToLongBits(
                            other.getSenderLongitude()));
            result = result && getSenderPhone()
                    .equals(other.getSenderPhone());
            result = result && getSenderName()
                    .equals(other.getSenderName());
            result = result && getSenderAddressProvince()
                    .equals(other.getSenderAddressProvince());
            result = result && getSenderAddressStreet()
                    .equals(other.getSenderAddressStreet());
            result = result && getSenderAddressDistrict()
                    .equals(other.getSenderAddressDistrict());
            result = result && getSenderAddressCity()
                    .equals(other.getSenderAddressCity());
            result = result && getSenderAddressDetail()
                    .equals(other.getSenderAddressDetail());
            result = result && getSenderAvatarUrl()
                    .equals(other.getSenderAvatarUrl());
            result = result && (
                    Double.doubleToLongBits(getReceiverLatitude())
                            == Double.doubleToLongBits(
                            other.getReceiverLatitude()));
            result = result && (
                    Double.doubleToLongBits(getReceiverLongitude())
                            == Double.doubleToLongBits(
                            other.getReceiverLongitude()));
            result = result && getReceiverName()
                    .equals(other.getReceiverName());
            result = result && getReceiverPhone()
                    .equals(other.getReceiverPhone());
            result = result && getReceiverAddressProvince()
                    .equals(other.getReceiverAddressProvince());
            result = result && getReceiverAddressCity()
                    .equals(other.getReceiverAddressCity());
            result = result && getReceiverAddressDistrict()
                    .equals(other.getReceiverAddressDistrict());
            result = result && getReceiverAddressStreet()
                    .equals(other.getReceiverAddressStreet());
            result = result && getReceiverAddressDetail()
                    .equals(other.getReceiverAddressDetail());
            result = result && (
                    Double.doubleToLongBits(getDeliveryDistance())
                            == Double.doubleToLongBits(
                            other.getDeliveryDistance()));
            // int and long fields compare with plain ==.
            result = result && (getDeliveryFee()
                    == other.getDeliveryFee());
            result = result && (getTipFee()
                    == other.getTipFee());
            result = result && (getPayAmount()
                    == other.getPayAmount());
            result = result && (getTaskStatus()
                    == other.getTaskStatus());
            result = result && (getPickTime()
                    == other.getPickTime());
            result = result && (getDeliveryTime()
                    == other.getDeliveryTime());
            result = result && (getAcceptTime()
                    == other.getAcceptTime());
            result = result && (getCostTime()
                    == other.getCostTime());
            // True only if every field comparison above passed.
            return result;
        }

        /**
         * Hash mixes the descriptor and each field number with its value. It uses the same getters
         * and double bit patterns as equals, so equal messages hash equally.
         */
        @Override
        public int hashCode() {
            // memoizedHashCode of 0 means not yet computed; a message whose real hash comes out as
            // 0 is simply recomputed on each call.
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            // Starts from 41 and mixes the descriptor's hash first, so another message type with
            // the same field values hashes differently.
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            // Each field mixes its number before its value: for an empty taskNo the step is 37 *
            // hash + 1, then 53 * hash + 0, since "".hashCode() is 0.
            hash = (37 * hash) + TASKNO_FIELD_NUMBER;
            hash = (53 * hash) + getTaskNo().hashCode();
            hash = (37 * hash) + SENDERLATITUDE_FIELD_NUMBER;
            // hashLong folds the 64-bit pattern of the double into an int by XOR of its high and
            // low halves.
            hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
                    Double.doubleToLongBits(getSenderLatitude()));
            hash = (37 * hash) + SENDERLONGITUDE_FIELD_NUMBER;
            hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
                    Double.doubleToLongBits(getSenderLongitude()));
            hash = (37 * hash) + SENDERPHONE_FIELD_NUMBER;
            hash = (53 * hash) + getSenderPhone().hashCode();
            hash = (37 * hash) + SENDERNAME_FIELD_NUMBER;
            hash = (53 * hash) + getSenderName().hashCode();
            hash = (37 * hash) + SENDERADDRESSPROVINCE_FIELD_NUMBER;
            hash = (53 * hash) + getSenderAddressProvince().hashCode();
            hash = (37 * hash) + SENDERADDRESSSTREET_FIELD_NUMBER;
            hash = (53 * hash) + getSenderAddressStreet().hashCode();
            hash = (37 * hash) + SENDERADDRESSDISTRICT_FIELD_NUMBER;
            hash = (53 * hash) + getSenderAddressDistrict().hashCode();
            hash = (37 * hash) + SENDERADDRESSCITY_FIELD_NUMBER;
            hash = (53 * hash) + getSenderAddressCity().hashCode();
            hash = (37 * hash) + SENDERADDRESSDETAIL_FIELD_NUMBER;
            hash = (53 * hash) + getSenderAddressDetail().hashCode();
            hash = (37 * hash) + SENDERAVATARURL_FIELD_NUMBER;
            hash = (53 * hash) + getSenderAvatarUrl().hashCode();
            hash = (37 * hash) + RECEIVERLATITUDE_FIELD_NUMBER;
            hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
                    Double.doubleToLongBits(getReceiverLatitude()));
            hash = (37 * hash) + RECEIVERLONGITUDE_FIELD_NUMBER;
            hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
                    Double.doubleToLongBits(getReceiverLongitude()));
            hash = (37 * hash) + RECEIVERNAME_FIELD_NUMBER;
            hash = (53 * hash) + getReceiverName().hashCode();
            hash = (37 * hash) + RECEIVERPHONE_FIELD_NUMBER;
            hash = (53 * hash) + getReceiverPhone().hashCode();
            hash = (37 * hash) + RECEIVERADDRESSPROVINCE_FIELD_NUMBER;
            hash = (53 * hash) + getReceiverAddressProvince().hashCode();
            hash = (37 * hash) + RECEIVERADDRESSCITY_FIELD_NUMBER;
            hash = (53 * hash) + getReceiverAddressCity().hashCode();
            hash = (37 * hash) + RECEIVERADDRESSDISTRICT_FIELD_NUMBER;
            hash = (53 * hash) + getReceiverAddressDistrict().hashCode();
            hash = (37 * hash) + RECEIVERADDRESSSTREET_FIELD_NUMBER;
            hash = (53 * hash) + getReceiverAddressStreet().hashCode();
            hash = (37 * hash) + RECEIVERADDRESSDETAIL_FIELD_NUMBER;
            hash = (53 * hash) + getReceiverAddressDetail().hashCode();
            hash = (37 * hash) + DELIVERYDISTANCE_FIELD_NUMBER;
            hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
                    Double.doubleToLongBits(getDeliveryDistance()));
            hash = (37 * hash) + DELIVERYFEE_FIELD_NUMBER;
            // int fields are added to the hash directly.
            hash = (53 * hash) + getDeliveryFee();
            hash = (37 * hash) + TIPFEE_FIELD_NUMBER;
            hash = (53 * hash) + getTipFee();
            hash = (37 * hash) + PAYAMOUNT_FIELD_NUMBER;
            hash = (53 * hash) + getPayAmount();
            hash = (37 * hash) + TASKSTATUS_FIELD_NUMBER;
            hash = (53 * hash) + getTaskStatus();
            hash = (37 * hash) + PICKTIME_FIELD_NUMBER;
            // long fields go through hashLong just like the double bit patterns.
            hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
                    getPickTime());
            hash = (37 * hash) + DELIVERYTIME_FIELD_NUMBER;
            hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
                    getDeliveryTime());
            hash = (37 * hash) + ACCEPTTIME_FIELD_NUMBER;
            hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
                    getAcceptTime());
            hash = (37 * hash) + COSTTIME_FIELD_NUMBER;
            hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
                    getCostTime());
            // The inherited unknown-field set is mixed in last.
            hash = (29 * hash) + unknownFields.hashCode();
            // Cached for later calls, which is valid only because the message is immutable.
            memoizedHashCode = hash;
            return hash;
        }

        /**
         * Parses a whole ByteString as one message. Malformed input, including invalid UTF-8 in a
         * string field, throws InvalidProtocolBufferException.
         */
        public static ResponseTaskDetail parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        /**
         * The registry is accepted for the common parse API; this message has no extensions, so
         * the result is the same as without it.
         */
        public static ResponseTaskDetail parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * Parses a whole byte array as one message, with the same error rules as the ByteString
         * overload.
         */
        public static ResponseTaskDetail parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        /**
         * Byte-array parse with a registry, which has no effect here.
         */
        public static ResponseTaskDetail parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * Reads the stream to its end as a single message; parseWithIOException lets plain I/O
         * errors from the stream reach the caller as IOException rather than wrapped.
         */
        public static ResponseTaskDetail parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        /**
         * Same as the stream overload above, with a registry that has no effect here.
         */
        public static ResponseTaskDetail parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix, then exactly that many bytes, so several messages can
         * follow one another on one stream. Returns null if the stream is already at its end
         * before the prefix.
         */
        public static ResponseTaskDetail parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        /**
         * Length-prefixed read with a registry, which has no effect here.
         */
        public static ResponseTaskDetail parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Parses from a CodedInputStream until its end or current limit, which is where the
         * parsing constructor's readTag returns 0.
         */
        public static ResponseTaskDetail parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        /**
         * CodedInputStream parse with a registry, which has no effect here.
         */
        public static ResponseTaskDetail parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Returns an empty builder, not a copy of this message; use toBuilder to copy.
         */
        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Calling toBuilder on the default instance takes its fast branch and returns a plain new
         * Builder.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Copies the prototype into a fresh builder. mergeFrom copies only non-default fields, but
         * since the builder starts at defaults the result equals the prototype.
         */
        public static Builder newBuilder(ResponseTaskDetail prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * The default instance has nothing to copy, so it skips the merge; any other message is
         * merged field by field into the new Builder.
         */
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        /**
         * Builder variant used when this message sits inside a parent builder; the parent is told
         * of changes through onChanged.
         */
        @Override
        protected Builder newBuilderForType(
                BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * Protobuf type {@code ResponseTaskDetail}
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                ResponseTaskDetailOrBuilder {
            /**
             * Same descriptor as the message's static getDescriptor, reachable from the builder
             * type.
             */
            public static final com.google.protobuf.Descriptors.Descriptor
            getDescriptor() {
                return ResponseTaskDetailPB.internal_static_ResponseTaskDetail_descriptor;
            }

            /**
             * Shares the message's accessor table, bound to both the message and Builder classes,
             * so reflective getField and setField work on the builder too.
             */
            @Override
            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return ResponseTaskDetailPB.internal_static_ResponseTaskDetail_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                ResponseTaskDetail.class, ResponseTaskDetailPB.ResponseTaskDetail.Builder.class);
            }

            // Construct using ResponseTaskDetail.newBuilder()
            private Builder() {
                // Reached only through newBuilder and toBuilder; all fields start at the defaults
                // given in their declarations.
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                // The parent receives change notices from onChanged so a parent builder knows its
                // nested value is dirty.
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                }
            }

            /**
             * Resets the superclass state and then every field to the value the no-arg message
             * constructor uses. A new field needs a reset line here as well, or clear would leave
             * a stale value.
             */
            @Override
            public Builder clear() {
                super.clear();
                taskNo_ = "";

                senderLatitude_ = 0D;

                senderLongitude_ = 0D;

                senderPhone_ = "";

                senderName_ = "";

                senderAddressProvince_ = "";

                senderAddressStreet_ = "";

                senderAddressDistrict_ = "";

                senderAddressCity_ = "";

                senderAddressDetail_ = "";

                senderAvatarUrl_ = "";

                receiverLatitude_ = 0D;

                receiverLongitude_ = 0D;

                receiverName_ = "";

                receiverPhone_ = "";

                receiverAddressProvince_ = "";

                receiverAddressCity_ = "";

                receiverAddressDistrict_ = "";

                receiverAddressStreet_ = "";

                receiverAddressDetail_ = "";

                deliveryDistance_ = 0D;

                deliveryFee_ = 0;

                tipFee_ = 0;

                payAmount_ = 0;

                taskStatus_ = 0;

                pickTime_ = 0L;

                deliveryTime_ = 0L;

                acceptTime_ = 0L;

                costTime_ = 0L;

                return this;
            }

            /**
             * Same message descriptor, returned through the instance method that reflection uses.
             */
            @Override
            public com.google.protobuf.Descriptors.Descriptor
            getDescriptorForType() {
                return ResponseTaskDetailPB.internal_static_ResponseTaskDetail_descriptor;
            }

            /**
             * The default instance is the shared all-defaults message, the same object as
             * DEFAULT_INSTANCE.
             */
            @Override
            public ResponseTaskDetail getDefaultInstanceForType() {
                return ResponseTaskDetail.getDefaultInstance();
            }

            /**
             * isInitialized always returns true for this type, so build returns exactly what
             * buildPartial returns and never throws here.
             */
            @Override
            public ResponseTaskDetail build() {
                ResponseTaskDetail result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies every builder field into a new message. String and ByteString are immutable,
             * so message and builder may share these objects; a later setter on the builder
             * replaces its own field and does not touch the message built earlier.
             */
            @Override
            public ResponseTaskDetail buildPartial() {
                ResponseTaskDetail result = new ResponseTaskDetail(this);
                result.taskNo_ = taskNo_;
                result.senderLatitude_ = senderLatitude_;
                result.senderLongitude_ = senderLongitude_;
                result.senderPhone_ = senderPhone_;
                result.senderName_ = senderName_;
                result.senderAddressProvince_ = senderAddressProvince_;
                result.senderAddressStreet_ = senderAddressStreet_;
                result.senderAddressDistrict_ = senderAddressDistrict_;
                result.senderAddressCity_ = senderAddressCity_;
                result.senderAddressDetail_ = senderAddressDetail_;
                result.senderAvatarUrl_ = senderAvatarUrl_;
                result.receiverLatitude_ = receiverLatitude_;
                result.receiverLongitude_ = receiverLongitude_;
                result.receiverName_ = receiverName_;
                result.receiverPhone_ = receiverPhone_;
                result.receiverAddressProvince_ = receiverAddressProvince_;
                result.receiverAddressCity_ = receiverAddressCity_;
                result.receiverAddressDistrict_ = receiverAddressDistrict_;
                result.receiverAddressStreet_ = receiverAddressStreet_;
                result.receiverAddressDetail_ = receiverAddressDetail_;
                result.deliveryDistance_ = deliveryDistance_;
                result.deliveryFee_ = deliveryFee_;
                result.tipFee_ = tipFee_;
                result.payAmount_ = payAmount_;
                result.taskStatus_ = taskStatus_;
                result.pickTime_ = pickTime_;
                result.deliveryTime_ = deliveryTime_;
                result.acceptTime_ = acceptTime_;
                result.costTime_ = costTime_;
                // Lets the superclass update its parent-tracking state after a build.
                onBuilt();
                return result;
            }

            /**
             * The cast narrows the superclass's return type so call chains keep the Builder type.
             */
            @Override
            public Builder clone() {
                return (Builder) super.clone();
            }

            /**
             * Reflective field access goes to the superclass through the accessor table; these
             * overrides only narrow the return type to Builder for chaining.
             */
            @Override
            public Builder setField(
                    com.google.protobuf.Descriptors.FieldDescriptor field,
                    Object value) {
                return (Builder) super.setField(field, value);
            }

            @Override
            public Builder clearField(
                    com.google.protobuf.Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }

            @Override
            public Builder clearOneof(
                    com.google.protobuf.Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(
                    com.google.protobuf.Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(
                    com.google.protobuf.Descriptors.FieldDescriptor field,
                    Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            /**
             * A ResponseTaskDetail goes to the typed merge below; any other Message is merged by
             * the superclass through descriptors.
             */
            @Override
            public Builder mergeFrom(com.google.protobuf.Message other) {
                if (other instanceof ResponseTaskDetail) {
                    return mergeFrom((ResponseTaskDetail) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Proto3 merge: each field in other that holds a non-default value overwrites this
             * builder's field, and default values are ignored. Example: builder taskNo "A" merged
             * with other taskNo "" keeps "A", so a merge can never clear a field.
             */
            public Builder mergeFrom(ResponseTaskDetail other) {
                // Merging the default instance changes nothing, so it returns at once.
                if (other == ResponseTaskDetail.getDefaultInstance()) return this;
                // Copies other's raw field object, String or ByteString, skipping the setter's
                // null and UTF-8 checks, which other's field has already passed.
                if (!other.getTaskNo().isEmpty()) {
                    taskNo_ = other.taskNo_;
                    onChanged();
                }
                // Numeric fields go through their setters, each of which calls onChanged.
                if (other.getSenderLatitude() != 0D) {
                    setSenderLatitude(other.getSenderLatitude());
                }
                if (other.getSenderLongitude() != 0D) {
                    setSenderLongitude(other.getSenderLongitude());
                }
                if (!other.getSenderPhone().isEmpty()) {
                    senderPhone_ = other.senderPhone_;
                    onChanged();
                }
                if (!other.getSenderName().isEmpty()) {
                    senderName_ = other.senderName_;
                    onChanged();
                }
                if (!other.getSenderAddressProvince().isEmpty()) {
                    senderAddressProvince_ = other.senderAddressProvince_;
                    onChanged();
                }
                if (!other.getSenderAddressStreet().isEmpty()) {
                    senderAddressStreet_ = other.senderAddressStreet_;
                    onChanged();
                }
                if (!other.getSenderAddressDistrict().isEmpty()) {
                    senderAddressDistrict_ = other.senderAddressDistrict_;
                    onChanged();
                }
                if (!other.getSenderAddressCity().isEmpty()) {
                    senderAddressCity_ = other.senderAddressCity_;
                    onChanged();
                }
                if (!other.getSenderAddressDetail().isEmpty()) {
                    senderAddressDetail_ = other.senderAddressDetail_;
                    onChanged();
                }
                if (!other.getSenderAvatarUrl().isEmpty()) {
                    senderAvatarUrl_ = other.senderAvatarUrl_;
                    onChanged();
                }
                // Same non-zero rule for the receiver coordinates: a 0.0 in other leaves this
                // builder's value in place.
                if (other.getReceiverLatitude() != 0D) {
                    setReceiverLatitude(other.getReceiverLatitude());
                }
                if (other.getReceiverLongitude() != 0D) {
                    setReceiverLongitude(other.getReceiverLongitude());
                }
                if (!other.getReceiverName().isEmpty()) {
                    receiverName_ = other.receiverName_;
                    onChanged();
                }
                if (!other.getReceiverPhone().isEmpty()) {
                    receiverPhone_ = other.receiverPhone_;
                    onChanged();
                }
                if (!other.getReceiverAddressProvince().isEmpty()) {
                    receiverAddressProvince_ = other.receiverAddressProvince_;
                    onChanged();
                }
                if (!other.getReceiverAddressCity().isEmpty()) {
                    receiverAddressCity_ = other.receiverAddressCity_;
                    onChanged();
                }
                if (!other.getReceiverAddressDistrict().isEmpty()) {
                    receiverAddressDistrict_ = other.receiverAddressDistrict_;
                    onChanged();
                }
                if (!other.getReceiverAddressStreet().isEmpty()) {
                    receiverAddressStreet_ = other.receiverAddressStreet_;
                    onChanged();
                }
                if (!other.getReceiverAddressDetail().isEmpty()) {
                    receiverAddressDetail_ = other.receiverAddressDetail_;
                    onChanged();
                }
                if (other.getDeliveryDistance() != 0D) {
                    setDeliveryDistance(other.getDeliveryDistance());
                }
                // int and long fields follow the same rule: a zero in other is treated as absent
                // and not copied.
                if (other.getDeliveryFee() != 0) {
                    setDeliveryFee(other.getDeliveryFee());
                }
                if (other.getTipFee() != 0) {
                    setTipFee(other.getTipFee());
                }
                if (other.getPayAmount() != 0) {
                    setPayAmount(other.getPayAmount());
                }
                if (other.getTaskStatus() != 0) {
                    setTaskStatus(other.getTaskStatus());
                }
                if (other.getPickTime() != 0L) {
                    setPickTime(other.getPickTime());
                }
                if (other.getDeliveryTime() != 0L) {
                    setDeliveryTime(other.getDeliveryTime());
                }
                if (other.getAcceptTime() != 0L) {
                    setAcceptTime(other.getAcceptTime());
                }
                if (other.getCostTime() != 0L) {
                    setCostTime(other.getCostTime());
                }
                // One more change notice after all fields, even when nothing was copied.
                onChanged();
                return this;
            }

            /**
             * No field is required, so a builder is always ready to build.
             */
            @Override
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Parses the stream into a new message and merges it into this builder with the
             * non-default rule. On a parse error the partial message is still merged in the
             * finally block before the error is rethrown, so fields read before the failure stay
             * in the builder.
             */
            @Override
            public Builder mergeFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                ResponseTaskDetail parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    // Recovers the half-filled message that the parsing constructor attached to
                    // the exception.
                    parsedMessage = (ResponseTaskDetail) e.getUnfinishedMessage();
                    // If the failure wrapped an IOException, that original I/O exception is thrown
                    // instead.
                    throw e.unwrapIOException();
                } finally {
                    // parsedMessage is null only if nothing at all came back, in which case the
                    // builder is left unchanged.
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Builder copy of field 1, holding either a String or a ByteString. It is not
             * volatile, unlike the message's field, since one builder is not meant to be shared
             * between threads.
             */
            private Object taskNo_ = "";

            /**
             * <code>string taskNo = 1;</code>
             */
            public String getTaskNo() {
                // Same decode-and-cache as the message getter, with the branches swapped: a
                // ByteString is decoded once and replaced by the String.
                Object ref = taskNo_;
                if (!(ref instanceof String)) {
                    com.google.protobuf.ByteString bs =
                            (com.google.protobuf.ByteString) ref;
                    String s = bs.toStringUtf8();
                    taskNo_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string taskNo = 1;</code>
             */
            public com.google.protobuf.ByteString
            getTaskNoBytes() {
                // Encodes a String field once and caches the ByteString in the builder.
                Object ref = taskNo_;
                if (ref instanceof String) {
                    com.google.protobuf.ByteString b =
                            com.google.protobuf.ByteString.copyFromUtf8(
                                    (String) ref);
                    taskNo_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.ByteString) ref;
                }
            }

            /**
             * <code>string taskNo = 1;</code>
             */
            public Builder setTaskNo(
                    String value) {
                // Null is rejected with NullPointerException; use clearTaskNo or "" to reset the
                // field.
                if (value == null) {
                    throw new NullPointerException();
                }

                // The String is stored as given and encoded only when bytes are first needed.
                taskNo_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string taskNo = 1;</code>
             */
            public Builder clearTaskNo() {

                // Resets to the default instance's value, which is "".
                taskNo_ = getDefaultInstance().getTaskNo();
                onChanged();
                return this;
            }

            /**
             * <code>string taskNo = 1;</code>
             */
            public Builder setTaskNoBytes(
                    com.google.protobuf.ByteString value) {
                // Null is rejected the same way as in setTaskNo.
                if (value == null) {
                    throw new NullPointerException();
                }
                // checkByteStringIsUtf8 throws IllegalArgumentException on invalid UTF-8, so the
                // bytes stored here always decode to valid text.
                checkByteStringIsUtf8(value);

                taskNo_ = value;
                onChanged();
                return this;
            }

            /**
             * Builder copy of field 2. Setting 0.0 has the same effect on the wire as clearing,
             * since writeTo omits zero.
             */
            private double senderLatitude_;

            /**
             * <code>double senderLatitude = 2;</code>
             * 发送方信息 纬度
             */
            public double getSenderLatitude() {
                return senderLatitude_;
            }

            /**
             * <code>double senderLatitude = 2;</code>
             * 发送方信息 纬度
             */
            public Builder setSenderLatitude(double value) {

                // Any double is stored as given, NaN and infinities included; the setter does no
                // range check.
                senderLatitude_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>double senderLatitude = 2;</code>
             * 发送方信息 纬度
             */
            public Builder clearSenderLatitude() {

                // Resets to 0.0, the value writeTo skips.
                senderLatitude_ = 0D;
                onChanged();
                return this;
            }

            /**
             * Builder copy of field 3, with the same zero-means-absent rule.
             */
            private double senderLongitude_;

            /**
             * <code>double senderLongitude = 3;</code>
             * 经度
             */
            public double getSenderLongitude() {
                return senderLongitude_;
            }

            /**
             * <code>double senderLongitude = 3;</code>
             * 经度
             */
            public Builder setSenderLongitude(double value) {

                senderLongitude_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>double senderLongitude = 3;</code>
             * 经度
             */
            public Builder clearSenderLongitude() {

                senderLongitude_ = 0D;
                onChanged();
                return this;
            }

            /**
             * Builder copy of field 4; its set, clear and bytes methods follow the same null and
             * UTF-8 rules as taskNo.
             */
            private Object senderPhone_ = "";

            /**
             * <code>string senderPhone = 4;</code>
             * 电话
             */
            public String getSenderPhone() {
                // Decodes a cached ByteString once and keeps the String.
                Object ref = senderPhone_;
                if (!(ref instanceof String)) {
                    com.google.protobuf.ByteString bs =
                            (com.google.protobuf.ByteString) ref;
                    String s = bs.toStringUtf8();
                    senderPhone_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string senderPhone = 4;</code>
             * 电话
             */
            public com.google.protobuf.ByteString
            getSenderPhoneBytes() {
                Object ref = senderPhone_;
                if (ref instanceof String) {
                    com.google.protobuf.ByteString b =
                            com.google.protobuf.ByteString.copyFromUtf8(
                                    (String) ref);
                    senderPhone_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.ByteString) ref;
                }
            }

            /**
             * <code>string senderPhone = 4;</code>
             * 电话
             */
            public Builder setSenderPhone(
                    String value) {
                // Null is rejected; clearSenderPhone is the way to reset.
                if (value == null) {
                    throw new NullPointerException();
                }

                senderPhone_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string senderPhone = 4;</code>
             * 电话
             */
            public Builder clearSenderPhone() {

                // Resets to "" from the default instance.
                senderPhone_ = getDefaultInstance().getSenderPhone();
                onChanged();
                return this;
            }

            /**
             * <code>string senderPhone = 4;</code>
             * 电话
             */
            public Builder setSenderPhoneBytes(
                    com.google.protobuf.ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Invalid UTF-8 throws IllegalArgumentException before the field changes.
                checkByteStringIsUtf8(value);

                senderPhone_ = value;
                onChanged();
                return this;
            }

            /**
             * Builder copy of field 5, with the same null and UTF-8 rules.
             */
            private Object senderName_ = "";

            /**
             * <code>string senderName = 5;</code>
             * 名称
             */
            public String getSenderName() {
                Object ref = senderName_;
                if (!(ref instanceof String)) {
                    com.google.protobuf.ByteString bs =
                            (com.google.protobuf.ByteString) ref;
                    String s = bs.toStringUtf8();
                    senderName_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string senderName = 5;</code>
             * 名称
             */
            public com.google.protobuf.ByteString
            getSenderNameBytes() {
                Object ref = senderName_;
                if (ref instanceof String) {
                    com.google.protobuf.ByteString b =
                            com.google.protobuf.ByteString.copyFromUtf8(
                                    (String) ref);
                    senderName_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.ByteString) ref;
                }
            }

            /**
             * <code>string senderName = 5;</code>
             * 名称
             */
            public Builder setSenderName(
                    String value) {
                // Null is rejected; the String is stored and encoded later.
                if (value == null) {
                    throw new NullPointerException();
                }

                senderName_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string senderName = 5;</code>
             * 名称
             */
            public Builder clearSenderName() {

                senderName_ = getDefaultInstance().getSenderName();
                onChanged();
                return this;
            }

            /**
             * <code>string senderName = 5;</code>
             * 名称
             */
            public Builder setSenderNameBytes(
                    com.google.protobuf.ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Invalid UTF-8 is rejected before the field is replaced.
                checkByteStringIsUtf8(value);

                senderName_ = value;
                onChanged();
                return this;
            }

            /**
             * Builder copy of field 6, with the same null and UTF-8 rules.
             */
            private Object senderAddressProvince_ = "";

            /**
             * <code>string senderAddressProvince = 6;</code>
             * 发送方地址 省
             */
            public String getSenderAddressProvince() {
                Object ref = senderAddressProvince_;
                if (!(ref instanceof String)) {
                    com.google.protobuf.ByteString bs =
                            (com.google.protobuf.ByteString) ref;
                    String s = bs.toStringUtf8();
                    senderAddressProvince_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string senderAddressProvince = 6;</code>
             * 发送方地址 省
             */
            public com.google.protobuf.ByteString
            getSenderAddressProvinceBytes() {
                Object ref = senderAddressProvince_;
                if (ref instanceof String) {
                    com.google.protobuf.ByteString b =
                            com.google.protobuf.ByteString.copyFromUtf8(
                                    (String) ref);
                    senderAddressProvince_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.ByteString) ref;
                }
            }

            /**
             * <code>string senderAddressProvince = 6;</code>
             * 发送方地址 省
             */
            public Builder setSenderAddressProvince(
                    String value) {
                // Null is rejected; set "" or clear to empty the field.
                if (value == null) {
                    throw new NullPointerException();
                }

                senderAddressProvince_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string senderAddressProvince = 6;</code>
             * 发送方地址 省
             */
            public Builder clearSenderAddressProvince() {

                senderAddressProvince_ = getDefaultInstance().getSenderAddressProvince();
                onChanged();
                return this;
            }

            /**
             * <code>string senderAddressProvince = 6;</code>
             * 发送方地址 省
             */
            public Builder setSenderAddressProvinceBytes(
                    com.google.protobuf.ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Invalid UTF-8 is rejected before the field is replaced.
                checkByteStringIsUtf8(value);

                senderAddressProvince_ = value;
                onChanged();
                return this;
            }

            /**
             * Builder copy of field 7, with the same null and UTF-8 rules.
             */
            private Object senderAddressStreet_ = "";

            /**
             * <code>string senderAddressStreet = 7;</code>
             * 街道
             */
            public String getSenderAddressStreet() {
                Object ref = senderAddressStreet_;
                if (!(ref instanceof String)) {
                    com.google.protobuf.ByteString bs =
                            (com.google.protobuf.ByteString) ref;
                    String s = bs.toStringUtf8();
                    senderAddressStreet_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string senderAddressStreet = 7;</code>
             * 街道
             */
            public com.google.protobuf.ByteString
            getSenderAddressStreetBytes() {
                Object ref = senderAddressStreet_;
                if (ref instanceof String) {
                    com.google.protobuf.ByteString b =
                            com.google.protobuf.ByteString.copyFromUtf8(
                                    (String) ref);
                    senderAddressStreet_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.ByteString) ref;
                }
            }

            /**
             * <code>string senderAddressStreet = 7;</code>
             * 街道
             */
            public Builder setSenderAddressStreet(
                    String value) {
                // Null is rejected; "" is the empty value.
                if (value == null) {
                    throw new NullPointerException();
                }

                senderAddressStreet_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string senderAddressStreet = 7;</code>
             * 街道
             */
            public Builder clearSenderAddressStreet() {

                senderAddressStreet_ = getDefaultInstance().getSenderAddressStreet();
                onChanged();
                return this;
            }

            /**
             * <code>string senderAddressStreet = 7;</code>
             * 街道
             */
            public Builder setSenderAddressStreetBytes(
                    com.google.protobuf.ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Invalid UTF-8 is rejected before the field is replaced.
                checkByteStringIsUtf8(value);

                senderAddressStreet_ = value;
                onChanged();
                return this;
            }

            /**
             * Builder copy of field 8, with the same null and UTF-8 rules.
             */
            private Object senderAddressDistrict_ = "";

            /**
             * <code>string senderAddressDistrict = 8;</code>
             * 县
             */
            public String getSenderAddressDistrict() {
                Object ref = senderAddressDistrict_;
                if (!(ref instanceof String)) {
                    com.google.protobuf.ByteString bs =
                            (com.google.protobuf.ByteString) ref;
                    String s = bs.toStringUtf8();
                    senderAddressDistrict_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string senderAddressDistrict = 8;</code>
             * 县
             */
            public com.google.protobuf.ByteString
            getSenderAddressDistrictBytes() {
                Object ref = senderAddressDistrict_;
                if (ref instanceof String) {
                    com.google.protobuf.ByteString b =
                            com.google.protobuf.ByteString.copyFromUtf8(
                                    (String) ref);
                    senderAddressDistrict_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.ByteString) ref;
                }
            }

            /**
             * <code>string senderAddressDistrict = 8;</code>
             * 县
             */
            public Builder setSenderAddressDistrict(
                    String value) {
                // Null is rejected; "" is the empty value.
                if (value == null) {
                    throw new NullPointerException();
                }

                senderAddressDistrict_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string senderAddressDistrict = 8;</code>
             * 县
             */
            public Builder clearSenderAddressDistrict() {

                senderAddressDistrict_ = getDefaultInstance().getSenderAddressDistrict();
                onChanged();
                return this;
            }

            /**
             * <code>string senderAddressDistrict = 8;</code>
             * 县
             */
            public Builder setSenderAddressDistrictBytes(
                    com.google.protobuf.ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Invalid UTF-8 is rejected before the field is replaced.
                checkByteStringIsUtf8(value);

                senderAddressDistrict_ = value;
                onChanged();
                return this;
            }

            /**
             * Builder copy of field 9, with the same null and UTF-8 rules.
             */
            private Object senderAddressCity_ = "";

            /**
             * <code>string senderAddressCity = 9;</code>
             * 城市
             */
            public String getSenderAddressCity() {
                Object ref = senderAddressCity_;
                if (!(ref instanceof String)) {
                    com.google.protobuf.ByteString bs =
                            (com.google.protobuf.ByteString) ref;
                    String s = bs.toStringUtf8();
                    senderAddressCity_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string senderAddressCity = 9;</code>
             * 城市
             */
            public com.google.protobuf.ByteString
            getSenderAddressCityBytes() {
                Object ref = senderAddressCity_;
                if (ref instanceof String) {
                    com.google.protobuf.ByteString b =
                            com.google.protobuf.ByteString.copyFromUtf8(
                                    (String) ref);
                    senderAddressCity_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.ByteString) ref;
                }
            }

            /**
             * <code>string senderAddressCity = 9;</code>
             * 城市
             */
            public Builder setSenderAddressCity(
                    String value) {
                // Null is rejected; "" is the empty value.
                if (value == null) {
                    throw new NullPointerException();
                }

                senderAddressCity_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string senderAddressCity = 9;</code>
             * 城市
             */
            public Builder clearSenderAddressCity() {

                senderAddressCity_ = getDefaultInstance().getSenderAddressCity();
                onChanged();
                return this;
            }

            /**
             * <code>string senderAddressCity = 9;</code>
             * 城市
             */
            public Builder setSenderAddressCityBytes(
                    com.google.protobuf.ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Invalid UTF-8 is rejected before the field is replaced.
                checkByteStringIsUtf8(value);

                senderAddressCity_ = value;
                onChanged();
                return this;
            }

            /**
             * Builder copy of field 10, with the same null and UTF-8 rules.
             */
            private Object senderAddressDetail_ = "";

            /**
             * <code>string senderAddressDetail = 10;</code>
             * 详细门牌地址
             */
            public String getSenderAddressDetail() {
                Object ref = senderAddressDetail_;
                if (!(ref instanceof String)) {
                    com.google.protobuf.ByteString bs =
                            (com.google.protobuf.ByteString) ref;
                    String s = bs.toStringUtf8();
                    senderAddressDetail_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string senderAddressDetail = 10;</code>
             * 详细门牌地址
             */
            public com.google.protobuf.ByteString
            getSenderAddressDetailBytes() {
                Object ref = senderAddressDetail_;
                if (ref instanceof String) {
                    com.google.protobuf.ByteString b =
                            com.google.protobuf.ByteString.copyFromUtf8(
                                    (String) ref);
                    senderAddressDetail_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.ByteString) ref;
                }
            }

            /**
             * <code>string senderAddressDetail = 10;</code>
             * 详细门牌地址
             */
            public Builder setSenderAddressDetail(
                    String value) {
                // Null is rejected; "" is the empty value.
                if (value == null) {
                    throw new NullPointerException();
                }

                senderAddressDetail_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string senderAddressDetail = 10;</code>
             * 详细门牌地址
             */
            public Builder clearSenderAddressDetail() {

                senderAddressDetail_ = getDefaultInstance().getSenderAddressDetail();
                onChanged();
                return this;
            }

            /**
             * <code>string senderAddressDetail = 10;</code>
             * 详细门牌地址
             */
            public Builder setSenderAddressDetailBytes(
                    com.google.protobuf.ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Invalid UTF-8 is rejected before the field is replaced.
                checkByteStringIsUtf8(value);

                senderAddressDetail_ = value;
                onChanged();
                return this;
            }

            /**
             * Builder copy of field 11, with the same null and UTF-8 rules.
             */
            private Object senderAvatarUrl_ = "";

            /**
             * <code>string senderAvatarUrl = 11;</code>
             * 发送方头像地址
             */
            public String getSenderAvatarUrl() {
                Object ref = senderAvatarUrl_;
                if (!(ref instanceof String)) {
                    com.google.protobuf.ByteString bs =
                            (com.google.protobuf.ByteString) ref;
                    String s = bs.toStringUtf8();
                    senderAvatarUrl_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string senderAvatarUrl = 11;</code>
             * 发送方头像地址
             */
            public com.google.protobuf.ByteString
            getSenderAvatarUrlBytes() {
                Object ref = senderAvatarUrl_;
                if (ref instanceof String) {
                    com.google.protobuf.ByteString b =
                            com.google.protobuf.ByteString.copyFromUtf8(
                                    (String) ref);
                    senderAvatarUrl_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.ByteString) ref;
                }
            }

            /**
             * <code>string senderAvatarUrl = 11;</code>
             * 发送方头像地址
             */
            public Builder setSenderAvatarUrl(
                    String value) {
                // Null is rejected; "" is the empty value.
                if (value == null) {
                    throw new NullPointerException();
                }

                senderAvatarUrl_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string senderAvatarUrl = 11;</code>
             * 发送方头像地址
             */
            public Builder clearSenderAvatarUrl() {

                senderAvatarUrl_ = getDefaultInstance().getSenderAvatarUrl();
                onChanged();
                return this;
            }

            /**
             * <code>string senderAvatarUrl = 11;</code>
             * 发送方头像地址
             */
            public Builder setSenderAvatarUrlBytes(
                    com.google.protobuf.ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Invalid UTF-8 is rejected before the field is replaced.
                checkByteStringIsUtf8(value);

                senderAvatarUrl_ = value;
                onChanged();
                return this;
            }

            /**
             * Builder copy of field 12; 0.0 is treated as absent when written and when merged.
             */
            private double receiverLatitude_;

            /**
             * <code>double receiverLatitude = 12;</code>
             * 经纬度
             */
            public double getReceiverLatitude() {
                return receiverLatitude_;
            }

            /**
             * <code>double receiverLatitude = 12;</code>
             * 经纬度
             */
            public Builder setReceiverLatitude(double value) {

                // Stored as given with no range check.
                receiverLatitude_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>double receiverLatitude = 12;</code>
             * 经纬度
             */
            public Builder clearReceiverLatitude() {

                receiverLatitude_ = 0D;
                onChanged();
                return this;
            }

            /**
             * Builder copy of field 13; 0.0 is treated as absent.
             */
            private double receiverLongitude_;

            /**
             * <code>double receiverLongitude = 13;</code>
             */
            public double getReceiverLongitude() {
                return receiverLongitude_;
            }

            /**
             * <code>double receiverLongitude = 13;</code>
             */
            public Builder setReceiverLongitude(double value) {

                // Stored as given with no range check.
                receiverLongitude_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>double receiverLongitude = 13;</code>
             */
            public Builder clearReceiverLongitude() {

                receiverLongitude_ = 0D;
                onChanged();
                return this;
            }

            /**
             * Builder copy of field 14, with the same null and UTF-8 rules.
             */
            private Object receiverName_ = "";

            /**
             * <code>string receiverName = 14;</code>
             * 姓名
             */
            public String getReceiverName() {
                Object ref = receiverName_;
                if (!(ref instanceof String)) {
                    com.google.protobuf.ByteString bs =
                            (com.google.protobuf.ByteString) ref;
                    String s = bs.toStringUtf8();
                    receiverName_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string receiverName = 14;</code>
             * 姓名
             */
            public com.google.protobuf.ByteString
            getReceiverNameBytes() {
                Object ref = receiverName_;
                if (ref instanceof String) {
                    com.google.protobuf.ByteString b =
                            com.google.protobuf.ByteString.copyFromUtf8(
                                    (String) ref);
                    receiverName_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.ByteString) ref;
                }
            }

            /**
             * <code>string receiverName = 14;</code>
             * 姓名
             */
            public Builder setReceiverName(
                    String value) {
                // Null is rejected; "" is the empty value.
                if (value == null) {
                    throw new NullPointerException();
                }

                receiverName_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string receiverName = 14;</code>
             * 姓名
             */
            public Builder clearReceiverName() {

                receiverName_ = getDefaultInstance().getReceiverName();
                onChanged();
                return this;
            }

            /**
             * <code>string receiverName = 14;</code>
             * 姓名
             */
            public Builder setReceiverNameBytes(
                    com.google.protobuf.ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Invalid UTF-8 is rejected before the field is replaced.
                checkByteStringIsUtf8(value);

                receiverName_ = value;
                onChanged();
                return this;
            }

            /**
             * Builder copy of field 15, with the same null and UTF-8 rules.
             */
            private Object receiverPhone_ = "";

            /**
             * <code>string receiverPhone = 15;</code>
             * 电话
             */
            public String getReceiverPhone() {
                Object ref = receiverPhone_;
                if (!(ref instanceof String)) {
                    com.google.protobuf.ByteString bs =
                            (com.google.protobuf.ByteString) ref;
                    String s = bs.toStringUtf8();
                    receiverPhone_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string receiverPhone = 15;</code>
             * 电话
             */
            public com.google.protobuf.ByteString
            getReceiverPhoneBytes() {
                Object ref = receiverPhone_;
                if (ref instanceof String) {
                    com.google.protobuf.ByteString b =
                            com.google.protobuf.ByteString.copyFromUtf8(
                                    (String) ref);
                    receiverPhone_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.ByteString) ref;
                }
            }

            /**
             * <code>string receiverPhone = 15;</code>
             * 电话
             */
            public Builder setReceiverPhone(
                    String value) {
                // Null is rejected; "" is the empty value.
                if (value == null) {
                    throw new NullPointerException();
                }

                receiverPhone_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string receiverPhone = 15;</code>
             * 电话
             */
            public Builder clearReceiverPhone() {

                receiverPhone_ = getDefaultInstance().getReceiverPhone();
                onChanged();
                return this;
            }

            /**
             * <code>string receiverPhone = 15;</code>
             * 电话
             */
            public Builder setReceiverPhoneBytes(
                    com.google.protobuf.ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Invalid UTF-8 is rejected before the field is replaced.
                checkByteStringIsUtf8(value);

                receiverPhone_ = value;
                onChanged();
                return this;
            }

            /**
             * Builder copy of field 16, with the same null and UTF-8 rules.
             */
            private Object receiverAddressProvince_ = "";

            /**
             * <code>string receiverAddressProvince = 16;</code>
             * 地址 省
             */
            public String getReceiverAddressProvince() {
                Object ref = receiverAddressProvince_;
                if (!(ref instanceof String)) {
                    com.google.protobuf.ByteString bs =
                            (com.google.protobuf.ByteString) ref;
                    String s = bs.toStringUtf8();
                    receiverAddressProvince_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string receiverAddressProvince = 16;</code>
             * 地址 省
             */
            public com.google.protobuf.ByteString
            getReceiverAddressProvinceBytes() {
                Object ref = receiverAddressProvince_;
                if (ref instanceof String) {
                    com.google.protobuf.ByteString b =
                            com.google.protobuf.ByteString.copyFromUtf8(
                                    (String) ref);
                    receiverAddressProvince_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.ByteString) ref;
                }
            }

            /**
             * <code>string receiverAddressProvince = 16;</code>
             * 地址 省
             */
            public Builder setReceiverAddressProvince(
                    String value) {
                // Null is rejected; "" is the empty value.
                if (value == null) {
                    throw new NullPointerException();
                }

                receiverAddressProvince_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string receiverAddressProvince = 16;</code>
             * 地址 省
             */
            public Builder clearReceiverAddressProvince() {

                receiverAddressProvince_ = getDefaultInstance().getReceiverAddressProvince();
                onChanged();
                return this;
            }

            /**
             * <code>string receiverAddressProvince = 16;</code>
             * 地址 省
             */
            public Builder setReceiverAddressProvinceBytes(
                    com.google.protobuf.ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Invalid UTF-8 is rejected before the field is replaced.
                checkByteStringIsUtf8(value);

                receiverAddressProvince_ = value;
                onChanged();
                return this;
            }

            /**
             * Builder copy of field 17, with the same null and UTF-8 rules.
             */
            private Object receiverAddressCity_ = "";

            /**
             * <code>string receiverAddressCity = 17;</code>
             * 城市
             */
            public String getReceiverAddressCity() {
                Object ref = receiverAddressCity_;
                if (!(ref instanceof String)) {
                    com.google.protobuf.ByteString bs =
                            (com.google.protobuf.ByteString) ref;
                    String s = bs.toStringUtf8();
                    receiverAddressCity_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string receiverAddressCity = 17;</code>
             * 城市
             */
            public com.google.protobuf.ByteString
            getReceiverAddressCityBytes() {
                Object ref = receiverAddressCity_;
                if (ref instanceof String) {
                    com.google.protobuf.ByteString b =
                            com.google.protobuf.ByteString.copyFromUtf8(
                                    (String) ref);
                    receiverAddressCity_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.ByteString) ref;
                }
            }

            /**
             * <code>string receiverAddressCity = 17;</code>
             * 城市
             */
            public Builder setReceiverAddressCity(
                    String value) {
                // Null is rejected; "" is the empty value.
                if (value == null) {
                    throw new NullPointerException();
                }

                receiverAddressCity_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string receiverAddressCity = 17;</code>
             * 城市
             */
            public Builder clearReceiverAddressCity() {

                receiverAddressCity_ = getDefaultInstance().getReceiverAddressCity();
                onChanged();
                return this;
            }

            /**
             * <code>string receiverAddressCity = 17;</code>
             * 城市
             */
            public Builder setReceiverAddressCityBytes(
                    com.google.protobuf.ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Invalid UTF-8 is rejected before the field is replaced.
                checkByteStringIsUtf8(value);

                receiverAddressCity_ = value;
                onChanged();
                return this;
            }

            /**
             * Builder copy of field 18, with the same null and UTF-8 rules.
             */
            private Object receiverAddressDistrict_ = "";

            /**
             * <code>string receiverAddressDistrict = 18;</code>
             * 县
             */
            public String getReceiverAddressDistrict() {
                Object ref = receiverAddressDistrict_;
                if (!(ref instanceof String)) {
                    com.google.protobuf.ByteString bs =
                            (com.google.protobuf.ByteString) ref;
                    String s = bs.toStringUtf8();
                    receiverAddressDistrict_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string receiverAddressDistrict = 18;</code>
             * 县
             */
            public com.google.protobuf.ByteString
            getReceiverAddressDistrictBytes() {
                Object ref = receiverAddressDistrict_;
                if (ref instanceof String) {
                    com.google.protobuf.ByteString b =
                            com.google.protobuf.ByteString.copyFromUtf8(
                                    (String) ref);
                    receiverAddressDistrict_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.ByteString) ref;
                }
            }

            /**
             * <code>string receiverAddressDistrict = 18;</code>
             * 县
             */
            public Builder setReceiverAddressDistrict(
                    String value) {
                // Null is rejected; "" is the empty value.
                if (value == null) {
                    throw new NullPointerException();
                }

                receiverAddressDistrict_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string receiverAddressDistrict = 18;</code>
             * 县
             */
            public Builder clearReceiverAddressDistrict() {

                receiverAddressDistrict_ = getDefaultInstance().getReceiverAddressDistrict();
                onChanged();
                return this;
            }

            /**
             * <code>string receiverAddressDistrict = 18;</code>
             * 县
             */
            public Builder setReceiverAddressDistrictBytes(
                    com.google.protobuf.ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Invalid UTF-8 is rejected before the field is replaced.
                checkByteStringIsUtf8(value);

                receiverAddressDistrict_ = value;
                onChanged();
                return this;
            }

            /**
             * Builder copy of field 19, with the same null and UTF-8 rules.
             */
            private Object receiverAddressStreet_ = "";

            /**
             * <code>string receiverAddressStreet = 19;</code>
             * 街道
             */
            public String getReceiverAddressStreet() {
                Object ref = receiverAddressStreet_;
                if (!(ref instanceof String)) {
                    com.google.protobuf.ByteString bs =
                            (com.google.protobuf.ByteString) ref;
                    String s = bs.toStringUtf8();
                    receiverAddressStreet_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string receiverAddressStreet = 19;</code>
             * 街道
             */
            public com.google.protobuf.ByteString
            getReceiverAddressStreetBytes() {
                Object ref = receiverAddressStreet_;
                if (ref instanceof String) {
                    com.google.protobuf.ByteString b =
                            com.google.protobuf.ByteString.copyFromUtf8(
                                    (String) ref);
                    receiverAddressStreet_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.ByteString) ref;
                }
            }

            /**
             * <code>string receiverAddressStreet = 19;</code>
             * 街道
             */
            public Builder setReceiverAddressStreet(
                    String value) {
                // Null is rejected; "" is the empty value.
                if (value == null) {
                    throw new NullPointerException();
                }

                receiverAddressStreet_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string receiverAddressStreet = 19;</code>
             * 街道
             */
            public Builder clearReceiverAddressStreet() {

                receiverAddressStreet_ = getDefaultInstance().getReceiverAddressStreet();
                onChanged();
                return this;
            }

            /**
             * <code>string receiverAddressStreet = 19;</code>
             * 街道
             */
            public Builder setReceiverAddressStreetBytes(
                    com.google.protobuf.ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Invalid UTF-8 is rejected before the field is replaced.
                checkByteStringIsUtf8(value);

                receiverAddressStreet_ = value;
                onChanged();
                return this;
            }

            /**
             * Builder copy of field 20, the last string field, with the same null and UTF-8 rules.
             */
            private Object receiverAddressDetail_ = "";

            /**
             * <code>string receiverAddressDetail = 20;</code>
             * 详细门牌
             */
            public String getReceiverAddressDetail() {
                Object ref = receiverAddressDetail_;
                if (!(ref instanceof String)) {
                    com.google.protobuf.ByteString bs =
                            (com.google.protobuf.ByteString) ref;
                    String s = bs.toStringUtf8();
                    receiverAddressDetail_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>string receiverAddressDetail = 20;</code>
             * 详细门牌
             */
            public com.google.protobuf.ByteString
            getReceiverAddressDetailBytes() {
                Object ref = receiverAddressDetail_;
                if (ref instanceof String) {
                    com.google.protobuf.ByteString b =
                            com.google.protobuf.ByteString.copyFromUtf8(
                                    (String) ref);
                    receiverAddressDetail_ = b;
                    return b;
                } else {
                    return (com.google.protobuf.ByteString) ref;
                }
            }

            /**
             * <code>string receiverAddressDetail = 20;</code>
             * 详细门牌
             */
            public Builder setReceiverAddressDetail(
                    String value) {
                // Null is rejected; "" is the empty value.
                if (value == null) {
                    throw new NullPointerException();
                }

                receiverAddressDetail_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>string receiverAddressDetail = 20;</code>
             * 详细门牌
             */
            public Builder clearReceiverAddressDetail() {

                receiverAddressDetail_ = getDefaultInstance().getReceiverAddressDetail();
                onChanged();
                return this;
            }

            /**
             * <code>string receiverAddressDetail = 20;</code>
             * 详细门牌
             */
            public Builder setReceiverAddressDetailBytes(
                    com.google.protobuf.ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Invalid UTF-8 is rejected before the field is replaced.
                checkByteStringIsUtf8(value);

                receiverAddressDetail_ = value;
                onChanged();
                return this;
            }

            /**
             * Builder copy of field 21; 0.0 is treated as absent.
             */
            private double deliveryDistance_;

            /**
             * <code>double deliveryDistance = 21;</code>
             * 配送距离
             */
            public double getDeliveryDistance() {
                return deliveryDistance_;
            }

            /**
             * <code>double deliveryDistance = 21;</code>
             * 配送距离
             */
            public Builder setDeliveryDistance(double value) {

                // Stored as given; the setter does not reject negative values.
                deliveryDistance_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>double deliveryDistance = 21;</code>
             * 配送距离
             */
            public Builder clearDeliveryDistance() {

                deliveryDistance_ = 0D;
                onChanged();
                return this;
            }

            /**
             * Builder copy of field 22. setDeliveryFee(0) and clearDeliveryFee give the same
             * message, and a merge from a message holding 0 leaves this value unchanged.
             */
            private int deliveryFee_;

            /**
             * <code>int32 deliveryFee = 22;</code>
             * 配送费
             */
            public int getDeliveryFee() {
                return deliveryFee_;
            }

            /**
             * <code>int32 deliveryFee = 22;</code>
             * 配送费
             */
            public Builder setDeliveryFee(int value) {

                // Any int is accepted; a negative value later costs ten varint bytes on the wire.
                deliveryFee_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>int32 deliveryFee = 22;</code>
             * 配送费
             */
            public Builder clearDeliveryFee() {

                deliveryFee_ = 0;
                onChanged();
                return this;
            }

            /**
             * Builder copy of field 23, with the same zero-means-absent rule.
             */
            private int tipFee_;

            /**
             * <code>int32 tipFee = 23;</code>
             */
            public int getTipFee() {
                return tipFee_;
            }

            /**
             * <code>int32 tipFee = 23;</code>
             */
            public Builder setTipFee(int value) {

                // Any int is accepted with no range check.
                tipFee_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>int32 tipFee = 23;</code>
             */
            public Builder clearTipFee() {

                tipFee_ = 0;
                onChanged();
                return this;
            }

            /**
             * Builder copy of field 24, with the same zero-means-absent rule.
             */
            private int payAmount_;

            /**
             * <code>int32 payAmount = 24;</code>
             */
            public int getPayAmount() {
                return payAmount_;
            }

            /**
             * <code>int32 payAmount = 24;</code>
             */
            public Builder setPayAmount(int value) {

                // Any int is accepted with no range check.
                payAmount_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>int32 payAmount = 24;</code>
             */
            public Builder clearPayAmount() {

                payAmount_ = 0;
                onChanged();
                return this;
            }

            /**
             * Builder copy of field 25, with the same zero-means-absent rule.
             */
            private int taskStatus_;

            /**
             * <code>int32 taskStatus = 25;</code>
             */
            public int getTaskStatus() {
                return taskStatus_;
            }

            /**
             * <code>int32 taskStatus = 25;</code>
             */
            public Builder setTaskStatus(int value) {

                // Any int is accepted; the builder does not limit it to a set of codes.
                taskStatus_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>int32 taskStatus = 25;</code>
             */
            public Builder clearTaskStatus() {

                taskStatus_ = 0;
                onChanged();
                return this;
            }

            /**
             * Builder copy of field 26, an int64 with the same zero-means-absent rule.
             */
            private long pickTime_;

            /**
             * <code>int64 pickTime = 26;</code>
             * 取货时间
             */
            public long getPickTime() {
                return pickTime_;
            }

            /**
             * <code>int64 pickTime = 26;</code>
             * 取货时间
             */
            public Builder setPickTime(long value) {

                // Any long is accepted; negative values take ten varint bytes when written.
                pickTime_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>int64 pickTime = 26;</code>
             * 取货时间
             */
            public Builder clearPickTime() {

                pickTime_ = 0L;
                onChanged();
                return this;
            }

            /**
             * Builder copy of field 27, an int64 with the same zero-means-absent rule.
             */
            private long deliveryTime_;

            /**
             * <code>int64 deliveryTime = 27;</code>
             * 收货时间
             */
            public long getDeliveryTime() {
                return deliveryTime_;
            }

            /**
             * <code>int64 deliveryTime = 27;</code>
             * 收货时间
             */
            public Builder setDeliveryTime(long value) {

                // Any long is accepted with no range check.
                deliveryTime_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>int64 deliveryTime = 27;</code>
             * 收货时间
             */
            public Builder clearDeliveryTime() {

                deliveryTime_ = 0L;
                onChanged();
                return this;
            }

            /**
             * Builder copy of field 28, an int64 with the same zero-means-absent rule.
             */
            private long acceptTime_;

            /**
             * <code>int64 acceptTime = 28;</code>
             * 接单时间
             */
            public long getAcceptTime() {
                return acceptTime_;
            }

            /**
             * <code>int64 acceptTime = 28;</code>
             * 接单时间
             */
            public Builder setAcceptTime(long value) {

                // Any long is accepted with no range check.
                acceptTime_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>int64 acceptTime = 28;</code>
             * 接单时间
             */
            public Builder clearAcceptTime() {

                acceptTime_ = 0L;
                onChanged();
                return this;
            }

            /**
             * Builder copy of field 29, the last field; a new field added after it needs matching
             * code in clear, buildPartial and mergeFrom.
             */
            private long costTime_;

            /**
             * <code>int64 costTime = 29;</code>
             */
            public long getCostTime() {
                return costTime_;
            }

            /**
             * <code>int64 costTime = 29;</code>
             */
            public Builder setCostTime(long value) {

                // Any long is accepted with no range check.
                costTime_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>int64 costTime = 29;</code>
             */
            public Builder clearCostTime() {

                costTime_ = 0L;
                onChanged();
                return this;
            }

            @Override
            public final Builder setUnknownFields(
                    final com.google.protobuf.UnknownFieldSet unknownFields) {
                return this;
            }

            @Override
            public final Builder mergeUnknownFields(
                    final com.google.protobuf.UnknownFieldSet unknownFields) {
                return this;
            }
        }

        /**
         * Shared all-defaults message, returned by getDefaultInstance and used as the base for
         * newBuilder and for the clear methods' string defaults.
         */
        private static final ResponseTaskDetail DEFAULT_INSTANCE;

        static {
            // Built with the no-arg constructor in a static initializer, so it exists before any
            // builder or parser of this class can run.
            DEFAULT_INSTANCE = new ResponseTaskDetail();
        }

        /**
         * Every call returns the same instance, so identity checks such as the one in mergeFrom
         * work.
         */
        public static ResponseTaskDetail getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Single parser instance for the class. Each parse builds a new message through the
         * parsing constructor; the AbstractParser base adds the length-prefixed and whole-input
         * variants around that method.
         */
        private static final com.google.protobuf.Parser<ResponseTaskDetail>
                PARSER = new com.google.protobuf.AbstractParser<ResponseTaskDetail>() {
            @Override
            public ResponseTaskDetail parsePartialFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                // Each call parses into a fresh object, so the parser itself holds no state
                // between calls.
                return new ResponseTaskDetail(input, extensionRegistry);
            }
        };

        /**
         * Static access to the same parser that the parseFrom methods use.
         */
        public static com.google.protobuf.Parser<ResponseTaskDetail> parser() {
            return PARSER;
        }

        /**
         * Instance route to the shared parser, used by code that holds only a message.
         */
        @Override
        public com.google.protobuf.Parser<ResponseTaskDetail> getParserForType() {
            return PARSER;
        }

        /**
         * Same shared default instance, reached through the message API.
         */
        @Override
        public ResponseTaskDetail getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    /**
     * Descriptor of the only message type, set once in the static block below; the nested class
     * reaches it through getDescriptor, which forces this class to initialize first.
     */
    private static final com.google.protobuf.Descriptors.Descriptor
            internal_static_ResponseTaskDetail_descriptor;
    /**
     * Reflection table for that message, also set once in the static block below.
     */
    private static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_ResponseTaskDetail_fieldAccessorTable;

    /**
     * File-level descriptor; it is non-null only after the static block below has run.
     */
    public static com.google.protobuf.Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }

    /**
     * Not final because it is assigned inside the assigner callback rather than directly in the
     * static block.
     */
    private static com.google.protobuf.Descriptors.FileDescriptor
            descriptor;

    static {
        // Serialized file descriptor, split across string literals and joined with +. Every byte
        // must stay exactly as written, since internalBuildGeneratedFileFrom parses it to build
        // the descriptor and any change alters or breaks the schema.
        String[] descriptorData = {
                "\n\030ResponseTaskDetail.proto\"\335\005\n\022Response" +
                        "TaskDetail\022\016\n\006taskNo\030\001 \001(\t\022\026\n\016senderLati" +
                        "tude\030\002 \001(\001\022\027\n\017senderLongitude\030\003 \001(\001\022\023\n\013s" +
                        "enderPhone\030\004 \001(\t\022\022\n\nsenderName\030\005 \001(\t\022\035\n\025" +
                        "senderAddressProvince\030\006 \001(\t\022\033\n\023senderAdd" +
                        "ressStreet\030\007 \001(\t\022\035\n\025senderAddressDistric" +
                        "t\030\010 \001(\t\022\031\n\021senderAddressCity\030\t \001(\t\022\033\n\023se" +
                        "nderAddressDetail\030\n \001(\t\022\027\n\017senderAvatarU" +
                        "rl\030\013 \001(\t\022\030\n\020receiverLatitude\030\014 \001(\001\022\031\n\021re" +
                        "ceiverLongitude\030\r \001(\001\022\024\n\014receiverName\030\016 " +
                        "\001(\t\022\025\n\rreceiverPhone\030\017 \001(\t\022\037\n\027receiverAd" +
                        "dressProvince\030\020 \001(\t\022\033\n\023receiverAddressCi" +
                        "ty\030\021 \001(\t\022\037\n\027receiverAddressDistrict\030\022 \001(" +
                        "\t\022\035\n\025receiverAddressStreet\030\023 \001(\t\022\035\n\025rece" +
                        "iverAddressDetail\030\024 \001(\t\022\030\n\020deliveryDista" +
                        "nce\030\025 \001(\001\022\023\n\013deliveryFee\030\026 \001(\005\022\016\n\006tipFee\030" +
                        "\027 \001(\005\022\021\n\tpayAmount\030\030 \001(\005\022\022\n\ntaskStatus\030\031" +
                        " \001(\005\022\020\n\010pickTime\030\032 \001(\003\022\024\n\014deliveryTime\030\033" +
                        " \001(\003\022\022\n\nacceptTime\030\034 \001(\003\022\020\n\010costTime\030\035 \001(" +
                        "\003B?\n'com.selnora.tubobo.msgprotocol.tra" +
                        "nsferB\024ResponseTaskDetailPBb\006proto3"
        };
        // Callback that receives the built root descriptor and stores it; it returns null because
        // no extension registry is needed.
        com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
                new com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner() {
                    public com.google.protobuf.ExtensionRegistry assignDescriptors(
                            com.google.protobuf.Descriptors.FileDescriptor root) {
                        descriptor = root;
                        return null;
                    }
                };
        // Parses descriptorData, links it against an empty array of dependencies, then calls the
        // assigner. It must run before the two lines below, which read the result through
        // getDescriptor.
        com.google.protobuf.Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new com.google.protobuf.Descriptors.FileDescriptor[]{
                        }, assigner);
        // Index 0 is the file's only message type.
        internal_static_ResponseTaskDetail_descriptor =
                getDescriptor().getMessageTypes().get(0);
        // One name per field, in field-number order. Reflection forms accessor names such as
        // getTaskNo and setTaskNo from them, so renaming a method without changing the matching
        // entry here breaks reflective access.
        internal_static_ResponseTaskDetail_fieldAccessorTable = new
                com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
                internal_static_ResponseTaskDetail_descriptor,
                new String[]{"TaskNo", "SenderLatitude", "SenderLongitude", "SenderPhone", "SenderName", "SenderAddressProvince", "SenderAddressStreet", "SenderAddressDistrict", "SenderAddressCity", "SenderAddressDetail", "SenderAvatarUrl", "ReceiverLatitude", "ReceiverLongitude", "ReceiverName", "ReceiverPhone", "ReceiverAddressProvince", "ReceiverAddressCity", "ReceiverAddressDistrict", "ReceiverAddressStreet", "ReceiverAddressDetail", "DeliveryDistance", "DeliveryFee", "TipFee", "PayAmount", "TaskStatus", "PickTime", "DeliveryTime", "AcceptTime", "CostTime",});
    }
}
