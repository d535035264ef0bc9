/*
 * Holds a single speed limit value for the map widget, together with the inherited widget mode.
 */
package com.zallezo.sdk.navi.bean.widget;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;

/**
 * 限速信息
 */
@ProtobufClass
@KeepSDK
public class MapSpeedLimitInfo extends BaseWidgetModel {

    /**
     * 限速
     */
    private int speedLimit;

    public int getSpeedLimit() {
        return speedLimit;
    }

    /**
     * Stores the value as given with no range check and returns this for chaining; if never set,
     * it reads 0.
     */
    public MapSpeedLimitInfo setSpeedLimit(int speedLimit) {
        this.speedLimit = speedLimit;
        return this;
    }

    @Override
    public String toString() {
        return "MapSpeedLimitInfo{" +
                "speedLimit=" + speedLimit +
                ", " + "{base=" + super.toString() + "}; " + '}';
    }
}
