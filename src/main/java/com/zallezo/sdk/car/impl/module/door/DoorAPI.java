/*
 * Abstract door module of the car SDK; get() returns the instance DoorProxy.get() supplies.
 */
package com.zallezo.sdk.car.impl.module.door;

import com.zallezo.sdk.car.ability.IDoorAPI;
import com.zallezo.sdk.car.impl.module.CarModuleImpl;

public abstract class DoorAPI extends CarModuleImpl implements IDoorAPI {


    public static DoorAPI get() {
        return DoorProxy.get();
    }
}
