/*
 * Describes one function entry: an id, a title, an icon and a PendingIntent. The icon is stored as
 * a string and converted to and from Uri at the accessors. writeToParcel and the Parcel
 * constructor share the order funcId, funcTitle, funcIcon, pendingIntent. equals and hashCode
 * cover the same four fields.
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
public class IMediaPartFuncGather implements Parcelable {
    private String funcId;
    private String funcTitle;
    private String funcIcon;
    private PendingIntent pendingIntent;

    public IMediaPartFuncGather() {
    }


    public String getFuncId() {
        return funcId;
    }

    public void setFuncId(String funcId) {
        this.funcId = funcId;
    }

    public String getFuncTitle() {
        return funcTitle;
    }

    public void setFuncTitle(String funcTitle) {
        this.funcTitle = funcTitle;
    }

    public Uri getFuncIcon() {
        // A null icon maps to the empty Uri, so callers always get a non-null Uri.
        if(this.funcIcon!=null){
            return Uri.parse(funcIcon);
        }else{
            return Uri.parse("");
        }

    }

    public void setFuncIcon(Uri funcIcon) {
        // Null is stored as "". equals and hashCode then treat it differently from an icon that
        // was never set and is still null.
        if(funcIcon!=null){
            this.funcIcon = funcIcon.toString();
        }else{
            this.funcIcon = "";
        }

    }

    public PendingIntent getPendingIntent() {
        return pendingIntent;
    }

    public void setPendingIntent(PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }

    @Override
    public int describeContents() {
        // Returns 0, so no file descriptors are declared in the flattened form.
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        IMediaPartFuncGather mediaPartFunc = (IMediaPartFuncGather) obj;

        // Positions in the two arrays must line up. Swapping funcTitle and funcIcon in only one
        // array would compare a title against an icon.
        return Arrays.equals(new Object[]{funcId, funcTitle, funcIcon, pendingIntent},
                new Object[]{mediaPartFunc.funcId, mediaPartFunc.funcTitle,
                        mediaPartFunc.funcIcon, mediaPartFunc.pendingIntent});
    }

    @Override
    public int hashCode() {
        // Uses the same four fields as equals, so equal objects hash the same.
        return Arrays.hashCode(new Object[]{funcId, funcTitle, funcIcon, pendingIntent});
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.funcId);
        dest.writeString(this.funcTitle);
        dest.writeString(this.funcIcon);
        // Written last, so it must be read last; the three string reads in the constructor must
        // keep this order.
        dest.writeParcelable(this.pendingIntent, flags);
    }

    public IMediaPartFuncGather(Parcel in) {
        this.funcId = in.readString();
        this.funcTitle = in.readString();
        this.funcIcon = in.readString();
        this.pendingIntent = in.readParcelable(PendingIntent.class.getClassLoader());
    }

    public static final Creator<IMediaPartFuncGather> CREATOR = new Creator<IMediaPartFuncGather>() {
        @Override
        public IMediaPartFuncGather createFromParcel(Parcel source) {
            return new IMediaPartFuncGather(source);
        }

        @Override
        public IMediaPartFuncGather[] newArray(int size) {
            return new IMediaPartFuncGather[size];
        }
    };

}
