/*
 * Plain holder for one media list's data: identity strings, a vip flag, a Cover, an Artist and a
 * list of AudioInfo items. It stands apart from the MediaListInfo types, and each getter returns
 * exactly what its setter stored, null or false until set.
 */
package com.zallezo.sdk.mediacenter.bean;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;

import java.util.List;

@KeepSDK
@ProtobufClass
public class MediaListWrapper {
    private String id;
    private String name;
    private String cp;
    /**
     * false until set; written by setVip and read by isVip.
     */
    private boolean isVip;
    private String tid;
    private String avatarUrl;
    private Cover cover;
    private Artist artist;
    /**
     * Stored by reference, not copied, so changes to the list passed to setMediaList show through
     * getMediaList.
     */
    private List<AudioInfo> mediaList;

    public Artist getArtist() {
        return artist;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public Cover getCover() {
        return cover;
    }

    public String getCp() {
        return cp;
    }

    public String getId() {
        return id;
    }

    public List<AudioInfo> getMediaList() {
        return mediaList;
    }

    public String getName() {
        return name;
    }

    public String getTid() {
        return tid;
    }

    public boolean isVip() {
        return isVip;
    }

    public void setArtist(Artist artist) {
        this.artist = artist;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setCover(Cover cover) {
        this.cover = cover;
    }

    public void setCp(String cp) {
        this.cp = cp;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMediaList(List<AudioInfo> mediaList) {
        this.mediaList = mediaList;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public void setVip(boolean vip) {
        isVip = vip;
    }
}
