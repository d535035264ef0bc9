/*
 * Exposes the vehicle function module to the car API as one shared instance built through a
 * Singleton holder. Every value and support query is passed straight to CarFunctionVehicleModule
 * unchanged. The overrides add only an IntRange lint hint that limits functionId to 2097153 to
 * 2097377, plus three fixed strings that name the module, its log tag and its service alias.
 */
package com.zallezo.sdk.car.impl;

import android.content.Context;

import androidx.annotation.IntRange;

import com.zallezo.sdk.base.Singleton;
import com.zallezo.sdk.base.annotation.KeepName;
import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.vehicle.agreement.bean.FunctionState;
import com.zallezo.sdk.vehicle.base.observer.IFunctionValueObserver;
import com.zallezo.sdk.vehicle.module.CarFunctionVehicleModule;

import java.util.List;

@KeepSDK
public class CarFunctionVehicleImpl extends CarFunctionVehicleModule {

    private static final String TAG = "CarFunctionVehicleImpl";

    private Context context;// 上下文引用

    /***
     * 获取的单例
     */
    private static final Singleton<CarFunctionVehicleImpl> gProxy =
            new Singleton<CarFunctionVehicleImpl>() {
                @KeepName
                @Override
                public CarFunctionVehicleImpl create() {
                    return new CarFunctionVehicleImpl();
                }
            };

    /**
     * Private, so only code inside this class, namely the create() factory, can build an instance;
     * callers go through get().
     */
    private CarFunctionVehicleImpl() {}

    /**
     * get
     *
     * @return CarFunctionVehicleImpl
     */
    public static CarFunctionVehicleImpl get() {
        return gProxy.get();
    }

    /**
     * isFunctionSupported
     *
     * @param functionId int
     * @return FunctionState
     */
    @Override
    public FunctionState isFunctionSupported(@IntRange(from = 2097153, to = 2097377)
                                             int functionId) {
        // IntRange is checked only by lint at build time. At runtime an out-of-range functionId
        // still reaches super unchanged, so range handling is whatever the base module does.
        return super.isFunctionSupported(functionId);
    }

    /**
     * isFunctionSupported
     *
     * @param functionId int
     * @param area       int area
     * @return FunctionState
     */
    @Override
    public FunctionState isFunctionSupported(@IntRange(from = 2097153, to = 2097377)
                                             int functionId, int area) {
        return super.isFunctionSupported(functionId, area);
    }

    /**
     * registerFunctionValueWatcher
     *
     * @param lst      list
     * @param observer IFunctionValueObserver
     * @return bool
     */
    @Override
    public boolean registerFunctionValueWatcher(
            List<Integer> lst, IFunctionValueObserver observer) {
        // This override carries no IntRange, so the ids in lst are not even lint-checked here.
        return super.registerFunctionValueWatcher(lst, observer);
    }

    /**
     * Returns a float where getFunctionValue returns an int, and its second argument is an action,
     * not an area; both are forwarded as is.
     */
    @Override
    public float getCustomizeFunctionValue(@IntRange(from = 2097153, to = 2097377)
                                           int functionId, int action) {
        return super.getCustomizeFunctionValue(functionId, action);
    }

    @Override
    public int getFunctionValue(@IntRange(from = 2097153, to = 2097377)
                                int functionId, int area) {
        return super.getFunctionValue(functionId, area);
    }

    /**
     * Takes a float value where setFunctionValue takes an int; no conversion or rounding happens
     * here.
     */
    @Override
    public boolean setCustomizeFunctionValue(@IntRange(from = 2097153, to = 2097377)
                                             int functionId, int area, float value) {
        return super.setCustomizeFunctionValue(functionId, area, value);
    }

    /**
     * setFunctionValue
     *
     * @param functionId int
     * @param area       int
     * @param value      int
     * @return bool
     */
    @Override
    public boolean setFunctionValue(@IntRange(from = 2097153, to = 2097377)
                                    int functionId, int area, int value) {
        return super.setFunctionValue(functionId, area, value);
    }

    /**
     * getModuleName
     *
     * @return string
     */
    @Override
    public String getModuleName() {
        return "CarFunction";
    }

    /**
     * getTag
     *
     * @return string
     */
    @Override
    public String getTag() {
        return TAG;
    }

    @Override
    public String getServiceAlias() {
        // This alias is "ICarAPI", unlike the "car" alias that CarProxy returns.
        return "ICarAPI";
    }

}
