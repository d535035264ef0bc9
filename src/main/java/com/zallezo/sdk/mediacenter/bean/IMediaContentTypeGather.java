/*
 * Holds a list of IMediaContentType items and carries it across a Parcel. writeToParcel writes the
 * list as one typed list, and the Parcel constructor, reached through CREATOR, rebuilds it. The
 * setter and getter pass the same list reference in and out.
 */
package com.zallezo.sdk.mediacenter.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;

import java.util.List;

@KeepSDK
@ProtobufClass
public class IMediaContentTypeGather implements Parcelable {
    private List<IMediaContentType> iMediaContentTypeList;


    public IMediaContentTypeGather() {
    }

    public List<IMediaContentType> getiMediaContentTypeList() {
        return iMediaContentTypeList;
    }

    public void setiMediaContentTypeList(List<IMediaContentType> iMediaContentTypeList) {
        this.iMediaContentTypeList = iMediaContentTypeList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as a null marker and read back as null, so null and empty lists
        // stay distinct after a round trip.
        dest.writeTypedList(iMediaContentTypeList);
    }

    public IMediaContentTypeGather(Parcel in) {
        this.iMediaContentTypeList = in.createTypedArrayList(IMediaContentType.CREATOR);
    }

    public static final Creator<IMediaContentTypeGather> CREATOR = new Creator<IMediaContentTypeGather>() {
        @Override
        public IMediaContentTypeGather createFromParcel(Parcel source) {
            return new IMediaContentTypeGather(source);
        }

        @Override
        public IMediaContentTypeGather[] newArray(int size) {
            return new IMediaContentTypeGather[size];
        }
    };

    @Override
    public String toString() {
        // super.toString() is Object's class name and hash code, so two instances holding equal
        // lists still print differently.
        return "IMediaContentTypeGather{iMediaContentTypeList=" + this.iMediaContentTypeList + "; {base=" + super.toString() + "};" + " }";
    }

}
