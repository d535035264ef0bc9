/*
 * The answer to a location request, wrapping one LocationInfo. The field stays null until it is
 * set, so check getLocationInfo before reading the position.
 */
package com.zallezo.sdk.navi.bean.service;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;
import com.zallezo.sdk.navi.bean.NaviBaseModel;

/**
 * The navi service's answer: the car's last location.
 */
@ProtobufClass
@KeepSDK
public class RspLocation extends NaviBaseModel {
    private LocationInfo locationInfo;

    public LocationInfo getLocationInfo() {
        return locationInfo;
    }

    public void setLocationInfo(LocationInfo locationInfo) {
        this.locationInfo = locationInfo;
    }
}
