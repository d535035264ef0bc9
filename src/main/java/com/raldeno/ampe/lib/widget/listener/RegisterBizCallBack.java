package com.raldeno.ampe.lib.widget.listener;

import com.raldeno.ampe.aidl.AppletInfo;

/**
 * Stored in WidgetManager.bizCallback, which every service reconnect passes to initAromeExt again.
 */
public interface RegisterBizCallBack extends CallBack {

    void registerBizCallBack(AppletInfo params);
}
