/*
 * Holds one list of MediaListInfo entries; getMediaListsInfo returns the same reference
 * setMediaListsInfo stored, or null before any set.
 */
package com.zallezo.sdk.mediacenter.bean;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;

import java.util.List;

@KeepSDK
@ProtobufClass
public class MediaListsInfo {
    private List<MediaListInfo> mediaListsInfo;

    public List<MediaListInfo> getMediaListsInfo() {
        return mediaListsInfo;
    }

    public void setMediaListsInfo(List<MediaListInfo> mediaListsInfo) {
        this.mediaListsInfo = mediaListsInfo;
    }
}
