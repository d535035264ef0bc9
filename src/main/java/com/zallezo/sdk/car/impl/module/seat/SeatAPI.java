/*
 * Abstract seat module of the car SDK; get() returns the instance SeatProxy.get() supplies.
 */
package com.zallezo.sdk.car.impl.module.seat;

import com.zallezo.sdk.car.ability.ISeatAPI;
import com.zallezo.sdk.car.impl.module.CarModuleImpl;

public abstract class SeatAPI extends CarModuleImpl implements ISeatAPI {


    public static SeatAPI get() {
        return SeatProxy.get();
    }
}
