/*
 * Carries one id and name pair across the binder; a list of these is what
 * IMediaControlClient.getMediaContentTypeList returns.
 */
package com.zallezo.sdk.mediacenter.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A content type (channel, category) a media app offers; its id is what onPlay receives as the type id.
 */
public class IMediaContentType implements Parcelable {
    private String id;
    private String name;

    /**
     * Has no setters, so an instance built here keeps a null id and name; populated values only
     * arrive through the Parcel constructor.
     */
    public IMediaContentType() {
    }

    protected IMediaContentType(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes id then name, the order the Parcel constructor reads them back.
        dest.writeString(id);
        dest.writeString(name);
    }

    public static final Creator<IMediaContentType> CREATOR = new Creator<IMediaContentType>() {
        @Override
        public IMediaContentType createFromParcel(Parcel source) {
            // Called once per element by createTypedArrayList in the Proxy.
            return new IMediaContentType(source);
        }

        @Override
        public IMediaContentType[] newArray(int size) {
            return new IMediaContentType[size];
        }
    };

    @Override
    public String toString() {
        return "IMediaContentType{id=" + id + ", name=" + name + "}";
    }
}
