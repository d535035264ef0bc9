/*
 * Callbacks for a function with no function id or zone: float value changes, event code changes
 * and FunctionState support changes.
 */
package com.zallezo.sdk.vehicle.base.observer;

import com.zallezo.sdk.vehicle.agreement.bean.FunctionState;

public interface IFunctionEventValueObserver {
    void onValueChanged(float value);
    void onEventChanged(int event);
    void onSupportChanged(FunctionState status);
}
