package com.zallezo.sdk.navi.bean;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;

/**
 * Navi data: ChargeStationParams.
 */
@ProtobufClass
@KeepSDK
public class ChargeStationParams extends NaviBaseModel {
}
