/*
 * Contract for display settings: CSD and instrument backlight brightness as floats, and theme
 * mode, brightness sync, time format and rear screen as int states. Each of these six settings has
 * a getter, a setter that reports success as a boolean, a register and unregister pair for change
 * observers, and a FunctionState support query. Brightness changes use float observers, while the
 * int states use int observers. Instrument brightness also exposes its maximum, minimum and step
 * values, each with a getter and a support query but no setter.
 */
package com.zallezo.sdk.car.ability;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.vehicle.agreement.bean.FunctionState;
import com.zallezo.sdk.vehicle.base.observer.IFunctionFloatValueObserver;
import com.zallezo.sdk.vehicle.base.observer.IFunctionIntValueObserver;

/**
 * 屏幕显示的相关接口
 */
@KeepSDK
public interface IDisplayAPI {

    /**
     * 获取 CSD 屏幕的背光亮度
     *
     * @return 屏幕的背光亮度
     */
    float getCSDBrightness();

    /**
     * 设置 CSD 屏幕的背光亮度
     *
     * @param brightness 背光亮度的值
     * @return true 设置成功
     */
    boolean setCSDBrightness(Float brightness);

    /**
     * 获取仪表的背光亮度
     *
     * @return 仪表背光亮度
     */
    float getInstrumentBrightness();

    /**
     * 设置仪表的背光亮度
     *
     * @param brightness 背光亮度的值
     * @return true 设置成功
     */
    boolean setInstrumentBrightness(Float brightness);

    /**
     * 获取主题模式
     *
     * @return 主题模式
     */
    int getThemeMode();

    /**
     * 设置主题模式
     *
     * @param mode 主题模式
     * @return true 设置成功
     */
    boolean setThemeMode(int mode);

    /**
     * 获取亮度同步开关状态
     *
     * @return 亮度同步开关状态
     */
    int getBrightnessSyncState();

    /**
     * Setter for the state read by getBrightnessSyncState; returns true when the set succeeds.
     */
    boolean setBrightnessSyncOnOff(int onOff);

    /**
     * 获取仪表亮度最大值
     *
     * @return value
     */
    float getInstrumentBrightnessMax();

    /**
     * 获取仪表亮度最小值
     *
     * @return value
     */
    float getInstrumentBrightnessMin();

    /**
     * 获取仪表亮度步进值
     *
     * @return value
     */
    float getInstrumentBrightnessStep();

    /**
     * 获取时间格式
     *
     * @return value
     */
    int getTimeFormatState();

    /**
     * Sets the value that getTimeFormatState reads back; the parameter is the new format state.
     */
    boolean setTimeFormat(int i);

    /**
     * Current rear screen state, paired with setRearScreenOnOff and the rear screen observers.
     */
    int getRearScreenState();

    boolean setRearScreenOnOff(int onOff);

    /**
     * 注册 CSD 屏幕亮度改变监听
     *
     * @param observer 亮度改变监听
     * @return true 注册成功
     */
    boolean registerCSDBrightnessObserver(IFunctionFloatValueObserver observer);

    /**
     * Removes an observer added through registerCSDBrightnessObserver and returns true on success.
     */
    boolean unRegisterCSDBrightnessObserver(IFunctionFloatValueObserver observer);

    /**
     * Instrument brightness changes arrive as float values, the same as CSD brightness changes.
     */
    boolean registerInstrumentBrightnessObserver(IFunctionFloatValueObserver observer);

    boolean unRegisterInstrumentBrightnessObserver(IFunctionFloatValueObserver observer);

    boolean registerThemeModeObserver(IFunctionIntValueObserver observer);

    boolean unRegisterThemeModeObserver(IFunctionIntValueObserver observer);

    boolean registerBrightnessSyncStateObserver(IFunctionIntValueObserver observer);

    boolean unRegisterBrightnessSyncStateObserver(IFunctionIntValueObserver observer);

    boolean registerTimeFormatObserver(IFunctionIntValueObserver observer);

    boolean unRegisterTimeFormatObserver(IFunctionIntValueObserver observer);

    boolean registerRearScreenStateObserver(IFunctionIntValueObserver observer);

    boolean unRegisterRearScreenStateObserver(IFunctionIntValueObserver observer);

    /**
     * Support queries, one per setting, with separate queries for the instrument maximum, minimum
     * and step values.
     */
    FunctionState getSupportCSDBrightnessState();

    FunctionState getSupportInstrumentBrightnessState();

    FunctionState getSupportInstrumentBrightnessMaxState();

    FunctionState getSupportInstrumentBrightnessMinState();

    FunctionState getSupportInstrumentBrightnessStepState();

    FunctionState getSupportThemeModeState();

    FunctionState getSupportBrightnessSyncOnOffState();

    FunctionState getSupportTimeFormatState();

    FunctionState getSupportRearScreenOnOffState();
}
