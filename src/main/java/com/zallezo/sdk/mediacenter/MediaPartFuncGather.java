package com.zallezo.sdk.mediacenter;

import android.app.PendingIntent;
import android.net.Uri;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;

/**
 * @desc: 功能卡片，用于媒体卡片的Func模式
 */
@ProtobufClass
@KeepSDK
public class MediaPartFuncGather {

    /**
     * 获取功能的标题
     *
     * @return FuncTitle,ex: “收藏”、“下载”
     */
    public String getFuncTitle() {
        // Every getter here returns null, including the id and the intent, so callers must
        // null-check before keying actions by id or sending the intent.
        return null;
    }

    /**
     * 获取功能的id
     * @return String
     */
    public String getFuncId() {
        return null;
    }

    /**
     * 获取功能的图标FuncIcon
     *
     * @return Uri
     */
    public Uri getFuncIcon() {
        return null;
    }

    /**
     * 获取隐式跳转intent
     *
     * @return PendingIntent
     */
    public PendingIntent getPendingIntent() {
        return null;
    }

}
