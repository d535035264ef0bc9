/*
 * Protobuf bean with no declared fields; toString returns a fixed string with nothing between the
 * braces.
 */
package com.zallezo.sdk.user.bean;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;

/**
 * The accounts that have signed in on this car before.
 */
@ProtobufClass
@KeepSDK
public class HistoryAccountBean {
    @Override
    public String toString() {
        return "HistoryAccountBean{}";
    }
}
