/*
 * A protobuf-annotated carrier with public fields for a source's type code, connection state code
 * and name. It is built empty, with 0, 0 and null, or through the three-argument constructor.
 */
package com.zallezo.sdk.mediacenter.bean;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;

@ProtobufClass
@KeepSDK
public class UpdateSourceStatePram {
    public int sourceType;
    public int connectState;
    public String name;

    public UpdateSourceStatePram() {
    }

    public UpdateSourceStatePram(int sourceType, int connectState, String name) {
        this.sourceType = sourceType;
        this.connectState = connectState;
        this.name = name;

    }
}
