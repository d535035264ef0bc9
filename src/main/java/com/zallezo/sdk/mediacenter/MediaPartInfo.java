/*
 * One card item inside MediaPartListInfo's list. It holds music, function or banner content
 * through three overridden getters. Each getter returns null here, so a reader gets no content
 * from any of the three and must null-check.
 */
package com.zallezo.sdk.mediacenter;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;
import com.zallezo.sdk.mediacenter.bean.AbstractMediaPartInfo;

/**
 * @desc: 媒体信息结构体，是{@link MediaPartListInfo}的子集，表示卡片的具体内容
 */
@ProtobufClass
@KeepSDK
public class MediaPartInfo extends AbstractMediaPartInfo {

    /**
     * 音频媒体信息
     */
    @Override
    public MediaPartGather getMediaPartGather() {
        return null;
    }

    /**
     * 功能信息
     */
    @Override
    public MediaPartFuncGather getMediaPartFuncGather() {
        return null;
    }

    /**
     * Banner信息
     */
    @Override
    public MediaPartBannerGather getMediaPartBannerGather() {
        return null;
    }

}
