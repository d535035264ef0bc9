/*
 * Binder stub that relays the auto-lock time from the inner IPC interface to the app's callback,
 * and drops the event if no callback was given.
 */
package com.zallezo.sdk.multidisplay.setting;

import android.os.RemoteException;

import com.zallezo.sdk.multidisplay.contract.IDeviceAutoLockTimeCallback;
import com.zallezo.sdk.multidisplay.contract.IInnerDeviceAutoLockTimeCallback;

public class IDeviceAutoLockTimeCallbackWrapper extends IInnerDeviceAutoLockTimeCallback.Stub {

    /**
     * May be null; in that case every event is ignored without logging.
     */
    private IDeviceAutoLockTimeCallback iDeviceAutoLockTimeCallback;

    public IDeviceAutoLockTimeCallbackWrapper(IDeviceAutoLockTimeCallback iDeviceAutoLockTimeCallback) {
        this.iDeviceAutoLockTimeCallback = iDeviceAutoLockTimeCallback;
    }

    @Override
    public void onDeviceAutoLockTime(long time) throws RemoteException {
        if (iDeviceAutoLockTimeCallback == null) {
            return;
        }
        iDeviceAutoLockTimeCallback.onDeviceAutoLockTime(time);
    }
}
