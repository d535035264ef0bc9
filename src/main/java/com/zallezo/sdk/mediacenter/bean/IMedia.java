/*
 * Flattens a media item's thirty values (ids, paths, display text, queue position, radio data and
 * collect/vip flags) so they can cross a binder and be rebuilt on the other side. The copy
 * constructor takes them from an AbstractMediaInfo, and writeToParcel writes them in a fixed
 * sequence. CREATOR hands the Parcel to the protected constructor, which reads them back in
 * exactly that sequence. After construction the object only exposes getters, so a received item
 * cannot be changed in place, and MediaBeanHelper turns it back into a MediaInfo when the app side
 * needs one.
 */
package com.zallezo.sdk.mediacenter.bean;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A media item as it crosses the binder between a media app and the media center.
 */
public class IMedia implements Parcelable {
    private String mediaId;
    private int sourceType;
    private String mediaCp;
    private Uri mediaPath;
    private String title;
    private String album;
    private int albumIndex;
    private String artist;
    private String author;
    private Uri lyric;
    private String lyricContent;
    private String description;
    /**
     * Kept as a long and written with writeLong, so values above Integer.MAX_VALUE cross intact.
     */
    private long duration;
    private Uri artwork;
    private String subtitle;
    private String year;
    private String composer;
    private String rating;
    /**
     * playingMediaListId, playingItemPositionInQueue and playingMediaListType are the three values
     * MediaBeanHelper carries into MediaInfo's setPlayingMediaListId, setPositionInQueue and
     * setPlayingMediaListType.
     */
    private String playingMediaListId;
    private int playingItemPositionInQueue;
    private int playingMediaListType;
    private String radioFrequency;
    private String radioStationName;
    private String uuid;
    /**
     * collected, vip and supportCollect are plain ints passed through unchanged; this class gives
     * no meaning to their values.
     */
    private int collected;
    private int vip;
    private int supportCollect;
    private String targetType;
    private String categoryStr;
    private String subCategoryStr;

    /**
     * Leaves every String and Uri null and every number 0; with no setters, such an instance stays
     * empty.
     */
    public IMedia() {
    }

    /**
     * Copies every value of a media item, for it to cross the binder.
     */
    public IMedia(AbstractMediaInfo info) {
        // info must be non-null; MediaBeanHelper.getIMediaBeanList checks each entry for null
        // before calling this. Uri values are shared, not copied, and Uri instances are immutable.
        this.mediaId = info.getMediaId();
        this.sourceType = info.getSourceType();
        this.mediaCp = info.getMediaCp();
        this.mediaPath = info.getMediaPath();
        this.title = info.getTitle();
        this.album = info.getAlbum();
        this.albumIndex = info.getAlbumIndex();
        this.artist = info.getArtist();
        this.author = info.getAuthor();
        this.lyric = info.getLyric();
        this.lyricContent = info.getLyricContent();
        this.description = info.getDescription();
        this.duration = info.getDuration();
        this.artwork = info.getArtwork();
        this.subtitle = info.getSubtitle();
        this.year = info.getYear();
        this.composer = info.getComposer();
        this.rating = info.getRating();
        this.playingMediaListId = info.getPlayingMediaListId();
        this.playingItemPositionInQueue = info.getPlayingItemPositionInQueue();
        this.playingMediaListType = info.getPlayingMediaListType();
        this.radioFrequency = info.getRadioFrequency();
        this.radioStationName = info.getRadioStationName();
        this.uuid = info.getUuid();
        this.collected = info.getCollected();
        this.vip = info.getVip();
        this.supportCollect = info.getSupportCollect();
        this.targetType = info.getTargetType();
        this.categoryStr = info.getCategoryStr();
        this.subCategoryStr = info.getSubCategoryStr();
    }

    /**
     * Reads in the exact order writeToParcel writes; a Parcel holds no field names, so positions
     * alone say which value is which. For example, adding a writeString right after mediaId
     * without a matching read here would make this constructor take that string's length word as
     * sourceType and shift every later value by one slot.
     */
    protected IMedia(Parcel in) {
        this.mediaId = in.readString();
        this.sourceType = in.readInt();
        this.mediaCp = in.readString();
        // Passing Uri's class loader lets readParcelable resolve the Uri class; a null written on
        // the other side comes back as null.
        this.mediaPath = in.readParcelable(Uri.class.getClassLoader());
        this.title = in.readString();
        this.album = in.readString();
        this.albumIndex = in.readInt();
        this.artist = in.readString();
        this.author = in.readString();
        this.lyric = in.readParcelable(Uri.class.getClassLoader());
        this.lyricContent = in.readString();
        this.description = in.readString();
        // readLong pairs with writeLong in writeToParcel; reading it with readInt would split the
        // value and misalign everything after it.
        this.duration = in.readLong();
        this.artwork = in.readParcelable(Uri.class.getClassLoader());
        this.subtitle = in.readString();
        this.year = in.readString();
        this.composer = in.readString();
        this.rating = in.readString();
        this.playingMediaListId = in.readString();
        this.playingItemPositionInQueue = in.readInt();
        this.playingMediaListType = in.readInt();
        this.radioFrequency = in.readString();
        this.radioStationName = in.readString();
        this.uuid = in.readString();
        this.collected = in.readInt();
        this.vip = in.readInt();
        this.supportCollect = in.readInt();
        this.targetType = in.readString();
        this.categoryStr = in.readString();
        this.subCategoryStr = in.readString();
    }

