/*
 * Holds large, middle and small cover image strings and carries them across processes as a
 * Parcelable. writeToParcel writes the three strings in the order large, middle, small, and the
 * Parcel constructor, reached through CREATOR, reads them back in that same order. Both methods
 * must change together if a field is added or reordered, or each value would land in the wrong
 * field.
 */
package com.zallezo.sdk.mediacenter.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;

@ProtobufClass
@KeepSDK
public class Cover implements Parcelable {

    public Cover() {
    }

    /**
     * The reads must keep the write order of writeToParcel; swapping two of them would put the
     * middle image into large, for example.
     */
    public Cover(Parcel in) {
        large = in.readString();
        middle = in.readString();
        small = in.readString();
    }

    /**
     * CREATOR is the static field Android looks up to rebuild Cover objects and arrays from a
     * Parcel.
     */
    public static final Creator<Cover> CREATOR = new Creator<Cover>() {
        @Override
        public Cover createFromParcel(Parcel in) {
            return new Cover(in);
        }

        @Override
        public Cover[] newArray(int size) {
            return new Cover[size];
        }
    };

    /**
     * 专辑封面大图设置
     */
    private String large;

    /**
     * 大历史专辑封面中图设置
     */
    private String middle;

    /**
     * 专辑封面小图设置
     */
    private String small;

    /**
     * 获得大图
     *
     * @return 封面大图
     */
    public String getLarge() {
        return large;
    }

    /**
     * 大历史中图
     *
     * @return 大历史中图
     */
    public String getMiddle() {
        return middle;
    }

    /**
     * 获得小图
     *
     * @return 封面小图
     */
    public String getSmall() {
        return small;
    }

    /**
     * 设置大图
     *
     * @param large 封面大图设置
     */
    public void setLarge(String large) {
        this.large = large;
    }

    /**
     * 设置中图
     *
     * @param middle 封面中图设置
     */
    public void setMiddle(String middle) {
        this.middle = middle;
    }

    /**
     * 设置小图
     *
     * @param small 专辑封面小图
     */
    public void setSmall(String small) {
        this.small = small;
    }

    @Override
    public int describeContents() {
        // Zero means that none of the contents are file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(large);
        parcel.writeString(middle);
        parcel.writeString(small);
    }
}
