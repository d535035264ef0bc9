/*
 * Holds one artist's id, tid, cp, name, avatarUrl and style as strings and carries them between
 * processes through Android's Parcel mechanism. CREATOR rebuilds an instance by passing the parcel
 * to the Parcel constructor. An instance made with the no-argument constructor keeps every field
 * null until its setters run.
 */
package com.zallezo.sdk.mediacenter.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;

@KeepSDK
@ProtobufClass
public class Artist implements Parcelable {
    /**
     * Android finds this static field by name to unmarshal an Artist from a Parcel; newArray
     * returns an array of the requested size whose slots are all null.
     */
    public static final Creator<Artist> CREATOR = new Creator() {
        public Artist createFromParcel(Parcel in) {
            return new Artist(in);
        }

        public Artist[] newArray(int size) {
            return new Artist[size];
        }
    };
    private String id;
    private String name;
    private String cp;
    private String tid;
    private String avatarUrl;
    private String style;

    public Artist() {
    }

    /**
     * Reads id, tid, cp, name, avatarUrl and style in exactly the order writeToParcel writes them.
     * Changing one side alone shifts every later string.
     */
    public Artist(final Parcel in) {
        this.id = in.readString();
        this.tid = in.readString();
        this.cp = in.readString();
        this.name = in.readString();
        this.avatarUrl = in.readString();
        this.style = in.readString();
    }

    /**
     * Strings go out as id, tid, cp, name, avatarUrl, style, which is not the order the fields are
     * declared in. A null field is written as a null string and read back as null.
     */
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(this.id);
        dest.writeString(this.tid);
        dest.writeString(this.cp);
        dest.writeString(this.name);
        dest.writeString(this.avatarUrl);
        dest.writeString(this.style);
    }

    /**
     * Returns 0 because the parcel holds only strings and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public String getId() {
        return this.id;
    }

    public void setId(final String id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public String getCp() {
        return this.cp;
    }

    public void setCp(final String cp) {
        this.cp = cp;
    }

    public String getTid() {
        return this.tid;
    }

    public void setTid(final String tid) {
        this.tid = tid;
    }

    public String getAvatarUrl() {
        return this.avatarUrl;
    }

    public void setAvatarUrl(final String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getStyle() {
        return this.style;
    }

    public void setStyle(final String style) {
        this.style = style;
    }
}
