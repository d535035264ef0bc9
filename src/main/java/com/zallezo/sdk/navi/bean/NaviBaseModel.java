/*
 * Base class for the navigation parameter and result beans. Every subclass inherits an error code,
 * a message, a method code and a callback id, and adds its own fields. Each constructor fills only
 * some of these four; the rest keep Java defaults (0 or null).
 */
package com.zallezo.sdk.navi.bean;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;

/**
 * 导航接口参数与结果的基类
 */
@ProtobufClass
@KeepSDK
public class NaviBaseModel {

    /**
     * Per the setter doc, 0 means success and any other value means failure. Because 0 is also the
     * int default, a new object reads as success.
     */
    private int errorCode;
    private String message;
    private String methodCode;
    private int callbackId;

    public NaviBaseModel() {
    }

    public NaviBaseModel(int errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * Leaves methodCode null and callbackId 0.
     */
    public NaviBaseModel(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    /**
     * Leaves errorCode 0, which reads as success, and message null.
     */
    public NaviBaseModel(String methodCode) {
        this.methodCode = methodCode;
    }

    public int getCallbackId() {
        return callbackId;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    public String getMethodCode() {
        return methodCode;
    }

    /**
     * @param callbackId 回调id
     */
    public void setCallbackId(int callbackId) {
        // Not set by any constructor, so it stays 0 unless this setter is called.
        this.callbackId = callbackId;
    }

    /**
     * @param errorCode 0:成功，否则失败
     */
    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * @param message errorCode失败对用的原因
     */
    public void setMessage(String message) {
        this.message = message;
    }

    public void setMethodCode(String methodCode) {
        this.methodCode = methodCode;
    }

    @Override
    public String toString() {
        // Each subclass here overrides toString without calling this one. Their output therefore
        // leaves out these four base fields.
        return "NaviBaseModel{" +
                "errorCode=" + errorCode +
                ", message='" + message + '\'' +
                ", methodCode='" + methodCode + '\'' +
                ", callbackId=" + callbackId +
                '}';
    }
}
