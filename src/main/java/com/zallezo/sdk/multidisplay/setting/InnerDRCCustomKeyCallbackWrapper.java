/*
 * Binder stub that relays custom key actions from the inner IPC interface to the app's callback,
 * and logs the key type at info level before each delivery.
 */
package com.zallezo.sdk.multidisplay.setting;

import android.os.RemoteException;

import com.zallezo.sdk.multidisplay.contract.IDRCCustomKeyCallback;
import com.zallezo.sdk.multidisplay.contract.IInnerDRCCustomKeyCallback;
import com.zallezo.sdk.multidisplay.utils.MDLogUtil;

public class InnerDRCCustomKeyCallbackWrapper extends IInnerDRCCustomKeyCallback.Stub {
    private IDRCCustomKeyCallback drcCustomKeyCallback;

    public InnerDRCCustomKeyCallbackWrapper(IDRCCustomKeyCallback callback) {
        this.drcCustomKeyCallback = callback;
    }

    @Override
    public void onDRCCustomKeyAction(int type) throws RemoteException {
        // A null callback returns before the log line, so in that case nothing is logged either.
        if (drcCustomKeyCallback == null) {
            return;
        }
        MDLogUtil.logInfo("InnerDRCCustomKeyCallbackWrapper", "onDRCCustomKeyAction:" + type);
        this.drcCustomKeyCallback.onDRCCustomKeyAction(type);
    }
}
