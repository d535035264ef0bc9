/*
 * Search result record holding the status code, the message, and the AudioInfo entries returned in
 * mAudioList.
 */
package com.zallezo.sdk.mediacenter.bean;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;

import java.util.List;

@ProtobufClass
@KeepSDK
public class ControllerSearchMediaListResp {
    /**
     * 200：成功，400：错误
     */
    public int code;

    /**
     * 成功为“SUCCESS”,失败返回错误信息。
     */
    public String msg;

    /**
     * AudioInfo
     */
    public List<AudioInfo> mAudioList;
}
