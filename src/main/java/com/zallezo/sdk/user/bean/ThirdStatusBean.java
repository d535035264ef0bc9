/*
 * Protobuf bean that declares no fields; toString yields a fixed text with an empty body.
 */
package com.zallezo.sdk.user.bean;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;

/**
 * The bind and sign-in status of a third-party account.
 */
@ProtobufClass
@KeepSDK
public class ThirdStatusBean {
    @Override
    public String toString() {
        return "ThirdStatusBean{}";
    }
}
