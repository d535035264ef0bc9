/*
 * Abstract service for fetching template info over RPC; its implementation is loaded reflectively
 * by a fixed class name on first use.
 */
package com.dalvebex.cube.antcrystal.api;

import android.util.Log;

import com.dalvebex.cube.antcrystal.template.CKTemplateInfo;

import java.util.List;

public abstract class CubeServiceProvider {
    private volatile static CubeServiceProvider proxy;

    /**
     * Double-checked locking on a volatile field. If loading or instantiating the class fails, the
     * error is logged and null is returned, and because the field stays null the next call tries
     * again.
     */
    public static CubeServiceProvider getInstance() {
        if (proxy == null) {
            synchronized (CubeServiceProvider.class) {
                if (proxy == null) {
                    try {
                        proxy =
                                (CubeServiceProvider) CubeServiceProvider.class.getClassLoader()
                                        .loadClass("com.alipay.mobile.antcube.CubeServiceProviderImpl")
                                        .newInstance();
                    } catch (Exception e) {
                        Log.e("CubeServiceProvider", "getInstance fail", e);
                    }
                }
            }
        }

        return proxy;
    }

    public abstract CKTemplateInfo.CKTemplateInfoResponse getTemplateInfoFromRpc(
            List<CKTemplateInfo.CKTemplateInfoRequestParam> reqParams);

    public abstract void setRpcHandler(ICKRpcHandler rpcHandler);
}
