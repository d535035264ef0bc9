/*
 * Holder with no fields of its own; getMediaPartTabInfoList returns null here.
 */
package com.zallezo.sdk.mediacenter.bean;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;
import com.zallezo.sdk.mediacenter.MediaPartTabInfo;

import java.util.List;

@KeepSDK
@ProtobufClass
public class MediaPartTabInfoGather {
    public List<MediaPartTabInfo> getMediaPartTabInfoList() {
        return null;
    }
}
