/*
 * Carries compass widget state: a location plus two flags, one telling whether the map can show a
 * compass and one telling whether the widget has entered compass mode. Both flags start false.
 */
package com.zallezo.sdk.navi.bean.widget;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;
import com.zallezo.sdk.navi.bean.service.LocationInfo;

/**
 * 指南针模块
 */
@ProtobufClass
@KeepSDK
public class CompassModel extends BaseWidgetModel {

    /**
     * Stored by reference exactly as passed in, and null until setLocationInfo is called.
     */
    private LocationInfo locationInfo;
    /**
     * It is true when map can show compass, and is false when not.
     */
    private boolean bCanUseCompass = false;

    /**
     * It is true when widget has entered COMPASS mode, and is false when not.
     */
    private boolean bEnterCompassMode = false;

    public LocationInfo getLocationInfo() {
        return locationInfo;
    }

    public boolean isCanUseCompass() {
        return bCanUseCompass;
    }

    public boolean isEnterCompassMode() {
        return bEnterCompassMode;
    }

    public CompassModel setCanUseCompass(boolean canUseCompass) {
        this.bCanUseCompass = canUseCompass;
        return this;
    }

    /**
     * Returns void, unlike the other setters, so it cannot be part of a setter chain.
     */
    public void setEnterCompassMode(boolean enterCompassMode) {
        this.bEnterCompassMode = enterCompassMode;
    }

    /**
     * Replaces any earlier location and returns this, so it can be chained with setCanUseCompass.
     */
    public CompassModel setLocationInfo(LocationInfo locationInfo) {
        this.locationInfo = locationInfo;
        return this;
    }

    @Override
    public String toString() {
        return "CompassModel{" +
                "isCanUseCompass=" + bCanUseCompass +
                "bEnterCompassMode=" + bEnterCompassMode +
                "locationInfo=" + locationInfo +
                ", " + "{base=" + super.toString() + "}; " +
                '}';
    }
}
