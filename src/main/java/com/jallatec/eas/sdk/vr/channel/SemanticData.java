/*
 * Carries one voice request's semantic fields as plain mutable properties. These are an int
 * semantic code, media description strings, mode and screen ints, identifiers, and origin and
 * error strings. Each getter returns what its setter last stored, or null for a string and 0 for
 * an int that was never set. No setter checks or converts its argument.
 * VrChannelDataListener.handleVrChannelData receives one together with a source id.
 */
package com.jallatec.eas.sdk.vr.channel;

import com.zallezo.sdk.base.annotation.KeepSDK;

/**
 * The voice semantic data of one vr request: what to play (source, type, title, artist, album,
 * frequency...), the control asked for and the request's origin and error fields.
 **/
@KeepSDK
public class SemanticData {

    /**
     * A plain int; this class gives its values no meaning and accepts any of them.
     */
    private int semantic;
    private String mediaSource;
    private String mediaType;
    private String titleName;
    private String artistName;
    private String albumName;
    private String typeName;
    private String mediaCtrl;
    /**
     * Kept as a string rather than a number, so the sender's format passes through without
     * parsing.
     */
    private String tunerFrequency;
    private String subTypeName;
    /**
     * Defaults to 0 when never set, so a stored 0 cannot be told apart from an absent value.
     */
    private int modeType;
    private String originInfo;
    /**
     * The error code is a string, not an int, and is paired with errorMsg.
     */
    private String errorCode;
    private String errorMsg;
    private String targetType;
    private String commandObject;
    private String tag;
    private String functionId;
    /**
     * Like modeType, it reads 0 both when set to 0 and when never set.
     */
    private int playUseScreen;
    private String action;
    private String page;
    /**
     * The ids are stored as strings, so values that look numeric keep their exact text, leading
     * zeros included.
     */
    private String albumId;
    private String tvId;
    private String chnId;
    private String appsAppName;

    public int getSemantic() {
        return semantic;
    }

    /**
     * Stores the value as is; negative values are accepted too.
     */
    public void setSemantic(int semantic) {
        this.semantic = semantic;
    }

    public String getMediaSource() {
        return mediaSource;
    }

    /**
     * Overwrites without checks, and passing null clears the field.
     */
    public void setMediaSource(String mediaSource) {
        this.mediaSource = mediaSource;
    }

    public String getMediaType() {
        return mediaType;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public String getArtistName() {
        return artistName;
    }

    public void setArtistName(String artistName) {
        this.artistName = artistName;
    }

    public String getAlbumName() {
        return albumName;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getMediaCtrl() {
        return mediaCtrl;
    }

    public void setMediaCtrl(String mediaCtrl) {
        this.mediaCtrl = mediaCtrl;
    }

    public String getTunerFrequency() {
        return tunerFrequency;
    }

    public void setTunerFrequency(String tunerFrequency) {
        this.tunerFrequency = tunerFrequency;
    }

    public String getSubTypeName() {
        return subTypeName;
    }

    public void setSubTypeName(String subTypeName) {
        this.subTypeName = subTypeName;
    }

    public int getModeType() {
        return modeType;
    }

    public void setModeType(int modeType) {
        this.modeType = modeType;
    }

    public String getOriginInfo() {
        return originInfo;
    }

    public void setOriginInfo(String originInfo) {
        this.originInfo = originInfo;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getTargetType() {
        return targetType;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    public String getCommandObject() {
        return commandObject;
    }

    public void setCommandObject(String commandObject) {
        this.commandObject = commandObject;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getFunctionId() {
        return functionId;
    }

    public void setFunctionId(String functionId) {
        this.functionId = functionId;
    }

    public int getPlayUseScreen() {
        return playUseScreen;
    }

    public void setPlayUseScreen(int playUseScreen) {
        this.playUseScreen = playUseScreen;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getAlbumId() {
        return albumId;
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    public String getTvId() {
        return tvId;
    }

    public void setTvId(String tvId) {
        this.tvId = tvId;
    }

    public String getChnId() {
        return chnId;
    }

    public void setChnId(String chnId) {
        this.chnId = chnId;
    }

    public String getAppsAppName() {
        return appsAppName;
    }

    public void setAppsAppName(String appsAppName) {
        this.appsAppName = appsAppName;
    }
}
