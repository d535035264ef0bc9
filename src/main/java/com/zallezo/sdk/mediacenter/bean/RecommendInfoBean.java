/*
 * Adds private fields behind the getters inherited from RecommendInfo, so each getter returns what
 * its setter stored rather than the parent's null or 0. A fresh instance still answers null and 0
 * until the setters are called.
 */
package com.zallezo.sdk.mediacenter.bean;

import android.net.Uri;

import com.zallezo.sdk.base.annotation.KeepSDK;

@KeepSDK
public class RecommendInfoBean extends RecommendInfo {
    private String id;
    private String title;
    private Uri artwork;
    private String artist;
    private String textDes;
    private int recommendType;

    public String getArtist() {
        return this.artist;
    }

    public Uri getArtwork() {
        return this.artwork;
    }

    public String getId() {
        return this.id;
    }

    public String getTitle() {
        return this.title;
    }

    public int getRecommendType() {
        return this.recommendType;
    }

    /**
     * Returns the value stored by setTextDes; the setter and getter names differ, so look for both
     * when renaming.
     */
    public String getTextDescription() {
        return this.textDes;
    }
    public void setId(String id) {
        this.id = id;
    }
    public void setTitle(String title) {
        this.title = title;
    }
    public void setArtwork(Uri artwork) {
        this.artwork = artwork;
    }
    public void setArtist(String artist) {
        this.artist = artist;
    }
    public void setTextDes(String textDes) {
        this.textDes = textDes;
    }

    /**
     * No range check is made here, so any int is stored and later returned by getRecommendType.
     */
    public void setRecommendType(int recommendType) {
        this.recommendType = recommendType;
    }
}
