/*
 * Local counterpart of `ILifeIndexAPICallback`: same arguments, no binder, no RemoteException.
 */
package com.zallezo.sdk.weather.callback;

import com.zallezo.sdk.weather.bean.LifeIndexList;

/**
 * The life indexes of a named area.
 */
public interface ILifeIndexCallback {
    void callback(int code, String msg, LifeIndexList data);
}
