/*
 * Abstract maintenance module of the car SDK; get() returns the instance MaintainProxy.get()
 * supplies.
 */
package com.zallezo.sdk.car.impl.module.maintain;

import com.zallezo.sdk.car.ability.IMaintainAPI;
import com.zallezo.sdk.car.impl.module.CarModuleImpl;

public abstract class MaintainAPI extends CarModuleImpl implements IMaintainAPI {


    public static MaintainAPI get() {
        return MaintainProxy.get();
    }
}
