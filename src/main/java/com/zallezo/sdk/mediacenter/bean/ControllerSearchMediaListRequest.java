/*
 * Paged keyword search request: start is the offset and length is the page size, so start 20 with
 * length 10 asks for items 20 to 29, the third page of ten.
 */
package com.zallezo.sdk.mediacenter.bean;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;

@ProtobufClass
@KeepSDK
public class ControllerSearchMediaListRequest {
    /**
     * 关键字
     */
    public String keywords;

    /**
     * 横屏图or竖屏图 (1为横屏;2为竖屏)
     */
    public int cp;

    /**
     * 每页起始位置
     */
    public int start;

    /**
     * 每次分页需要展示的条目数
     * 分页加载可根据此字段和start字段进行分页加载
     */
    public int length;

    /**
     * 0: 歌曲 1: 电台
     */

    public int mediaListType;
}
