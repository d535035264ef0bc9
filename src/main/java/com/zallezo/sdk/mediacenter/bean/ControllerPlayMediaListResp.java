/*
 * Result of a play-list request: a status code, a message and the resulting AudioInfo.
 */
package com.zallezo.sdk.mediacenter.bean;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;

@ProtobufClass
@KeepSDK
public class ControllerPlayMediaListResp {

    public int code;
    public String msg;
    public AudioInfo audioInfo;
}
