/*
 * Same pair as ChangeAppRequest plus a displayId; until assigned, mediaAppInfo is null and both
 * ints are 0.
 */
package com.zallezo.sdk.mediacenter.bean;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;

@KeepSDK
@ProtobufClass
public class ChangeAppRequestWithDisplay {

    public MediaAppInfo mediaAppInfo;
    public int from;
    public int displayId;

}
