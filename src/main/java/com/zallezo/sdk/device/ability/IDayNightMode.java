/*
 * Contract for reading the head unit's day/night state and its mode setting, each -1 on failure,
 * and for adding or removing a change callback.
 */
package com.zallezo.sdk.device.ability;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.device.impl.IDayNightChangeCallBack;

/**
 * 车机昼夜状态
 */
@KeepSDK
public interface IDayNightMode {

    /**
     * @return the current day or night state, -1 on failure
     */
    int getDayNight();

    /**
     * @return the day/night mode setting, -1 on failure
     */
    int getDayNightMode();

    /**
     * The callback receives both state changes and mode changes.
     */
    boolean registerDayNightModeCallBack(IDayNightChangeCallBack callBack);

    boolean unregisterDayNightModeCallBack(IDayNightChangeCallBack callBack);
}
