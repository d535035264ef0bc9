/*
 * Mutable record of one tethered device's hostname and MAC address, compared by both fields so
 * duplicates can be found in sets or lists.
 */
package com.zallezo.sdk.device.bean;

import com.zallezo.sdk.base.proto.annotation.ProtobufClass;

import java.util.Objects;

/**
 * Tethering device info.
 */
@ProtobufClass
public class TetheringDeviceInfo {
    private String hostname;
    private String macAddress;

    /**
     * Equality needs both the MAC address and the hostname to match; the same MAC with a new
     * hostname counts as a different device.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TetheringDeviceInfo that = (TetheringDeviceInfo) o;
        return Objects.equals(macAddress, that.macAddress) && Objects.equals(hostname, that.hostname);
    }

    public String getHostname() {
        return hostname;
    }

    public String getMacAddress() {
        return macAddress;
    }

    @Override
    public int hashCode() {
        return Objects.hash(macAddress, hostname);
    }

    public void setHostname(String hostname) {
        this.hostname = hostname;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    @Override
    public String toString() {
        return "TetheringDeviceInfo{" +
                "macAddress='" + macAddress + '\'' +
                ", hostname='" + hostname + '\'' + '}';
    }
}
