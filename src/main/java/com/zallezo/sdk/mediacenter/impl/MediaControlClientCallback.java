/*
 * Turns the outcome of one forwarded media-control request into a reply for the platform, pairing
 * the incoming message with the platform callback that expects the answer. onError wraps the
 * caller's error code and text in a ControllerCallbackResult. onSucceed first maps the request's
 * method name to a payload type, encodes the result object with ProtobufProxy and wraps those
 * bytes in a ControllerCallbackResult with code 200. Both encode that result again and send it
 * through callback.onCall under the original method name. Failures while casting, encoding or
 * sending are logged and swallowed, and the request then gets no reply.
 */
package com.zallezo.sdk.mediacenter.impl;

import com.zallezo.sdk.base.internal.IZallezoPlatformCallback;
import com.zallezo.sdk.base.msg.ZallezoPlatformCallbackMessage;
import com.zallezo.sdk.base.msg.ZallezoPlatformMessage;
import com.zallezo.sdk.base.proto.ProtobufProxy;
import com.zallezo.sdk.base.utils.LogHelper;
import com.zallezo.sdk.mediacenter.bean.AudioInfo;
import com.zallezo.sdk.mediacenter.bean.ControllerCallbackResult;
import com.zallezo.sdk.mediacenter.bean.ControllerSearchMediaListResp;
import com.zallezo.sdk.mediacenter.bean.MediaListWrapper;
import com.zallezo.sdk.mediacenter.callback.BaseCallback;

import java.util.List;

/**
 * host应用实现播控功能时
 * 调用方传入的回调接口
 *
 */
final class MediaControlClientCallback implements BaseCallback {
    /**
     * Request being answered; only its mMethod is read, both to pick the payload type and to label
     * the reply.
     */
    final ZallezoPlatformMessage message;

    /**
     * Channel back to the platform; onError and onSucceed each send at most one reply through its
     * onCall.
     */
    final IZallezoPlatformCallback callback;

    public MediaControlClientCallback(ZallezoPlatformMessage message, IZallezoPlatformCallback callback) {
        this.message = message;
        this.callback = callback;
    }

    /**
     * Sends an error result with no payload: the given code and text go into
     * ControllerCallbackResult unchanged.
     */
    @Override
    public final void onError(int errorCode, String s) {
        LogHelper.e("ZallezoMediaControlClientProxy",
                "MediaControlClientV2  call  " + message.mMethod + " onError " + errorCode + "," + s);
        try {
            ControllerCallbackResult resp = new ControllerCallbackResult(errorCode, s);
            callback.onCall(new ZallezoPlatformCallbackMessage(message.mMethod,
                    ProtobufProxy.create(ControllerCallbackResult.class).encode(resp),
                    null));
        } catch (Exception exception) {
            // Encoding or IPC failure; nothing is sent back, so only the log records the lost
            // reply.
            LogHelper.e("ZallezoMediaControlClientProxy",
                    "MediaControlClientV2  call Exception " + exception.getMessage());
            exception.printStackTrace();
        }
    }

