/*
 * Abstract base for the plugin ability; its no-argument `init` does nothing unless a subclass
 * overrides it.
 */
package com.zallezo.sdk.vr.impl;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.vr.ability.IPluginAPI;

@KeepSDK
public abstract class PluginAPI implements IPluginAPI {

    public void init() {
    }
}
