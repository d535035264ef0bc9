/*
 * Exposes three public location fields directly, with no accessors, and prints them in toString.
 */
package com.zallezo.sdk.navi.bean.service;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;
import com.zallezo.sdk.navi.bean.NaviBaseModel;

/**
 * 定位
 */
@ProtobufClass
@KeepSDK
public class RspLocInfo extends NaviBaseModel {
    /**
     * The fields are public and default to 0 or 0.0, so readers see zero until something writes
     * them.
     */
    public int isUse;
    public float gpsDir;
    public float gpsCoureAcc;

    @Override
    public String toString() {
        return "RspLocInfo{" +
                "isUse=" + isUse +
                ", gpsDir=" + gpsDir +
                ", gpsCoureAcc=" + gpsCoureAcc +
                '}';
    }
}
