package com.zallezo.sdk.mediacenter.bean;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;

/**
 * cp and type use -1 for "don't care". An unset int defaults to 0, which selects a specific value
 * instead.
 */
@ProtobufClass
@KeepSDK
public class ControllerGetMediaInfoRequest {

    /**
     * id 用于定位歌曲在某个歌单的位置。122df111,可以实现唯一对应某首歌。
     */
    public String id;

    /**
     * 是否是横屏图
     * -1：不关心，由cp决定。
     * 0:竖屏
     * 1：横屏
     */
    public int cp;

    /**
     * 媒体包名
     */
    public String packageName;

    /**
     * 车端应用名称
     */
    public String cpName;

    /**
     * 请求返回的媒体类型
     * -1：不关心
     * 0：返回歌曲
     * 1：返回电台
     */
    public int type;
}
