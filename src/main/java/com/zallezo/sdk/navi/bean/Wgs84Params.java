package com.zallezo.sdk.navi.bean;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;

/**
 * Navi data: Wgs84Params.
 */
@ProtobufClass
@KeepSDK
public class Wgs84Params extends NaviBaseModel {
}
