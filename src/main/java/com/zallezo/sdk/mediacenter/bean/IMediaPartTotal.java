/*
 * Top level of the custom tile data: the tab list, a package name and a tab id, parcelled in that
 * order. The nesting runs from IMediaPartTotal to IMediaPartTab to IMediaPartListInfo to
 * IMediaPartInfo. Each level rebuilds its children through the child type's CREATOR.
 */
package com.zallezo.sdk.mediacenter.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;

import java.util.List;

/**
 * 自定义磁贴参数
 */
@ProtobufClass
@KeepSDK
public class IMediaPartTotal implements Parcelable {

    private List<IMediaPartTab> mediaPartTabList;
    private String packAgeName;
    private int tabId;

    public List<IMediaPartTab> getMediaPartTabList() {
        return mediaPartTabList;
    }

    public String getPackAgeName() {
        return this.packAgeName;
    }

    public int getTabId() {
        return tabId;
    }

    public void setMediaPartTabList(List<IMediaPartTab> mediaPartTabList) {
        this.mediaPartTabList = mediaPartTabList;
    }

    public void setPackAgeName(String packAgeName) {
        this.packAgeName = packAgeName;
    }

    public void setTabId(int tabId) {
        this.tabId = tabId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(mediaPartTabList);
        dest.writeString(packAgeName);
        dest.writeInt(tabId);
    }

    public IMediaPartTotal() {
    }

    /**
     * Reads the tab list first, then the package name and the tab id, mirroring writeToParcel. A
     * null tab list written there comes back as null.
     */
    public IMediaPartTotal(Parcel in) {
        this.mediaPartTabList = in.createTypedArrayList(IMediaPartTab.CREATOR);
        this.packAgeName = in.readString();
        this.tabId = in.readInt();
    }

    public static final Creator<IMediaPartTotal> CREATOR = new Creator<IMediaPartTotal>() {
        @Override
        public IMediaPartTotal createFromParcel(Parcel in) {
            return new IMediaPartTotal(in);
        }

        @Override
        public IMediaPartTotal[] newArray(int size) {
            return new IMediaPartTotal[size];
        }
    };
}
