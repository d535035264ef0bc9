/*
 * Two integer codes telling whether a play time is counted cumulatively (0) or continuously (1).
 */
package com.zallezo.sdk.mediacenter.bean;

import com.zallezo.sdk.base.annotation.KeepSDK;

/**
 * 车内播放时长类型
 */
@KeepSDK
public class PlayTimeType {

    public static final int TYPE_TIME_CUMULATIVE = 0;// 播放时间累计

    public static final int TYPE_TIME_CONTINUOUS = 1;// 播放时间连续
}
