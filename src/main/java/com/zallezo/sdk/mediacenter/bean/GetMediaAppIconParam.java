/*
 * Parameter object asking for an icon of a given media app, with type selecting the icon style.
 */
package com.zallezo.sdk.mediacenter.bean;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;

@ProtobufClass
@KeepSDK
public class GetMediaAppIconParam {

    MediaAppInfo mediaAppInfo;
    // type =0-2 1表示获取彩色图标 2表示获取白色黑色图标
    int type;

    /**
     * Leaves mediaAppInfo null and type at 0, so callers must set both through the setters or use
     * the two-argument constructor.
     */
    public GetMediaAppIconParam() {
    }

    public GetMediaAppIconParam(MediaAppInfo mediaAppInfo, int type) {
        this.mediaAppInfo = mediaAppInfo;
        this.type = type;
    }

    public MediaAppInfo getMediaAppInfo() {
        return mediaAppInfo;
    }

    public int getType() {
        return type;
    }

    public void setMediaAppInfo(MediaAppInfo mediaAppInfo) {
        this.mediaAppInfo = mediaAppInfo;
    }

    public void setType(int type) {
        this.type = type;
    }
}
