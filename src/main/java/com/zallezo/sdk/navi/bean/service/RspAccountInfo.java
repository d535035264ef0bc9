package com.zallezo.sdk.navi.bean.service;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;
import com.zallezo.sdk.navi.bean.NaviBaseModel;

/**
 * The navi service's answer AccountInfo.
 */
@ProtobufClass
@KeepSDK
public class RspAccountInfo extends NaviBaseModel {
}
