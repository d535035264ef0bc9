/*
 * Response record holding a status code, a message, and a separate response string as its payload.
 */
package com.zallezo.sdk.mediacenter.bean;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;

@ProtobufClass
@KeepSDK
public class ControllerScreenDisplayContentResp {
    public int code;
    public String response;
    public String msg;

}
