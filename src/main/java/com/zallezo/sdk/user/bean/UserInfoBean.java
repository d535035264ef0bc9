/*
 * Holds the user id and can travel either as protobuf or as a Parcelable. The Parcel form is just
 * the single string userId, and the protected constructor reads it back. Reads and writes must
 * stay in matching order.
 */
package com.zallezo.sdk.user.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;

/**
 * The signed-in user. It comes back from getUserInfo and travels in onUserInfoChanged.
 */
@ProtobufClass
@KeepSDK
public class UserInfoBean implements Parcelable {
    private String userId;

    public UserInfoBean() {
    }

    /**
     * Used by CREATOR: it reads the one string writeToParcel writes, so any field added later must
     * be written and read in the same position.
     */
    protected UserInfoBean(Parcel in) {
        userId = in.readString();
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
    }

    @Override
    public int describeContents() {
        // Zero means the contents hold no file descriptors.
        return 0;
    }

    public static final Creator<UserInfoBean> CREATOR = new Creator<UserInfoBean>() {
        @Override
        public UserInfoBean createFromParcel(Parcel in) {
            return new UserInfoBean(in);
        }

        @Override
        public UserInfoBean[] newArray(int size) {
            // Gives an array of nulls of the requested size, as Parcelable array reads expect.
            return new UserInfoBean[size];
        }
    };

    @Override
    public String toString() {
        return "UserInfoBean{userId=" + userId + "}";
    }
}
