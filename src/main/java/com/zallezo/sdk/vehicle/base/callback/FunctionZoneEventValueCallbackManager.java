/*
 * Dispatches zone-aware support, value and event updates to observers. Status and event read their
 * zone and number through FunctionIntHelper, while value reads both through FunctionFloatHelper.
 */
package com.zallezo.sdk.vehicle.base.callback;

import com.zallezo.sdk.base.utils.LogHelper;
import com.zallezo.sdk.vehicle.agreement.bean.ResponseProperty;
import com.zallezo.sdk.vehicle.base.observer.IFunctionZoneEventValueObserver;
import com.zallezo.sdk.vehicle.base.utils.FunctionFloatHelper;
import com.zallezo.sdk.vehicle.base.utils.FunctionIntHelper;

public class FunctionZoneEventValueCallbackManager extends BaseCallbackManager<IFunctionZoneEventValueObserver> {
    // returnType: 2 support status, 0 value, 1 event
    @Override
    public void onDataChange(IFunctionZoneEventValueObserver callback, ResponseProperty property, int returnType) {
        if (returnType == 2) {
            // The zone goes to the observer exactly as the helper returns it; no
            // null-to-getInvalidZone substitution is made here, unlike the int and float managers.
            callback.onSupportChanged(intHelper.getZoneId(property), intHelper.getFunctionStatus(property));
        } else if (returnType == 0) {
            // Only this branch takes its zone from the float helper, so the two helpers must agree
            // on a property's zone.
            callback.onValueChanged(floatHelper.getZoneId(property), floatHelper.getResponseValue(property));
        } else if (returnType == 1) {
            callback.onEventChanged(intHelper.getZoneId(property), intHelper.getResponseValue(property));
        } else {
            LogHelper.e(TAG, "unknown returnType:" + returnType);
        }
    }

    private FunctionIntHelper intHelper;
    private FunctionFloatHelper floatHelper;

    public FunctionZoneEventValueCallbackManager(FunctionIntHelper intField, FunctionFloatHelper floatHelper) {
        this.intHelper = intField;
        this.floatHelper = floatHelper;
    }

    @Override
    public String getTag() {
        // This is the same tag string as FunctionEventValueCallbackManager's, so log lines from
        // both classes share one tag.
        return "FunctionEventValueCallbackManager";
    }
}
