/*
 * Abstract entry point implementing IExCallback; its static get() hands out the ZallezoExApiProxy
 * instance.
 */
package com.zallezo.sdk.mediacenter.impl;

import com.jallatec.eas.xsf.mediacenter.IExCallback;
import com.zallezo.sdk.base.annotation.KeepSDK;

@KeepSDK
public abstract class ZallezoExAPI implements IExCallback {

    /**
     * Always returns whatever ZallezoExApiProxy.getInstance() yields.
     */
    public static ZallezoExAPI get(){
        return ZallezoExApiProxy.getInstance();
    }
}
