/*
 * Immutable Parcelable record of a media app's vr channel. The public constructor fills the four
 * final fields. writeToParcel sends them as three strings followed by an int, and CREATOR rebuilds
 * them through the Parcel constructor. Both paths assign every field once and never change it
 * afterwards.
 */
package jallatec.xsf.mediacenter.vr.channel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The vr channel of a media app as it crosses the binder: package, description, version and the
 * type of data the channel carries, written and read in that order.
 */
public class IVrChannelInfo implements Parcelable {

    private final String mediaPackageName;
    private final String mediaDescription;
    private final String mediaVersion;
    /**
     * An int, so a channel created without a meaningful value carries 0 across the binder.
     */
    private final int channelDataType;

    public IVrChannelInfo(String mediaPackageName, String mediaDescription, String mediaVersion, int channelDataType) {
        this.mediaPackageName = mediaPackageName;
        this.mediaDescription = mediaDescription;
        this.mediaVersion = mediaVersion;
        this.channelDataType = channelDataType;
    }

    /**
     * Reads package, description and version as strings, then the int, matching writeToParcel.
     * This can assign the final fields only because it is a constructor.
     */
    protected IVrChannelInfo(Parcel in) {
        mediaPackageName = in.readString();
        mediaDescription = in.readString();
        mediaVersion = in.readString();
        channelDataType = in.readInt();
    }

    public static final Creator<IVrChannelInfo> CREATOR = new Creator<IVrChannelInfo>() {
        @Override
        public IVrChannelInfo createFromParcel(Parcel in) {
            return new IVrChannelInfo(in);
        }

        @Override
        public IVrChannelInfo[] newArray(int size) {
            return new IVrChannelInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means no file descriptors are among the four values.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mediaPackageName);
        dest.writeString(mediaDescription);
        dest.writeString(mediaVersion);
        dest.writeInt(channelDataType);
    }
}
