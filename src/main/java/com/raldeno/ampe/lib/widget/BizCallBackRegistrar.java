/*
 * Adapts a BizCallback to a RegisterBizCallBack. Each onBizResult becomes a new AppletInfo that is
 * passed on at once, on the thread that delivered it.
 */
package com.raldeno.ampe.lib.widget;

import com.alipay.arome.ext_client_api.callback.BizCallback;
import com.raldeno.ampe.aidl.AppletInfo;
import com.raldeno.ampe.lib.widget.listener.RegisterBizCallBack;

/**
 * Hands the applet server's business pushes (widget content) to the registered callback as an
 * AppletInfo: success when the code is 0, with the code and the message.
 */
public class BizCallBackRegistrar implements BizCallback {

    private final RegisterBizCallBack registerBizCallBack;
    private final AromeExtServiceInteract serviceInteract;

    public BizCallBackRegistrar(RegisterBizCallBack registerBizCallBack, AromeExtServiceInteract serviceInteract) {
        this.registerBizCallBack = registerBizCallBack;
        this.serviceInteract = serviceInteract;
    }

    @Override
    public void onBizResult(int code, String message) {
        AppletInfo appletInfo = new AppletInfo();
        // Only code 0 counts as success. For example, code -1 with message m arrives as success
        // false, code -1, message m.
        appletInfo.success = code == 0;
        appletInfo.code = code;
        appletInfo.message = message;
        registerBizCallBack.registerBizCallBack(appletInfo);
    }
}
