/*
 * Wraps the list of tethered devices that the tethering API returns and that change callbacks
 * receive.
 */
package com.zallezo.sdk.device.bean;

import com.zallezo.sdk.base.proto.annotation.ProtobufClass;

import java.util.List;

/**
 * The info of tethering devices.
 */
@ProtobufClass
public class TetheringInfo {
    private List<TetheringDeviceInfo> devicesInfo;

    public TetheringInfo() {
    }

    /**
     * Keeps the caller's list reference; with the no-argument constructor the list stays null.
     */
    public TetheringInfo(List<TetheringDeviceInfo> list) {
        this.devicesInfo = list;
    }

    public List<TetheringDeviceInfo> getDevicesInfo() {
        return devicesInfo;
    }

    public void setDevicesInfo(List<TetheringDeviceInfo> devicesInfo) {
        this.devicesInfo = devicesInfo;
    }
}
