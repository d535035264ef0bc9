/*
 * Holds the values of one request exchanged with the media service as a mutable bean. It is a long
 * set of plain fields, each read and written through its own getter and setter with no checks or
 * copying. Android parceling covers only two of them: writeToParcel writes recoveryIntent and then
 * the content list, and the Parcel constructor reached through CREATOR reads them back in that
 * same order. Every other field comes out of a parcel at its Java default, null for references and
 * 0 for numbers. Nothing is synchronized, so an instance shared across threads needs outside
 * locking.
 */
package com.zallezo.sdk.mediacenter.bean.client;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;
import com.zallezo.sdk.mediacenter.MusicPlaybackInfo;
import com.zallezo.sdk.mediacenter.bean.IContent;
import com.zallezo.sdk.mediacenter.bean.IMedia;
import com.zallezo.sdk.mediacenter.bean.IMediaContentType;
import com.zallezo.sdk.mediacenter.bean.IMediaList;
import com.zallezo.sdk.mediacenter.bean.IMediaLists;
import com.zallezo.sdk.mediacenter.bean.MediaListInfo;
import com.zallezo.sdk.mediacenter.bean.RecommendInfo;

import jallatec.xsf.mediacenter.vr.channel.IVrChannelInfo;

import java.util.List;

/**
 * 连接MediaSvc操作请求
 */
@SuppressLint("ParcelCreator")
@ProtobufClass
@KeepSDK
public class RequestMediaSvcPois implements Parcelable {
    /**
     * Single text value, kept apart from the content list below and not parceled.
     */
    private String ContentString;
    private List<Integer> capabilities;
    private int channelDataType;
    /**
     * One of the two parceled fields; its elements must be values that Parcel.writeList can
     * marshal, such as Parcelable objects, or writeToParcel fails at runtime.
     */
    private List<IContent> content;
    private String errorMsg;
    private int intentType;
    private String lyric;
    private List<IMediaContentType> mediaContentTypeList;
    private MediaListInfo mediaListInfo;
    private int mediaListType;
    private String mediaPackageName;
    private String mediaVersion;
    private String message;
    private int operation;
    private String packageName;
    private int priority;
    private long progress;
    /**
     * The other parceled field, written first and read first.
     */
    private Intent recoveryIntent;
    private String response;
    private int resultCode;
    private String mediaDescription;
    private int sourceType;
    private List<Integer> sourceTypeList;
    private int type;
    private String uuid;
    private List<Integer> types;

    /**
     * These five fields, like playlist further down, are left out of writeToParcel and the Parcel
     * constructor.
     */
    private MusicPlaybackInfo iMusicPlaybackInfo;
    private IMediaList iMediaList;
    private IMediaLists iMediaLists;
    private RecommendInfo iRecommend;
    private IVrChannelInfo iVrChannelInfo;

    /**
     * Android finds this static field by the name CREATOR when it rebuilds an instance or an array
     * of instances from a parcel.
     */
    public static final Creator<RequestMediaSvcPois> CREATOR = new Creator<RequestMediaSvcPois>() {
        @Override
        public RequestMediaSvcPois createFromParcel(Parcel parcel) {
            return new RequestMediaSvcPois(parcel);
        }

        @Override
        public RequestMediaSvcPois[] newArray(int size) {
            // Returns an array of the given size with every slot null, for the caller to fill.
            return new RequestMediaSvcPois[size];
        }
    };
    /**
     * Declared after CREATOR but an ordinary instance field; not parceled.
     */
    private List<IMedia> playlist;

    /**
     * Leaves every field at its default, so each getter returns null or 0 until the matching
     * setter runs.
     */
    public RequestMediaSvcPois() {
    }

