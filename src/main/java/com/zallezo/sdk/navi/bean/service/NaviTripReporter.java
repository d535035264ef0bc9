package com.zallezo.sdk.navi.bean.service;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;
import com.zallezo.sdk.navi.bean.NaviBaseModel;

/**
 * Navi data: NaviTripReporter.
 */
@ProtobufClass
@KeepSDK
public class NaviTripReporter extends NaviBaseModel {
}
