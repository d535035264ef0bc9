/*
 * Mutable holder with public fields for a play-time type code, a long interval and a
 * MediaAppGather, built with an empty constructor.
 */
package com.zallezo.sdk.mediacenter.bean;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;

@ProtobufClass
@KeepSDK
public class PlayTimeWrapper {
    public int type;
    public long interval;
    public MediaAppGather mediaAppGather;

    public PlayTimeWrapper() {
    }
}
