/*
 * Checks how voice music intents from the media-center module reach a MusicIntentListener declared
 * through the VR music API. The listener first declares control for source type 1; the module's
 * voicePlayMusic and voiceSearchMusic are then called with a QMusicResult, whose fields must
 * arrive on the listener's intent. Each module call's boolean result reports whether the listener
 * took the intent, and a second test checks that a cancelled declaration can be made again.
 */
package com.zallezo.sdk.mediacenter.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jallatec.eas.sdk.vr.common.IResponse;
import com.jallatec.eas.sdk.vr.music.MusicIntentListener;
import com.jallatec.eas.sdk.vr.music.MusicPlayIntent;
import com.jallatec.eas.sdk.vr.music.MusicSearchIntent;
import com.zallezo.coreservice.CoreService;
import com.zallezo.coreservice.MediaCenterModule;
import com.zallezo.sdk.base.impl.PlatformReady;

import jallatec.xsf.mediacenter.vr.QMusicResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Voice music intents reaching the music app that declared music control. */
@RunWith(RobolectricTestRunner.class)
public class ZallezoVRMusicProxyTest {

    @Test
    public void aVoicePlayIntentReachesTheAppAndAFailingHandlerIsNotTaken() throws Exception {
        assertEquals(Boolean.TRUE, PlatformReady.init(MediaCenterAPI.get()));
        List<String> heard = new ArrayList<>();
        MusicIntentListener app = new MusicIntentListener() {
            @Override
            public void handlePlayMusic(MusicPlayIntent intent, IResponse response) {
                // Joins raw text, artist and source type into one string, so a single comparison
                // checks that all three fields were carried over.
                heard.add(intent.getRawText() + " / " + intent.getArtist() + " / " + intent.getSourceType());
            }

            @Override
            public void handleSearchMusic(MusicSearchIntent intent, IResponse response) {
                // Throws so the search path shows how a failing handler is reported to the module.
                throw new IllegalStateException("no search here");
            }
        };
        // Declares music control for source type 1, the type set on the result below.
        assertTrue(MediaCenterAPI.get().getVrMusicApi().declareMusicCtrlCapability(new int[]{1}, app));
        MediaCenterModule mediaCenter = CoreService.get().module("mediacenter");

        QMusicResult result = new QMusicResult();
        result.setRawText("play something by Coltrane");
        result.setArtist("John Coltrane");
        result.setSourceType(1);
        assertTrue(mediaCenter.voicePlayMusic(result));
        // Exactly one entry: the play intent was delivered once, with each field intact.
        assertEquals(List.of("play something by Coltrane / John Coltrane / 1"), heard);

        // The same result sent as a search reaches the throwing handler; the module gets false
        // instead of an exception.
        assertFalse(mediaCenter.voiceSearchMusic(result));
    }

    @Test
    public void aListenerDeclaredAgainAfterItsCancelIsDeclaredToThePlatform() throws Exception {
        assertEquals(Boolean.TRUE, PlatformReady.init(MediaCenterAPI.get()));
        MusicIntentListener app = new MusicIntentListener() {
            @Override
            public void handlePlayMusic(MusicPlayIntent intent, IResponse response) {
            }

            @Override
            public void handleSearchMusic(MusicSearchIntent intent, IResponse response) {
            }
        };
        assertTrue(MediaCenterAPI.get().getVrMusicApi().declareMusicCtrlCapability(new int[]{1}, app));
        // Cancelling must leave the listener free to declare again, so the second declaration
        // below has to return true.
        MediaCenterAPI.get().getVrMusicApi().cancelMusicCtrlCapabilityDeclaration(app);

        assertTrue(MediaCenterAPI.get().getVrMusicApi().declareMusicCtrlCapability(new int[]{1}, app));
    }
}
