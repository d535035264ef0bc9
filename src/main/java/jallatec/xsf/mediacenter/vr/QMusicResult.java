/*
 * Bean for a parsed music voice request, with seventeen string fields and four int fields set and
 * read through plain accessors. For binder calls, writeToParcel flattens it and the Parcel
 * constructor rebuilds it through CREATOR. Parcels carry no field names, so these two methods must
 * list the fields in exactly the same order and types. The IMusicIntentObserver proxy and stub
 * rely on that when they send a result. toString prints every field for logging.
 */
package jallatec.xsf.mediacenter.vr;

import android.os.Parcel;
import android.os.Parcelable;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;

/**
 * A music voice intent as the voice side parsed it: the raw text and what it asks to play or
 * search. It crosses the binder to the music app and travels inside RequestVRInternalPois.
 */
@KeepSDK
@ProtobufClass
public class QMusicResult implements Parcelable {
    private String rawText;
    private String title;
    private String album;
    private String artist;
    private String author;
    private String composer;
    private String weakMatch;
    private String subtitle;
    private String year;
    private String categoryStr;
    private String subCategoryStr;
    private String rating;
    /**
     * mediaType, targetPlayType, sourceType and albumIndex are plain ints, so an unset value reads
     * as 0 both locally and after a parcel round trip.
     */
    private int mediaType;
    private String mediaId;
    private String mediaCp;
    private int targetPlayType;
    private String targetType;
    private String description;
    private String items;
    private int sourceType;
    private int albumIndex;

    /**
     * Leaves every string null and every int 0; callers fill the instance through the setters.
     */
    public QMusicResult() {
    }

    /**
     * Reads the fields in writeToParcel's order: strings with readString and the four ints with
     * readInt at positions 13, 16, 20 and 21. A parcel written with a different field list mixes
     * up the values.
     */
    protected QMusicResult(Parcel in) {
        this.rawText = in.readString();
        this.title = in.readString();
        this.album = in.readString();
        this.artist = in.readString();
        this.author = in.readString();
        this.composer = in.readString();
        this.weakMatch = in.readString();
        this.subtitle = in.readString();
        this.year = in.readString();
        this.categoryStr = in.readString();
        this.subCategoryStr = in.readString();
        this.rating = in.readString();
        this.mediaType = in.readInt();
        this.mediaId = in.readString();
        this.mediaCp = in.readString();
        this.targetPlayType = in.readInt();
        this.targetType = in.readString();
        this.description = in.readString();
        this.items = in.readString();
        this.sourceType = in.readInt();
        this.albumIndex = in.readInt();
    }

    /**
     * The accessors neither check nor copy. A null set here is written as a null string and read
     * back as null on the other side.
     */
    public String getRawText() {
        return rawText;
    }

    public void setRawText(String rawText) {
        this.rawText = rawText;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAlbum() {
        return album;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getComposer() {
        return composer;
    }

    public void setComposer(String composer) {
        this.composer = composer;
    }

    public String getWeakMatch() {
        return weakMatch;
    }

    public void setWeakMatch(String weakMatch) {
        this.weakMatch = weakMatch;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getCategoryStr() {
        return categoryStr;
    }

    public void setCategoryStr(String categoryStr) {
        this.categoryStr = categoryStr;
    }

    public String getSubCategoryStr() {
        return subCategoryStr;
    }

    public void setSubCategoryStr(String subCategoryStr) {
        this.subCategoryStr = subCategoryStr;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public int getMediaType() {
        return mediaType;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public String getMediaCp() {
        return mediaCp;
    }

    public void setMediaCp(String mediaCp) {
        this.mediaCp = mediaCp;
    }

    public int getTargetPlayType() {
        return targetPlayType;
    }

    public void setTargetPlayType(int targetPlayType) {
        this.targetPlayType = targetPlayType;
    }

    public String getTargetType() {
        return targetType;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getItems() {
        return items;
    }

    public void setItems(String items) {
        this.items = items;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public int getAlbumIndex() {
        return albumIndex;
    }

    public void setAlbumIndex(int albumIndex) {
        this.albumIndex = albumIndex;
    }

    @Override
    public int describeContents() {
        // 0 means the contents hold no file descriptors; every field is a string or an int.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(rawText);
        dest.writeString(title);
        dest.writeString(album);
        dest.writeString(artist);
        dest.writeString(author);
        dest.writeString(composer);
        dest.writeString(weakMatch);
        dest.writeString(subtitle);
        dest.writeString(year);
        dest.writeString(categoryStr);
        dest.writeString(subCategoryStr);
        dest.writeString(rating);
        dest.writeInt(mediaType);
        dest.writeString(mediaId);
        dest.writeString(mediaCp);
        dest.writeInt(targetPlayType);
        dest.writeString(targetType);
        dest.writeString(description);
        dest.writeString(items);
        dest.writeInt(sourceType);
        dest.writeInt(albumIndex);
    }

    /**
     * CREATOR is the static field used to rebuild a QMusicResult, here by the IMusicIntentObserver
     * stub. newArray only allocates an empty array of the given size.
     */
    public static final Creator<QMusicResult> CREATOR = new Creator<QMusicResult>() {
        @Override
        public QMusicResult createFromParcel(Parcel source) {
            return new QMusicResult(source);
        }

        @Override
        public QMusicResult[] newArray(int size) {
            return new QMusicResult[size];
        }
    };

    @Override
    public String toString() {
        // Plain concatenation, so null strings show as null. For example, a fresh instance prints
        // as QMusicResult{rawText=null, title=null, and so on up to sourceType=0, albumIndex=0}.
        return "QMusicResult{" + "rawText=" + rawText + ", " + "title=" + title + ", " + "album=" + album + ", " + "artist=" + artist + ", " + "author=" + author + ", " + "composer=" + composer + ", " + "weakMatch=" + weakMatch + ", " + "subtitle=" + subtitle + ", " + "year=" + year + ", " + "categoryStr=" + categoryStr + ", " + "subCategoryStr=" + subCategoryStr + ", " + "rating=" + rating + ", " + "mediaType=" + mediaType + ", " + "mediaId=" + mediaId + ", " + "mediaCp=" + mediaCp + ", " + "targetPlayType=" + targetPlayType + ", " + "targetType=" + targetType + ", " + "description=" + description + ", " + "items=" + items + ", " + "sourceType=" + sourceType + ", " + "albumIndex=" + albumIndex + "}";
    }
}
