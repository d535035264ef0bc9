/*
 * Mutable holder of an int result code and a String message, filled through setters after the
 * no-arg constructor.
 */
package com.zallezo.sdk.mediacenter.bean.client;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;

/**
 * The result of a widget control operation (play, pause, next, ...) as it goes back to the
 * platform: a result code and a message.
 */
@ProtobufClass
@KeepSDK
public class OnWidgetCtrlOpPois {
    private int code;
    private String message;

    /**
     * Until set, code reads 0 and message reads null.
     */
    public OnWidgetCtrlOpPois() {
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
