/*
 * Abstract parts module of the car SDK; get() returns the instance that PartsProxy.get() supplies.
 */
package com.zallezo.sdk.car.impl.module.parts;

import com.zallezo.sdk.car.ability.IPartsAPI;
import com.zallezo.sdk.car.impl.module.CarModuleImpl;

public abstract class PartsAPI extends CarModuleImpl implements IPartsAPI {


    public static PartsAPI get() {
        return PartsProxy.get();
    }
}
