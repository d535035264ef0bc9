/*
 * Receives window operations pushed from the multi-display service and forwards each one to the
 * window implementation of the given MultidisplayImpl, while the register and unregister hooks
 * only log.
 */
package com.zallezo.sdk.multidisplay.impl;

import com.zallezo.sdk.multidisplay.bean.WindowOptBean;
import com.zallezo.sdk.multidisplay.contract.IWindowDataCallback;
import com.zallezo.sdk.multidisplay.utils.MDLogUtil;

class AppWindowDataCallback implements IWindowDataCallback {
    /**
     * The owning instance; its window implementation is looked up on every operation instead of
     * being held here.
     */
    final MultidisplayImpl multidisplayImpl;

    public AppWindowDataCallback(MultidisplayImpl multidisplayImpl) {
        this.multidisplayImpl = multidisplayImpl;
    }

    @Override
    public final void onDataWindowOpt(WindowOptBean windowOptBean) {
        MDLogUtil.logDebug("MultidisplayImpl", "onDataWindowOpt " + windowOptBean);
        // Goes through the static accessor because the window field in MultidisplayImpl is
        // private.
        MultidisplayImpl.getWindowImpl(multidisplayImpl).dispatchOpt(windowOptBean);
    }

    @Override
    public final void registerAppCallback(IWindowDataCallback iWindowDataCallback) {
        MDLogUtil.logDebug("MultidisplayImpl", "registerAppCallback " + iWindowDataCallback);
    }

    @Override
    public final void unregisterAppCallback(IWindowDataCallback iWindowDataCallback) {
        MDLogUtil.logDebug("MultidisplayImpl", "unregisterAppCallback " + iWindowDataCallback);
    }
}
