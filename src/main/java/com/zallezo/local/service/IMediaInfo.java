/*
 * Parcelable record describing one media item, with identifiers, file path, title, album, artist,
 * duration, lyric text and path, folder and cover, that is sent in IMediaBtCallback calls.
 * writeToParcel and readFromParcel use one fixed field order, and the Parcel constructor used by
 * CREATOR fills a fresh object through readFromParcel.
 */
package com.zallezo.local.service;

import android.os.Parcel;
import android.os.Parcelable;

import org.jetbrains.annotations.NotNull;

public class IMediaInfo implements Parcelable {

    /**
     * Rebuilds instances on the receiving side, as IMediaBtCallback.Stub does for single items and
     * lists; newArray just allocates an empty array of the requested size.
     */
    public static final Creator<IMediaInfo> CREATOR = new Creator() {
        public final Object createFromParcel(Parcel parcel) {
            return new IMediaInfo(parcel);
        }

        public final Object[] newArray(int i) {
            return new IMediaInfo[i];
        }
    };
    private long albumId;
    private String albumTitle;
    private String artist;
    private int artistId;
    private String cover;
    private long duration;
    private String folderName;
    /**
     * Boxed so that absence can be expressed; it is the only field sent with a presence flag.
     */
    private Long id;
    private String lyricContent;
    private String lyricPath;
    @NotNull
    private int audioType = 0;
    private String mediaId;
    /**
     * Starts as the empty string for a new object, but readFromParcel and setMusicTitle replace it
     * with whatever they are given.
     */
    @NotNull
    private String musicTitle = "";
    private String path;

    public IMediaInfo(Parcel parcel) {
        readFromParcel(parcel);
    }

    /**
     * Leaves every field at its default: numbers 0, id and strings null, musicTitle empty.
     */
    public IMediaInfo() {

    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    public int describeContents() {
        return 0;
    }

    public long getAlbumId() {
        return this.albumId;
    }

    public String getAlbumTitle() {
        return this.albumTitle;
    }

    public String getArtist() {
        return this.artist;
    }

    public int getArtistId() {
        return this.artistId;
    }

    public int getAudioType() {
        return this.audioType;
    }

    public String getCover() {
        return this.cover;
    }

    public long getDuration() {
        return this.duration;
    }

    public String getFolderName() {
        return this.folderName;
    }

    public Long getId() {
        return this.id;
    }

    public String getLyricContent() {
        return this.lyricContent;
    }

    public String getLyricPath() {
        return this.lyricPath;
    }

    public String getMediaId() {
        return this.mediaId;
    }

    public String getMusicTitle() {
        return this.musicTitle;
    }

    public String getPath() {
        return this.path;
    }

    /**
     * Must read exactly what writeToParcel writes, in the same order and with the same types;
     * inserting or reordering a field on one side makes every later value come from the wrong
     * bytes.
     */
    public void readFromParcel(Parcel parcel) {
        // A zero flag byte means no id was written and no long follows; any other byte is followed
        // by the id.
        if (parcel.readByte() == (byte) 0) {
            this.id = null;
        } else {
            this.id = Long.valueOf(parcel.readLong());
        }
        // From here on the fields are read unconditionally; a string written as null reads back as
        // null.
        this.audioType = parcel.readInt();
        this.path = parcel.readString();
        this.musicTitle = parcel.readString();
        this.duration = parcel.readLong();
        this.albumTitle = parcel.readString();
        this.mediaId = parcel.readString();
        this.albumId = parcel.readLong();
        this.artist = parcel.readString();
        this.artistId = parcel.readInt();
        this.lyricContent = parcel.readString();
        this.lyricPath = parcel.readString();
        this.folderName = parcel.readString();
        this.cover = parcel.readString();
    }

    public void setAlbumId(long albumId) {
        this.albumId = albumId;
    }

    public void setAlbumTitle(String albumTitle) {
        this.albumTitle = albumTitle;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public void setArtistId(int artistId) {
        this.artistId = artistId;
    }

    public void setAudioType(int audioType) {
        this.audioType = audioType;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLyricContent(String lyricContent) {
        this.lyricContent = lyricContent;
    }

    public void setLyricPath(String lyricPath) {
        this.lyricPath = lyricPath;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public void setMusicTitle(String musicTitle) {
        this.musicTitle = musicTitle;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * Lists every field in write order, with string values in single quotes; null fields print as
     * null.
     */
    public String toString() {
        StringBuilder builder = new StringBuilder("IMediaInfo{id=");
        builder.append(this.id);
        builder.append(", audioType=");
        builder.append(this.audioType);
        builder.append(", path='");
        builder.append(this.path);
        builder.append("', musicTitle='");
        builder.append(this.musicTitle);
        builder.append("', duration=");
        builder.append(this.duration);
        builder.append(", albumTitle='");
        builder.append(this.albumTitle);
        builder.append("', mediaId='");
        builder.append(this.mediaId);
        builder.append("', albumId=");
        builder.append(this.albumId);
        builder.append(", artist='");
        builder.append(this.artist);
        builder.append("', artistId=");
        builder.append(this.artistId);
        builder.append(", lyricContent='");
        builder.append(this.lyricContent);
        builder.append("', lyricPath='");
        builder.append(this.lyricPath);
        builder.append("', folderName='");
        builder.append(this.folderName);
        builder.append("', cover='");
        return builder.append(this.cover).append("'}").toString();
    }

    /**
     * The flag i is ignored. For example, an item with id 42 starts with byte 1 then long 42,
     * while one with a null id starts with byte 0 and goes straight on to audioType.
     */
    public void writeToParcel(Parcel parcel, int i) {
        if (this.id == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeLong(this.id.longValue());
        }
        parcel.writeInt(this.audioType);
        parcel.writeString(this.path);
        parcel.writeString(this.musicTitle);
        parcel.writeLong(this.duration);
        parcel.writeString(this.albumTitle);
        parcel.writeString(this.mediaId);
        parcel.writeLong(this.albumId);
        parcel.writeString(this.artist);
        parcel.writeInt(this.artistId);
        parcel.writeString(this.lyricContent);
        parcel.writeString(this.lyricPath);
        parcel.writeString(this.folderName);
        parcel.writeString(this.cover);
    }
}
