/*
 * Mutable holder with public fields for a play-time type code, a long interval, a MediaAppGather,
 * a window id and an extra string.
 */
package com.zallezo.sdk.mediacenter.bean;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;

@ProtobufClass
@KeepSDK
public class PlayTimeWithWindowIdWrapper {
    public int type;
    public long interval;
    public MediaAppGather mediaAppGather;
    public int windowId;
    public String other;

    public PlayTimeWithWindowIdWrapper() {
    }
}
