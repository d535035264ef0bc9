/*
 * Protobuf bean with no fields declared here; its toString always prints the same empty body.
 */
package com.zallezo.sdk.user.bean;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;

/**
 * A request to bind, unbind or register a third-party account.
 */
@ProtobufClass
@KeepSDK
public class ThirdInfoReqBean {
    @Override
    public String toString() {
        return "ThirdInfoReqBean{}";
    }
}
