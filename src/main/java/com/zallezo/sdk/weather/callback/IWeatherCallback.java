/*
 * In-process callback taking code, msg and a WeatherInfoBean; unlike `IWeatherAPICallback` it
 * throws no RemoteException.
 */
package com.zallezo.sdk.weather.callback;

import com.zallezo.sdk.weather.bean.WeatherInfoBean;

/**
 * The weather of a named area.
 */
public interface IWeatherCallback {
    void callback(int code, String msg, WeatherInfoBean data);
}
