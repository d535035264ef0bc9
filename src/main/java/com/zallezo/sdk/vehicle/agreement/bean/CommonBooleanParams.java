/*
 * Pairs a zone id with a boolean value in a protobuf-annotated bean; the int and float variants
 * differ only in the type of the value.
 */
package com.zallezo.sdk.vehicle.agreement.bean;

import com.zallezo.sdk.base.proto.annotation.ProtobufClass;

@ProtobufClass
public class CommonBooleanParams {

    private int zoneId;
    private boolean value;

    /**
     * Leaves zoneId at 0 and value false until the setters run.
     */
    public CommonBooleanParams() {
    }

    public CommonBooleanParams(int zoneId, boolean value) {
        this.zoneId = zoneId;
        this.value = value;
    }

    public boolean getValue() {
        return value;
    }

    public int getZoneId() {
        return zoneId;
    }

    public void setValue(boolean value) {
        this.value = value;
    }

    public void setZoneId(int zoneId) {
        this.zoneId = zoneId;
    }
}
