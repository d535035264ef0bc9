/*
 * Abstract window module of the car SDK; get() returns the instance that WindowProxy.get()
 * supplies.
 */
package com.zallezo.sdk.car.impl.module.window;

import com.zallezo.sdk.car.ability.IWindowAPI;
import com.zallezo.sdk.car.impl.module.CarModuleImpl;

public abstract class WindowAPI extends CarModuleImpl implements IWindowAPI {


    public static WindowAPI get() {
        return WindowProxy.get();
    }
}
