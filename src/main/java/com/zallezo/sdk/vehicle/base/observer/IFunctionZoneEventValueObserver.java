/*
 * Callbacks keyed by zone with no function id: float value, event code and FunctionState support
 * changes for each zone.
 */
package com.zallezo.sdk.vehicle.base.observer;

import com.zallezo.sdk.vehicle.agreement.bean.FunctionState;

public interface IFunctionZoneEventValueObserver {
    void onValueChanged(int zone, float value);
    void onEventChanged(int zone, int event);
    void onSupportChanged(int zone, FunctionState status);
}
