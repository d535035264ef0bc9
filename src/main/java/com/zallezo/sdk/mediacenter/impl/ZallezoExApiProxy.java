/*
 * Implements IExCallback by logging each incoming action and returning null from every callback,
 * including asBinder.
 */
package com.zallezo.sdk.mediacenter.impl;

import android.os.IBinder;
import android.os.RemoteException;

import com.jallatec.eas.xsf.mediacenter.IExContent;
import com.zallezo.sdk.base.Singleton;
import com.zallezo.sdk.base.annotation.KeepName;
import com.zallezo.sdk.base.utils.LogHelper;

/**
 * ZallezoExAPI调用代理
 */
public final class ZallezoExApiProxy extends ZallezoExAPI {

    /**
     * Holder read by getInstance; its create builds the proxy, which the private constructor stops
     * other classes from doing.
     */
    private static Singleton<ZallezoExApiProxy> instance = new Singleton<ZallezoExApiProxy>() {

        @KeepName
        @Override
        public ZallezoExApiProxy create() {
            return new ZallezoExApiProxy();
        }
    };

    public static ZallezoExApiProxy getInstance() {
        return instance.get();
    }

    private ZallezoExApiProxy() {
    }

    /**
     * Logs the api level, name, sign and binder, then returns null as the action result.
     */
    @Override
    public final String onAction(int iApiLevel, String sApiName, String sSign, IBinder iBinder) throws RemoteException {
        LogHelper.d("ZallezoExApiProxy", "onAction->methodId=" + iApiLevel + ", methodName=" + sApiName + ", value=" + sSign + ", iBinder=" + iBinder);
        return null;
    }

    /**
     * Same as onAction with the extra IExContent logged; no content is ever returned.
     */
    @Override
    public final IExContent onExAction(int iApiLevel, String sApiName, String sSign, IExContent iExContent, IBinder iBinder) throws RemoteException {
        LogHelper.d("ZallezoExApiProxy", "onExAction->methodId=" + iApiLevel + ", methodName=" + sApiName + ", value=" + sSign + ", iExContent=" + iExContent + ", iBinder=" + iBinder);
        return null;

    }

    @Override
    public final IBinder asBinder() {
        return null;
    }

}
