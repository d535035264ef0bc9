/*
 * Public MusicIntentHandling subclass whose play, search and control handlers have empty bodies
 * and never call the IResponse, so any reply to a caller must come from an override.
 */
package com.jallatec.eas.sdk.vr.music;

import com.jallatec.eas.sdk.vr.common.IResponse;
import com.jallatec.eas.sdk.vr.common.MediaCtrlIntent;
import com.zallezo.sdk.base.annotation.KeepSDK;

@KeepSDK
public class MusicIntentListener extends MusicIntentHandling {
    @Override
    public void handlePlayMusic(MusicPlayIntent intent, IResponse response) {

    }

    @Override
    public void handleSearchMusic(MusicSearchIntent intent, IResponse response) {

    }

    @Override
    public void handleCtrlApp(MediaCtrlIntent intent, IResponse response) {

    }

}
