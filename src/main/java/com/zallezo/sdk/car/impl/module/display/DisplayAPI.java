/*
 * Abstract display module of the car SDK; get() returns the instance that DisplayProxy.get()
 * supplies.
 */
package com.zallezo.sdk.car.impl.module.display;

import com.zallezo.sdk.car.ability.IDisplayAPI;
import com.zallezo.sdk.car.impl.module.CarModuleImpl;

public abstract class DisplayAPI extends CarModuleImpl implements IDisplayAPI {


    public static DisplayAPI get() {
        return DisplayProxy.get();
    }
}
