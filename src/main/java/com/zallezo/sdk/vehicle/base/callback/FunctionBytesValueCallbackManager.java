/*
 * Passes each property's raw value to its byte observers unchanged, whatever the return type.
 * Dispatch uses the base default, posting on the main thread.
 */
package com.zallezo.sdk.vehicle.base.callback;

import com.zallezo.sdk.vehicle.agreement.bean.ResponseProperty;
import com.zallezo.sdk.vehicle.base.observer.IBytesObserver;

public class FunctionBytesValueCallbackManager extends BaseCallbackManager<IBytesObserver> {
    @Override
    public void onDataChange(IBytesObserver callback, ResponseProperty property, int returnType) {
        callback.onCallback(property.getValue());
    }

    @Override
    public String getTag() {
        return "FunctionBytesValueCallbackManager";
    }
}
