/*
 * Package-private abstract handler with three entry points (play, search and app control), each
 * taking an intent and an IResponse callback; MusicIntentListener is its public subclass.
 */
package com.jallatec.eas.sdk.vr.music;

import com.jallatec.eas.sdk.vr.common.IResponse;
import com.jallatec.eas.sdk.vr.common.MediaCtrlIntent;
import com.zallezo.sdk.base.annotation.KeepSDK;

@KeepSDK
abstract class MusicIntentHandling {
    public MusicIntentHandling() {
    }

    public abstract void handlePlayMusic(MusicPlayIntent intent, IResponse response);

    public abstract void handleCtrlApp(MediaCtrlIntent intent, IResponse response);

    public abstract void handleSearchMusic(MusicSearchIntent intent, IResponse response);
}
