/*
 * Integer codes for how a media list is laid out, read from
 * MediaPartListInfo.getMediaPartDisplayType. Values run from 0 to 5 with no gaps.
 */
package com.zallezo.sdk.mediacenter;

import com.zallezo.sdk.base.annotation.KeepSDK;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 列表用横滑展示，音乐展示用双行，
 * 功能展示用文本后面跟着图标，
 * 模块结构用二级文本平行排列并排列，
 * 最后的电台排列用三级文本排列用bannner显示
 */
@KeepSDK
public class MediaPartDisplayType {

    /**
     * Here 0 means banner, but in MediaPartDataType 0 means music. A data-type code therefore must
     * not be read as a display code.
     */
    public static final int DISPLAY_TYPE_BANNER = 0x0000;   // Banner类型
    public static final int DISPLAY_TYPE_FUNC = 0x0001;    // 功能类型
    public static final int DISPLAY_TYPE_LEADERBOARD = 0x0002;    // 榜单类型
    public static final int DISPLAY_TYPE_SINGLE_ROW = 0x0003;  // 单行类型
    public static final int DISPLAY_TYPE_DOUBLE_ROW = 0x0004;  // 双行类型
    public static final int DISPLAY_TYPE_X = 0x0005;       // 预留

    /**
     * 目前用tag表示来源类型
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SourceTypeUsage {
    }
}
