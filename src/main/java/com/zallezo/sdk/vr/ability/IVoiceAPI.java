/*
 * Declares TTS playback and stop by request id. The second playTTS adds a focus argument, and both
 * return a string.
 */
package com.zallezo.sdk.vr.ability;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.vr.callback.ITtsCallback;

/**
 * 语音播报接口
 */
@KeepSDK
public interface IVoiceAPI {

    boolean stopTTS(String requestId);

    String playTTS(String readText, String requestId, int priority, ITtsCallback cb);

    String playTTS(String readText, String requestId, int priority, int focus, ITtsCallback cb);
}
