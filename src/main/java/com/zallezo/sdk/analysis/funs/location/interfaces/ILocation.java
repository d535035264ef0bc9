/*
 * Declares setting GPS coordinates, optionally with a named coordinate system, and clearing them
 * again.
 */
package com.zallezo.sdk.analysis.funs.location.interfaces;

import com.zallezo.sdk.base.annotation.KeepSDK;

@KeepSDK
public interface ILocation {
    void setGPSLocation(double lat, double lng);

    void setGPSLocation(double lat, double lng, String coordinate);

    /**
     * 清除位置信息
     */
    void clearGPSLocation();
}
