/*
 * Carries one flag that tells whether the service connection is up. It starts false, and toString
 * prints it as RspMultiServiceState{connectState=...}.
 */
package com.zallezo.sdk.navi.bean.service;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;
import com.zallezo.sdk.navi.bean.NaviBaseModel;

@ProtobufClass
@KeepSDK
public class RspMultiServiceState extends NaviBaseModel {
    public boolean connectState; // 服务连接成功: true 服务断连: false

    @Override
    public String toString() {
        return "RspMultiServiceState" + "{connectState=" + connectState + '}';
    }
}
