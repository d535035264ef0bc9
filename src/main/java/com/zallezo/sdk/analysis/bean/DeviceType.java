/*
 * Integer codes for the kind of device, numbered 1 to 5; no constant uses 0.
 */
package com.zallezo.sdk.analysis.bean;

import com.zallezo.sdk.base.annotation.KeepSDK;

@KeepSDK
public @interface DeviceType {
    /**
     * 车机
     */
    int CAR_MACHINE = 1;
    /**
     * 手机
     */
    int MOBILE = 2;
    /**
     * 手表
     */
    int WATCH = 3;
    /**
     * 电视
     */
    int TV = 4;

    /**
     * 其它
     */
    int OHTER = 5;
}
