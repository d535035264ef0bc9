/*
 * Holds one location report: coordinates, heading, and the place's name and address. Every field
 * starts as null or 0 and is filled only through its setter, and toString exists for logging.
 */
package com.zallezo.sdk.navi.bean.service;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;
import com.zallezo.sdk.navi.bean.LatLng;

/**
 * Where the car is: its position, heading, and the place's name and address.
 */
@ProtobufClass
@KeepSDK
public class LocationInfo {
    private LatLng latLng;
    /**
     * A float that defaults to 0, so a report whose bearing was never set reads the same as one
     * with a heading of 0.
     */
    private float bearing;
    private String name;
    private String address;

    public LatLng getLatLng() {
        return latLng;
    }

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }

    public float getBearing() {
        return bearing;
    }

    public void setBearing(float bearing) {
        this.bearing = bearing;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    @Override
    public String toString() {
        // Plain concatenation, so null fields print as "null", and the coordinates print through
        // LatLng's own toString.
        return "LocationInfo{latLng=" + latLng + ", bearing=" + bearing + ", name=" + name + ", address=" + address + "}";
    }
}
