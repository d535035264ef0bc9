/*
 * Wraps an answer or event that is not decoded. The raw bytes are kept here, and the method code
 * goes to the base class, so a receiver can choose a decoder by method code.
 */
package com.zallezo.sdk.navi.bean.service;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;
import com.zallezo.sdk.navi.bean.NaviBaseModel;

/**
 * A navi answer or event without a model of its own: the raw data, under its method name.
 */
@ProtobufClass
@KeepSDK
public class RspCommonInfo extends NaviBaseModel {
    private byte[] data;

    public RspCommonInfo() {
    }

    /**
     * The array is stored as given, and getData hands back that same array without copying it.
     */
    public RspCommonInfo(byte[] data, String methodCode) {
        super(methodCode);
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }
}