    /**
     * Reads in the order writeToParcel writes, recoveryIntent first and then content; changing the
     * order on one side alone would make each read consume the other field's bytes.
     */
    public RequestMediaSvcPois(Parcel in) {
        recoveryIntent = in.readParcelable(PendingIntent.class.getClassLoader());
        // The class loader of IContent is used to rebuild each list element, and the result is a
        // new ArrayList rather than the list the sender held.
        content = in.readArrayList(IContent.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the object's class name before its data, which lets the
        // constructor rebuild it; flags are passed on unchanged.
        dest.writeParcelable(this.recoveryIntent, flags);
        dest.writeList(this.content);
    }

    @Override
    public int describeContents() {
        // Zero means no file descriptors are flagged in the parceled contents.
        return 0;
    }

    /**
     * Getters hand back the stored reference itself, so a caller that changes a returned list
     * changes this object's state.
     */
    public List<Integer> getCapabilities() {
        return capabilities;
    }

    public int getChannelDataType() {
        return channelDataType;
    }

    public List<IContent> getContent() {
        return content;
    }

    public String getContentString() {
        return this.ContentString;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public int getIntentType() {
        return intentType;
    }

    public String getLyric() {
        return lyric;
    }

    public List<IMediaContentType> getMediaContentTypeList() {
        return this.mediaContentTypeList;
    }

    public String getMediaDescription() {
        return mediaDescription;
    }

    public MediaListInfo getMediaListInfo() {
        return mediaListInfo;
    }

    public int getMediaListType() {
        return mediaListType;
    }

    public String getMediaPackageName() {
        return mediaPackageName;
    }

    public String getMediaVersion() {
        return mediaVersion;
    }

    public String getMessage() {
        return message;
    }

    public int getOperation() {
        return operation;
    }

    public String getPackageName() {
        return packageName;
    }

    public List<IMedia> getPlaylist() {
        return this.playlist;
    }

    public int getPriority() {
        return priority;
    }

    public long getProgress() {
        return progress;
    }

    public Intent getRecoveryIntent() {
        return recoveryIntent;
    }

    public String getResponse() {
        return response;
    }

    public int getResultCode() {
        return resultCode;
    }

    public int getSourceType() {
        return sourceType;
    }

    public List<Integer> getSourceTypeList() {
        return sourceTypeList;
    }

    public int getType() {
        return type;
    }

    public List<Integer> getTypes() {
        return types;
    }

    public String getUuid() {
        return uuid;
    }

    public IMediaList getiMediaList() {
        return iMediaList;
    }

    public IMediaLists getiMediaLists() {
        return this.iMediaLists;
    }

    public MusicPlaybackInfo getiMusicPlaybackInfo() {
        return iMusicPlaybackInfo;
    }

    public RecommendInfo getiRecommend() {
        return iRecommend;
    }

    public IVrChannelInfo getiVrChannelInfo() {
        return iVrChannelInfo;
    }

    public void setCapabilities(List<Integer> capabilities) {
        this.capabilities = capabilities;
    }

    public void setChannelDataType(int channelDataType) {
        this.channelDataType = channelDataType;
    }

    /**
     * Setters store the argument as given, including null, with no copy or validation; for example
     * setContent(list) followed by list.add(x) makes x visible through getContent().
     */
    public void setContent(List<IContent> content) {
        this.content = content;
    }

    /**
     * Writes the capitalized ContentString field, which is independent of setContent.
     */
    public void setContentString(String contentString) {
        this.ContentString = contentString;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setIntentType(int intentType) {
        this.intentType = intentType;
    }

    public void setLyric(String lyric) {
        this.lyric = lyric;
    }

    public void setMediaContentTypeList(List<IMediaContentType> list) {
        this.mediaContentTypeList = list;
    }

    public void setMediaDescription(String mediaDescription) {
        this.mediaDescription = mediaDescription;
    }

    public void setMediaListInfo(MediaListInfo mediaListInfo) {
        this.mediaListInfo = mediaListInfo;
    }

    public void setMediaListType(int mediaListType) {
        this.mediaListType = mediaListType;
    }

    public void setMediaPackageName(String mediaPackageName) {
        this.mediaPackageName = mediaPackageName;
    }

    public void setMediaVersion(String mediaVersion) {
        this.mediaVersion = mediaVersion;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOperation(int operation) {
        this.operation = operation;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    /**
     * The list reference is kept as given and is not parceled.
     */
    public void setPlaylist(List<IMedia> list) {
        this.playlist = list;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setProgress(long progress) {
        this.progress = progress;
    }

    /**
     * Setting this field changes what writeToParcel sends, unlike most setters here, whose values
     * are not parceled.
     */
    public void setRecoveryIntent(Intent recoveryIntent) {
        this.recoveryIntent = recoveryIntent;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public void setSourceTypeList(List<Integer> sourceTypeList) {
        this.sourceTypeList = sourceTypeList;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTypes(List<Integer> list) {
        this.types = list;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setiMediaList(IMediaList iMediaList) {
        this.iMediaList = iMediaList;
    }

    public void setiMediaLists(IMediaLists iMediaLists) {
        this.iMediaLists = iMediaLists;
    }

    public void setiMusicPlaybackInfo(MusicPlaybackInfo iMusicPlaybackInfo) {
        this.iMusicPlaybackInfo = iMusicPlaybackInfo;
    }

    public void setiRecommend(RecommendInfo iRecommend) {
        this.iRecommend = iRecommend;
    }

    public void setiVrChannelInfo(IVrChannelInfo iVrChannelInfo) {
        this.iVrChannelInfo = iVrChannelInfo;
    }
}
