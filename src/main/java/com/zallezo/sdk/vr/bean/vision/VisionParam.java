/*
 * Bean grouping the registering identity, the scene name and a HotWordList. The full constructor
 * stores the list reference as given, without copying, and toString relies on the list's own
 * toString.
 */
package com.zallezo.sdk.vr.bean.vision;

import com.zallezo.sdk.base.proto.annotation.ProtobufClass;

/**
 * Protobuf payload of a hot-word registration: who registers, for which scene, which words.
 */
@ProtobufClass
public class VisionParam {
    public String identification;
    public String scene;
    public HotWordList words;

    public VisionParam() {
    }

    public VisionParam(String identification, String scene, HotWordList words) {
        this.identification = identification;
        this.scene = scene;
        this.words = words;
    }

    @Override
    public String toString() {
        return "VisionParam{identification=" + identification + ", scene=" + scene + ", words=" + words + "}";
    }
}
