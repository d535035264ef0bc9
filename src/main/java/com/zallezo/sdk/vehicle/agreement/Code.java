/*
 * Result codes for vehicle calls: SUCCESS is 0, and each failure is a distinct negative number
 * from -1 to -13.
 */
package com.zallezo.sdk.vehicle.agreement;

import com.zallezo.sdk.base.annotation.KeepSDK;

@KeepSDK
public interface Code {
    /**
     * Success can be tested with == SUCCESS; any negative value here is a failure.
     */
    int SUCCESS = 0;
    int NOT_SUPPORT = -1;
    int NOT_AVAILABLE = -2;
    int TIMEOUT = -3;
    int ILLEGAL_ARGUMENT = -4;

    int ERROR = -5;

    /**
     * 平台无返回
     */
    int PLATFORM_NO_RESPONSE = -6;

    /**
     * Protobuf failures are split into encode (-7) and decode (-8).
     */
    int PROTOBUF_ENCODE_ERROR = -7;
    int PROTOBUF_DECODE_ERROR = -8;

    /**
     * 返回 body 为空
     */
    int RESPONSE_EMPTY = -9;

    /**
     * 返回 body 不是预期类型
     */
    int RESPONSE_ERROR_VALUE_TYPE = -10;

    /**
     * 数据无返回
     */
    int DATA_NO_RESPONSE = -11;

    /**
     * 平台返回结果错误
     */
    int PLATFORM_ERROR = -12;

    /**
     * 数据错误
     */
    int DATA_ERROR = -13;

}
