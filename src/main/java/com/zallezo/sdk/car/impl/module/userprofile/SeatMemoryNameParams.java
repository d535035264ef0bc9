/*
 * Protobuf-annotated carrier of a zone, an int value and a string. UserProfileAPI fills it with
 * zone, user id and memory name, then serializes it through UserProfileUtils to write a seat
 * memory name.
 */
package com.zallezo.sdk.car.impl.module.userprofile;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;

@ProtobufClass
@KeepSDK
public class SeatMemoryNameParams {
    public SeatMemoryNameParams() {
    }

    /**
     * Argument order is zone, value, string; the caller passes the user id as value.
     */
    public SeatMemoryNameParams(int zoneId, int value, String str) {
        this.zoneId = zoneId;
        this.value = value;
        this.str = str;
    }

    private int zoneId;
    private int value;
    private String str;

    public String getStr() {
        return str;
    }

    public int getValue() {
        return value;
    }

    public int getZoneId() {
        return zoneId;
    }

    public void setStr(String str) {
        this.str = str;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public void setZoneId(int zoneId) {
        this.zoneId = zoneId;
    }
}
