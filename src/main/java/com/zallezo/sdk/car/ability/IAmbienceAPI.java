package com.zallezo.sdk.car.ability;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.vehicle.agreement.bean.FunctionState;
import com.zallezo.sdk.vehicle.base.observer.IFunctionIntValueObserver;

/**
 * 环境灯 sdk 提供的接口。
 */
@KeepSDK
public interface IAmbienceAPI {

    /**
     * 设置环境灯主题色。
     *
     * @param color 环境灯主题色
     * @return true 设置成功 false 设置失败
     */
    boolean setAmbienceThemeColor(int color);

    /**
     * 设置环境灯变换起始颜色。
     *
     * @param brightness 环境灯变换起始颜色
     * @return true 设置成功 false 设置失败
     */
    boolean setAmbienceTransitionStartcolor(int brightness);

    /**
     * 设置环境灯变换结束颜色。
     *
     * @param brightness 环境灯变换结束颜色
     * @return true 设置成功 false 设置失败
     */
    boolean setAmbienceTransitionEndcolor(int brightness);

    /**
     * 设置环境灯主题色。
     *
     * @param mainColor 环境灯主题色
     * @return true 设置成功 false 设置失败
     */
    boolean setAmbienceMainColor(int mainColor);

    /**
     * 设置环境灯呼吸模式颜色。
     *
     * @param breatheModeColor 环境灯呼吸模式颜色
     * @return true 设置成功 false 设置失败
     */
    boolean setAmbienceBreatheModeColor(int breatheModeColor);

    /**
     * 设置环境灯驾驶亮度。
     *
     * @param dringBrightness 环境灯亮度
     * @return true 设置成功 false 设置失败
     */
    boolean setAmbienceDrivingBrightness(int dringBrightness);

    /**
     * 设置环境灯静止亮度。
     *
     * @param stationaryBrightness 环境灯静止亮度
     * @return true 设置成功 false 设置失败
     */
    boolean setAmbienceStationaryBrightness(int stationaryBrightness);

    /**
     * 设置座椅频响/音量可视化效果类型。
     *
     * @param musicShowType 座椅频响/音量可视化效果类型
     * @return true 设置成功 false 设置失败
     */
    boolean setAmbienceMusicShowType(int musicShowType);

    /**
     * 设置环境灯体验模式类型
     *
     * @param experienceMode 环境灯体验模式类型
     * @return true 设置成功 false 设置失败
     */
    boolean setAmbienceExperienceModeType(int experienceMode);

    /**
     * 设置环境灯静止模式。
     *
     * @param standstillState 环境灯静止模式
     * @return true 设置成功 false 设置失败
     */
    boolean setAmbienceStandstillOnOff(int standstillState);

    /**
     * 设置环境灯超速报警开关。
     *
     * @param lampOverspeedWarningState 环境灯超速报警开关
     * @return true 设置成功 false 设置失败
     */
    boolean setAmbienceOverspeedWarningOnOff(int lampOverspeedWarningState);

    /**
     * 设置环境灯呼吸灯效。
     *
     * @param breathEffectState 环境灯呼吸灯效
     * @return true 设置成功 false 设置失败
     */
    boolean setAmbienceBreathEffectOnOff(int breathEffectState);

    /**
     * 设置环境灯变换模式。
     *
     * @param transitionModeState 环境灯变换模式
     * @return true 设置成功 false 设置失败
     */
    boolean setAmbienceTransitionModeOnOff(int transitionModeState);

    /**
     * 设置环境灯强度。
     *
     * @param ambienceType 环境灯类型
     * @param intensity    环境灯强度
     * @return true 设置成功 false 设置失败
     */
    boolean setAmbienceIntensity(int ambienceType, int intensity);

    /**
     * 设置环境灯颜色。
     *
     * @param ambienceType 环境灯类型
     * @param color        环境灯颜色
     * @return true 设置成功 false 设置失败
     */
    boolean setAmbienceColor(int ambienceType, int color);

    /**
     * 设置环境灯灯光开关状态。
     *
     * @param ambienceType 环境灯类型
     * @param lightState   环境灯开关
     * @return true 设置成功 false 设置失败
     */
    boolean setAmbienceLightOnOff(int ambienceType, int lightState);


