package com.zallezo.sdk.device.impl;

import com.zallezo.sdk.base.annotation.KeepSDK;

/**
 * 昼夜状态变化回调
 */
@KeepSDK
public interface IDayNightChangeCallBack {

    /**
     * @param dayNight the current day or night state
     */
    void onDayNightChanged(int dayNight);

    /**
     * @param mode the day/night mode setting (day, night or automatic)
     */
    void onDayNightModeChange(int mode);
}
