/*
 * Identifies a callback channel by a module name plus optional extra information; the platform
 * sends it encoded with each callback message, and registrations are looked up by it.
 */
package com.zallezo.sdk.device.bean;

import com.zallezo.sdk.base.proto.annotation.ProtobufClass;

import java.util.Objects;

/**
 * Callback key
 */
@ProtobufClass
public class CallbackKey {
    private String moduleName;
    private String extraInfo;

    public CallbackKey() {

    }

    public CallbackKey(String moduleName) {
        this.moduleName = moduleName;
    }

    public CallbackKey(String moduleName, String extraInfo) {
        this.moduleName = moduleName;
        this.extraInfo = extraInfo;
    }

    /**
     * Two keys match only if both fields match, with null matching null, so a key with extraInfo
     * left null differs from one that sets it.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CallbackKey key = (CallbackKey) o;
        return Objects.equals(moduleName, key.moduleName) && Objects.equals(extraInfo, key.extraInfo);
    }

    @Override
    public int hashCode() {
        return Objects.hash(moduleName, extraInfo);
    }

    @Override
    public String toString() {
        return "CallbackKey{" +
                "moduleName='" + moduleName + '\'' +
                ", extraInfo='" + extraInfo + '\'' +
                '}';
    }
}
