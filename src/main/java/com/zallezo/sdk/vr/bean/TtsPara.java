/*
 * Plain bean whose five public fields are filled either by the full constructor or one at a time
 * after the empty one. No field is validated.
 */
package com.zallezo.sdk.vr.bean;

import com.zallezo.sdk.base.proto.annotation.ProtobufClass;

/**
 * Protobuf payload of a TTS request: who asks, the text, the request id, its priority and audio focus type.
 */
@ProtobufClass
public class TtsPara {
    public String identification;
    public String readText;
    public String requestId;
    public int priority;
    public int focus;

    public TtsPara() {
    }

    public TtsPara(String identification, String readText, String requestId, int priority, int focus) {
        this.identification = identification;
        this.readText = readText;
        this.requestId = requestId;
        this.priority = priority;
        this.focus = focus;
    }

    @Override
    public String toString() {
        // The whole readText is printed, so any log of this object contains the full spoken text.
        return "TtsPara{identification=" + identification + ", readText=" + readText + ", requestId=" + requestId + ", priority=" + priority + ", focus=" + focus + "}";
    }
}
