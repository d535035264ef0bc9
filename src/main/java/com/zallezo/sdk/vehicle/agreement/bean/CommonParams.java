/*
 * Pairs a zone id with an int value in a protobuf-annotated bean, with no check on either value.
 */
package com.zallezo.sdk.vehicle.agreement.bean;

import com.zallezo.sdk.base.proto.annotation.ProtobufClass;

@ProtobufClass
public class CommonParams {

    private int zoneId;
    private int value;

    /**
     * Both fields start at 0 until the setters run; 0 is not any MapperCommon.Zone value.
     */
    public CommonParams() {
    }

    public CommonParams(int zoneId, int value) {
        this.zoneId = zoneId;
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public int getZoneId() {
        return zoneId;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public void setZoneId(int zoneId) {
        this.zoneId = zoneId;
    }
}
