package com.zallezo.sdk.mediacenter.ability;

import android.os.IBinder;

import com.jallatec.eas.sdk.vr.channel.VrChannelInfo;
import com.zallezo.sdk.base.annotation.InternalAPI;
import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;
import com.zallezo.sdk.mediacenter.bean.VrTypeChangeListener;

import jallatec.xsf.mediacenter.IAllPlaybackInfo;
import jallatec.xsf.mediacenter.vr.QMusicResult;
import jallatec.xsf.mediacenter.vr.QNewsResult;
import jallatec.xsf.mediacenter.vr.QRadioResult;

/**
 * VR 内部方法接口定义
 * 用channel来指代vr，其实都一样
 *
 */
@KeepSDK
@SuppressWarnings("unused")
@ProtobufClass
public interface IZallezoVrInternalAPI {

    /**
     * 是否有正在进行播放的音源
     *
     * @return true - 有  false - 没有
     */
    @InternalAPI
    boolean hasPlayingMedia();

    /**
     * update svc's AIDL
     *
     * @param service eas svc's AIDL or null
     */
    @InternalAPI
    void updateMediaCenterSvc(IBinder service);

    /**
     * 注册vr监听
     *
     * @param listener for callback
     * @return true - 注册成功 false - 注册失败
     */
    @InternalAPI
    boolean regVrChangeListener(VrTypeChangeListener listener);

    /**
     * 注销vr监听
     *
     * @param listener for callback
     * @return true - 注销成功 false - 注销失败
     */
    @InternalAPI
    boolean unregVrChangeListener(VrTypeChangeListener listener);

    /**
     * vr将多媒体资源以及信息全部推送给信源模块
     *
     * @param vrType {@link VrChannelType}
     * @param sourceType {@link VrChannelTargetSourceType}
     * @return true - 成功 false - 失败
     */
    @InternalAPI
    boolean sendTTSResult(String text, int vrType, int sourceType);

    /**
     * 传递QMusicResult对象给vr
     *
     * @param result 数据
     * @return true - 成功 false - 失败
     */
    @InternalAPI
    boolean handlePlayMusic(QMusicResult result);

    /**
     * 传递QMusicResult对象给vr
     *
     * @param result 数据
     * @return true - 成功 false - 失败
     */
    @InternalAPI
    boolean handleSearchMusic(QMusicResult result);

    /**
     * 传递QRadioResult对象给vr
     *
     * @param result 数据
     * @return true - 成功 false - 失败
     */
    @InternalAPI
    boolean handlePlayRadio(QRadioResult result);

    /**
     * 传递QRadioResult对象给vr
     *
     * @param result 数据
     * @return true - 成功 false - 失败
     */
    @InternalAPI
    boolean handleSearchRadio(QRadioResult result);

    /**
     * 传递QNewsResult对象给vr
     *
     * @param result 数据
     * @return true - 成功 false - 失败
     */
    @InternalAPI
    boolean handlePlayNews(QNewsResult result);

    /**
     * 传递QNewsResult对象给vr
     *
     * @param result 数据
     * @return true - 成功 false - 失败
     */
    @InternalAPI
    boolean handleSearchNews(QNewsResult result);

    /**
     * 传递控制信息给vr
     *
     * @param appType appType {@link VrChannelMediaAppType}
     * @param controlCmd controlCmd {@link VrChannelControlCmd}
     * @return true - 成功 false - 失败
     */
    @InternalAPI
    boolean handleCtrlApp(int appType, int controlCmd);

    /**
     * These are playback controls for voice requests. Each one returns an int result, unlike the
     * boolean handle methods above.
     */
    @InternalAPI
    int playCtrlPlay();

    @InternalAPI
    int playCtrlPause();

    @InternalAPI
    int playCtrlStop();

    @InternalAPI
    int playCtrlReplay();

    @InternalAPI
    int playCtrlNext();

    @InternalAPI
    int playCtrlPrevious();

    @InternalAPI
    int playCtrlFastForward();

    @InternalAPI
    int playCtrlRewind();

    /**
     * quality and playType are passed as plain ints. No valid range is declared at this interface.
     */
    @InternalAPI
    int playCtrlQuality(int quality);

    @InternalAPI
    int playCtrlPlayType(int playType);

    /**
     * mediaId is an int here, while AbstractMediaInfo.getMediaId returns a String, so callers have
     * to map between the two.
     */
    @InternalAPI
    int playCtrlDownload(int mediaId, boolean isDownload);

    /**
     * Sets or clears the collected state of mediaId according to isCollect.
     */
    @InternalAPI
    int playCtrlCollect(int mediaId, boolean isCollect);

    @InternalAPI
    VrChannelInfo getCurrentVRChannelInfo();

    /**
     * Returns playback info for all sources together, while hasPlayingMedia only answers yes or
     * no.
     */
    @InternalAPI
    IAllPlaybackInfo getAllPlaybackInfo();
}
