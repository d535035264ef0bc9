package com.jallatec.eas.sdk.vr.channel;

import com.zallezo.sdk.base.annotation.KeepSDK;

/**
 * Describe vr TTS Data Parsing
 **/
@KeepSDK
abstract class VrTtsResultHandling {

    /**
     * state is one of the TTS_STATE_PLAY constants in VrTTSResult.
     */
    public VrTtsResultHandling() {
    }

    /**
     * Handling TTS Data
     *
     * @param state tts state:start,interrupt,pause,end
     */
    public abstract void handleTtsResponse(int state);
}
