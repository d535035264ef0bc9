package com.raldeno.ampe.lib.widget.listener;

import com.raldeno.ampe.aidl.AppletInfo;

/**
 * Stored in WidgetManager.bizCallback, which is nulled on every service disconnect.
 */
public interface RegisterBizCallBack extends CallBack {

    void registerBizCallBack(AppletInfo params);
}
