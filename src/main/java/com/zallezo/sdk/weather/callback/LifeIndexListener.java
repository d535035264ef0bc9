/*
 * Single-method callback receiving a code, msg and LifeIndexList, so it can be implemented with a
 * lambda.
 */
package com.zallezo.sdk.weather.callback;

import com.zallezo.sdk.weather.bean.LifeIndexList;

/**
 * The life indexes at the vehicle's location.
 */
public interface LifeIndexListener {
    void callback(int code, String msg, LifeIndexList data);
}
