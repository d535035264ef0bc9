/*
 * Protobuf-annotated result holding one string value, a result code and a hasData flag.
 * ConfigProtoHelper returns one with hasData false when the input is missing or fails to decode.
 */
package com.zallezo.sdk.car.impl.module.config;

import com.zallezo.sdk.base.proto.annotation.ProtobufClass;

@ProtobufClass
public class RemoteConfig {

    private static final String TAG = "RemoteConfigDetails";
    private boolean hasData;
    private int code;
    private String value;


    public RemoteConfig() {
    }

    /**
     * Sets only the flag, so code stays 0 and value stays null.
     */
    public RemoteConfig(boolean data) {
        hasData = data;
    }


    public int getCode() {
        return code;
    }

    public String getValue() {
        return value;
    }

    public boolean isHasData() {
        return hasData;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setHasData(boolean hasData) {
        this.hasData = hasData;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        // An unset value prints inside the quotes as value='null'.
        return "RemoteConfig{" +
                "hasData=" + hasData +
                ", code=" + code +
                ", value='" + value + '\'' +
                '}';
    }
}
