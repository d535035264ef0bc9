/*
 * Pairs an Intent with an options Bundle in two public fields, and either field may be left null.
 */
package com.zallezo.sdk.mediacenter.bean;

import android.content.Intent;
import android.os.Bundle;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;

/**
 * Class for intent
 */
@ProtobufClass
@KeepSDK
public class IntentWarpperWithOpitons {
    public Intent intent;
    public Bundle  options;
}
