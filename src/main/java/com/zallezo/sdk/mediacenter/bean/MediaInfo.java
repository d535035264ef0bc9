/*
 * Gives AbstractMediaInfo a concrete form whose getters return fixed defaults instead of stored
 * data: null for every object, 0 for duration, source type, album index and queue position, -1 for
 * vip and playing list type, and 1 for supportCollect and collected. Subclasses such as
 * MediaInfoWrapper override only the getters they hold values for, so any getter they leave alone
 * still yields these defaults.
 */
package com.zallezo.sdk.mediacenter.bean;

import android.net.Uri;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;

@KeepSDK
@ProtobufClass
public class MediaInfo extends AbstractMediaInfo {
    @Override
    public String getAlbum() {
        return null;
    }

    @Override
    public Uri getArtwork() {
        return null;
    }

    @Override
    public String getArtist() {
        return null;
    }

    @Override
    public String getSubtitle() {
        return null;
    }

    @Override
    public String getDescription() {
        return null;
    }

    @Override
    public long getDuration() {
        return 0;
    }

    @Override
    public String getMediaId() {
        return null;
    }

    @Override
    public Uri getMediaPath() {
        return null;
    }

    @Override
    public Uri getLyric() {
        return null;
    }

    @Override
    public String getLyricContent() {
        return null;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public String getYear() {
        return null;
    }

    @Override
    public String getAuthor() {
        return null;
    }

    @Override
    public String getComposer() {
        return null;
    }

    @Override
    public String getCategoryStr() {
        return null;
    }

    @Override
    public String getRadioStationName() {
        return null;
    }

    @Override
    public String getRadioFrequency() {
        return null;
    }

    @Override
    public int getSourceType() {
        // 0 here, whereas MediaListInfo.getSourceType defaults to -1.
        return 0;
    }

    @Override
    public String getMediaCp() {
        return null;
    }

    @Override
    public String getUuid() {
        return null;
    }

    @Override
    public String getTargetType() {
        return null;
    }

    @Override
    public String getRating() {
        return null;
    }

    @Override
    public int getVip() {
        // Returns -1, not 0; MediaInfoWrapper overrides it with a field that starts at 0, so a
        // wrapper never given a vip reports 0.
        return -1;
    }

    @Override
    public String getSubCategoryStr() {
        return null;
    }

    @Override
    public String getPlayingMediaListId() {
        return null;
    }

    @Override
    public int getPlayingMediaListType() {
        // -1 by default; MediaInfoWrapper's field for this starts at 0 instead.
        return -1;
    }

    @Override
    public int getAlbumIndex() {
        return 0;
    }

    @Override
    public int getPlayingItemPositionInQueue() {
        return 0;
    }

    @Override
    public int getSupportCollect() {
        // 1 by default, the same value getCollected returns here.
        return 1;
    }

    @Override
    public int getCollected() {
        return 1;
    }
}
