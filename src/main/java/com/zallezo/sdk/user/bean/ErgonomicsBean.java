/*
 * Protobuf bean with no declared fields; its toString prints a constant, empty body every time.
 */
package com.zallezo.sdk.user.bean;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;

/**
 * The signed-in user's ergonomics settings (seat, mirrors, ...).
 */
@ProtobufClass
@KeepSDK
public class ErgonomicsBean {
    @Override
    public String toString() {
        return "ErgonomicsBean{}";
    }
}
