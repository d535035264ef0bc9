/*
 * Abstract sensor module of the car SDK; get() returns the instance that SensorProxy.get()
 * supplies.
 */
package com.zallezo.sdk.car.impl.module.sensor;

import com.zallezo.sdk.car.ability.ISensorAPI;
import com.zallezo.sdk.car.impl.module.CarModuleImpl;

public abstract class SensorAPI extends CarModuleImpl implements ISensorAPI {


    public static SensorAPI get() {
        return SensorProxy.get();
    }
}
