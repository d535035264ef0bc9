/*
 * Protobuf bean holding one public field, thirdType, assigned directly. It stays null until set,
 * and toString prints it unchanged.
 */
package com.zallezo.sdk.user.bean;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;

/**
 * The third-party account whose status is asked.
 */
@ProtobufClass
@KeepSDK
public class ThirdAccountBean {
    public String thirdType;

    @Override
    public String toString() {
        return "ThirdAccountBean{thirdType=" + thirdType + "}";
    }
}
