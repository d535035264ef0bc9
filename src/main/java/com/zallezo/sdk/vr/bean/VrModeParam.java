/*
 * Bean with one public mode name, set by the one-argument constructor or directly. toString prints
 * it unchanged, null included.
 */
package com.zallezo.sdk.vr.bean;

import com.zallezo.sdk.base.proto.annotation.ProtobufClass;

/**
 * Protobuf payload naming the VR sub mode to start or stop.
 */
@ProtobufClass
public class VrModeParam {
    public String modeName;

    public VrModeParam() {
    }

    public VrModeParam(String modeName) {
        this.modeName = modeName;
    }

    @Override
    public String toString() {
        return "VrModeParam{modeName=" + modeName + "}";
    }
}
