/*
 * Gives AbstractMediaListInfo a concrete form whose getters return fixed defaults: null for the
 * id, list, title, pending intent and artwork, and -1 for list type and source type.
 * MediaListInfoBean overrides all but getArtwork with stored values.
 */
package com.zallezo.sdk.mediacenter.bean;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.net.Uri;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;

import java.util.List;

@KeepSDK
@ProtobufClass
public class MediaListInfo extends AbstractMediaListInfo {

    @Override
    public String getMediaListId() {
        return null;
    }

    @SuppressLint("WrongConstant")
    @Override
    public int getMediaListType() {
        return -1;
    }

    @Override
    public List<MediaInfo> getMediaList() {
        return null;
    }

    @Override
    public int getSourceType() {
        return -1;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public PendingIntent getPendingIntent() {
        return null;
    }

    @Override
    public Uri getArtwork() {
        return null;
    }
}
