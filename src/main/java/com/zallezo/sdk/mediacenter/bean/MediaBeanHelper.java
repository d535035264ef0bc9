/*
 * Holds only static conversions used when media items enter or leave a binder call. getMediaInfo
 * unpacks a received IMedia into a MediaInfoWrapper, and getIMediaBeanList packs a list of
 * app-side items for IMediaList.
 */
package com.zallezo.sdk.mediacenter.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns media items between the app's form (MediaInfo) and the form that crosses the binder
 * (IMedia). A null item or list stays null.
 */
public final class MediaBeanHelper {

    private MediaBeanHelper() {
    }

    public static MediaInfo getMediaInfo(IMedia media) {
        if (media == null) {
            return null;
        }
        // Only the values set below are carried over; the others from IMedia, such as mediaId,
        // subtitle and categoryStr, are left as a new MediaInfoWrapper holds them.
        MediaInfoWrapper info = new MediaInfoWrapper();
        info.setAlbum(media.getAlbum());
        info.setArtist(media.getArtist());
        info.setArtWork(media.getArtwork());
        info.setMediaPath(media.getMediaPath());
        info.setDuration(media.getDuration());
        info.setLyric(media.getLyric());
        info.setLyricContent(media.getLyricContent());
        info.setTitle(media.getTitle());
        info.setSourceType(media.getSourceType());
        info.setRadioFrequency(media.getRadioFrequency());
        info.setRadioStationName(media.getRadioStationName());
        // The queue position arrives under the IMedia name playingItemPositionInQueue and goes
        // into setPositionInQueue.
        info.setPositionInQueue(media.getPlayingItemPositionInQueue());
        info.setPlayingMediaListId(media.getPlayingMediaListId());
        info.setPlayingMediaListType(media.getPlayingMediaListType());
        info.setUuid(media.getUuid());
        info.setSupportCollect(media.getSupportCollect());
        info.setCollected(media.getCollected());
        info.setVip(media.getVip());
        return info;
    }

    public static List<IMedia> getIMediaBeanList(List<? extends AbstractMediaInfo> list) {
        if (list == null) {
            return null;
        }
        // Sized to the input, with each entry converted in order, so index i of the result matches
        // index i of list; a null entry becomes a null slot rather than being dropped.
        List<IMedia> result = new ArrayList<>(list.size());
        for (AbstractMediaInfo info : list) {
            result.add(info == null ? null : new IMedia(info));
        }
        return result;
    }
}
