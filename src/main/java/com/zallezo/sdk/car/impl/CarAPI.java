/*
 * Abstract entry point of the car API; its static get() hands back whatever CarProxy.get()
 * returns.
 */
package com.zallezo.sdk.car.impl;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.car.ability.ICarAPI;
import com.zallezo.sdk.vehicle.base.BaseVehicleAPI;

/**
 * CarAPI 入口
 *
 */
@KeepSDK
public abstract class CarAPI extends BaseVehicleAPI implements ICarAPI {

    public static CarAPI get() {
        return CarProxy.get();
    }
}
