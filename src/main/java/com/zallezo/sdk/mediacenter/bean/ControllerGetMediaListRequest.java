package com.zallezo.sdk.mediacenter.bean;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;

/**
 * cp 上媒体中心控制请求信息类.
 *
 */
@ProtobufClass
@KeepSDK
public class ControllerGetMediaListRequest {
    /**
     * ID
     */
    public String id;
    /**
     * 横屏图or竖屏图 (1:横屏，2:竖屏)
     */
    public int cp;

    /**
     * 列表类型（0.歌单，1.媒体内容，2.之前点播过的歌曲）
     */
    public int mediaListType;
}
