/*
 * Describes one list inside a custom tile tab: a title, an id, two integer type codes, two artwork
 * strings, the nested IMediaPartInfo items and a PendingIntent. Artwork is stored as a String but
 * exposed as a Uri, and null becomes an empty value in both the setters and the getters. Instances
 * are Parcelable, written field by field and rebuilt through CREATOR in the same order. equals and
 * hashCode cover the same eight fields, so equal instances behave alike as set members or map
 * keys.
 */
package com.zallezo.sdk.mediacenter.bean;

import android.app.PendingIntent;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * 自定义磁贴 tab 里面的 列表item　参数
 */
@ProtobufClass
@KeepSDK
public class IMediaPartListInfo implements Parcelable {
    //列表的标题
    private String mediaListTitle;
    //列表的ID
    private String mediaListId;
    //列表数据的类型 内层因为后续数据是动态的 数据类型没有参考意义
    private int mediaListDataType;
    //此列表的ui 样式
    private int mediaListDisplayType;
    //此列表的封面样式图
    private String artwork;
    //此列表的副封面样式图
    private String deputyArtwork;
    /**
     * Items of this list. They are written with writeTypedList and rebuilt with
     * IMediaPartInfo.CREATOR, so a null list comes back as null.
     */
    private List<IMediaPartInfo> mediaPartList;
    //媒体中转态 异步调用获取列表内容将对应参数
    private PendingIntent pendingIntent;

    /**
     * Reads in the writeToParcel order. Artwork strings come back exactly as written, so a null
     * that never went through the setters stays null and is left to the getters to handle.
     */
    public IMediaPartListInfo(Parcel in) {
        mediaListTitle = in.readString();
        mediaListId = in.readString();
        mediaListDataType = in.readInt();
        mediaListDisplayType = in.readInt();
        artwork = in.readString();
        deputyArtwork = in.readString();
        mediaPartList = in.createTypedArrayList(IMediaPartInfo.CREATOR);
        pendingIntent = in.readParcelable(PendingIntent.class.getClassLoader());
    }

    public IMediaPartListInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        IMediaPartListInfo that = (IMediaPartListInfo) obj;
        // The two ints compare directly and the six references go through Objects.equals, so two
        // nulls count as equal. The item list compares element by element.
        if (this.mediaListDataType != that.mediaListDataType || this.mediaListDisplayType != that.mediaListDisplayType
                || !Objects.equals(mediaListId, that.mediaListId) || !Objects.equals(mediaListTitle, that.mediaListTitle) || !Objects.equals(artwork, that.artwork)
                || !Objects.equals(deputyArtwork, that.deputyArtwork) || !Objects.equals(mediaPartList, that.mediaPartList) || !Objects.equals(pendingIntent, that.pendingIntent)) {
            return false;
        }
        return true;
    }

    /**
     * Returns Uri.parse of the stored string, or of an empty string when none is stored, so
     * callers get a Uri rather than null.
     */
    public Uri getArtwork() {
        if (artwork != null) {
            return Uri.parse(artwork);
        }
        return Uri.parse("");
    }

    /**
     * Same null handling as getArtwork, applied to the secondary artwork.
     */
    public Uri getDeputyArtwork() {
        if (deputyArtwork != null) {
            return Uri.parse(deputyArtwork);
        }
        return Uri.parse("");
    }

    public int getMediaListDataType() {
        return mediaListDataType;
    }

    public int getMediaListDisplayType() {
        return mediaListDisplayType;
    }

    public String getMediaListId() {
        return mediaListId;
    }

    public String getMediaListTitle() {
        return mediaListTitle;
    }

    public List<IMediaPartInfo> getMediaPartList() {
        return mediaPartList;
    }

    public PendingIntent getPendingIntent() {
        return pendingIntent;
    }

    @Override
    public int hashCode() {
        int result;
        // Boxes the two ints together with the six references. The field set matches equals, which
        // keeps equal instances hashing alike.
        result = Arrays.hashCode(new Object[]{mediaListId, mediaListTitle, artwork, deputyArtwork, mediaListDataType, mediaListDisplayType, mediaPartList, pendingIntent});
        return result;
    }

    /**
     * Stores the Uri's string form; a null Uri is stored as an empty string.
     */
    public void setArtwork(Uri artwork) {
        if (artwork != null){
            this.artwork = artwork.toString();
        }else{
            this.artwork = "";
        }
    }

    /**
     * String overload of the same rule: the text is stored as given, and null is stored as an
     * empty string.
     */
    public void setArtwork(String artworkURL) {
        if (artworkURL != null){
            this.artwork = artworkURL;
        }else{
            this.artwork = "";
        }
    }

    public void setDeputyArtwork(Uri deputyArtwork) {
        if (deputyArtwork != null){
            this.deputyArtwork = deputyArtwork.toString();
        }else{
            this.deputyArtwork = "";
        }
    }

    public void setMediaListDataType(int mediaListDataType) {
        this.mediaListDataType = mediaListDataType;
    }

    public void setMediaListDisplayType(int mediaListDisplayType) {
        this.mediaListDisplayType = mediaListDisplayType;
    }

    public void setMediaListId(String mediaListId) {
        this.mediaListId = mediaListId;
    }

    public void setMediaListTitle(String mediaListTitle) {
        this.mediaListTitle = mediaListTitle;
    }

    public void setMediaPartList(List<IMediaPartInfo> mediaPartList) {
        this.mediaPartList = mediaPartList;
    }

    public void setPendingIntent(PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }

    /**
     * The Parcel constructor reads title, id, the two type codes, both artworks, the item list and
     * then the PendingIntent in exactly this sequence, so any change must be made on both sides.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mediaListTitle);
        dest.writeString(mediaListId);
        dest.writeInt(mediaListDataType);
        dest.writeInt(mediaListDisplayType);
        dest.writeString(artwork);
        dest.writeString(deputyArtwork);
        dest.writeTypedList(mediaPartList);
        dest.writeParcelable(pendingIntent, flags);

    }

    public static final Creator<IMediaPartListInfo> CREATOR = new Creator<IMediaPartListInfo>() {
        @Override
        public IMediaPartListInfo createFromParcel(Parcel in) {
            return new IMediaPartListInfo(in);
        }

        @Override
        public IMediaPartListInfo[] newArray(int size) {
            return new IMediaPartListInfo[size];
        }
    };
}