    /**
     * 设置迎宾灯开关
     *
     * @param welcomShowState 迎宾灯开关
     * @return true 设置成功 false 设置失败
     */
    boolean setAmbienceWelcomShowOnOff(int welcomShowState);

    /**
     * 设置告别灯开关
     *
     * @param goodbyeShowState 告别灯开关
     * @return true 设置成功 false 设置失败
     */
    boolean setAmbienceGoodByeShowOnOff(int goodbyeShowState);

    /**
     * 设置环境灯迎宾模式
     *
     * @param welcomeMode 环境灯迎宾模式
     * @return true 设置成功 false 设置失败
     */
    boolean setAmbienceWelcomMode(int welcomeMode);

    /**
     * 设置环境灯交互灯效
     *
     * @param interactiveEffect 环境灯交互灯效
     * @return true 设置成功 false 设置失败
     */
    boolean setAmbienceInteractiveEffectOnOff(int interactiveEffect);

    /**
     * 设置环境灯音量调节显示开关
     *
     * @param loudspeakerRegulationShowOnOff 环境灯音量调节显示开关
     * @return true 设置成功 false 设置失败
     */
    boolean setAmbienceLoudspeakerRegulationShowOnOff(int loudspeakerRegulationShowOnOff);

    /**
     * 设置来电提醒开关
     *
     * @param phonecallReminderOnOff 来电提醒开关
     * @return true 设置成功 false 设置失败
     */
    boolean setAmbiencePhonecallReminderOnOff(int phonecallReminderOnOff);

    /**
     * 设置续航里程提醒开关
     *
     * @param enduracemilReminderOnOff 续航里程提醒开关
     * @return true 设置成功 false 设置失败
     */
    boolean setAmbienceEndurancemilReminderOnOff(int enduracemilReminderOnOff);

    /**
     * 设置车内区域灯效同步
     *
     * @param zoneSyncOnOff 车内区域灯效同步
     * @return true 设置成功 false 设置失败
     */
    boolean setAmbienceZoneSyncOnOff(int zoneSyncOnOff);

    /**
     * 按区域设置氛围灯多区域同步开关
     *
     * @param area 指定区域
     * @param type 开关状态
     * @return true 设置成功 false 设置失败
     */
    boolean setAmbienceZoneSyncOnOffNew(int area, int type);

    /**
     * 获取环境灯超速报警状态。
     *
     * @return 环境灯超速报警状态
     */
    int getAmbienceLampOverspeedWarningState();

    /**
     * 获取环境灯主题色。
     *
     * @return 环境灯主题色
     */
    int getAmbienceThemeColor();

    /**
     * 获取环境灯变换起始颜色。
     *
     * @return 环境灯变换起始颜色
     */
    int getAmbienceTransitionStartcolor();

    /**
     * 获取环境灯变换结束颜色。
     *
     * @return 环境灯变换结束颜色
     */
    int getAmbienceTransitionEndcolor();

    /**
     * 获取环境灯主题色
     *
     * @return 环境灯主题色
     */
    int getAmbienceMainColor();

    /**
     * 获取环境灯呼吸模式颜色。
     *
     * @return 环境灯呼吸模式颜色
     */
    int getAmbienceBreatheModeColor();

    /**
     * 获取环境灯驾驶亮度。
     *
     * @return 环境灯驾驶亮度。
     */
    int getAmbienceDrivingBrightness();

    /**
     * 获取环境灯静止亮度。
     *
     * @return 环境灯静止亮度。
     */
    int getAmbienceStationaryBrightness();

    /**
     * 获取座椅频响/音量可视化效果类型。
     *
     * @return 座椅频响/音量可视化效果类型
     */
    int getAmbienceMusicShowType();

    /**
     * 获取环境灯静止模式。
     *
     * @return 环境灯静止模式
     */
    int getAmbienceStandstillState();

    /**
     * 获取环境灯呼吸灯效。
     *
     * @return 环境灯呼吸灯效
     */
    int getAmbienceBreathEffectState();

    /**
     * 获取环境灯强度。
     *
     * @return 环境灯强度
     */
    int getAmbienceIntensity(int ambienceType);

    /**
     * 获取环境灯灯光颜色。
     *
     * @return 环境灯灯光颜色
     */
    int getAmbienceColor(int ambienceType);

