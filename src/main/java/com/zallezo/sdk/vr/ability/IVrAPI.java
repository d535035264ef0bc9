/*
 * Exposes one getter per capability interface: plugin, voice, vision, scenario and config.
 */
package com.zallezo.sdk.vr.ability;

import com.zallezo.sdk.base.annotation.KeepSDK;

@KeepSDK
public interface IVrAPI {

    IPluginAPI getPluginApi();

    IVoiceAPI getVoiceApi();

    IVisionAPI getVisionApi();

    IScenarioAPI getScenarioApi();

    IConfigAPI getConfigApi();
}
