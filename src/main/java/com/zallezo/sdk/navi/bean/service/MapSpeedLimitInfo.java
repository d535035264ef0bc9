/*
 * Carries one speed limit value on top of the base model fields, with a setter that returns this
 * for chaining and a toString that appends the base model's text.
 */
package com.zallezo.sdk.navi.bean.service;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;
import com.zallezo.sdk.navi.bean.NaviBaseModel;

/**
 * 地图限速信息类
 */
@ProtobufClass
@KeepSDK
public class MapSpeedLimitInfo extends NaviBaseModel {
    private int speedLimit;

    public int getSpeedLimit() {
        return speedLimit;
    }

    public MapSpeedLimitInfo setSpeedLimit(int speedLimit) {
        this.speedLimit = speedLimit;
        return this;
    }

    @Override
    public String toString() {
        return "MapSpeedLimitInfo{" + "speedLimit=" + speedLimit + ", {base=" + super.toString() + "}; }";
    }
}
