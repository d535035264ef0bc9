/*
 * Single-method callback; the implementer receives a type, the semantics and an IActionResult
 * passed alongside.
 */
package com.zallezo.sdk.vr.callback;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.vr.bean.PluginSemantics;

/**
 * A VR plugin's channel: told the semantics the assistant hands to the plugin.
 */
@KeepSDK
public interface IPluginMsgCallback {
    void semanticResult(int type, PluginSemantics semantics, IActionResult result);
}