    /**
     * 获取环境灯灯光状态（开关）。
     *
     * @return 环境灯灯光状态
     */
    int getAmbienceLightState(int ambienceType);

    /**
     * 获取环境灯变换模式。
     *
     * @return 环境灯变换模式
     */
    int getAmbienceTransitionModeState();

    /**
     * 获取环境灯迎宾模式
     *
     * @return 获取环境灯迎宾模式
     */
    int getAmbienceWelcomMode();

    /**
     * 获取环境灯迎宾开关
     *
     * @return 环境灯迎宾开关
     */
    int getAmbienceWelcomShowState();

    /**
     * 获取环境灯音量调节显示
     *
     * @return 获取环境灯音量调节显示
     */
    int getAmbienceLoudspeakerRegulationShow();

    /**
     * 获取环境灯告别灯开关
     *
     * @return 获取环境灯告别灯开关
     */
    int getAmbienceGoodByeShowState();

    /**
     * 获取环境灯交互灯效开关
     *
     * @return 环境灯交互灯效开关
     */
    int getAmbienceInteractiveEffect();

    /**
     * 获取环境灯来电提醒灯开关
     *
     * @return 环境灯来电提醒灯开关
     */
    int getAmbiencePhonecallReminderState();

    /**
     * 获取环境灯体验模式
     */
    int getAmbienceExperienceModeState();

    /**
     * 获取环境灯续航里程提醒开关
     *
     * @return 环境灯续航里程提醒开关
     */
    int getAmbienceEndurancemilReminderState();

    /**
     * 获取环境灯车内区域灯效同步
     *
     * @return 环境灯车内区域灯效同步
     */
    int getAmbienceZoneSync();

    /**
     * 按区域获取氛围灯多区域同步开关
     *
     * @return 氛围灯多区域同步开关
     */
    int getAmbienceZoneSyncNew(int ambienceAreaId);

    /**
     * 获取是否支持环境灯主题色。
     *
     * @return 环境灯主题色支持状态
     */
    FunctionState getSupportAmbienceThemeColorState();

    /**
     * 获取是否支持环境灯变换起始颜色。
     *
     * @return 环境灯变换起始颜色支持状态
     */
    FunctionState getSupportAmbienceTransitionStartcolorState();

    /**
     * 获取是否支持环境灯变换结束颜色。
     *
     * @return 环境灯变换结束颜色支持状态
     */
    FunctionState getSupportAmbienceTransitionEndcolorState();

    /**
     * 获取是否支持环境灯主题色。
     *
     * @return 环境灯主题色支持状态
     */
    FunctionState getSupportAmbienceMainColorState();

    /**
     * 获取是否支持环境灯呼吸模式颜色。
     *
     * @return 环境灯呼吸模式颜色支持状态
     */
    FunctionState getSupportAmbienceBreatheModeColorState();

    /**
     * 获取是否支持环境灯驾驶亮度。
     *
     * @return 环境灯驾驶亮度支持状态
     */
    FunctionState getSupportAmbienceDrivingBrightnessState();

    /**
     * 获取是否支持环境灯静止亮度。
     *
     * @return 环境灯静止亮度支持状态
     */
    FunctionState getSupportAmbienceStationaryBrightnessState();

    /**
     * 获取环境灯版本支持座椅频响/音量可视化效果。
     *
     * @return 环境灯版本支持座椅频响/音量可视化效果
     */
    FunctionState getSupportAmbienceMusicShowTypeState();

    /**
     * 获取环境灯版本支持环境灯静止模式。
     *
     * @return 获取环境灯版本支持环境灯静止模式
     */
    FunctionState getSupportAmbienceStandstillOnOffState();

    /**
     * 获取环境灯版本支持环境灯呼吸灯效。
     *
     * @return 获取环境灯版本支持环境灯呼吸灯效
     */
    FunctionState getSupportAmbienceBreathEffectOnOffState();

    /**
     * 获取是否支持环境灯强度。
     *
     * @return 环境灯强度支持状态
     */
    FunctionState getSupportAmbienceIntensityState(int ambienceType);

    /**
     * 获取是否支持环境灯灯光颜色。
     *
     * @return 环境灯灯光颜色支持状态
     */
    FunctionState getSupportAmbienceColorState(int ambienceId);

