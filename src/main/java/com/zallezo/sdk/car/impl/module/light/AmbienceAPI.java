/*
 * Abstract ambience-light module of the car SDK; get() returns the instance AmbienceProxy.get()
 * supplies.
 */
package com.zallezo.sdk.car.impl.module.light;

import com.zallezo.sdk.car.ability.IAmbienceAPI;
import com.zallezo.sdk.car.impl.module.CarModuleImpl;

public abstract class AmbienceAPI extends CarModuleImpl implements IAmbienceAPI {


    public static AmbienceAPI get() {
        return AmbienceProxy.get();
    }
}
