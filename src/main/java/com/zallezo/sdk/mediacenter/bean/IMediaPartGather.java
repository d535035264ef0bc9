/*
 * Holds one media item with its identity, titles, source type, media path, lyrics, artwork and a
 * playing-list id, and flattens them to a Parcel. The path and artwork are stored as strings and
 * exposed as Uri: null becomes "" on set, and an unset value becomes the empty Uri on get. The
 * Parcel order is uuid, title, description, subtitle, sourceType, mediaPath, lyricContent,
 * artWork, playingMediaListId, fixed by writeToParcel and mirrored by the Parcel constructor.
 * equals and hashCode use every field except playingMediaListId.
 */
package com.zallezo.sdk.mediacenter.bean;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;

import java.util.Arrays;
import java.util.Objects;

@ProtobufClass
@KeepSDK
public class IMediaPartGather implements Parcelable {
    private String uuid;
    private String title;
    private String description;
    /**
     * 描述副标题
     */
    private String subtitle;

    /**
     * 音源类型
     */
    private int sourceType;

    private String mediaPath;
    private String lyricContent;
    private String artWork;
    private String playingMediaListId;

    /**
     * 副构造函数
     */
    public IMediaPartGather() {
    }

    /**
     * 唯一标识
     */
    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public Uri getMediaPath() {
        if(this.mediaPath!=null){
            // Never returns null; an unset path yields the empty Uri.
            return Uri.parse(mediaPath);
        }else{
            return Uri.parse("");
        }
    }

    public void setMediaPath(Uri mediaPath) {
        // Null is stored as "". A cleared path and a never-set path (null) therefore compare
        // unequal in equals, although both read back as the empty Uri.
        if(mediaPath!=null){
            this.mediaPath = mediaPath.toString();
        }else{
            this.mediaPath = "";
        }

    }

    public String getLyricContent() {
        return lyricContent;
    }

    public void setLyricContent(String lyricContent) {
        this.lyricContent = lyricContent;
    }

    public Uri getArtwork() {
        // Reads the same field as getArtWork and returns the same result.
        if(this.artWork!=null){
            return Uri.parse(artWork);
        }else{
            return Uri.parse("");
        }
    }

    /**
     * Writes the field read by both getArtwork and getArtWork; a null argument becomes "".
     */
    public void setArtWork(Uri artworkStr) {
        if(artworkStr!=null){
            this.artWork = artworkStr.toString();
        }else{
            this.artWork = "";
        }
    }

    /**
     * @hide
     */
    public String getPlayingMediaListId() {
        return playingMediaListId;
    }

    /**
     * @hide
     */
    public void setPlayingMediaListId(String playingMediaListId) {
        // Still written to the Parcel, but ignored by equals and hashCode, so two instances that
        // differ only here compare equal.
        this.playingMediaListId = playingMediaListId;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        // Stored as given, with no range check, and written to the Parcel with writeInt.
        this.sourceType = sourceType;
    }

    public Uri getArtWork() {
        // Gives the same result as getArtwork: a null artWork gives Uri.parse("").
        return Uri.parse(artWork != null ? artWork : "");
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        IMediaPartGather mediaPartGather = (IMediaPartGather) obj;

        // sourceType is a primitive and is compared with ==. Every string goes through
        // Objects.equals, so two nulls match but null and "" do not.
        return Objects.equals(this.uuid, mediaPartGather.uuid)
                && Objects.equals(this.title, mediaPartGather.title)
                && Objects.equals(this.description, mediaPartGather.description)
                && Objects.equals(this.subtitle, mediaPartGather.subtitle)
                && this.sourceType == mediaPartGather.sourceType
                && Objects.equals(this.mediaPath, mediaPartGather.mediaPath)
                && Objects.equals(this.lyricContent, mediaPartGather.lyricContent)
                && Objects.equals(this.artWork, mediaPartGather.artWork);
    }

    @Override
    public int hashCode() {
        // sourceType is boxed so it can sit in the Object array. The fields match those in equals,
        // which keeps equal objects' hashes equal.
        return Arrays.hashCode(new Object[]{uuid, title, description, subtitle, Integer.valueOf(sourceType), mediaPath,
                lyricContent, artWork});
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.uuid);
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeString(this.subtitle);
        // The int sits between the strings. The constructor must read it with readInt at the same
        // position, or every later field shifts.
        dest.writeInt(this.sourceType);
        dest.writeString(this.mediaPath);
        dest.writeString(this.lyricContent);
        dest.writeString(this.artWork);
        dest.writeString(this.playingMediaListId);
    }

    public IMediaPartGather(Parcel in) {
        this.uuid = in.readString();
        this.title = in.readString();
        this.description = in.readString();
        this.subtitle = in.readString();
        this.sourceType = in.readInt();
        this.mediaPath = in.readString();
        this.lyricContent = in.readString();
        this.artWork = in.readString();
        // Read last because writeToParcel writes it last.
        this.playingMediaListId = in.readString();
    }

    public static final Creator<IMediaPartGather> CREATOR = new Creator<IMediaPartGather>() {
        @Override
        public IMediaPartGather createFromParcel(Parcel source) {
            return new IMediaPartGather(source);
        }

        @Override
        public IMediaPartGather[] newArray(int size) {
            return new IMediaPartGather[size];
        }
    };
}