    /**
     * data must match the type the method name implies: AudioInfo for the play and media-info
     * calls, MediaListWrapper for list and banner, List<AudioInfo> for search; screen-casting
     * notifications carry no payload.
     */
    @Override
    public final void onSucceed(Object data) {
        try {
            int success = 200;
            LogHelper.d("ZallezoMediaControlClientProxy", "MediaControlClientV2 call " + message.mMethod + ",onSucceed " + data);
            ControllerCallbackResult resp = null;
            byte[] dataNew = null;
            // Local codes let the name lookup run once, so the payload switch below can group
            // several names per branch.
            final byte METHOD_GETMEDIAINFO = 0;
            final byte METHOD_PLAYFORMEDIAID = 1;
            final byte METHOD_PLAYFORMEDIAIDEXT = 2;
            final byte METHOD_PLAYFORMEIDALIST = 3;
            final byte METHOD_PLAYFORMEDIACONTENT = 4;
            final byte METHOD_GETMEDIALIST = 5;
            final byte METHOD_GETBANNER = 6;
            final byte METHOD_SEARCHFORMEDIALIST = 7;
            final byte METHOD_MEDIA_CENTER_SCREEN_STATUS_CHANGED = 8;
            final byte METHOD_MEDIA_CENTER_ACTIVITY_RETURN = 9;
            final byte METHOD_MEDIA_CENTER_DISPLAY_PLAY_VIDEO = 10;
            final byte METHOD_MEDIA_CENTER_START_MULTI_SCREEN_ACTION = 11;
            final byte METHOD_MEDIA_CENTER_SCREEN_VIDEO_MESSAGE_CHANGE = 12;
            // Stays -1 when the name matches no case, which sends it to the default branch below.
            byte method = -1;
            switch (message.mMethod) {
                case "getMediaInfo": {
                    method = METHOD_GETMEDIAINFO;
                    break;
                }
                case "playForMediaID": {
                    method = METHOD_PLAYFORMEDIAID;
                    break;
                }
                case "playForMediaIDExt": {
                    method = METHOD_PLAYFORMEDIAIDEXT;
                    break;
                }
                case "playforMeidaList": {
                    method = METHOD_PLAYFORMEIDALIST;
                    break;
                }
                case "playForMediaContent": {
                    method = METHOD_PLAYFORMEDIACONTENT;
                    break;
                }
                case "getMediaList": {
                    method = METHOD_GETMEDIALIST;
                    break;
                }
                case "getBanner": {
                    method = METHOD_GETBANNER;
                    break;
                }
                case "searchForMediaList": {
                    method = METHOD_SEARCHFORMEDIALIST;
                    break;
                }
                case "screenStatusChange": {
                    method = METHOD_MEDIA_CENTER_SCREEN_STATUS_CHANGED;
                    break;
                }
                case "activityReturn": {
                    method = METHOD_MEDIA_CENTER_ACTIVITY_RETURN;
                    break;
                }
                case "displayPlayVideo": {
                    method = METHOD_MEDIA_CENTER_DISPLAY_PLAY_VIDEO;
                    break;
                }
                case "startMultiScreenAction": {
                    method = METHOD_MEDIA_CENTER_START_MULTI_SCREEN_ACTION;
                    break;
                }
                case "screenVideoMessageChange": {
                    method = METHOD_MEDIA_CENTER_SCREEN_VIDEO_MESSAGE_CHANGE;
                    break;
                }
            }
            // Groups methods by payload, e.g. "playForMediaID" maps to 1 and falls through to the
            // AudioInfo encoding shared by codes 0 to 4.
            switch (method) {
                case METHOD_GETMEDIAINFO:
                case METHOD_PLAYFORMEDIAID:
                case METHOD_PLAYFORMEDIAIDEXT:
                case METHOD_PLAYFORMEIDALIST:
                case METHOD_PLAYFORMEDIACONTENT: {
                    // If data is of another type this cast throws; the catch at the end logs it
                    // and the request gets no reply.
                    AudioInfo audioInfo = (AudioInfo) data;
                    dataNew = ProtobufProxy.create(AudioInfo.class).encode(audioInfo);
                    break;
                }
                case METHOD_MEDIA_CENTER_SCREEN_STATUS_CHANGED:
                case METHOD_MEDIA_CENTER_ACTIVITY_RETURN:
                case METHOD_MEDIA_CENTER_DISPLAY_PLAY_VIDEO:
                case METHOD_MEDIA_CENTER_START_MULTI_SCREEN_ACTION:
                case METHOD_MEDIA_CENTER_SCREEN_VIDEO_MESSAGE_CHANGE: {
                    // These notifications only log; dataNew stays null, so the reply below carries
                    // code 200 with no payload bytes.
                    LogHelper.e("ZallezoMediaControlClientProxy", "投屏控制-msg.mMethod=" + message.mMethod);
                    break;
                }
                case METHOD_GETMEDIALIST:
                case METHOD_GETBANNER: {
                    MediaListWrapper mediaListWrapper = (MediaListWrapper) data;
                    dataNew = ProtobufProxy.create(MediaListWrapper.class).encode(mediaListWrapper);
                    break;
                }
                case METHOD_SEARCHFORMEDIALIST: {
                    List<AudioInfo> audioInfoList = (List<AudioInfo>) data;
                    // A search result is a bare list, so it is wrapped in
                    // ControllerSearchMediaListResp to give ProtobufProxy a message type to
                    // encode.
                    ControllerSearchMediaListResp controllerSearchMediaListResp = new ControllerSearchMediaListResp();
                    controllerSearchMediaListResp.mAudioList = audioInfoList;
                    dataNew = ProtobufProxy.create(ControllerSearchMediaListResp.class).encode(controllerSearchMediaListResp);
                    break;
                }
                default: {
                    // An unknown name is logged but still falls through to the success reply, with
                    // a null payload.
                    LogHelper.e("ZallezoMediaControlClientProxy", "MediaControlClientV2 not find method " + message.mMethod);
                    break;
                }
            }
            // Every path that reaches here replies with code 200 and "success", whether or not
            // dataNew was filled.
            resp = new ControllerCallbackResult(success, "success", dataNew);
            callback.onCall(new ZallezoPlatformCallbackMessage(message.mMethod,
                    ProtobufProxy.create(ControllerCallbackResult.class).encode(resp),
                    null));
        } catch (Exception exception) {
            // Covers failed casts as well as encoding and IPC errors; the caller's request then
            // goes unanswered.
            LogHelper.e("ZallezoMediaControlClientProxy",
                    "MediaControlClientV2  call Exception " + exception.getMessage());
            exception.printStackTrace();
        }
    }
}
