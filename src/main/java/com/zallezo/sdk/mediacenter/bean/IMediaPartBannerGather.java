/*
 * Carries a banner entry made of a url, a picture kept as a string but exposed as a Uri, and a
 * PendingIntent. writeToParcel and the Parcel constructor share the order url, pic, pendingIntent.
 * equals and hashCode use the same three fields.
 */
package com.zallezo.sdk.mediacenter.bean;

import android.app.PendingIntent;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;

import java.util.Arrays;

@ProtobufClass
@KeepSDK
public class IMediaPartBannerGather implements Parcelable {
    private String  url;
    private PendingIntent pendingIntent;
    private String  pic;

    public IMediaPartBannerGather() {
    }

    public PendingIntent getPendingIntent() {
        return pendingIntent;
    }

    public void setPendingIntent(PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }

    public Uri getPic() {
        // Never returns null: an unset pic gives Uri.parse(""), the empty Uri.
        return Uri.parse(pic == null ? "" : pic);
    }

    public void setPic(Uri pic) {
        // Null is stored as "" rather than null. After setPic(null) the object does not equal one
        // whose pic was never set, even though getPic returns the same Uri for both.
        if(pic==null){
            this.pic="";
        }else{
            this.pic = pic.toString();
        }
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.url);
        dest.writeString(this.pic);
        // For a null PendingIntent, writeParcelable records a null marker, which readParcelable
        // turns back into null.
        dest.writeParcelable(this.pendingIntent, flags);
    }

    public IMediaPartBannerGather(Parcel in) {
        this.url = in.readString();
        this.pic = in.readString();
        // PendingIntent's class loader resolves the class name that writeParcelable stored with
        // the value.
        this.pendingIntent = in.readParcelable(PendingIntent.class.getClassLoader());
    }

    public static final Creator<IMediaPartBannerGather> CREATOR = new Creator<IMediaPartBannerGather>() {
        @Override
        public IMediaPartBannerGather createFromParcel(Parcel source) {
            return new IMediaPartBannerGather(source);
        }

        @Override
        public IMediaPartBannerGather[] newArray(int size) {
            return new IMediaPartBannerGather[size];
        }
    };

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        IMediaPartBannerGather mediaPartBannerGather = (IMediaPartBannerGather) obj;

        // Arrays.equals compares each pair with null-safe equals, so a null field matches only
        // null.
        return Arrays.equals(new Object[]{pic, url, pendingIntent},
                new Object[]{mediaPartBannerGather.pic, mediaPartBannerGather.url,
                        mediaPartBannerGather.pendingIntent});
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{pic, url, pendingIntent});
    }

}
