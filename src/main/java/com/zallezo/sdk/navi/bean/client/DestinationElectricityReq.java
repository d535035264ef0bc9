package com.zallezo.sdk.navi.bean.client;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;
import com.zallezo.sdk.navi.bean.NaviBaseModel;

/**
 * A navi request: DestinationElectricityReq.
 */
@ProtobufClass
@KeepSDK
public class DestinationElectricityReq extends NaviBaseModel {
}
