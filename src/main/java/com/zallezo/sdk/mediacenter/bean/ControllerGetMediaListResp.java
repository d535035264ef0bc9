package com.zallezo.sdk.mediacenter.bean;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;

/***
 * 车端请求获取媒体列表的信息结果类
 */
@ProtobufClass
@KeepSDK
public class ControllerGetMediaListResp {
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
     * 数据（MediaListWrapper类结构)
     */
    public MediaListWrapper mediaListWrapper;

}
