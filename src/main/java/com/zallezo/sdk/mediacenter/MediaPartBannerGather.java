/*
 * Banner-mode entry of a media card, marked for protobuf serialization and kept by the SDK. Its
 * image, jump URL and PendingIntent getters each return null, so any caller must null-check all
 * three.
 */
package com.zallezo.sdk.mediacenter;

import android.app.PendingIntent;
import android.net.Uri;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;

/**
 * @desc: n个信息集合，用于媒体卡片的Banner模式
 */
@ProtobufClass
@KeepSDK
public class MediaPartBannerGather {

    /**
     * 媒体图片
     *
     * @return Uri
     */
    public Uri getPic() {
        return null;
    }

    /**
     * 跳转url
     *
     * @return String
     */
    public String getUrl() {
        return null;
    }

    /**
     * 跳转的intent
     *
     * @return PendingIntent
     */
    public PendingIntent getPendingIntent() {
        return null;
    }
}
