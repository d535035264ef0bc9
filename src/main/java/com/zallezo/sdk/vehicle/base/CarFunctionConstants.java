/*
 * Holds the string names used to address two vehicle modules, function and sensor. Each nested
 * class pairs a module name with the method names issued under that module.
 */
package com.zallezo.sdk.vehicle.base;

import com.zallezo.sdk.base.annotation.KeepSDK;

@KeepSDK
public class CarFunctionConstants {
    /**
     * Function module: get and set come in int and float forms, beside a support query and
     * callback register and unregister.
     */
    @KeepSDK
    public static class CarFunctionModule {
        public static final String MODULE_NAME = "CarFunction";
        public static final String SET_FUNCTION_VALUE = "setFunctionValue";
        public static final String GET_FUNCTION_VALUE = "getFunctionValue";
        public static final String REGISTER_FUNCTION_CALLBACK = "registerFunctionCallback";
        /**
         * This string capitalises the R after "un", but the sensor module's unregister name is all
         * lowercase, so the two patterns differ.
         */
        public static final String UN_REGISTER_FUNCTION_CALLBACK = "unRegisterFunctionCallback";
        public static final String IS_FUNCTION_SUPPORT = "isFunctionSupport";
        public static final String GET_FUNCTION_FLOAT_VALUE = "getFunctionFloatValue";
        public static final String SET_FUNCTION_FLOAT_VALUE = "setFunctionFloatValue";
    }

    @KeepSDK
    public static class CarSensorModule {
        public static final String MODULE_NAME = "CarSensor";
        public static final String REGISTER_SENSOR_CALLBACK = "registerSensorCallback";
        public static final String UNREGISTER_SENSOR_CALLBACK = "unregisterSensorCallback";
        public static final String IS_SENSOR_SUPPORT = "isSensorSupport";
        public static final String GET_SENSOR_VALUE = "getSensorValue";
        public static final String GET_SENSOR_EVENT = "getSensorEvent";
    }
}
