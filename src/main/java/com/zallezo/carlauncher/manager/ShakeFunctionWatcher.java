/*
 * Watches car function changes but acts only on value changes of one function ID, the one
 * SeatOccupationSensorListener writes to, so that listener's write can be observed here.
 * Customized float values, changes to the function itself, support status and lists of supported
 * values are all ignored.
 */
package com.zallezo.carlauncher.manager;

import com.jallatec.xui.adaptapi.FunctionStatus;
import com.jallatec.xui.adaptapi.car.base.ICarFunction;

/**
 * Function watcher that reacts only in onFunctionValueChanged. All other callbacks are empty.
 */
class ShakeFunctionWatcher implements ICarFunction.IFunctionValueWatcher {
    ShakeFunctionWatcher() {
    }

    @Override
    public final void onCustomizeFunctionValueChanged(int functionId, int zone, float value) {
    }

    @Override
    public final void onFunctionChanged(int functionId) {
    }

    /**
     * Neither zone nor value is examined, so any reported value for the handled ID takes the
     * branch, not only 1.
     */
    @Override
    public final void onFunctionValueChanged(int functionId, int zone, int value) {
        // Only this function ID is handled. It is the same ID that SeatOccupationSensorListener
        // writes 1 to.
        if (functionId == 539957248) {
            throw null;
        }
    }

    @Override
    public final void onSupportedFunctionStatusChanged(int functionId, int zone, FunctionStatus functionStatus) {
    }

    @Override
    public final void onSupportedFunctionValueChanged(int functionId, int[] values) {
    }
}
