/*
 * Protobuf bean with no fields declared; toString always prints an empty body, so logs show only
 * the type.
 */
package com.zallezo.sdk.user.bean;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;

/**
 * Whether a third-party account signs in together with the car account.
 */
@ProtobufClass
@KeepSDK
public class ConcurrentlyLoginBean {
    @Override
    public String toString() {
        return "ConcurrentlyLoginBean{}";
    }
}
