/*
 * Abstract light module of the car SDK; get() returns the instance that LightProxy.get() supplies.
 */
package com.zallezo.sdk.car.impl.module.light;

import com.zallezo.sdk.car.ability.ILightAPI;
import com.zallezo.sdk.car.impl.module.CarModuleImpl;

public abstract class LightAPI extends CarModuleImpl implements ILightAPI {


    public static LightAPI get() {
        return LightProxy.get();
    }
}
