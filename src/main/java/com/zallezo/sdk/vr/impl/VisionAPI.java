/*
 * Abstract vision API: get() returns VisionProxy's instance, and the default init ignores its
 * Context.
 */
package com.zallezo.sdk.vr.impl;

import android.content.Context;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.vr.ability.IVisionAPI;

@KeepSDK
public abstract class VisionAPI implements IVisionAPI {

    public void init(Context context) {
    }

    public static VisionAPI get() {
        return VisionProxy.get();
    }
}
