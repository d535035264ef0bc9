/*
 * Response to a media information request, pairing the status code and message with the AudioInfo
 * that was found.
 */
package com.zallezo.sdk.mediacenter.bean;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;

@ProtobufClass
@KeepSDK
public class ControllerGetMediaInfoResp {
    /**
     * 请求结果
     * 200：成功，400：错误
     */
    public int code;


    /**
     * 请求结果信息
     * 成功为“SUCCESS”,失败返回错误信息。
     */
    public String msg;

    /**
     * 音频信息
     */
    public AudioInfo audioInfo;
}
