/*
 * Describes one tab of a custom tile: its title, a numeric id, the IMediaPartListInfo lists it
 * shows, and a PendingIntent. It is Parcelable, and writeToParcel and the Parcel constructor must
 * agree on the order title, id, list, PendingIntent. CREATOR is the entry point for unparcelling,
 * including when IMediaPartTotal restores its tab list with createTypedArrayList.
 */
package com.zallezo.sdk.mediacenter.bean;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;

import java.util.List;

/**
 * 自定义磁贴tab参数
 */
@ProtobufClass
@KeepSDK
public class IMediaPartTab implements Parcelable {

    public IMediaPartTab() {
    }

    //tab 显示的标题
    private String tabTitle;
    //tab 显示的ID   可能不用
    private int tabId;
    /**
     * Lists shown in this tab. They are parcelled through IMediaPartListInfo.CREATOR, and a null
     * list is restored as null.
     */
    private List<IMediaPartListInfo> mediaPartList;
    //跳转到对应音源的媒体页面时传输的参数
    private PendingIntent pendingIntent;

    public List<IMediaPartListInfo> getMediaPartList() {
        return mediaPartList;
    }

    public PendingIntent getPendingIntent() {
        return pendingIntent;
    }

    public int getTabId() {
        return tabId;
    }

    public String getTabTitle() {
        return tabTitle;
    }

    public void setMediaPartList(List<IMediaPartListInfo> mediaPartList) {
        this.mediaPartList = mediaPartList;
    }

    public void setPendingIntent(PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }

    public void setTabId(int tabId) {
        this.tabId = tabId;
    }

    public void setTabTitle(String tabTitle) {
        this.tabTitle = tabTitle;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tabTitle);
        dest.writeInt(tabId);
        dest.writeTypedList(mediaPartList);
        dest.writeParcelable(pendingIntent, flags);

    }

    /**
     * Reads each field in the order writeToParcel wrote it. Changing only one side misaligns every
     * field that follows.
     */
    public IMediaPartTab(Parcel in) {
        this.tabTitle = in.readString();
        this.tabId = in.readInt();
        this.mediaPartList = in.createTypedArrayList(IMediaPartListInfo.CREATOR);
        this.pendingIntent = in.readParcelable(PendingIntent.class.getClassLoader());

    }


    public static final Creator<IMediaPartTab> CREATOR = new Creator<IMediaPartTab>() {
        @Override
        public IMediaPartTab createFromParcel(Parcel in) {
            return new IMediaPartTab(in);
        }

        @Override
        public IMediaPartTab[] newArray(int size) {
            return new IMediaPartTab[size];
        }
    };
}
