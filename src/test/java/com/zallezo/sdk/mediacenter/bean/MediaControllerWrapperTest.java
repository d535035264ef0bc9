/*
 * Tests MediaControllerWrapper, which passes the media center's calls on to an SDK
 * MediaController. A Recorder controller keeps the last playback info and playlist it is handed,
 * and the tests compare them with what was sent. One test goes through the IMediaController
 * interface got from the wrapper's binder, the playlist tests call the wrapper directly with
 * IMedia items, and the last writes an Artist to a Parcel and reads it back.
 */
package com.zallezo.sdk.mediacenter.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.zallezo.sdk.mediacenter.MusicPlaybackInfo;
import com.zallezo.sdk.mediacenter.control.IMediaController;
import com.zallezo.sdk.mediacenter.control.MediaController;
import com.zallezo.sdk.mediacenter.control.bean.Media;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** What a registered media controller receives from the media center, through the SDK's binder. */
@RunWith(RobolectricTestRunner.class)
public class MediaControllerWrapperTest {

    /** Records what the controller is told. */
    static final class Recorder extends MediaController {
        /**
         * Fully qualified because the controller receives the control.bean MusicPlaybackInfo, not
         * the imported app-side MusicPlaybackInfo that Playing extends.
         */
        com.zallezo.sdk.mediacenter.control.bean.MusicPlaybackInfo playback;
        /**
         * Starts empty, so a null after an update shows the wrapper passed null through.
         */
        List<Media> playlist = Collections.emptyList();

        @Override
        public void updatePlaybackInfo(com.zallezo.sdk.mediacenter.control.bean.MusicPlaybackInfo playbackInfo) {
            playback = playbackInfo;
        }

        @Override
        public void updatePlaylist(int sourceType, List<Media> list) {
            playlist = list;
        }
    }

    /** A media app's playback info, as the app hands it to the media center. */
    static final class Playing extends MusicPlaybackInfo {
        /**
         * The values below are what the controller's own playback info must report after the call:
         * title, artist, status 3 and 337,000 ms duration.
         */
        @Override
        public String getTitle() {
            return "Blue in Green";
        }

        @Override
        public String getArtist() {
            return "Bill Evans";
        }

        @Override
        public int getPlaybackStatus() {
            return 3;
        }

        @Override
        public long getDuration() {
            return 337000L;
        }
    }

    @Test
    public void playbackInfoReachesTheController() throws Exception {
        Recorder controller = new Recorder();
        // Reaches the wrapper through IMediaController.Stub.asInterface on its binder, the way the
        // media center reaches a registered controller.
        IMediaController binder = IMediaController.Stub.asInterface(new MediaControllerWrapper(controller).asBinder());

        // Sends the app-side info; the controller gets it as the control-side type.
        binder.updatePlaybackInfo(new Playing());

        assertEquals("Blue in Green", controller.playback.getTitle());
        assertEquals("Bill Evans", controller.playback.getArtist());
        assertEquals(3, controller.playback.getPlaybackStatus());
        assertEquals(337000L, controller.playback.getDuration());
    }

    private static IMedia media(String uuid, int position) {
        // An IMedia with only the uuid and queue position overridden.
        return new IMedia() {
            @Override
            public String getUuid() {
                return uuid;
            }

            @Override
            public int getPlayingItemPositionInQueue() {
                return position;
            }
        };
    }

    /** The playlist keeps its order and queue positions; an empty one arrives as a new empty list, none as none. */
    @Test
    public void playlistIsCopiedInOrderAndEmptyOrMissingListsKeepTheirForm() throws Exception {
        List<IMedia> list = new ArrayList<>();
        list.add(media("a", 0));
        list.add(media("b", 1));
        Recorder controller = new Recorder();
        MediaControllerWrapper wrapper = new MediaControllerWrapper(controller);

        // Two items in order, a at 0 and b at 1.
        wrapper.updatePlaylist(1, list);
        assertEquals(2, controller.playlist.size());
        assertEquals("a", controller.playlist.get(0).getUuid());
        // getPlayingItemPositionInQueue on the IMedia arrives as getPositionInQueue on the
        // controller's Media.
        assertEquals(1, controller.playlist.get(1).getPositionInQueue());

        List<IMedia> empty = new ArrayList<>();
        wrapper.updatePlaylist(1, empty);
        assertTrue(controller.playlist.isEmpty());
        // The empty list is not passed through; the controller gets a different, empty list.
        assertNotSame(empty, controller.playlist);

        wrapper.updatePlaylist(1, null);
        // A null playlist reaches the controller as null, not as an empty list.
        assertNull(controller.playlist);
    }

    /** A playlist item's sub-category reaches the controller as it was sent, beside its category. */
    @Test
    public void playlistItemsKeepTheirOwnSubCategory() throws Exception {
        // An IMedia with only the category and sub-category overridden, so the two strings must
        // not be swapped or merged.
        IMedia song = new IMedia() {
            @Override
            public String getCategoryStr() {
                return "music";
            }

            @Override
            public String getSubCategoryStr() {
                return "jazz";
            }
        };
        Recorder controller = new Recorder();

        new MediaControllerWrapper(controller).updatePlaylist(1, Collections.singletonList(song));

        assertEquals("music", controller.playlist.get(0).getCategoryStr());
        assertEquals("jazz", controller.playlist.get(0).getSubCategoryStr());
    }

    /** An artist passed through a parcel (an intent or a binder call) keeps its style. */
    @Test
    public void artistKeepsItsStyleThroughAParcel() {
        Artist artist = new Artist();
        artist.setName("Bill Evans");
        artist.setStyle("jazz");
        Parcel parcel = Parcel.obtain();
        artist.writeToParcel(parcel, 0);
        // Rewinds the parcel so reading starts from the first written value.
        parcel.setDataPosition(0);

        Artist read = Artist.CREATOR.createFromParcel(parcel);
        // The parcel is recycled only after the Artist has been read from it.
        parcel.recycle();

        assertEquals("Bill Evans", read.getName());
        assertEquals("jazz", read.getStyle());
    }
}
