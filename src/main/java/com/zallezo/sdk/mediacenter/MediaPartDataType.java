/*
 * Integer codes for the kind of data a media card part carries. The nested marker annotation has
 * SOURCE retention, so it is dropped at compile time and enforces nothing at runtime.
 */
package com.zallezo.sdk.mediacenter;

import com.zallezo.sdk.base.annotation.KeepSDK;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@KeepSDK
public class MediaPartDataType {

    public static final int PART_TYPE_MUSIC = 0x0000;   // 音频
    public static final int PART_TYPE_FUNC = 0x0001;    // 功能
    public static final int PART_TYPE_LIST = 0x0002;    // 列表
    public static final int PART_TYPE_BANNER = 0x0003;  // 电台
    /**
     * No constant uses 4; the codes jump from 3 to 5.
     */
    public static final int PART_TYPE_X = 0x0005;       // 预留

    /**
     * 目前用tag表示来源类型
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SourceTypeUsage {
    }
}
