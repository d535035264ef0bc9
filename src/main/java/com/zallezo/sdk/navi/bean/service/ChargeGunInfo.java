package com.zallezo.sdk.navi.bean.service;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;

/**
 * Navi data: ChargeGunInfo.
 */
@ProtobufClass
@KeepSDK
public class ChargeGunInfo {
}
