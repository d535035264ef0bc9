/*
 * Declares the window-layer module: callers register an IWindowDataCallback, submit WindowOptBean
 * operations, start a target by action and package with an Intent, and query keyguard or
 * prohibition visibility.
 */
package com.zallezo.sdk.multidisplay.ability;

import android.content.Intent;

import com.zallezo.sdk.base.annotation.KeepName;
import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.multidisplay.bean.WindowOptBean;
import com.zallezo.sdk.multidisplay.contract.IWindowDataCallback;

/**
 * 图层相关接口
 */
@KeepSDK
public interface IMultidisplayWindowAPI extends IModule {

    String getModuleName();

    void registerAppCallback(final IWindowDataCallback callback);

    void unregisterAppCallback(final IWindowDataCallback callback);

    /**
     * 执行图层调度
     *
     * @param opt 图层调度操作
     */
    void sendOpt(final WindowOptBean opt);

    @KeepName
    void startZallezoPre(String action, String packageName, Intent extras);


    boolean isKeyguardShowing();

    boolean isProhibitionShowing();
}
