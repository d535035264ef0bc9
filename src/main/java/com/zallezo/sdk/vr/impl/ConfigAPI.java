/*
 * Abstract base for the config ability; `init(Context)` is an empty hook that subclasses may
 * override.
 */
package com.zallezo.sdk.vr.impl;

import android.content.Context;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.vr.ability.IConfigAPI;

@KeepSDK
public abstract class ConfigAPI implements IConfigAPI {

    public void init(Context context) {
    }
}
