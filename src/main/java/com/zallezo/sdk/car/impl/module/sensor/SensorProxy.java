/*
 * Exposes the rainfall size reading through one property id, with a float read, a support query
 * and float observer registration and removal. Each call logs its own name under TAG before
 * delegating to an inherited generic call. Instances come only from get(), which returns the one
 * held by the static Singleton.
 */
package com.zallezo.sdk.car.impl.module.sensor;

import com.zallezo.sdk.base.Singleton;
import com.zallezo.sdk.base.annotation.KeepName;
import com.zallezo.sdk.base.msg.ZallezoPlatformRetMessage;
import com.zallezo.sdk.base.utils.LogHelper;
import com.zallezo.sdk.vehicle.agreement.bean.FunctionState;
import com.zallezo.sdk.vehicle.base.observer.IFunctionFloatValueObserver;

public class SensorProxy extends SensorAPI {
        private static final String TAG = "ConfigProxy";

        private static Singleton<SensorProxy> gProxy = new Singleton<SensorProxy>(){
            @Override
            @KeepName
            public SensorProxy create(){
                return new SensorProxy();
            }
        };

        /**
         * Private, so the Singleton's create() is the only way to build an instance.
         */
        private SensorProxy() {}

        public static SensorProxy get() {
            return gProxy.get();
        }

        @Override
        public String getTag() {
            return TAG;
        }

    @Override
    public String getModuleName() {
        return "sensor";
    }
    /**
     * 获取当前雨量信息
     */
    @Override
    public float getRainfallsize() {
        LogHelper.i(TAG,"getRainfallsize");
        ZallezoPlatformRetMessage result = getSingleValueResult("Car.Sensor.RainfallSize");
        // floatHelper turns the platform reply into the float returned to the caller.
        return  floatHelper.convert2Data(result);
    }

    /**
     * 获取当前雨量大小功能是否支持
     */
    @Override
    public FunctionState getSupportRainfallsizeState() {
        LogHelper.i(TAG,"getSupportRainfallsizeState");
        ZallezoPlatformRetMessage result = getSingleSupportedResult("Car.Sensor.RainfallSize");
        return functionStateHelper.convert2Data(result);
    }

    /**
     *  添加当前雨量值订阅
     */
    @Override
    public boolean registerRainfallsizeObserver(IFunctionFloatValueObserver observer) {
        LogHelper.i(TAG,"registerRainfallsizeObserver");
        // Shares the id with the read and the support query, so the observer gets float updates
        // for the same reading, and the base class's boolean is returned as is.
        return registerFloatCallback("Car.Sensor.RainfallSize",observer);
    }

    /**
     * 取消当前雨量值订阅
     */
    @Override
    public boolean unRegisterRainfallsizeObserver(IFunctionFloatValueObserver observer) {
        LogHelper.i(TAG,"unRegisterRainfallsizeObserver");
        // Must use the same id as registration, so both calls address one subscription.
        return unregisterFloatCallback("Car.Sensor.RainfallSize",observer);
    }

}
