/*
 * Wraps the list of MediaAppInfo entries for the media apps, exposed through a plain getter and
 * setter.
 */
package com.zallezo.sdk.mediacenter.bean;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;

import java.util.List;

/**
 * 媒体app 列表
 *
 */
@ProtobufClass
@KeepSDK
public class MediaAppGather {

    private List<MediaAppInfo> mediaAppInfoList;

    public List<MediaAppInfo> getMediaAppInfoList() {
        return mediaAppInfoList;
    }

    public void setMediaAppInfoList(List<MediaAppInfo> mediaAppInfoList) {
        this.mediaAppInfoList = mediaAppInfoList;
    }
}