    /**
     * 获取是否支持环境灯开关。
     *
     * @return 环境灯开关支持状态
     */
    FunctionState getSupportAmbienceLightOnOffState(int ambienceId);

    /**
     * 获取是否支持环境灯变换模式。
     *
     * @return 环境灯变换模式支持状态
     */
    FunctionState getSupportAmbienceTransitionModeOnOffState();

    /**
     * 获取是否支持设置环境灯体验模式类型
     *
     * @return 环境灯体验模式类型支持状态
     */
    FunctionState getSupportAmbienceExperienceModeTypeState();

    /**
     * 获取是否支持设置环境灯迎宾模式
     *
     * @return 环境灯迎宾模式支持状态
     */
    FunctionState getSupportAmbienceWelcomModeState();

    /**
     * 获取是否支持设置环境灯迎宾开关
     *
     * @return 环境灯迎宾开关支持状态
     */
    FunctionState getSupportAmbienceWelcomShowOnOffState();

    /**
     * 获取是否支持设置环境灯告别灯开关
     *
     * @return 环境灯告别灯开关支持状态
     */
    FunctionState getSupportAmbienceGoodByeShowOnOffState();

    /**
     * 获取是否支持设置环境灯交互灯效开关
     *
     * @return 环境灯交互灯效开关支持状态
     */
    FunctionState getSupportAmbienceInteractiveEffectOnOffState();

    /**
     * 获取是否支持设置环境灯音量调节显示开关
     *
     * @return 环境灯音量调节显示开关支持状态
     */
    FunctionState getSupportAmbienceLoudspeakerRegulationShowOnOffState();

    /**
     * 获取是否支持设置环境灯来电提醒开关
     *
     * @return 环境灯来电提醒开关支持状态
     */
    FunctionState getSupportAmbiencePhonecallReminderOnOffState();

    /**
     * 获取是否支持设置环境灯续航里程提醒开关
     *
     * @return 环境灯续航里程提醒开关支持状态
     */
    FunctionState getSupportAmbienceEndurancemilReminderOnOffState();

    /**
     * 获取是否支持设置环境灯超速报警开关
     *
     * @return 环境灯超速报警开关支持状态
     */
    FunctionState getSupportAmbienceOverspeedWarningOnOffState();

    /**
     * 获取是否支持设置环境灯车内区域同步开关
     *
     * @return 环境灯车内区域同步开关支持状态
     */
    FunctionState getSupportAmbienceZoneSyncOnOffState();

    /**
     * 获取是否支持分区域设置环境灯车内区域同步开关
     *
     * @return 分区域车内区域同步开关支持状态
     */
    FunctionState getSupportAmbienceZoneSyncOnOffNewState(int area);

    /**
     * 注册环境灯颜色改变监听。
     *
     * @param observer 环境灯颜色改变监听
     * @return true 注册成功 false 注册失败
     */
    boolean registerAmbienceColorObserver(IFunctionIntValueObserver observer);

    /**
     * 取消环境灯颜色改变监听。
     *
     * @param observer 环境灯颜色改变监听
     * @return true 取消注册成功 false 取消注册失败
     */
    boolean unRegisterAmbienceColorObserver(IFunctionIntValueObserver observer);

    /**
     * 注册环境灯强度改变监听。
     *
     * @param observer 环境灯强度改变监听
     * @return true 注册成功 false 注册失败
     */
    boolean registerAmbienceIntensityObserver(IFunctionIntValueObserver observer);

    /**
     * 取消注册环境灯强度改变监听。
     *
     * @param observer 环境灯强度改变监听
     * @return true 取消注册成功 false 取消注册失败
     */
    boolean unRegisterAmbienceIntensityObserver(IFunctionIntValueObserver observer);

    /**
     * 注册环境灯开关状态改变监听。
     *
     * @param observer 注册环境灯开关状态改变监听
     * @return true 注册成功 false 注册失败
     */
    boolean registerAmbienceLightObserver(IFunctionIntValueObserver observer);

    /**
     * 取消注册环境灯开关状态改变监听。
     *
     * @param observer 取消注册环境灯开关状态改变监听
     * @return true 取消注册成功 false 取消注册失败
     */
    boolean unRegisterAmbienceLightObserver(IFunctionIntValueObserver observer);

