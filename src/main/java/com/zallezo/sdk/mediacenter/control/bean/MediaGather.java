package com.zallezo.sdk.mediacenter.control.bean;

import java.util.List;

/**
 * The playlist of the playing source, as a media controller asks for it.
 */
public class MediaGather {
    private int sourceType;
    private List<Media> mediaList;

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public List<Media> getMediaList() {
        return mediaList;
    }

    public void setMediaList(List<Media> mediaList) {
        this.mediaList = mediaList;
    }

    @Override
    public String toString() {
        return "MediaGather{sourceType=" + sourceType + ", mediaList=" + mediaList + "}";
    }
}
