/*
 * Local callback: one call with code, msg and a ForecastBean, with no binder or RemoteException
 * involved.
 */
package com.zallezo.sdk.weather.callback;

import com.zallezo.sdk.weather.bean.ForecastBean;

/**
 * The forecast at the vehicle's location.
 */
public interface ForecastListener {
    void callback(int code, String msg, ForecastBean data);
}
