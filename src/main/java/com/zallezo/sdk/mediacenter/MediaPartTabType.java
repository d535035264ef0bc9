/*
 * Integer page ids for media tabs: recommended at 0, then music, video, podcasts and news at 1 to
 * 4.
 */
package com.zallezo.sdk.mediacenter;

import com.zallezo.sdk.base.annotation.KeepSDK;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@KeepSDK
public class MediaPartTabType {
    /**
     * MediaPartTabInfo.getTabId returns 0, so it always reports this recommended tab.
     */
    public static final int MEDIA_PART_RECOMEND = 0x0000;   // 推荐
    public static final int MEDIA_PART_MUSIC = 0x0001;    // 音频
    public static final int MEDIA_PART_VIDEO = 0x0002;    // 视频
    public static final int MEDIA_PART_PODCASTS = 0x0003;  // 播客
    public static final int MEDIA_PART_NEWS = 0x0004;  //  新闻

    /**
     * 目前用tag表示来源类型
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SourceTypeUsage {
    }
}
