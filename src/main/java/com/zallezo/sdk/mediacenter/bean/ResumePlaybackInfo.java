/*
 * Holds the state needed to resume media playback: app and package names, a uuid, radio frequency,
 * station and mode, playback position, source type, media Uri, status, a cause string and extra
 * data. Instances cross processes as an Android Parcelable, so writeToParcel and the Parcel
 * constructor must stay in lockstep. Both handle all twelve fields in one fixed order that puts
 * the radio fields first, unlike the declaration order.
 */
package com.zallezo.sdk.mediacenter.bean;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;
import com.zallezo.sdk.mediacenter.StringBuilderUtil;
import com.zallezo.sdk.mediacenter.StringBuilderUtils;

@ProtobufClass
@KeepSDK
public class ResumePlaybackInfo implements Parcelable {

    /**
     * Two fixed cause strings; setResumeCause accepts any string, so nothing limits the cause to
     * these values.
     */
    public static final String RESUME_PLAY_BOOT = "RESUME_PLAY_BOOT";
    public static final String RESUME_PLAY_STR = "RESUME_PLAY_STR";

    private String mUuid;
    private String mAppName;
    private String mPkgName;

    private String mRadioFrequency; // 收音机频率
    private String mRadioStatingName; // 收音机电台名称
    private int mRadioMode;

    private long mPlaybackPosition;
    private int mSourceType;
    private Uri mMediaPath;
    private int mPlaybackStatus;

    private String mResumeCause;

    private String mExtraData; //额外数据

    public ResumePlaybackInfo() {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. Parcel data has no field tags,
     * so adding, removing or reordering a read without the matching write shifts every later value
     * into the wrong field.
     */
    public ResumePlaybackInfo(Parcel in) {
        mRadioFrequency = in.readString();
        mRadioStatingName = in.readString();
        mRadioMode = in.readInt();
        mPlaybackPosition = in.readLong();
        mSourceType = in.readInt();
        // Uses Uri's class loader to unmarshal the nested Parcelable; a null Uri written by
        // writeParcelable comes back as null.
        mMediaPath = in.readParcelable(Uri.class.getClassLoader());
        mPlaybackStatus = in.readInt();
        mUuid = in.readString();
        mAppName = in.readString();
        mPkgName = in.readString();
        mResumeCause = in.readString();
        mExtraData = in.readString();
    }

    /**
     * Android finds this public static field by the name CREATOR when unmarshalling, so its name
     * and static modifier must stay.
     */
    public static final Creator<ResumePlaybackInfo> CREATOR = new Creator<ResumePlaybackInfo>() {
        @Override
        public ResumePlaybackInfo createFromParcel(Parcel in) {
            return new ResumePlaybackInfo(in);
        }

        @Override
        public ResumePlaybackInfo[] newArray(int size) {
            return new ResumePlaybackInfo[size];
        }
    };

    public String getAppName() {
        return mAppName;
    }

    public String getExtraData() {
        return mExtraData;
    }

    public Uri getMediaPath() {
        return mMediaPath;
    }

    public String getPackageName() {
        return mPkgName;
    }

    public long getPlaybackPosition() {
        return mPlaybackPosition;
    }

    public int getPlaybackStatus() {
        return mPlaybackStatus;
    }

    public String getRadioFrequency() {
        return mRadioFrequency;
    }

    public int getRadioMode() {
        return mRadioMode;
    }

    /**
     * Returns the field set by setRadioStatingName; the getter and setter are spelled differently.
     */
    public String getRadioStationName() {
        return mRadioStatingName;
    }

    /**
     * reason why need to resume playback position
     */
    public String getResumeCause() {
        return mResumeCause;
    }

    public int getSourceType() {
        return mSourceType;
    }

    public String getUuid() {
        return mUuid;
    }

    public void setAppName(String appName) {
        mAppName = appName;
    }

    public void setExtraData(String extraData) {
        mExtraData = extraData;
    }

    public void setMediaPath(Uri mediaPath) {
        mMediaPath = mediaPath;
    }

    /**
     * Set the package name of media
     */
    public void setPackageName(String packageName) {
        mPkgName = packageName;
    }

    public void setPlaybackPosition(long playbackPosition) {
        mPlaybackPosition = playbackPosition;
    }

    public void setPlaybackStatus(int playbackStatus) {
        mPlaybackStatus = playbackStatus;
    }

    public void setRadioFrequency(String frequency) {
        mRadioFrequency = frequency;
    }

    public void setRadioMode(int mode) {
        mRadioMode = mode;
    }

    public void setRadioStatingName(String radioStatingName) {
        mRadioStatingName = radioStatingName;
    }

    public void setResumeCause(String resumeCause) {
        mResumeCause = resumeCause;
    }

    public void setSourceType(int sourceType) {
        mSourceType = sourceType;
    }

    public void setUuid(String uuid) {
        mUuid = uuid;
    }

    @Override
    public String toString() {
        // Each appendSeparated call receives a field value, a closing quote and the label that
        // opens the next field. The labels are therefore chained across calls, so moving a field
        // also means moving its label into the previous call.
        StringBuilder sb = StringBuilderUtil.createBuilder("ResumePlaybackInfo{mUuid='");
        sb = StringBuilderUtils.appendSeparated(sb, mUuid, '\'', ", mAppName='");
        sb = StringBuilderUtils.appendSeparated(sb, mAppName, '\'', ", mPkgName='");
        sb = StringBuilderUtils.appendSeparated(sb, mPkgName, '\'', ", mRadioFrequency='");
        sb = StringBuilderUtils.appendSeparated(sb, mRadioFrequency, '\'', ", mRadioStatingName='");
        sb = StringBuilderUtils.appendSeparated(sb, mRadioStatingName, '\'', ", mRadioMode=");
        // The radio mode and the numbers and Uri after it are appended unquoted, because the label
        // passed before them ends with '=' rather than a quote.
        sb.append(mRadioMode);
        sb.append(", mPlaybackPosition=").append(mPlaybackPosition);
        sb.append(", mSourceType=").append(mSourceType);
        sb.append(", mMediaPath=").append(mMediaPath);
        sb.append(", mPlaybackStatus=").append(mPlaybackStatus);
        sb.append(", mResumeCause='");
        sb = StringBuilderUtils.appendSeparated(sb, mResumeCause, '\'', ", mExtraData='");
        // The extra data is the last field, so its closing quote and the brace are appended
        // directly rather than through appendSeparated.
        sb.append(mExtraData).append('\'');
        sb.append('}');
        return sb.toString();
    }

    /**
     * 0 tells Android the parceled data holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is forwarded to writeParcelable, so the Uri is written under the same flags as the
     * enclosing call.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mRadioFrequency);
        dest.writeString(mRadioStatingName);
        dest.writeInt(mRadioMode);
        dest.writeLong(mPlaybackPosition);
        dest.writeInt(mSourceType);
        dest.writeParcelable(mMediaPath, flags);
        dest.writeInt(mPlaybackStatus);
        dest.writeString(mUuid);
        dest.writeString(mAppName);
        dest.writeString(mPkgName);
        dest.writeString(mResumeCause);
        dest.writeString(mExtraData);
    }
}
