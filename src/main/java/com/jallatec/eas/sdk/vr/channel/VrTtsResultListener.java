/*
 * Implements handleTtsResponse as a no-op, so the base listener ignores every TTS state until a
 * subclass overrides it.
 */
package com.jallatec.eas.sdk.vr.channel;

import com.zallezo.sdk.base.annotation.KeepSDK;

/**
 * Receives the TTS state (one of VrTTSResult's TTS_STATE_PLAY constants). Empty default; override
 * it to act on the state.
 */
@KeepSDK
public class VrTtsResultListener extends VrTtsResultHandling {

    @Override
    public void handleTtsResponse(int state) {
    }
}