    /**
     * 注册环境灯超速报警状态改变监听
     *
     * @param observer 环境灯超速报警状态改变监听
     * @return true 注册成功 false 注册失败
     */
    boolean registerAmbienceLampOverspeedWarningStateObserver(IFunctionIntValueObserver observer);

    /**
     * 取消注册环境灯超速报警状态改变监听
     *
     * @param observer 环境灯超速报警状态改变监听
     * @return true 取消注册成功 false 取消注册失败
     */
    boolean unRegisterAmbienceLampOverspeedWarningStateObserver(IFunctionIntValueObserver observer);

    /**
     * 注册环境灯主题色改变监听。
     *
     * @param observer 环境灯主题色改变监听
     * @return true 注册成功 false 注册失败
     */
    boolean registerAmbienceThemeColorObserver(IFunctionIntValueObserver observer);

    /**
     * 取消注册环境灯主题色改变监听。
     *
     * @param observer 环境灯主题色改变监听
     * @return true 取消注册成功 false 取消注册失败
     */
    boolean unRegisterAmbienceThemeColorObserver(IFunctionIntValueObserver observer);

    /**
     * 注册环境灯变换起始颜色改变监听。
     *
     * @param observer 环境灯变换起始颜色改变监听
     * @return true 注册成功 false 注册失败
     */
    boolean registerAmbienceTransitionStartcolorObserver(IFunctionIntValueObserver observer);

    /**
     * 取消注册环境灯变换起始颜色改变监听。
     *
     * @param observer 环境灯变换起始颜色改变监听
     * @return true 取消注册成功 false 取消注册失败
     */
    boolean unRegisterAmbienceTransitionStartcolorObserver(IFunctionIntValueObserver observer);

    /**
     * 注册环境灯变换结束颜色改变监听。
     *
     * @param observer 环境灯变换结束颜色改变监听
     * @return true 注册成功 false 注册失败
     */
    boolean registerAmbienceTransitionEndcolorObserver(IFunctionIntValueObserver observer);

    /**
     * 取消注册环境灯变换结束颜色改变监听。
     *
     * @param observer 环境灯变换结束颜色改变监听
     * @return true 取消注册成功 false 取消注册失败
     */
    boolean unRegisterAmbienceTransitionEndcolorObserver(IFunctionIntValueObserver observer);

    /**
     * 注册环境灯主题色观察者
     *
     * @param observer 环境灯主题色改变监听
     * @return true 注册成功 false 注册失败
     */
    boolean registerAmbienceMainColorObserver(IFunctionIntValueObserver observer);

    /**
     * 取消注册环境灯主题色观察者
     *
     * @param observer 取消注册环境灯主题色改变监听
     * @return true 取消注册成功 false 取消注册失败
     */
    boolean unRegisterAmbienceMainColorObserver(IFunctionIntValueObserver observer);

    /**
     * 注册环境灯呼吸灯效颜色改变监听。
     *
     * @param observer 环境灯呼吸灯效颜色改变监听
     * @return true 注册成功 false 注册失败
     */
    boolean registerAmbienceBreatheModeColorObserver(IFunctionIntValueObserver observer);

    /**
     * 取消注册环境灯呼吸灯效颜色改变监听。
     *
     * @param observer 环境灯呼吸灯效颜色改变监听
     * @return true 取消注册成功 false 取消注册失败
     */
    boolean unRegisterAmbienceBreatheModeColorObserver(IFunctionIntValueObserver observer);

    /**
     * 注册环境灯驾驶亮度改变监听。
     *
     * @param observer 环境灯驾驶亮度改变监听
     * @return true 注册成功 false 注册失败
     */
    boolean registerAmbienceDrivingBrightnessObserver(IFunctionIntValueObserver observer);

    /**
     * 取消注册环境灯驾驶亮度改变监听。
     *
     * @param observer 环境灯驾驶亮度改变监听
     * @return true 取消注册成功 false 取消注册失败
     */
    boolean unRegisterAmbienceDrivingBrightnessObserver(IFunctionIntValueObserver observer);

    /**
     * 注册环境灯静止亮度改变监听。
     *
     * @param observer 环境灯静止亮度改变监听
     * @return true 注册成功 false 注册失败
     */
    boolean registerAmbienceStationaryBrightnessObserver(IFunctionIntValueObserver observer);

