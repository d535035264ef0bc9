/*
 * Callback contract with one method that receives an AppletInfo argument.
 */
package com.raldeno.ampe.lib.widget.listener;

import com.raldeno.ampe.aidl.AppletInfo;

public interface DestroyWidgetCallBack extends CallBack {

    void destroyWidgetCallBack(AppletInfo appInfo);
}
