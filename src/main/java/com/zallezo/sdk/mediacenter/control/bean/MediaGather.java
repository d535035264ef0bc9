/*
 * Pairs a source type with its playlist of IMedia in a mutable bean.
 */
package com.zallezo.sdk.mediacenter.control.bean;

import com.zallezo.sdk.mediacenter.bean.IMedia;

import java.util.List;

/**
 * The playlist of the playing source, as a media controller or the widget asks for it.
 */
public class MediaGather {
    private int sourceType;
    private List<IMedia> mediaList;

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public List<IMedia> getMediaList() {
        return mediaList;
    }

    /**
     * Stores the list reference as given, and getMediaList returns that same list, so later
     * changes by either holder show through; null stays null.
     */
    public void setMediaList(List<IMedia> mediaList) {
        this.mediaList = mediaList;
    }

    @Override
    public String toString() {
        return "MediaGather{sourceType=" + sourceType + ", mediaList=" + mediaList + "}";
    }
}
