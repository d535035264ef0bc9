/*
 * Wraps a single Intent in a public field, with no accessors and no Parcelable support.
 */
package com.zallezo.sdk.mediacenter.bean;

import android.content.Intent;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;

/**
 * class for intent
 *
 */
@ProtobufClass
@KeepSDK
public class IntentWarpper {
    public Intent intent;
}
