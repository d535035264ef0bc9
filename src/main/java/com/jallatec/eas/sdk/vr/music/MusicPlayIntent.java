/*
 * Playback variant of MusicIntent that adds a raw text getter.
 */
package com.jallatec.eas.sdk.vr.music;

import com.zallezo.sdk.base.annotation.KeepSDK;

@KeepSDK
public abstract class MusicPlayIntent extends MusicIntent {

    public abstract String getRawText();
}
