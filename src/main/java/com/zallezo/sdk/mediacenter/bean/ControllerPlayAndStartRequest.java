/*
 * Request pairing a display id with the media app to start. There are no setters, and the fields
 * are package-private, so outside the package they can only be read through the getters.
 */
package com.zallezo.sdk.mediacenter.bean;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;

@ProtobufClass
@KeepSDK
public class ControllerPlayAndStartRequest {
    int displayId;
    MediaAppInfo mediaAppInfo;

    /**
     * Leaves displayId at 0 and mediaAppInfo null.
     */
    public ControllerPlayAndStartRequest() {
    }

    public ControllerPlayAndStartRequest(int displayId, MediaAppInfo mediaAppInfo) {
        this.displayId = displayId;
        this.mediaAppInfo = mediaAppInfo;
    }

    public int getDisplayId() {
        return displayId;
    }

    public MediaAppInfo getMediaAppInfo() {
        return mediaAppInfo;
    }
}
