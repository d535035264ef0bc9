/*
 * Callbacks keyed by function id for int value changes and FunctionState support changes.
 */
package com.zallezo.sdk.vehicle.base.observer;

import com.zallezo.sdk.vehicle.agreement.bean.FunctionState;

public interface IFunctionIntValueObserver {
    void onValueChanged(int  funcId, int value);
    void onSupportChanged(int funcId, FunctionState status);
}
