/*
 * One abstract method, so a lambda can serve; data arrives as a WeatherInfoBean along with code
 * and msg.
 */
package com.zallezo.sdk.weather.callback;

import com.zallezo.sdk.weather.bean.WeatherInfoBean;

/**
 * The weather at the vehicle's location.
 */
public interface WeatherListener {
    void callback(int code, String msg, WeatherInfoBean data);
}