    /**
     * 取消注册环境灯静止亮度改变监听。
     *
     * @param observer 环境灯静止亮度改变监听
     * @return true 取消注册成功 false 取消注册失败
     */
    boolean unRegisterAmbienceStationaryBrightnessObserver(IFunctionIntValueObserver observer);

    /**
     * 注册座椅频响/音量可视化效果改变监听。
     *
     * @param observer 座椅频响/音量可视化效果改变监听
     * @return true 注册成功 false 注册失败
     */
    boolean registerAmbienceMusicShowObserver(IFunctionIntValueObserver observer);

    /**
     * 取消注册座椅频响/音量可视化效果改变监听。
     *
     * @param observer 座椅频响/音量可视化效果改变监听
     * @return true 取消注册成功 false 取消注册失败
     */
    boolean unRegisterAmbienceMusicShowObserver(IFunctionIntValueObserver observer);

    /**
     * 注册环境灯静止模式改变监听
     *
     * @param observer 环境灯静止模式改变监听
     * @return true 注册成功 false 注册失败
     */
    boolean registerAmbienceStandstillObserver(IFunctionIntValueObserver observer);

    /**
     * 取消注册环境灯静止模式改变监听
     *
     * @param observer 取消注册环境灯静止模式改变监听
     * @return true 取消注册成功 false 取消注册失败
     */
    boolean unRegisterAmbienceStandstillObserver(IFunctionIntValueObserver observer);

    /**
     * 注册环境灯呼吸灯效开关改变监听。
     *
     * @param observer 环境灯呼吸灯效开关改变监听
     * @return true 注册成功 false 注册失败
     */
    boolean registerAmbienceBreathEffectStateObserver(IFunctionIntValueObserver observer);

    /**
     * 取消注册环境灯呼吸灯效开关改变监听。
     *
     * @param observer 环境灯呼吸灯效开关改变监听
     * @return true 取消注册成功 false 取消注册失败
     */
    boolean unRegisterAmbienceBreathEffectStateObserver(IFunctionIntValueObserver observer);

    /**
     * 注册环境灯变换模式改变监听
     *
     * @param observer 环境灯变换模式改变监听
     * @return true 注册成功 false 注册失败
     */
    boolean registerAmbienceTransitionModeStateObserver(IFunctionIntValueObserver observer);

    /**
     * 取消注册环境灯变换模式改变监听
     *
     * @param observer 环境灯变换模式改变监听
     * @return true 取消注册成功 false 取消注册失败
     */
    boolean unRegisterAmbienceTransitionModeStateObserver(IFunctionIntValueObserver observer);

    /**
     * 注册环境灯体验模式改变监听
     *
     * @param observer 环境灯体验模式改变监听
     * @return true 注册成功 false 注册失败
     */
    boolean registerAmbienceExperienceModeObserver(IFunctionIntValueObserver observer);

    /**
     * 取消注册环境灯体验模式改变监听
     *
     * @param observer 环境灯体验模式改变监听
     * @return true 取消注册成功 false 取消注册失败
     */
    boolean unRegisterAmbienceExperienceModeObserver(IFunctionIntValueObserver observer);

    /**
     * 注册环境灯迎宾模式改变监听
     *
     * @param observer 环境灯迎宾模式改变监听
     * @return true 注册成功 false 注册失败
     */
    boolean registerAmbienceWelcomModeObserver(IFunctionIntValueObserver observer);

    /**
     * 取消注册环境灯迎宾模式改变监听
     *
     * @param observer 环境灯迎宾模式改变监听
     * @return true 取消注册成功 false 取消注册失败
     */
    boolean unRegisterAmbienceWelcomModeObserver(IFunctionIntValueObserver observer);

    /**
     * 注册环境灯迎宾开关改变监听
     *
     * @param observer 环境灯迎宾开关改变监听
     * @return true 注册成功 false 注册失败
     */
    boolean registerAmbienceWelcomShowStatetObserver(IFunctionIntValueObserver observer);

    /**
     * 取消注册环境灯迎宾开关改变监听
     *
     * @param observer 环境灯迎宾开关改变监听
     * @return true 取消注册成功 false 取消注册失败
     */
    boolean unRegisterAmbienceWelcomShowStateObserver(IFunctionIntValueObserver observer);

