package com.raldeno.ampe.lib.widget.listener;

import com.raldeno.ampe.aidl.AppletInfo;

/**
 * Stored in WidgetManager.initExtCallback, which every service reconnect passes to initAromeExt again.
 */
public interface InitAromeExtCallBack extends CallBack {

    void onInitExt(AppletInfo params);
}
