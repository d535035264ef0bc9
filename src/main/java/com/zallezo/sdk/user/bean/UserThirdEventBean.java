/*
 * Protobuf bean with no declared fields; toString always returns an empty body.
 */
package com.zallezo.sdk.user.bean;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;

/**
 * An event the app sends to a third-party account service.
 */
@ProtobufClass
@KeepSDK
public class UserThirdEventBean {
    @Override
    public String toString() {
        return "UserThirdEventBean{}";
    }
}
