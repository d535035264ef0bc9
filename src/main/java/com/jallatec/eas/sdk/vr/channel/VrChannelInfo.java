/*
 * Describes a media app's vr channel as an immutable object. The constructor sets all four fields
 * once and the getters return them unchanged.
 */
package com.jallatec.eas.sdk.vr.channel;

import com.zallezo.sdk.base.annotation.KeepSDK;

/**
 * Describes the media app that declares a vr channel: its package, description, version and the
 * type of data the channel carries.
 **/
@KeepSDK
public class VrChannelInfo {

    /**
     * The package name string is stored as given, and null is accepted.
     */
    private final String mediaPackageName;
    private final String mediaDescription;
    private final String mediaVersion;
    /**
     * An int type code for the data carried; this class does not check or interpret it.
     */
    private final int channelDataType;

    /**
     * The arguments are package, description, version and data type, in that order. The compiler
     * cannot catch the three strings being swapped.
     */
    public VrChannelInfo(String mediaPackageName, String mediaDescription, String mediaVersion, int channelDataType) {
        this.mediaPackageName = mediaPackageName;
        this.mediaDescription = mediaDescription;
        this.mediaVersion = mediaVersion;
        this.channelDataType = channelDataType;
    }

    public String getMediaPackageName() {
        return mediaPackageName;
    }

    public String getMediaDescription() {
        return mediaDescription;
    }

    public String getMediaVersion() {
        return mediaVersion;
    }

    public int getChannelDataType() {
        return channelDataType;
    }
}
