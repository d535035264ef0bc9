/*
 * Protobuf bean with no declared fields; toString prints a constant with nothing inside the
 * braces.
 */
package com.zallezo.sdk.user.bean;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;

/**
 * The token of the signed-in account with its extended information.
 */
@ProtobufClass
@KeepSDK
public class TokenBean {
    @Override
    public String toString() {
        return "TokenBean{}";
    }
}
