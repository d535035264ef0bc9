/*
 * Parcelable recursive list: each item is itself an IContentLists, so a tree of nested lists can
 * cross processes in one Parcel.
 */
package com.zallezo.sdk.mediacenter.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;

import java.util.ArrayList;
import java.util.List;

@ProtobufClass
@KeepSDK
public class IContentLists implements Parcelable {

    /**
     * 列表项
     */
    private ArrayList<IContentLists> contentList;

    public static final Creator<IContentLists> CREATOR = new Creator<IContentLists>() {
        @Override
        public IContentLists createFromParcel(Parcel in) {
            return new IContentLists(in);
        }

        @Override
        public IContentLists[] newArray(int size) {
            return new IContentLists[size];
        }
    };

    /**
     * List item
     */
    public List<IContentLists> getContentList() {
        // Returns the internal list itself, not a copy, so the caller's changes affect this
        // object.
        return contentList;
    }

    public void setContentList(ArrayList<IContentLists> contentList) {
        this.contentList = contentList;
    }

    public IContentLists() {
    }

    public IContentLists(Parcel in) {
        // createTypedArrayList rebuilds each element through CREATOR, recursing into nested lists;
        // if writeTypedList was given null, it reads back null.
        contentList = in.createTypedArrayList(IContentLists.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // This single typed list is all that is written, and the Parcel constructor reads back
        // exactly that.
        parcel.writeTypedList(contentList);
    }
}
