/*
 * Wraps an app-supplied IWindowDataCallback in an IInnerWindowOptCallback binder stub, passing
 * each incoming WindowOptBean unchanged to the wrapped callback.
 */
package com.zallezo.sdk.multidisplay.window;

import android.os.RemoteException;

import com.zallezo.sdk.multidisplay.bean.WindowOptBean;
import com.zallezo.sdk.multidisplay.contract.IInnerWindowOptCallback;
import com.zallezo.sdk.multidisplay.contract.IWindowDataCallback;

public class InnerWindowDataCallbackWrapper extends IInnerWindowOptCallback.Stub {
    private IWindowDataCallback windowDataCallback;

    public InnerWindowDataCallbackWrapper(IWindowDataCallback windowDataCallback) {
        this.windowDataCallback = windowDataCallback;
    }

    @Override
    public void onDataWindowOpt(WindowOptBean opt) throws RemoteException {
        // When the wrapped callback is null, every delivery does nothing.
        if (windowDataCallback == null) return;
        windowDataCallback.onDataWindowOpt(opt);
    }
}
