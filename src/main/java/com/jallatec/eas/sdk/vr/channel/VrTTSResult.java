package com.jallatec.eas.sdk.vr.channel;

import com.zallezo.sdk.base.annotation.KeepSDK;

/**
 * Class describing vr channel state
 **/
@KeepSDK
public class VrTTSResult {

    //The tts start playing
    public static final int TTS_STATE_PLAY_START = 0x01;

    //The tts pause playing
    public static final int TTS_STATE_PLAY_PAUSE = 0x02;

    //The tts playing interrupted
    public static final int TTS_STATE_PLAY_INTERRUPTED = 0x03;

    //The tts stop playing
    public static final int TTS_STATE_PLAY_END = 0x04;
}
