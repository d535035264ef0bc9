package com.zallezo.sdk.vehicle.ability;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.vehicle.agreement.bean.FunctionState;
import com.zallezo.sdk.vehicle.base.observer.IFunctionValueObserver;

import java.util.List;

/**
 * Function ids come from IFragranceFunctionId and zones from MapperCommon.Zone. Integer and float
 * values use separate get/set pairs, so the value type of a function decides which pair to call.
 * unregisterFunctionValueWatcher takes only ids, so it cannot single out one observer among
 * several on the same id.
 */
@KeepSDK
public interface ICarFunctionAPI {
    /**
     * 检查指定功能是否在指定功功能区域内支持
     *
     * @param functionId 功能id：{@link IFragranceFunctionId}
     * @param zoneId 功能区域id：{@link com.zallezo.sdk.vehicle.agreement.MapperCommon.Zone}
     *
     * @return FunctionState
     */
    FunctionState isFunctionSupported(int functionId, int zoneId);

    /**
     * 检查指定功能是否支持
     *
     * @param functionId 功能id：{@link IFragranceFunctionId}
     *
     * @return FunctionState
     */
    FunctionState isFunctionSupported(int functionId);

    /**
     * 订阅指定功能的属性值更新
     *
     * @param functionIds 需要订阅的功能集合。功能id：{@link IFragranceFunctionId}
     * @param observer   功能值观察者
     *
     * @return 订阅是否成功。true:成功；false:失败
     */
    boolean registerFunctionValueWatcher(List<Integer> functionIds, IFunctionValueObserver observer);

    /**
     * 取消订阅指定功能的属性值更新
     *
     * @param functionIds 需要取消订阅的功能集合。功能id：{@link IFragranceFunctionId}
     *
     * @return 取消订阅是否成功。true:成功；false:失败
     */
    boolean unregisterFunctionValueWatcher(List<Integer> functionIds);

    /**
     * 获取功能值。值为整型
     *
     * @param functionId 功能id：{@link IFragranceFunctionId}
     * @param zoneId 功能区域id：{@link com.zallezo.sdk.vehicle.agreement.MapperCommon.Zone}
     *
     * @return 功能值
     */
    int getFunctionValue(int functionId, int zoneId);

    /**
     * 获取功能值。值为浮点型
     *
     * @param functionId 功能id：{@link IFragranceFunctionId}
     * @param zoneId 功能区域id：{@link com.zallezo.sdk.vehicle.agreement.MapperCommon.Zone}
     *
     * @return 功能值
     */
    float getCustomizeFunctionValue(int functionId, int zoneId);

    /**
     * 设置功能值
     *
     * @param functionId 功能id：{@link IFragranceFunctionId}
     * @param zoneId 功能区域id：{@link com.zallezo.sdk.vehicle.agreement.MapperCommon.Zone}
     * @param val    功能值
     *
     * @return 是否已接受设置。true:已接受；false:未接受
     */
    boolean setFunctionValue(int functionId, int zoneId, int val);

    /**
     * 设置功能值
     *
     * @param functionId 功能id：{@link IFragranceFunctionId}
     * @param zoneId 功能区域id：{@link com.zallezo.sdk.vehicle.agreement.MapperCommon.Zone}
     * @param val    功能值
     *
     * @return 是否已接受设置。true:已接受；false:未接受
     */
    boolean setCustomizeFunctionValue(int functionId, int zoneId, float val);
}
