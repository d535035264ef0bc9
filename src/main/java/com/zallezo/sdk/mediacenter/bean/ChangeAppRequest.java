/*
 * Mutable pair of an app and its from code, with public fields and a no-argument constructor.
 */
package com.zallezo.sdk.mediacenter.bean;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;

@KeepSDK
@ProtobufClass
public class ChangeAppRequest {
    public MediaAppInfo mediaAppInfo;
    public int from;

    public ChangeAppRequest(){}
}
