/*
 * Callback interface that receives a WindowOptBean and lets other callbacks of the same type be
 * registered and unregistered; each member keeps its name through annotations.
 */
package com.zallezo.sdk.multidisplay.contract;

import com.zallezo.sdk.base.annotation.KeepName;
import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.multidisplay.bean.WindowOptBean;

@KeepSDK
public interface IWindowDataCallback {
    @KeepName
    void onDataWindowOpt(WindowOptBean windowOptBean);

    @KeepName
    void registerAppCallback(IWindowDataCallback iWindowDataCallback);

    @KeepName
    void unregisterAppCallback(IWindowDataCallback iWindowDataCallback);
}
