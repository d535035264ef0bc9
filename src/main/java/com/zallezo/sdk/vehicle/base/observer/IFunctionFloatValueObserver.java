/*
 * Callbacks keyed by function id for float value changes and FunctionState support changes.
 */
package com.zallezo.sdk.vehicle.base.observer;

import com.zallezo.sdk.vehicle.agreement.bean.FunctionState;

public interface IFunctionFloatValueObserver {
    void onValueChanged(int  funcId, float value);
    void onSupportChanged(int funcId, FunctionState status);
}
