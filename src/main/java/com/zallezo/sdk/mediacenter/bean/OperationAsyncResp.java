/*
 * Plain holder of a response code, message and data string, with a no-arg constructor and a setter
 * for each value.
 */
package com.zallezo.sdk.mediacenter.bean;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;

/**
 * The media center's answer to an asynchronous media-part operation: code 200 with the data, or
 * an error code with its message.
 */
@ProtobufClass
@KeepSDK
public class OperationAsyncResp {
    private int code;
    private String msg;
    private String data;

    /**
     * A fresh instance has code 0 and null msg and data until the setters run.
     */
    public OperationAsyncResp() {
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
