/*
 * Dispatches zone-aware int function updates: each property gives a zone id and either a support
 * status or an int value through FunctionIntHelper. A missing zone is replaced by the invalid-zone
 * sentinel before the observer sees it.
 */
package com.zallezo.sdk.vehicle.base.callback;

import com.zallezo.sdk.base.utils.LogHelper;
import com.zallezo.sdk.vehicle.agreement.bean.ResponseProperty;
import com.zallezo.sdk.vehicle.base.observer.IFunctionIntValueObserver;
import com.zallezo.sdk.vehicle.base.utils.FunctionIntHelper;

public class FunctionIntValueCallbackManager extends BaseCallbackManager<IFunctionIntValueObserver> {
    // returnType: 2 support status, 0 value
    @Override
    public void onDataChange(IFunctionIntValueObserver callback, ResponseProperty property, int returnType) {
        Integer zoneId = intHelper.getZoneId(property);
        // A null zone becomes getInvalidZone(), by default Integer.MIN_VALUE, so observers always
        // get a number.
        if (zoneId == null) {
            zoneId = getInvalidZone();
        }

        // Status and value go through the same helper; only returnType 2 and 0 reach the observer.
        if (returnType == 2) {
            callback.onSupportChanged(zoneId, intHelper.getFunctionStatus(property));
        } else if (returnType == 0) {
            callback.onValueChanged(zoneId, intHelper.getResponseValue(property));
        } else {
            LogHelper.e(TAG, "unknown returnType:" + returnType);
        }
    }

    private FunctionIntHelper intHelper;

    public FunctionIntValueCallbackManager(FunctionIntHelper intField) {
        this.intHelper = intField;
    }

    @Override
    public String getTag() {
        return "FunctionIntValueCallbackManager";
    }
}
