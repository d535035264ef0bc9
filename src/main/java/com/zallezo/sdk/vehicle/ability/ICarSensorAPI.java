package com.zallezo.sdk.vehicle.ability;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.vehicle.agreement.bean.FunctionState;
import com.zallezo.sdk.vehicle.base.observer.IFunctionValueObserver;

/**
 * 传感器接口
 */
@KeepSDK
public interface ICarSensorAPI {
    /**
     * 检查某个传感器是否支持
     *
     * @param sensorId 传感器id
     *
     * @return FunctionState
     */
    FunctionState isSensorSupported(int sensorId);

    /**
     * 主动获取某个传感器数据
     *
     * @param sensorId 传感器id
     *
     * @return 传感器数据
     */
    float getSensorLastValue(int sensorId);

    /**
     * 订阅指定传感器的属性值更新
     *
     * @param sensorId 传感器id
     * @param observer 传感器数据观察者
     *
     * @return 是否订阅成功
     */
    boolean addSensorObserver(int sensorId, IFunctionValueObserver observer);

    /**
     * 取消订阅指定传感器的属性值更新
     *
     * @param sensorId 传感器id
     *
     * @return 是否取消订阅成功
     */
    boolean removeSensorObserver(int sensorId);

    /**
     * 获取某个传感器上报事件
     *
     * @param sensorId 传感器id
     *
     * @return 传感器事件
     */
    int getSensorEvent(int sensorId);
}
