/*
 * Request naming a media list to play by id and list type, plus a cp value.
 */
package com.zallezo.sdk.mediacenter.bean;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;

@ProtobufClass
@KeepSDK
public class ControllerPlayMediaListRequest {
    public String id;

    public int cp;
    public int mediaListType;
}
