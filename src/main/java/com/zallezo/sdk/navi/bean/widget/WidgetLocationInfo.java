/*
 * Wraps one LocationInfo as a widget model; the setter returns this and stores the reference as
 * given, so later changes to that object show through getLocationInfo.
 */
package com.zallezo.sdk.navi.bean.widget;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;
import com.zallezo.sdk.navi.bean.service.LocationInfo;

@ProtobufClass
@KeepSDK
public class WidgetLocationInfo extends BaseWidgetModel {

    /**
     * Null until set; toString then prints "null" for it.
     */
    private LocationInfo locationInfo;

    public LocationInfo getLocationInfo() {
        return locationInfo;
    }

    public WidgetLocationInfo setLocationInfo(LocationInfo locationInfo) {
        this.locationInfo = locationInfo;
        return this;
    }

    @Override
    public String toString() {
        return "WidgetLocationInfo{" +
                "locationInfo=" + locationInfo +
                ", {" + "base=" + super.toString() +
                "}; " + "}";
    }
}
