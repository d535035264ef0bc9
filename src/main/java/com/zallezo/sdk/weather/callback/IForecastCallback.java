/*
 * Same signature as ForecastListener but a distinct type, so an implementation of one is not the
 * other.
 */
package com.zallezo.sdk.weather.callback;

import com.zallezo.sdk.weather.bean.ForecastBean;

/**
 * The recent weather of a named area.
 */
public interface IForecastCallback {
    void callback(int code, String msg, ForecastBean data);
}
