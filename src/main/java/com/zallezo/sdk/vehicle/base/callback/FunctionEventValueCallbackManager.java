/*
 * Turns each response property into one of three observer calls chosen by the message's return
 * type. Support status and events are read as ints through IntHelper, while values are read as
 * floats through FloatHelper. No zone is passed to observers.
 */
package com.zallezo.sdk.vehicle.base.callback;

import com.zallezo.sdk.base.utils.LogHelper;
import com.zallezo.sdk.vehicle.agreement.bean.ResponseProperty;
import com.zallezo.sdk.vehicle.base.observer.IFunctionEventValueObserver;
import com.zallezo.sdk.vehicle.base.utils.FloatHelper;
import com.zallezo.sdk.vehicle.base.utils.IntHelper;

public class FunctionEventValueCallbackManager extends BaseCallbackManager<IFunctionEventValueObserver> {
    // returnType: 2 support status, 0 value, 1 event
    @Override
    public void onDataChange(IFunctionEventValueObserver callback, ResponseProperty property, int returnType) {
        if (returnType == 2) {
            callback.onSupportChanged(intHelper.getFunctionStatus(property));
        } else if (returnType == 0) {
            // The value path reads a float and the event path an int, so one property carries
            // different types depending on returnType.
            callback.onValueChanged(floatHelper.getResponseValue(property));
        } else if (returnType == 1) {
            callback.onEventChanged(intHelper.getResponseValue(property));
        } else {
            // An unrecognised code reaches no observer and is only logged.
            LogHelper.e(TAG, "unknown returnType:" + returnType);
        }
    }

    private IntHelper intHelper;
    private FloatHelper floatHelper;

    /**
     * Neither helper is checked for null, and onDataChange dereferences one of them on every known
     * returnType.
     */
    public FunctionEventValueCallbackManager(IntHelper intField, FloatHelper floatHelper) {
        this.intHelper = intField;
        this.floatHelper = floatHelper;
    }

    @Override
    public String getTag() {
        return "FunctionEventValueCallbackManager";
    }
}
