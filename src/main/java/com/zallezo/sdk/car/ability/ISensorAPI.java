/*
 * Exposes one float reading through getRainfallsize, with a FunctionState support query and
 * register and unregister methods taking IFunctionFloatValueObserver.
 */
package com.zallezo.sdk.car.ability;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.vehicle.agreement.bean.FunctionState;
import com.zallezo.sdk.vehicle.base.observer.IFunctionFloatValueObserver;

@KeepSDK
public interface ISensorAPI {
    float getRainfallsize();

    FunctionState getSupportRainfallsizeState();

    boolean registerRainfallsizeObserver(IFunctionFloatValueObserver observer);

    boolean unRegisterRainfallsizeObserver(IFunctionFloatValueObserver observer);
}
