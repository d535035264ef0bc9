/*
 * Plain mutable holder for one audio item: string identifiers and names, a Cover, a play URL, a
 * duration kept as text, an Artist, and free, listen and VIP flags. Each getter and setter reads
 * or writes its field directly with no checks. A setter therefore accepts null even for fields
 * that start as empty strings.
 */
package com.zallezo.sdk.mediacenter.bean;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;

@KeepSDK
@ProtobufClass
public class AudioInfo {

    /**
     * These five strings start empty, so a fresh instance returns non-null values for them until a
     * setter overwrites them. Cover, playUrl, duration and artist start null instead.
     */
    private String id = "";
    private String tid = "";
    private String name = "";
    private String cp = "";
    private String style = "";
    private Cover cover;
    private String playUrl;
    /**
     * Duration is kept as a String, so callers must parse it themselves; nothing here fixes its
     * unit or format.
     */
    private String duration;
    private Artist artist;
    /**
     * All three flags default to false on a new instance.
     */
    private boolean isFree;
    private boolean canListen;
    private boolean isVip;

    public String getId() {
        return id;
    }

    public void setId(final String id) {
        this.id = id;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(final String tid) {
        this.tid = tid;
    }

    public String getName() {
        return name;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public String getCp() {
        return cp;
    }

    public void setCp(final String cp) {
        this.cp = cp;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(final String style) {
        this.style = style;
    }

    public Cover getCover() {
        return cover;
    }

    public void setCover(final Cover cover) {
        this.cover = cover;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(final String playUrl) {
        this.playUrl = playUrl;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(final String duration) {
        this.duration = duration;
    }

    public Artist getArtist() {
        return artist;
    }

    public void setArtist(final Artist artist) {
        this.artist = artist;
    }

    public boolean isFree() {
        return isFree;
    }

    public void setFree(final boolean free) {
        isFree = free;
    }

    public boolean isCanListen() {
        return canListen;
    }

    public void setCanListen(final boolean canListen) {
        this.canListen = canListen;
    }

    public boolean isVip() {
        return isVip;
    }

    public void setVip(final boolean vip) {
        isVip = vip;
    }
}
