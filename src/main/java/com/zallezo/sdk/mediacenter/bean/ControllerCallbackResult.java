/*
 * Result of a control request callback: a status code, a message, and an optional raw byte
 * payload.
 */
package com.zallezo.sdk.mediacenter.bean;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;

/**
 * cp 中媒体中心控制请求回调结果信息类
 */
@ProtobufClass
@KeepSDK
public class ControllerCallbackResult {
    /**
     * 200：成功，400：错误
     */
    public int code;
    /**
     * 成功为“SUCCESS”,失败返回错误信息。
     */
    public String msg;

    /**
     * Optional payload; the two shorter constructors leave it null.
     */
    public byte[] mData;

    public ControllerCallbackResult() {

    }

    public ControllerCallbackResult(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public ControllerCallbackResult(int code, String msg, byte[] data) {
        // Delegates so code and msg are set exactly as in the two-argument constructor.
        this(code, msg);
        this.mData = data;
    }
}
