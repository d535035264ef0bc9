package com.zallezo.sdk.mediacenter.bean;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;

/**
 * 请求banner结果信息类
 */
@ProtobufClass
@KeepSDK
public class ControllerGetBannerResp {
    /**
     * 200：成功，400：错误
     */
    public int code;
    /**
     * 成功为“SUCCESS”,失败返回错误信息。
     */
    public String msg;
    /**
     * 数据（MediaListWrapper类结构)
     */
    public MediaListWrapper mediaListWrapper;
}
