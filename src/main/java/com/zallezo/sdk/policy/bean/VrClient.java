package com.zallezo.sdk.policy.bean;

import com.zallezo.sdk.base.annotation.KeepSDK;

/**
 * 车机VR客户端类型
 */
@KeepSDK
public enum VrClient {

    /**
     * EVA
     */
    EVA,

    /**
     * HiCar
     */
    HiCar

}
