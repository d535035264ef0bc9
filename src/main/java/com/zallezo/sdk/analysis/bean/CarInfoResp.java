/*
 * Carries a response as a numeric code, a message and a payload kept as an unparsed JSON string.
 * The no-argument constructor and the setters let it be filled one field at a time.
 */
package com.zallezo.sdk.analysis.bean;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;

@KeepSDK
@ProtobufClass
public class CarInfoResp {
    /**
     * A plain int, so an unset code reads as 0, not a success value such as
     * RouterConstant.STATUS_SUCCESS (200).
     */
    private int code;
    private String msg;
    private String dataJson;

    public CarInfoResp() {
    }

    public CarInfoResp(int code, String msg, String dataJson) {
        this.code = code;
        this.msg = msg;
        this.dataJson = dataJson;
    }

    public int getCode() {
        return code;
    }

    public String getDataJson() {
        return dataJson;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setDataJson(String dataJson) {
        this.dataJson = dataJson;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        return "CarInfoResp{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", dataJson='" + dataJson + '\'' +
                '}';
    }
}
