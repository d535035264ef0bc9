package com.zallezo.sdk.mediacenter.bean;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;

/**
 * @desc：UI 请求语音播放媒体信息回调
 */
@ProtobufClass
@KeepSDK
public class ControllerPlayMediaContentResp {
    /**
     * 200：成功，400：错误
     */
    public int code;

    /**
     * 成功为“SUCCESS”,失败返回错误信息。
     */
    public String msg;

    /**
     * 音频信息
     */
    public AudioInfo audioInfo;
}