    /**
     * 注册环境灯告别灯开关改变监听
     *
     * @param observer 环境灯告别灯开关改变监听
     * @return true 注册成功 false 注册失败
     */
    boolean registerAmbienceGoodByeShowStatetObserver(IFunctionIntValueObserver observer);

    /**
     * 取消注册环境灯告别灯开关改变监听
     *
     * @param observer 环境灯告别灯开关改变监听
     * @return true 取消注册成功 false 取消注册失败
     */
    boolean unRegisterAmbienceGoodByeShowStateObserver(IFunctionIntValueObserver observer);

    /**
     * 注册环境灯交互灯效改变监听
     *
     * @param observer 环境灯交互灯效改变监听
     * @return true 注册成功 false 注册失败
     */
    boolean registerAmbienceInteractiveEffectObserver(IFunctionIntValueObserver observer);

    /**
     * 取消注册环境灯交互灯效改变监听
     *
     * @param observer 环境灯交互灯效改变监听
     * @return true 取消注册成功 false 取消注册失败
     */
    boolean unRegisterAmbienceInteractiveEffectObserver(IFunctionIntValueObserver observer);

    /**
     * 注册环境灯音量调节显示改变监听
     *
     * @param observer 环境灯音量调节显示改变监听
     * @return true 注册成功 false 注册失败
     */
    boolean registerAmbienceLoudspeakerRegulationShowObserver(IFunctionIntValueObserver observer);

    /**
     * 取消注册环境灯音量调节显示改变监听
     *
     * @param observer 环境灯音量调节显示改变监听
     * @return true 取消注册成功 false 取消注册失败
     */
    boolean unRegisterAmbienceLoudspeakerRegulationShowObserver(IFunctionIntValueObserver observer);

    /**
     * 注册环境灯来电提醒开关改变监听
     *
     * @param observer 环境灯来电提醒开关改变监听
     * @return true 注册成功 false 注册失败
     */
    boolean registerAmbiencePhonecallReminderLObserver(IFunctionIntValueObserver observer);

    /**
     * 取消注册环境灯来电提醒开关改变监听
     *
     * @param observer 环境灯来电提醒开关改变监听
     * @return true 取消注册成功 false 取消注册失败
     */
    boolean unRegisterAmbiencePhonecallReminderObserver(IFunctionIntValueObserver observer);

    /**
     * 注册环境灯续航里程提醒开关改变监听
     *
     * @param observer 环境灯续航里程提醒开关改变监听
     * @return true 注册成功 false 注册失败
     */
    boolean registerAmbienceEndurancemilReminderLObserver(IFunctionIntValueObserver observer);

    /**
     * 取消注册环境灯续航里程提醒开关改变监听
     *
     * @param observer 环境灯续航里程提醒开关改变监听
     * @return true 取消注册成功 false 取消注册失败
     */
    boolean unRegisterAmbienceEndurancemilReminderObserver(IFunctionIntValueObserver observer);

    /**
     * 注册环境灯车内区域同步开关改变监听
     *
     * @param observer 环境灯车内区域同步开关改变监听
     * @return true 注册成功 false 注册失败
     */
    boolean registerAmbienceZoneSyncObserver(IFunctionIntValueObserver observer);

    /**
     * 取消注册环境灯车内区域同步开关改变监听
     *
     * @param observer 环境灯车内区域同步开关改变监听
     * @return true 取消注册成功 false 取消注册失败
     */
    boolean unRegisterAmbienceZoneSyncObserver(IFunctionIntValueObserver observer);

    /**
     * 注册分区域设置环境灯车内区域同步开关改变监听
     *
     * @param observer 分区域设置环境灯车内区域同步开关改变监听
     * @return true 注册成功 false 注册失败
     */
    boolean registerAmbienceZoneSyncNewObserver(IFunctionIntValueObserver observer);

    /**
     * 取消注册分区域设置环境灯车内区域同步开关改变监听
     *
     * @param observer 分区域设置环境灯车内区域同步开关改变监听
     * @return true 取消注册成功 false 取消注册失败
     */
    boolean unRegisterAmbienceZoneSyncNewObserver(IFunctionIntValueObserver observer);
}
