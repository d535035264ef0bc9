/*
 * Callback contract whose single method takes one AppletInfo argument.
 */
package com.raldeno.ampe.lib.widget.listener;

import com.raldeno.ampe.aidl.AppletInfo;

public interface LoadWidgetCallBack extends CallBack {

    void loadWidgetCallBack(AppletInfo appInfo);
}
