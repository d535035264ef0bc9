/*
 * A two-value sound quality choice, annotated for the SDK's protobuf handling.
 */
package com.zallezo.sdk.mediacenter.bean;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;

@ProtobufClass
@KeepSDK
public enum SoundQuality {
    SoundQuality_714,
    SoundQuality_OVERALL
}
