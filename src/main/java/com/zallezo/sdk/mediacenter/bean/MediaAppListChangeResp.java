/*
 * Carries the result of a media app list change: a message code, a message text and the
 * MediaAppGather.
 */
package com.zallezo.sdk.mediacenter.bean;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;

/**
 * 音源列表结果回调参数
 *
 */
@ProtobufClass
@KeepSDK
public class MediaAppListChangeResp {
    int msgCode;
    String msg;
    MediaAppGather mediaAppGather;

    /**
     * The class has no setters, so this constructor is where all three values are filled. The
     * no-argument constructor leaves msgCode at 0 and both references null.
     */
    public MediaAppListChangeResp(int msgCode, String msg, MediaAppGather mediaAppGather) {
        this.msgCode = msgCode;
        this.msg = msg;
        this.mediaAppGather = mediaAppGather;
    }

    public MediaAppListChangeResp() {
    }

    public MediaAppGather getMediaAppGather() {
        return mediaAppGather;
    }

    public String getMsg() {
        return msg;
    }

    public int getMsgCode() {
        return msgCode;
    }

}
