/*
 * Binder stub that relays the prohibition state from the inner IPC interface to the app's
 * callback, and drops the event if no callback was given.
 */
package com.zallezo.sdk.multidisplay.setting;

import com.zallezo.sdk.multidisplay.contract.IDeviceProhibitionStateCallback;
import com.zallezo.sdk.multidisplay.contract.IInnerDeviceProhibitonStateCallback;

public class IDeviceProhibitionStateCallbackWrapper extends IInnerDeviceProhibitonStateCallback.Stub {

    /**
     * May be null; in that case every state change is ignored without logging.
     */
    private IDeviceProhibitionStateCallback iDeviceProhibitionStateCallback;

    public IDeviceProhibitionStateCallbackWrapper(IDeviceProhibitionStateCallback iDeviceProhibitionStateCallback) {
        this.iDeviceProhibitionStateCallback = iDeviceProhibitionStateCallback;
    }

    @Override
    public void onDeviceProhibitionState(int state) {
        if (iDeviceProhibitionStateCallback == null) {
            return;
        }
        iDeviceProhibitionStateCallback.onDeviceProhibitionState(state);
    }
}