    public String getMediaId() {
        return mediaId;
    }

    public int getSourceType() {
        return sourceType;
    }

    public String getMediaCp() {
        return mediaCp;
    }

    public Uri getMediaPath() {
        return mediaPath;
    }

    public String getTitle() {
        return title;
    }

    public String getAlbum() {
        return album;
    }

    public int getAlbumIndex() {
        return albumIndex;
    }

    public String getArtist() {
        return artist;
    }

    public String getAuthor() {
        return author;
    }

    public Uri getLyric() {
        return lyric;
    }

    public String getLyricContent() {
        return lyricContent;
    }

    public String getDescription() {
        return description;
    }

    public long getDuration() {
        return duration;
    }

    public Uri getArtwork() {
        return artwork;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getYear() {
        return year;
    }

    public String getComposer() {
        return composer;
    }

    public String getRating() {
        return rating;
    }

    public String getPlayingMediaListId() {
        return playingMediaListId;
    }

    public int getPlayingItemPositionInQueue() {
        return playingItemPositionInQueue;
    }

    public int getPlayingMediaListType() {
        return playingMediaListType;
    }

    public String getRadioFrequency() {
        return radioFrequency;
    }

    public String getRadioStationName() {
        return radioStationName;
    }

    public String getUuid() {
        return uuid;
    }

    public int getCollected() {
        return collected;
    }

    public int getVip() {
        return vip;
    }

    public int getSupportCollect() {
        return supportCollect;
    }

    public String getTargetType() {
        return targetType;
    }

    public String getCategoryStr() {
        return categoryStr;
    }

    public String getSubCategoryStr() {
        return subCategoryStr;
    }

    @Override
    public int describeContents() {
        // No file descriptors are among the values written, so no flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence is the wire format; keep it identical to the Parcel constructor when
        // adding, removing or reordering a value. writeString and writeParcelable both accept
        // null, so unset values need no special handling.
        dest.writeString(mediaId);
        dest.writeInt(sourceType);
        dest.writeString(mediaCp);
        dest.writeParcelable(mediaPath, flags);
        dest.writeString(title);
        dest.writeString(album);
        dest.writeInt(albumIndex);
        dest.writeString(artist);
        dest.writeString(author);
        dest.writeParcelable(lyric, flags);
        dest.writeString(lyricContent);
        dest.writeString(description);
        // duration is the only 8-byte value; every other number takes 4 bytes through writeInt.
        dest.writeLong(duration);
        dest.writeParcelable(artwork, flags);
        dest.writeString(subtitle);
        dest.writeString(year);
        dest.writeString(composer);
        dest.writeString(rating);
        dest.writeString(playingMediaListId);
        dest.writeInt(playingItemPositionInQueue);
        dest.writeInt(playingMediaListType);
        dest.writeString(radioFrequency);
        dest.writeString(radioStationName);
        dest.writeString(uuid);
        dest.writeInt(collected);
        dest.writeInt(vip);
        dest.writeInt(supportCollect);
        dest.writeString(targetType);
        dest.writeString(categoryStr);
        dest.writeString(subCategoryStr);
    }

    public static final Creator<IMedia> CREATOR = new Creator<IMedia>() {
        @Override
        public IMedia createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, so CREATOR and writeToParcel together form the
            // round trip used by readParcelable and by createTypedArrayList in IMediaList.
            return new IMedia(source);
        }

        @Override
        public IMedia[] newArray(int size) {
            // Used by Parcel when it needs a typed array; the slots start null.
            return new IMedia[size];
        }
    };

    @Override
    public String toString() {
        // Prints every value including lyricContent, so log output can be long for items that
        // carry full lyrics.
        return "IMedia{mediaId=" + mediaId + ", sourceType=" + sourceType + ", mediaCp=" + mediaCp + ", mediaPath=" + mediaPath + ", title=" + title + ", album=" + album + ", albumIndex=" + albumIndex + ", artist=" + artist + ", author=" + author + ", lyric=" + lyric + ", lyricContent=" + lyricContent + ", description=" + description + ", duration=" + duration + ", artwork=" + artwork + ", subtitle=" + subtitle + ", year=" + year + ", composer=" + composer + ", rating=" + rating + ", playingMediaListId=" + playingMediaListId + ", playingItemPositionInQueue=" + playingItemPositionInQueue + ", playingMediaListType=" + playingMediaListType + ", radioFrequency=" + radioFrequency + ", radioStationName=" + radioStationName + ", uuid=" + uuid + ", collected=" + collected + ", vip=" + vip + ", supportCollect=" + supportCollect + ", targetType=" + targetType + ", categoryStr=" + categoryStr + ", subCategoryStr=" + subCategoryStr + "}";
    }
}
