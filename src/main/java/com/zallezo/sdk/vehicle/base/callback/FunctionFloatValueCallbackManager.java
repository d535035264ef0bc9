/*
 * Dispatches zone-aware float function updates: each property gives a zone id and either a support
 * status or a float value, both read through FunctionFloatHelper. A missing zone becomes the
 * invalid-zone sentinel before the observer is called.
 */
package com.zallezo.sdk.vehicle.base.callback;

import com.zallezo.sdk.base.utils.LogHelper;
import com.zallezo.sdk.vehicle.agreement.bean.ResponseProperty;
import com.zallezo.sdk.vehicle.base.observer.IFunctionFloatValueObserver;
import com.zallezo.sdk.vehicle.base.utils.FunctionFloatHelper;

public class FunctionFloatValueCallbackManager extends BaseCallbackManager<IFunctionFloatValueObserver> {
    // returnType: 2 support status, 0 value
    @Override
    public void onDataChange(IFunctionFloatValueObserver callback, ResponseProperty property, int returnType) {
        // The zone is resolved before the returnType branch, so it is computed even for codes that
        // end up only logged.
        Integer zoneId = floatHelper.getZoneId(property);

        // When the helper yields null, observers get getInvalidZone(), Integer.MIN_VALUE unless a
        // subclass overrides it, so they never receive a null zone.
        if (zoneId == null) {
            zoneId = getInvalidZone();

        }
        if (returnType == 2) {
            callback.onSupportChanged(zoneId, floatHelper.getFunctionStatus(property));
        } else if (returnType == 0) {
            callback.onValueChanged(zoneId, floatHelper.getResponseValue(property));
        } else {
            LogHelper.e(TAG, "unknown returnType:" + returnType);
        }
    }

    private FunctionFloatHelper floatHelper;

    /**
     * The helper is stored without a null check; every dispatch calls it first to read the zone.
     */
    public FunctionFloatValueCallbackManager(FunctionFloatHelper floatHelper) {
        this.floatHelper = floatHelper;
    }

    @Override
    public String getTag() {
        return "FunctionFloatValueCallbackManager";
    }
}
