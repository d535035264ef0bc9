/*
 * Protobuf bean with no fields; it has only a public no-argument constructor and a fixed toString.
 */
package com.zallezo.sdk.vr.bean;

import com.zallezo.sdk.base.proto.annotation.ProtobufClass;

/**
 * The scenario list an app registers with the voice assistant.
 */
@ProtobufClass
public class ScenarioListInfo {

    public ScenarioListInfo() {
    }

    @Override
    public String toString() {
        return "ScenarioListInfo{}";
    }
}
