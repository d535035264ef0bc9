/*
 * Holds a list of MediaAccountInfo entries behind a getter and setter. toString prints the list
 * through each entry's own toString.
 */
package com.zallezo.sdk.mediacenter.bean;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;

import java.util.List;

@ProtobufClass
@KeepSDK
public class MediaAccountGather {

    private List<MediaAccountInfo> mediaAccountInfoList;

    public List<MediaAccountInfo> getMediaAccountInfoList() {
        return mediaAccountInfoList;
    }

    public void setMediaAccountInfoList(List<MediaAccountInfo> mediaAccountInfoList) {
        this.mediaAccountInfoList = mediaAccountInfoList;
    }

    @Override
    public String toString() {
        // Produces MediaAccountGather{mediaAccountInfoList=...}, and a null list prints as null.
        final StringBuilder sb = new StringBuilder("MediaAccountGather{");
        sb.append("mediaAccountInfoList=").append(mediaAccountInfoList);
        sb.append('}');
        return sb.toString();
    }
}
