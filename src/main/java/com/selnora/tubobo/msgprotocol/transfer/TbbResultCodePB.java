package com.selnora.tubobo.msgprotocol.transfer;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Internal;
import com.google.protobuf.ProtocolMessageEnum;

public final class TbbResultCodePB {
    private TbbResultCodePB() {}

    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(
            ExtensionRegistry registry) {
        registerAllExtensions(
                (ExtensionRegistryLite) registry);
    }

    /**
     * Protobuf enum {@code TbbResultCode}
     */
    public enum TbbResultCode
        implements ProtocolMessageEnum {
        /**
         * <code>TBB_SUCCESS = 0;</code>
         */
        TBB_SUCCESS(0),
        /**
         * <code>TBB_FAILURE = 1;</code>
         */
        TBB_FAILURE(1),
        /**
         * <code>TBB_SERVER_ERROR = 2;</code>
         */
        TBB_SERVER_ERROR(2),
        /**
         * <code>TBB_UNLONGIN = 100;</code>
         */
        TBB_UNLONGIN(100),
        /**
         * <code>TBB_UNAUTHED = 101;</code>
         */
        TBB_UNAUTHED(101),
        /**
         * <code>TBB_TASK_UN_GETABLE = 102;</code>
         */
        TBB_TASK_UN_GETABLE(102),
        /**
         * <code>TBB_INSUFFICIENT_DEPOSIT = 103;</code>
         */
        TBB_INSUFFICIENT_DEPOSIT(103),
        /**
         * <code>TBB_FROZEN = 104;</code>
         */
        TBB_FROZEN(104),
        /**
         * <code>TBB_VERIFY_FAIL = 105;</code>
         */
        TBB_VERIFY_FAIL(105),
        /**
         * <code>TBB_VERIFYING = 106;</code>
         */
        TBB_VERIFYING(106),
        /**
         * <code>TBB_NO_USER = 107;</code>
         */
        TBB_NO_USER(107),
        /**
         * <code>TBB_NO_FUND_ACCOUNT = 108;</code>
         */
        TBB_NO_FUND_ACCOUNT(108),
        /**
         * <code>TBB_TASK_CANCELED = 109;</code>
         */
        TBB_TASK_CANCELED(109),
        /**
         * <code>TBB_TASK_TOO_MUCH = 110;</code>
         */
        TBB_TASK_TOO_MUCH(110),
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>TBB_SUCCESS = 0;</code>
         */
        public static final int TBB_SUCCESS_VALUE = 0;
        /**
         * <code>TBB_FAILURE = 1;</code>
         */
        public static final int TBB_FAILURE_VALUE = 1;
        /**
         * <code>TBB_SERVER_ERROR = 2;</code>
         */
        public static final int TBB_SERVER_ERROR_VALUE = 2;
        /**
         * <code>TBB_UNLONGIN = 100;</code>
         */
        public static final int TBB_UNLONGIN_VALUE = 100;
        /**
         * <code>TBB_UNAUTHED = 101;</code>
         */
        public static final int TBB_UNAUTHED_VALUE = 101;
        /**
         * <code>TBB_TASK_UN_GETABLE = 102;</code>
         */
        public static final int TBB_TASK_UN_GETABLE_VALUE = 102;
        /**
         * <code>TBB_INSUFFICIENT_DEPOSIT = 103;</code>
         */
        public static final int TBB_INSUFFICIENT_DEPOSIT_VALUE = 103;
        /**
         * <code>TBB_FROZEN = 104;</code>
         */
        public static final int TBB_FROZEN_VALUE = 104;
        /**
         * <code>TBB_VERIFY_FAIL = 105;</code>
         */
        public static final int TBB_VERIFY_FAIL_VALUE = 105;
        /**
         * <code>TBB_VERIFYING = 106;</code>
         */
        public static final int TBB_VERIFYING_VALUE = 106;
        /**
         * <code>TBB_NO_USER = 107;</code>
         */
        public static final int TBB_NO_USER_VALUE = 107;
        /**
         * <code>TBB_NO_FUND_ACCOUNT = 108;</code>
         */
        public static final int TBB_NO_FUND_ACCOUNT_VALUE = 108;
        /**
         * <code>TBB_TASK_CANCELED = 109;</code>
         */
        public static final int TBB_TASK_CANCELED_VALUE = 109;
        /**
         * <code>TBB_TASK_TOO_MUCH = 110;</code>
         */
        public static final int TBB_TASK_TOO_MUCH_VALUE = 110;


        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @java.lang.Deprecated
        public static TbbResultCode valueOf(int value) {
            return forNumber(value);
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static TbbResultCode forNumber(int value) {
            switch (value) {
                case 0:
                    return TBB_SUCCESS;
                case 1:
                    return TBB_FAILURE;
                case 2:
                    return TBB_SERVER_ERROR;
                case 100:
                    return TBB_UNLONGIN;
                case 101:
                    return TBB_UNAUTHED;
                case 102:
                    return TBB_TASK_UN_GETABLE;
                case 103:
                    return TBB_INSUFFICIENT_DEPOSIT;
                case 104:
                    return TBB_FROZEN;
                case 105:
                    return TBB_VERIFY_FAIL;
                case 106:
                    return TBB_VERIFYING;
                case 107:
                    return TBB_NO_USER;
                case 108:
                    return TBB_NO_FUND_ACCOUNT;
                case 109:
                    return TBB_TASK_CANCELED;
                case 110:
                    return TBB_TASK_TOO_MUCH;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<TbbResultCode>
        internalGetValueMap() {
            return internalValueMap;
        }
        private static final Internal.EnumLiteMap<
                TbbResultCode> internalValueMap =
                new Internal.EnumLiteMap<TbbResultCode>() {
                    public TbbResultCode findValueByNumber(int number) {
                        return TbbResultCode.forNumber(number);
                    }
                };

        public final Descriptors.EnumValueDescriptor
        getValueDescriptor() {
            return getDescriptor().getValues().get(ordinal());
        }
        public final Descriptors.EnumDescriptor
        getDescriptorForType() {
            return getDescriptor();
        }
        public static final Descriptors.EnumDescriptor
        getDescriptor() {
            return TbbResultCodePB.getDescriptor().getEnumTypes().get(0);
        }

        private static final TbbResultCode[] VALUES = values();

        public static TbbResultCode valueOf(
                Descriptors.EnumValueDescriptor desc) {
            if (desc.getType() != getDescriptor()) {
                throw new IllegalArgumentException(
                        "EnumValueDescriptor is not for this type.");
            }
            if (desc.getIndex() == -1) {
                return UNRECOGNIZED;
            }
            return VALUES[desc.getIndex()];
        }

        private final int value;

        private TbbResultCode(int value) {
            this.value = value;
        }
    }

    public static Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }
    private static Descriptors.FileDescriptor
            descriptor;
    static {
        // Serialized TbbResultCode.proto file descriptor
        String[] descriptorData = {"\n\u0013TbbResultCode.proto*\u00b2\u0002\n\rTbbResultCode\u0012\u000f\n\u000bTBB_SUCCESS\u0010\0\u0012\u000f\n\u000bTBB_FAILURE\u0010\u0001\u0012\u0014\n\u0010TBB_SERVER_ERROR\u0010\u0002\u0012\u0010\n\fTBB_UNLONGIN\u0010d\u0012\u0010\n\fTBB_UNAUTHED\u0010e\u0012\u0017\n\u0013TBB_TASK_UN_GETABLE\u0010f\u0012\u001c\n\u0018TBB_INSUFFICIENT_DEPOSIT\u0010g\u0012\u000e\n\nTBB_FROZEN\u0010h\u0012\u0013\n\u000fTBB_VERIFY_FAIL\u0010i\u0012\u0011\n\rTBB_VERIFYING\u0010j\u0012\u000f\n\u000bTBB_NO_USER\u0010k\u0012\u0017\n\u0013TBB_NO_FUND_ACCOUNT\u0010l\u0012\u0015\n\u0011TBB_TASK_CANCELED\u0010m\u0012\u0015\n\u0011TBB_TASK_TOO_MUCH\u0010nB;\n(com.xinguang.tubobo.msgprotocol.transferB\u000fTbbResultCodePBb\u0006proto3"};
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
                new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
                    public ExtensionRegistry assignDescriptors(
                            Descriptors.FileDescriptor root) {
                        descriptor = root;
                        return null;
                    }
                };
        Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new Descriptors.FileDescriptor[] {
                        }, assigner);
    }
}
