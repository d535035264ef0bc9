/*
 * Exercises LocalMediaRepository against the in-process LocalMediaService singleton. It covers
 * starting the repository, passing on the USB state, playback through UsbListPlayer, listing the
 * folders and tracks of a USB path, and the binder round trip of the playing track. Each test
 * talks to the same LocalMediaService.get() instance that the repository binds, so state set on
 * the service is what the repository and player see.
 */
package com.zallezo.mediawidget.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;

import com.zallezo.local.service.IMediaInfo;
import com.zallezo.local.service.IMediaSvc;
import com.zallezo.local.service.LocalMediaService;
import com.zallezo.mediawidget.data.Media;
import com.zallezo.mediawidget.data.UsbMedia;
import com.zallezo.mediawidget.player.UsbListPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;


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

        // start binds the service, and the bound instance is posted to the LiveData through the
        // main looper, so the looper is idled before the identity check.
        LocalMediaRepository.INSTANCE.start(app);
        ShadowLooper.idleMainLooper();
        assertSame(service, LocalMediaRepository.INSTANCE.getMediaSvcLiveData().getValue());

        // The USB state also reaches its LiveData through main looper work, hence the idle.
        service.setUsbState(1);
        ShadowLooper.idleMainLooper();
        assertEquals(Integer.valueOf(1), LocalMediaRepository.INSTANCE.getUsbStateLiveData().getValue());

        Media media = new Media();
        media.setName("Road Song");
        media.setPath("/storage/usb0/music/road.mp3");
        media.setMediaType(1);
        // The player hands the path and name to the bound service; the asserts read them back as
        // the service's playing item and its play state for index 0.
        UsbListPlayer.INSTANCE.playMedia(media);

        assertEquals("/storage/usb0/music/road.mp3", service.getPlaying().getPath());
        assertEquals("Road Song", service.getPlaying().getMusicTitle());
        assertEquals(LocalMediaService.STATE_PLAYING, service.getPlayState(0));
    }

    /**
     * The card's USB pages read the stick through the local app's data provider: at the root its
     * folders come first, then the tracks at the root; a folder lists its own tracks.
     */
    @Test
    public void theUsbPagesListTheSticksFoldersAndTracks() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The listing reads the service's play list: one track at the root and two in /Rain.
        LocalMediaService.get().setPlayList(List.of(track(1, "Road Song", "/"), track(2, "Rain Song", "/Rain"),
                track(3, "Storm Song", "/Rain")));

        List<UsbMedia> root = LocalMediaRepository.getUsbDataList(app, "/");
        assertEquals(List.of("Rain", "Road Song"), names(root));
        // The folder entry carries item type 1 and the track item type 2.
        assertEquals(List.of(1, 2), List.of(root.get(0).getItemType(), root.get(1).getItemType()));
        assertEquals(List.of("Rain Song", "Storm Song"), names(LocalMediaRepository.getUsbDataList(app, "/Rain")));
    }

    /** The card asks the local app what plays, through the binder's own parcels: the whole track comes back. */
    @Test
    public void thePlayingTrackComesWholeThroughTheLocalAppsBinder() throws Exception {
        IMediaInfo track = track(5, "Road Song", "/");
        track.setAlbumId(42);
        track.setArtist("The Band");
        LocalMediaService.get().playItem(track);

        // The proxy wraps the service as a binder, so the call writes and reads parcels as a
        // remote client would, and every field checked must survive that trip.
        IMediaInfo playing = new IMediaSvc.Stub.Proxy(LocalMediaService.get()).getPlayingMusic(0);
        assertEquals(42, playing.getAlbumId());
        assertEquals("The Band", playing.getArtist());
        assertEquals("/", playing.getFolderName());
    }

    private static IMediaInfo track(long id, String title, String folder) {
        IMediaInfo track = new IMediaInfo();
        track.setId(id);
        track.setMusicTitle(title);
        track.setFolderName(folder);
        // The path joins folder, slash, title and ".mp3", so /Rain and Rain Song give /Rain/Rain
        // Song.mp3.
        track.setPath(folder + "/" + title + ".mp3");
        return track;
    }

    private static List<String> names(List<UsbMedia> list) {
        List<String> names = new ArrayList<>();
        for (UsbMedia media : list) {
            names.add(media.getName());
        }
        return names;
    }
}
