/*
 * Holds a latitude and a longitude as doubles, set only through the two-argument constructor
 * because there are no setters; the no-argument constructor leaves both at 0.0.
 */
package com.zallezo.sdk.navi.bean;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;

/**
 * 经纬度
 */
@ProtobufClass
@KeepSDK
public class LatLng {
    private double latitude;
    private double longitude;

    public LatLng() {
    }

    /**
     * Arguments go latitude first, then longitude.
     */
    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    @Override
    public String toString() {
        return "LatLng{latitude=" + latitude + ", longitude=" + longitude + "}";
    }
}
