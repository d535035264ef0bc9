/*
 * Presents an IRecoveryMediaMetaInfo as a MediaListInfo. It forwards the id, type, source type and
 * title, and converts the media list on demand. getMediaList turns each IMedia into a
 * MediaInfoWrapper, so list items read their values live from the recovery source.
 */
package com.zallezo.sdk.mediacenter.impl;

import android.annotation.SuppressLint;

import com.zallezo.sdk.mediacenter.bean.IMedia;
import com.zallezo.sdk.mediacenter.bean.MediaInfo;
import com.zallezo.sdk.mediacenter.bean.MediaListInfo;
import com.zallezo.sdk.mediacenter.staterecover.IRecoveryMediaMetaInfo;

import java.util.ArrayList;
import java.util.List;

final class RecoveryMediaListInfo extends MediaListInfo {
    final IRecoveryMediaMetaInfo metaInfo;

    public RecoveryMediaListInfo(IRecoveryMediaMetaInfo iRecoveryMediaMetaInfo) {
        this.metaInfo = iRecoveryMediaMetaInfo;
    }

    @Override // com.zallezo.sdk.mediacenter.bean.MediaListInfo
    public final List<MediaInfo> getMediaList() {
        // A null source list returns null, and an empty one returns a new empty list. Otherwise a
        // fresh list is built on each call, so callers can modify it without touching the source,
        // though its elements wrap the same IMedia objects. For example, three IMedia give three
        // wrappers in the same order.
        List<IMedia> mediaList = this.metaInfo.getMediaList();
        if (mediaList == null) {
            return null;
        }
        if (mediaList.isEmpty()) {
            return new ArrayList();
        }
        ArrayList arrayList = new ArrayList();
        for (IMedia iMedia : mediaList) {
            arrayList.add(new MediaInfoWrapper(iMedia));
        }
        return arrayList;
    }

    @Override // com.zallezo.sdk.mediacenter.bean.MediaListInfo
    public final String getMediaListId() {
        return this.metaInfo.getMediaListId();
    }

    @Override // com.zallezo.sdk.mediacenter.bean.MediaListInfo
    @SuppressLint({"WrongConstant"})
    public final int getMediaListType() {
        return this.metaInfo.getMediaListType();
    }

    @Override // com.zallezo.sdk.mediacenter.bean.MediaListInfo
    public final int getSourceType() {
        return this.metaInfo.getSourceType();
    }

    @Override // com.zallezo.sdk.mediacenter.bean.MediaListInfo
    public final String getTitle() {
        return this.metaInfo.getTitle();
    }
}
