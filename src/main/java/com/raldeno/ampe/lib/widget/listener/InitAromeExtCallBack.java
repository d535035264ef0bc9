package com.raldeno.ampe.lib.widget.listener;

import com.raldeno.ampe.aidl.AppletInfo;

/**
 * Stored in WidgetManager.initExtCallback, which is nulled on every service disconnect.
 */
public interface InitAromeExtCallBack extends CallBack {

    void onInitExt(AppletInfo params);
}
