/*
 * Plain pair of a usage key and an integer display id, marked for protobuf encoding; it can be
 * built empty and filled by setters, or in one step with the two-argument constructor.
 */
package com.zallezo.sdk.policy.bean;

import com.zallezo.sdk.base.proto.annotation.ProtobufClass;

@ProtobufClass
public class AudioAttrParams {

    private String usage;
    private int displayId;

    public AudioAttrParams() {
    }

    public AudioAttrParams(String usage, int displayId) {
        this.usage = usage;
        this.displayId = displayId;
    }

    public int getDisplayId() {
        return displayId;
    }

    public String getUsage() {
        return usage;
    }

    public void setDisplayId(int displayId) {
        this.displayId = displayId;
    }

    public void setUsage(String usage) {
        this.usage = usage;
    }
}
