package com.zallezo.mediawidget.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;

import com.zallezo.local.service.LocalMediaService;
import com.zallezo.mediawidget.data.Media;
import com.zallezo.mediawidget.player.UsbListPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;


/**
 * The local USB source: the repository binds the local media service, follows the USB state it
 * reports, and a track picked on the card is played by that service.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalMediaRepositoryTest {

    @Test
    public void theUsbSourceIsBoundFollowedAndPlayed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LocalMediaService service = LocalMediaService.get();

        LocalMediaRepository.INSTANCE.start(app);
        ShadowLooper.idleMainLooper();
        assertSame(service, LocalMediaRepository.INSTANCE.getMediaSvcLiveData().getValue());

        service.setUsbState(1);
        ShadowLooper.idleMainLooper();
        assertEquals(Integer.valueOf(1), LocalMediaRepository.INSTANCE.getUsbStateLiveData().getValue());

        Media media = new Media();
        media.setName("Road Song");
        media.setPath("/storage/usb0/music/road.mp3");
        media.setMediaType(1);
        UsbListPlayer.INSTANCE.playMedia(media);

        assertEquals("/storage/usb0/music/road.mp3", service.getPlaying().getPath());
        assertEquals("Road Song", service.getPlaying().getMusicTitle());
        assertEquals(LocalMediaService.STATE_PLAYING, service.getPlayState(0));
    }
}
