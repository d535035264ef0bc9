package com.zallezo.sdk.navi.bean.service;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;
import com.zallezo.sdk.navi.bean.NaviBaseModel;

/**
 * The navi service's answer DayNightStatus.
 */
@ProtobufClass
@KeepSDK
public class RspDayNightStatus extends NaviBaseModel {
}
