/*
 * Holds one custom tile item as three parts: the full layout gather, the function-button gather
 * and the banner gather. Each part is set and read through plain accessors. The class implements
 * Parcelable so the item can be passed between processes. writeToParcel writes the three parts in
 * a fixed order, and the Parcel constructor, reached through CREATOR, reads them back in that same
 * order.
 */
package com.zallezo.sdk.mediacenter.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;

/**
 * 自定义磁贴 item  内容
 *
 */
@ProtobufClass
@KeepSDK
public class IMediaPartInfo implements Parcelable {
    private IMediaPartGather mediaPartGather;  //默认磁贴所有布局
    private IMediaPartFuncGather mediaPartFuncGather;//默认磁贴的三个功能按钮
    private IMediaPartBannerGather mediaPartBannerGather;//默认磁贴的轮播图片

    public IMediaPartBannerGather getMediaPartBannerGather() {
        return mediaPartBannerGather;
    }

    public IMediaPartFuncGather getMediaPartFuncGather() {
        return mediaPartFuncGather;
    }

    public IMediaPartGather getMediaPartGather() {
        return mediaPartGather;
    }

    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Must read the fields in exactly the order writeToParcel writes them. Each part is rebuilt
     * with its own class's loader, and a part written as null comes back as null.
     */
    public IMediaPartInfo(Parcel in) {
        mediaPartGather = in.readParcelable(IMediaPartGather.class.getClassLoader());
        mediaPartFuncGather = in.readParcelable(IMediaPartFuncGather.class.getClassLoader());
        mediaPartBannerGather = in.readParcelable(IMediaPartBannerGather.class.getClassLoader());
    }

    public IMediaPartInfo() {
    }

    public void setMediaPartBannerGather(IMediaPartBannerGather mediaPartBannerGather) {
        this.mediaPartBannerGather = mediaPartBannerGather;
    }

    public void setMediaPartFuncGather(IMediaPartFuncGather mediaPartFuncGather) {
        this.mediaPartFuncGather = mediaPartFuncGather;
    }

    public void setMediaPartGather(IMediaPartGather mediaPartGather) {
        this.mediaPartGather = mediaPartGather;
    }

    /**
     * Keep this order in step with the Parcel constructor. A new field has to be written and read
     * at the same position on both sides, or every later field is read misaligned.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(mediaPartGather, flags);
        dest.writeParcelable(mediaPartFuncGather, flags);
        dest.writeParcelable(mediaPartBannerGather, flags);

    }

    public static final Creator<IMediaPartInfo> CREATOR = new Creator<IMediaPartInfo>() {
        @Override
        public IMediaPartInfo createFromParcel(Parcel in) {
            return new IMediaPartInfo(in);
        }

        @Override
        public IMediaPartInfo[] newArray(int size) {
            return new IMediaPartInfo[size];
        }
    };
}
