/*
 * Carries one media command inside the media center as a mutable bean. It holds numeric codes for
 * command type, control command, play type, quality, source type and status, along with two flags,
 * a text id and up to three result objects. Each field has one getter and one setter that store
 * and return values unchanged, with no checks.
 */
package com.zallezo.sdk.mediacenter.bean.client;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;

import jallatec.xsf.mediacenter.vr.QMusicResult;
import jallatec.xsf.mediacenter.vr.QNewsResult;
import jallatec.xsf.mediacenter.vr.QRadioResult;

/**
 * 媒体中心内部对象RequestVRInternal配置属性
 */
@ProtobufClass
@KeepSDK
public class RequestVRInternalPois {

    private int type;//媒体技能命令类型
    private int ctrlCommand;//媒体控制命令
    /**
     * Each of these three result holders starts null and stays null unless its setter is called;
     * nothing here ties which one is set to type.
     */
    private QRadioResult qRadioResult;
    private QMusicResult qMusicResult;
    private QNewsResult qNewsResult;
    private boolean isCollect;//是否收藏
    private boolean isDownload;//是否下载
    private int playType;//播放类型
    private int qualityType;//播放品质
    private int sourceType;//媒体源类型
    private int status;//播放状态
    /**
     * Starts null until setTtsId stores a value.
     */
    private String ttsId;

    /**
     * Leaves all numbers at 0, both flags false and every reference null.
     */
    public RequestVRInternalPois() {
    }

    public int getCtrlCommand() {
        return ctrlCommand;
    }

    public int getPlayType() {
        return playType;
    }

    public int getQualityType() {
        return qualityType;
    }

    public int getSourceType() {
        return sourceType;
    }

    public int getStatus() {
        return status;
    }

    public String getTtsId() {
        return ttsId;
    }

    public int getType() {
        return type;
    }

    public QMusicResult getqMusicResult() {
        return qMusicResult;
    }

    public QNewsResult getqNewsResult() {
        return qNewsResult;
    }

    public QRadioResult getqRadioResult() {
        return qRadioResult;
    }

    /**
     * The two boolean accessors use the is prefix and their setters drop it, so the pairs are
     * isCollect/setCollect and isDownload/setDownload.
     */
    public boolean isCollect() {
        return isCollect;
    }

    public boolean isDownload() {
        return isDownload;
    }

    public void setCollect(boolean collect) {
        isCollect = collect;
    }

    public void setCtrlCommand(int ctrlCommand) {
        this.ctrlCommand = ctrlCommand;
    }

    public void setDownload(boolean download) {
        isDownload = download;
    }

    public void setPlayType(int playType) {
        this.playType = playType;
    }

    public void setQualityType(int qualityType) {
        this.qualityType = qualityType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTtsId(String ttsId) {
        this.ttsId = ttsId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setqMusicResult(QMusicResult qMusicResult) {
        this.qMusicResult = qMusicResult;
    }

    public void setqNewsResult(QNewsResult qNewsResult) {
        this.qNewsResult = qNewsResult;
    }

    public void setqRadioResult(QRadioResult qRadioResult) {
        this.qRadioResult = qRadioResult;
    }
}
