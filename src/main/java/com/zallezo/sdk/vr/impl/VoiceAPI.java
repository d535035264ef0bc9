/*
 * Abstract base for the voice ability; its `init` takes a Context and does nothing here.
 */
package com.zallezo.sdk.vr.impl;

import android.content.Context;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.vr.ability.IVoiceAPI;

@KeepSDK
public abstract class VoiceAPI implements IVoiceAPI {

    public void init(Context context) {
    }
}
