/*
 * Bridges binder calls from the media center to a local MusicClient delegate, and sends the
 * results of asynchronous controls back as protobuf-encoded callback messages. Each interface
 * method logs its inputs and checks the delegate held in mOriginClazz. It then either forwards the
 * call, converting IMedia, IRecommend and list types through helper classes, or returns a fixed
 * default. The seven *Async methods hand the delegate a WidgetCtrlOpDispatcher built from the
 * caller's callback, while the static call*Result methods encode a code and message and pass them
 * to such a callback under an operation name. onAction and onExAction take integer-coded actions:
 * they return media lists as JSON or IExContent, and push voice semantic data and TTS results to
 * the listeners registered through the two setters.
 */
package com.zallezo.sdk.mediacenter.bean;

import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.jallatec.eas.sdk.mediacenter.ExCallbackWrapper;
import com.jallatec.eas.sdk.vr.channel.SemanticData;
import com.jallatec.eas.sdk.vr.channel.VrChannelDataListener;
import com.jallatec.eas.sdk.vr.channel.VrTtsResultListener;
import com.jallatec.eas.xsf.mediacenter.IExContent;
import com.zallezo.sdk.base.internal.IZallezoPlatformCallback;
import com.zallezo.sdk.base.msg.ZallezoPlatformCallbackMessage;
import com.zallezo.sdk.base.proto.ProtobufProxy;
import com.zallezo.sdk.base.utils.LogHelper;
import com.zallezo.sdk.mediacenter.IMediaCenterClientToken;
import com.zallezo.sdk.mediacenter.IMusicPlaybackInfo;
import com.zallezo.sdk.mediacenter.IRecommend;
import com.zallezo.sdk.mediacenter.IZallezoMusicClient;
import com.zallezo.sdk.mediacenter.PlaybackInfoWrapper;
import com.zallezo.sdk.mediacenter.RecommendInfoConverter;
import com.zallezo.sdk.mediacenter.bean.client.OnWidgetCtrlOpPois;

import java.util.List;

import org.json.JSONObject;

/**
 * Binder-side adapter that receives IZallezoMusicClient calls and forwards each one to the
 * MusicClient held in mOriginClazz. With no delegate set, every call returns a fixed default
 * instead of throwing: false for commands, null for lists and objects, 0 for source type and
 * progress, -1 for ctrlCollect and an empty array for getMediaSourceTypeList. It also answers
 * string and IExContent actions as an ExCallbackWrapper.ActionListener.
 */
public class MusicClientWrapper extends IZallezoMusicClient.Stub implements ExCallbackWrapper.ActionListener{
    /**
     * Only setToken writes this field and only getToken reads it within this class.
     */
    private IMediaCenterClientToken iMediaCenterClientToken;
    private static final String TAG = "MusicClientWrapper";
    /**
     * Receives every forwarded call. It is set by the constructor or by updateClient and may be
     * null, in which case each interface method takes its default branch.
     */
    private MusicClient mOriginClazz;

    /**
     * A null client is accepted: the wrapper answers with defaults until updateClient supplies
     * one.
     */
    public MusicClientWrapper(MusicClient client) {
        mOriginClazz = client;
    }

    /**
     * Public entry that reports the outcome of a next-track request as a "playCtrlNextV2" message.
     * Any failure while encoding or delivering is printed, never thrown back to the caller.
     */
    public static void callNextResult(IZallezoPlatformCallback callback
        , int result, String msg) {
        reportNext(callback, result, msg);
    }

    /**
     * Same pattern as callNextResult, sent as "playCtrlPreviousV2".
     */
    public static void callPreviousResult(IZallezoPlatformCallback callback
        , int result, String msg) {
        reportPrevious(callback, result, msg);
    }

    /**
     * Sends the pause outcome as "playCtrlPauseV2" through reportPause.
     */
    public static void callPauseResult(IZallezoPlatformCallback callback, int result, String msg) {
        reportPause(callback, result, msg);
    }

    /**
     * Sends the outcome of selecting a media item as "selectMediaPlayV2".
     */
    public static void callMediaSelectedPlayResult(IZallezoPlatformCallback callback, int result, String msg) {
        reportMediaSelectedPlay(callback, result, msg);
    }

    /**
     * Sends the collect outcome as "playCtrlCollectV2".
     */
    public static void callCtrlCollectResult(IZallezoPlatformCallback callback, int result, String msg) {
        reportCtrlCollect(callback, result, msg);
    }

    /**
     * Sends the play outcome as "playCtrlPlayV2".
     */
    public static void callPlayResult(IZallezoPlatformCallback callback, int result, String msg) {
        reportPlay(callback, result, msg);
    }

    /**
     * Sends the loop-mode outcome as "ctrlPlayTypeV2".
     */
    public static void callLoopModeChangeResult(IZallezoPlatformCallback callback, int result, String msg) {
        reportLoopModeChange(callback, result, msg);
    }

    /**
     * Each report* method sends one result the same way. The code and message go into an
     * OnWidgetCtrlOpPois, which is protobuf-encoded and wrapped in a ZallezoPlatformCallbackMessage
     * under an operation name. The payload type is the same for every operation, so the name
     * string is the only part of the message that differs between them.
     */
    private static void reportCtrlCollect(IZallezoPlatformCallback callback, int code, String message) {
        // The whole build-and-send sits in one try. Any exception from encoding or from
        // callback.onCall is printed and swallowed, so the caller never learns that delivery
        // failed. This includes a RemoteException from the far side, or a NullPointerException
        // when callback is null.
        try {
            OnWidgetCtrlOpPois pois = new OnWidgetCtrlOpPois();
            pois.setCode(code);
            pois.setMessage(message);

            LogHelper.d(TAG, "ctrlCollectAsync result->code=" +
                code + ", message=" + message);

            // For example, code 0 and message "ok" become an OnWidgetCtrlOpPois with code 0 and
            // message "ok". It is encoded to bytes and sent as the payload of operation
            // "playCtrlCollectV2".
            ZallezoPlatformCallbackMessage cbMessage = new ZallezoPlatformCallbackMessage("playCtrlCollectV2",
                ProtobufProxy.create(OnWidgetCtrlOpPois.class).encode(pois), null);

            callback.onCall(cbMessage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This is the only operation name here whose text does not echo its method's name, so
     * searching by "loopMode" will not find "ctrlPlayTypeV2".
     */
    private static void reportLoopModeChange(IZallezoPlatformCallback callback, int code, String message) {
        try {
            OnWidgetCtrlOpPois pois = new OnWidgetCtrlOpPois();
            pois.setCode(code);
            pois.setMessage(message);

            LogHelper.d(TAG, "onLoopModeChangeAsync result->code=" +
                code + ", message=" + message);

            ZallezoPlatformCallbackMessage cbMessage = new ZallezoPlatformCallbackMessage("ctrlPlayTypeV2",
                ProtobufProxy.create(OnWidgetCtrlOpPois.class).encode(pois), null);

            callback.onCall(cbMessage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reached only through callMediaSelectedPlayResult, and sent under "selectMediaPlayV2".
     */
    private static void reportMediaSelectedPlay(IZallezoPlatformCallback callback, int code, String message) {
        try {
            OnWidgetCtrlOpPois pois = new OnWidgetCtrlOpPois();
            pois.setCode(code);
            pois.setMessage(message);

            LogHelper.d(TAG, "onLoopModeChangeAsync result->code=" +
                code + ", message=" + message);

            ZallezoPlatformCallbackMessage cbMessage = new ZallezoPlatformCallbackMessage("selectMediaPlayV2",
                ProtobufProxy.create(OnWidgetCtrlOpPois.class).encode(pois), null);

            callback.onCall(cbMessage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reached only through callNextResult. Apart from the log text and the "playCtrlNextV2" name,
     * it is identical to the other report methods.
     */
    private static void reportNext(IZallezoPlatformCallback callback, int code, String message) {
        try {
            OnWidgetCtrlOpPois pois = new OnWidgetCtrlOpPois();
            pois.setCode(code);
            pois.setMessage(message);

            LogHelper.d(TAG, "onNextAsync result->code=" +
                code + ", message=" + message);

            ZallezoPlatformCallbackMessage cbMessage = new ZallezoPlatformCallbackMessage("playCtrlNextV2",
                ProtobufProxy.create(OnWidgetCtrlOpPois.class).encode(pois), null);

            callback.onCall(cbMessage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reached only through callPauseResult, and sent under "playCtrlPauseV2".
     */
    private static void reportPause(IZallezoPlatformCallback callback, int code, String message) {
        try {
            OnWidgetCtrlOpPois pois = new OnWidgetCtrlOpPois();
            pois.setCode(code);
            pois.setMessage(message);

            LogHelper.d(TAG, "onPauseAsync result->code=" +
                code + ", message=" + message);

            ZallezoPlatformCallbackMessage cbMessage = new ZallezoPlatformCallbackMessage("playCtrlPauseV2",
                ProtobufProxy.create(OnWidgetCtrlOpPois.class).encode(pois), null);

            callback.onCall(cbMessage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reached only through callPlayResult, and sent under "playCtrlPlayV2".
     */
    private static void reportPlay(IZallezoPlatformCallback callback, int code, String message) {
        try {
            OnWidgetCtrlOpPois pois = new OnWidgetCtrlOpPois();
            pois.setCode(code);
            pois.setMessage(message);

            LogHelper.d(TAG, "onPlayAsync result->code=" +
                code + ", message=" + message);

            ZallezoPlatformCallbackMessage cbMessage = new ZallezoPlatformCallbackMessage("playCtrlPlayV2",
                ProtobufProxy.create(OnWidgetCtrlOpPois.class).encode(pois), null);

            callback.onCall(cbMessage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reached only through callPreviousResult, and sent under "playCtrlPreviousV2".
     */
    private static void reportPrevious(IZallezoPlatformCallback callback, int code, String message) {
        try {
            OnWidgetCtrlOpPois pois = new OnWidgetCtrlOpPois();
            pois.setCode(code);
            pois.setMessage(message);

            LogHelper.d(TAG, "onPreviousAsync result->code=" +
                code + ", message=" + message);

            ZallezoPlatformCallbackMessage cbMessage = new ZallezoPlatformCallbackMessage("playCtrlPreviousV2",
                ProtobufProxy.create(OnWidgetCtrlOpPois.class).encode(pois), null);

            callback.onCall(cbMessage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the delegate as stored, null included. Every forwarding method reads the delegate
     * through here, once for the null check and again for the call itself.
     */
    public MusicClient getOriginClazz() {
        return mOriginClazz == null ? null : mOriginClazz;
    }

    /**
     * Ignores enable and never consults the delegate, so it reports false whether or not a client
     * is set. onRewind is the variant that forwards.
     */
    @Override
    public boolean onMediaRewind(boolean enable) throws RemoteException {
        return false;
    }

    /**
     * Like onMediaRewind, this always answers false without touching the delegate; onForward is
     * the forwarding variant.
     */
    @Override
    public boolean onMediaForward(boolean enable) throws RemoteException {
        return false;
    }

    /**
     * The binder-side IMedia is converted by MediaBeanHelper.getMediaInfo first, so the delegate
     * receives the converted value rather than the IMedia itself.
     */
    @Override
    public boolean onMediaSelected(IMedia mediaInfo) throws RemoteException {
        LogHelper.d(TAG, "onMediaSelected getOriginClazz=" + getOriginClazz() + ", media="
                + mediaInfo);
        if (getOriginClazz() != null) {
            return getOriginClazz().onMediaSelected(MediaBeanHelper.getMediaInfo(mediaInfo));
        }
        return false;
    }

    /**
     * The delegate's list is converted back to IMedia by MediaBeanHelper.getIMediaBeanList. The
     * null return shown here belongs only to the missing-delegate branch.
     */
    @Override
    public List<IMedia> getPlaylist(int sourceType) throws RemoteException {
        LogHelper.d(TAG, "getPlaylist getOriginClazz=" + getOriginClazz() + ", sourceType="
                + sourceType);
        if (getOriginClazz() != null) {
            return MediaBeanHelper.getIMediaBeanList(getOriginClazz().getPlaylist(sourceType));
        }
        return null;
    }

    /**
     * Passes sourceType and isCollect through unchanged. The false default cannot be told apart
     * from a delegate that returns false.
     */
    @Override
    public boolean onCollect(int sourceType, boolean isCollect) throws RemoteException {
        LogHelper.d(TAG, "onCollect getOriginClazz=" + getOriginClazz() + ", type=" + sourceType
                + ", isCollect=" + isCollect);
        if (getOriginClazz() != null) {
            return getOriginClazz().onCollect(sourceType, isCollect);
        }
        return false;
    }

    /**
     * Same forwarding as onCollect, for downloads.
     */
    @Override
    public boolean onDownload(int sourceType, boolean isDownload) throws RemoteException {
        LogHelper.d(TAG, "onDownload getOriginClazz=" + getOriginClazz() + ", type="
                + sourceType + ", isDownload)=" + isDownload);
        if (getOriginClazz() != null) {
            return getOriginClazz().onDownload(sourceType, isDownload);
        }
        return false;
    }

    /**
     * The quality mode value is passed through without any range check.
     */
    @Override
    public boolean onMediaQualityChange(int mediaQualityMode) throws RemoteException {
        LogHelper.d(TAG, "onMediaQualityChange getOriginClazz=" + getOriginClazz()
                + ", qualityType=" + mediaQualityMode);
        if (getOriginClazz() != null) {
            return getOriginClazz().onMediaQualityChange(mediaQualityMode);
        }
        return false;
    }

    public IMediaCenterClientToken getToken() {
        return iMediaCenterClientToken;
    }

    /**
     * Returns the value just stored, so a caller can assign and use it in one expression.
     */
    public IMediaCenterClientToken setToken(IMediaCenterClientToken aid) {
        iMediaCenterClientToken = aid;
        return iMediaCenterClientToken;
    }

    /**
     * One-way notification: with no delegate, the type is only logged and then dropped.
     */
    @Override
    public void operationType(int type) throws RemoteException {
        LogHelper.d(TAG, "operationType getOriginClazz=" + getOriginClazz() + ", type="
                + type);
        if (getOriginClazz() != null) {
            getOriginClazz().operationType(type);
        }
    }

    /**
     * 0 is the no-delegate answer. A delegate may also return 0, so the value alone does not show
     * whether a client is set.
     */
    @Override
    public int getCurrentSourceType() throws RemoteException {
        LogHelper.d(TAG, "getCurrentSourceType getOriginClazz=" + getOriginClazz());
        if (getOriginClazz() != null) {
            return getOriginClazz().getCurrentSourceType();
        }
        return 0;
    }

    /**
     * Both arguments reach the delegate unchanged; the string may be null.
     */
    @Override
    public boolean onSourceChanged(int sourceT, String source) throws RemoteException {
        LogHelper.d(TAG, "onSourceChanged getOriginClazz=" + getOriginClazz() + ", sourceType="
                + sourceT + ", preAp=" + source);
        if (getOriginClazz() != null) {
            return getOriginClazz().onSourceChanged(sourceT, source);
        }
        return false;
    }

    /**
     * Only action 1 with a delegate returns text. Action 2, action 4, action 3, any unknown code
     * and every failure end at the final return null.
     */
    @Override
    public String onAction(int action, String session, String args, IBinder callback) {
        Log.d(TAG, "onAction:" + action + "," + session + "," + args + "," + callback);
        switch (action) {
            // media lists as JSON
            case 1:
                try {
                    // The delegate is asked for all lists by passing a null type array, and
                    // CommercialInfoHelper turns the result into a JSON string. An exception from
                    // either step is printed, and control falls through to return null.
                    if (getOriginClazz() != null) {
                        String result = CommercialInfoHelper.getMediaListsInfo2JsonStr(
                                getOriginClazz().getMultiMediaList(null));
                        Log.d(TAG, "result:" + result);
                        return result;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // semantic data from the voice channel
            case 2:
                String data = args;
                // Without a registered listener, args is not parsed at all.
                if (vrChannelDataListener != null) {
                    SemanticData semanticData = new SemanticData();
                    JSONObject jsonData = null;
                    try {
                        // If args is null or not a JSON object, this constructor throws before any
                        // setter runs. The catch logs the error, and the listener still gets a
                        // fresh, unfilled SemanticData.
                        jsonData = new JSONObject(data);
                        // optInt and optString do not throw for absent keys: a missing number
                        // becomes 0 and a missing string "". For args
                        // {"semantic":3,"titleName":"x"}, semantic is 3, titleName is "x",
                        // modeType and playUseScreen are 0, and every other string is "".
                        int semantic = jsonData.optInt("semantic");
                        String mediaSource = jsonData.optString("mediaSource");
                        String mediaType = jsonData.optString("mediaType");
                        String titleName = jsonData.optString("titleName");
                        String artistName = jsonData.optString("artistName");
                        String albumName = jsonData.optString("albumName");
                        String typeName = jsonData.optString("typeName");
                        String mediaCtrl = jsonData.optString("mediaCtrl");
                        String tunerFrequency = jsonData.optString("tunerFrequency");
                        String subTypeName = jsonData.optString("subTypeName");
                        int modeType = jsonData.optInt("modeType");
                        String originInfo = jsonData.optString("originInfo");
                        String errorCode = jsonData.optString("errorCode");
                        String errorMsg = jsonData.optString("errorMsg");
                        String targetType = jsonData.optString("targetType");
                        String commonObject = jsonData.optString("commonObject");
                        String tag = jsonData.optString("tag");
                        String functionId = jsonData.optString("functionId");
                        int playUseScreen = jsonData.optInt("playUseScreen");
                        // Named action1 because action is already the method parameter, and Java
                        // forbids a local variable with the same name in that scope.
                        String action1 = jsonData.optString("action");
                        String page = jsonData.optString("page");
                        String albumId = jsonData.optString("albumId");
                        String tvId = jsonData.optString("tvId");
                        String chnId = jsonData.optString("chnId");
                        String appsAppName = jsonData.optString("appsAppName");

                        semanticData.setSemantic(semantic);
                        semanticData.setMediaSource(mediaSource);
                        semanticData.setMediaType(mediaType);
                        semanticData.setTitleName(titleName);
                        semanticData.setArtistName(artistName);
                        semanticData.setAlbumName(albumName);
                        semanticData.setTypeName(typeName);
                        semanticData.setMediaCtrl(mediaCtrl);
                        semanticData.setTunerFrequency(tunerFrequency);
                        semanticData.setSubTypeName(subTypeName);
                        semanticData.setModeType(modeType);
                        semanticData.setOriginInfo(originInfo);
                        semanticData.setErrorCode(errorCode);
                        semanticData.setErrorMsg(errorMsg);
                        semanticData.setTargetType(targetType);
                        // The JSON key read here is "commonObject" while the setter is
                        // setCommandObject. Senders must use the key spelling.
                        semanticData.setCommandObject(commonObject);
                        semanticData.setTag(tag);
                        semanticData.setFunctionId(functionId);
                        semanticData.setPlayUseScreen(playUseScreen);
                        semanticData.setAction(action1);
                        semanticData.setPage(page);
                        semanticData.setAlbumId(albumId);
                        semanticData.setTvId(tvId);
                        semanticData.setChnId(chnId);
                        semanticData.setAppsAppName(appsAppName);
                    } catch (Exception e) {
                        LogHelper.e(TAG, "set semanticData content error:" + e.getMessage());
                    }
                    // This call sits outside the try, so the listener is notified once per
                    // action-2 call whether or not parsing worked. The first argument is always
                    // the literal 1.
                    vrChannelDataListener.handleVrChannelData(1, semanticData);
                }
                break;
            // TTS result
            case 4:
                if (vrTtsResultListener != null) {
                    // The TTS args are reduced to one int by CommercialInfoHelper.getTTSResultJson
                    // and passed straight on. The remote caller gets null back either way.
                    int state = CommercialInfoHelper.getTTSResultJson(args);
                    vrTtsResultListener.handleTtsResponse(state);
                }
                break;
            default:
                break;
        }
        return null;
    }

    @Override
    public IExContent onExAction(int action, String session, String args, IExContent content, IBinder callback) {
        Log.d(TAG, "onAction:" + action + "," + session + "," + args + "," + callback);
        switch (action) {
            case 1:
                try {
                    if (getOriginClazz() != null) {
                        // Same query as action 1 of onAction, with null meaning all list types,
                        // but converted by CommercialInfoHelper to IExContent instead of JSON.
                        IExContent result = CommercialInfoHelper.getMediaListsInfo2IExContent(
                                getOriginClazz().getMultiMediaList(null));
                        return result;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
        return null;
    }


    /**
     * Synchronous next with no callback; the async form is onNextAsync.
     */
    @Override
    public boolean onNext() throws RemoteException {
        LogHelper.d(TAG, "onNext getOriginClazz=" + getOriginClazz());
        if (getOriginClazz() != null) {
            return getOriginClazz().onNext();
        }
        return false;
    }

    /**
     * The recommendation is converted by RecommendInfoConverter.toRecommendInfo before forwarding,
     * in the same way as in onCancelRecommend.
     */
    @Override
    public boolean onPlayRecommend(IRecommend recommend) throws RemoteException {
        LogHelper.d(TAG, "onPlayRecommend getOriginClazz=" + getOriginClazz() + ", recommend="
                + recommend);
        if (getOriginClazz() != null) {
            return getOriginClazz().onPlayRecommend(RecommendInfoConverter.toRecommendInfo(recommend));
        }
        return false;
    }

    /**
     * Uses the same conversion as onPlayRecommend, so both recommend paths change together if the
     * converter changes.
     */
    @Override
    public boolean onCancelRecommend(IRecommend recommend) throws RemoteException {
        LogHelper.d(TAG, "onCancelRecommend getOriginClazz=" + getOriginClazz()
                + ", recommend=" + recommend);
        if (getOriginClazz() != null) {
            return getOriginClazz().onCancelRecommend(RecommendInfoConverter.toRecommendInfo(recommend));
        }
        return false;
    }

    /**
     * Unlike onMediaForward, this forwards to the delegate.
     */
    @Override
    public boolean onForward() throws RemoteException {
        LogHelper.d(TAG, "onForward getOriginClazz=" + getOriginClazz());
        if (getOriginClazz() != null) {
            return getOriginClazz().onForward();
        }
        return false;
    }

    /**
     * Unlike onMediaRewind, this forwards to the delegate.
     */
    @Override
    public boolean onRewind() throws RemoteException {
        LogHelper.d(TAG, "onRewind getOriginClazz=" + getOriginClazz());
        if (getOriginClazz() != null) {
            return getOriginClazz().onRewind();
        }
        return false;
    }

    /**
     * Forwards directly to the delegate, with no async counterpart in this class.
     */
    @Override
    public boolean onReplay() throws RemoteException {
        LogHelper.d(TAG, "onReplay getOriginClazz=" + getOriginClazz());
        if (getOriginClazz() != null) {
            return getOriginClazz().onReplay();
        }
        return false;
    }

    /**
     * Synchronous previous; onPreviousAsync is the callback form.
     */
    @Override
    public boolean onPrevious() throws RemoteException {
        LogHelper.d(TAG, "onPrevious getOriginClazz=" + getOriginClazz());
        if (getOriginClazz() != null) {
            return getOriginClazz().onPrevious();
        }
        return false;
    }

    /**
     * Synchronous play; onPlayAsync is the callback form.
     */
    @Override
    public boolean onPlay() throws RemoteException {
        LogHelper.d(TAG, "onPlay getOriginClazz=" + getOriginClazz());
        if (getOriginClazz() != null) {
            return getOriginClazz().onPlay();
        }
        return false;
    }

    /**
     * Synchronous pause; onPauseAsync is the callback form.
     */
    @Override
    public boolean onPause() throws RemoteException {
        LogHelper.d(TAG, "onPause getOriginClazz=" + getOriginClazz());
        if (getOriginClazz() != null) {
            return getOriginClazz().onPause();
        }
        return false;
    }

    /**
     * Forwards to the delegate's two-argument onMediaSelected overload, so any change to selection
     * by identifier belongs there.
     */
    @Override
    public boolean onMediaSelectedPlay(int sourceType, String media) throws RemoteException {
        LogHelper.d(TAG, "onMediaSelectedPlay getOriginClazz=" + getOriginClazz()
                + ", sourceType=" + sourceType + ", uuid=" + media);
        if (getOriginClazz() != null) {
            return getOriginClazz().onMediaSelected(sourceType, media);
        }
        return false;
    }

    /**
     * Forwarded as is; the wrapper keeps its delegate and listeners after an exit.
     */
    @Override
    public boolean onExit() throws RemoteException {
        LogHelper.d(TAG, "onExit getOriginClazz=" + getOriginClazz());
        if (getOriginClazz() != null) {
            return getOriginClazz().onExit();
        }
        return false;
    }

    /**
     * Forwards the chosen source type to the delegate without any range check.
     */
    @Override
    public boolean onSourceSelected(int sourceType) throws RemoteException {
        LogHelper.d(TAG, "onSourceSelected getOriginClazz=" + getOriginClazz()
                + ", sourceType=" + sourceType);
        if (getOriginClazz() != null) {
            return getOriginClazz().onSourceSelected(sourceType);
        }
        return false;
    }

    /**
     * Synchronous loop-mode change; onLoopModeChangeAsync is the callback form that reaches a
     * different delegate overload.
     */
    @Override
    public boolean onLoopModeChange(int loopModeType) throws RemoteException {
        LogHelper.d(TAG, "onLoopModeChange getOriginClazz=" + getOriginClazz()
                + ", loopMode=" + loopModeType);
        if (getOriginClazz() != null) {
            return getOriginClazz().onLoopModeChange(loopModeType);
        }
        return false;
    }

    /**
     * Delegate content is mapped to IContent through CommercialInfoHelper.convertToIContent.
     * Without a delegate, the caller gets null rather than an empty list.
     */
    @Override
    public List<IContent> getContentList() throws RemoteException {
        LogHelper.d(TAG, "getContentList getOriginClazz=" + getOriginClazz());
        if (getOriginClazz() != null) {
            return CommercialInfoHelper.convertToIContent(getOriginClazz().getContentList());
        }
        return null;
    }

    /**
     * A new empty array is built on each call that has no delegate, so in that case callers can
     * loop over the result without a null check.
     */
    @Override
    public int[] getMediaSourceTypeList() throws RemoteException {
        LogHelper.d(TAG, "getMediaSourceTypeList getOriginClazz=" + getOriginClazz());
        if (getOriginClazz() != null) {
            return getOriginClazz().getMediaSourceTypeList();
        }
        return new int[]{};
    }

    /**
     * mediaListType is passed through unchanged, null included. Logging it prints the array
     * reference, not its elements.
     */
    @Override
    public IMediaLists getMultiMediaList(int[] mediaListType) throws RemoteException {
        LogHelper.d(TAG, "getMultiMediaList getOriginClazz=" + getOriginClazz()
                + ", mediaListType=" + mediaListType);
        if (getOriginClazz() != null) {
            return CommercialInfoHelper.getIMediaLists(getOriginClazz().getMultiMediaList(mediaListType));
        }
        return null;
    }

    @Override
    public boolean selectListMediaPlay(int listTypes, int dataType, String uuid) throws RemoteException {
        LogHelper.d(TAG, "selectListMediaPlay getOriginClazz=" + getOriginClazz()
                + ", mediaListType=" + listTypes + ", sourceType=" + dataType + ", uuid=" + uuid);
        if (getOriginClazz() != null) {
            return getOriginClazz().selectListMediaPlay(listTypes, dataType, uuid);
        }
        return false;
    }

    /**
     * 0 is the no-delegate progress, the same value a delegate reports at the start of a track.
     */
    @Override
    public long getCurrentProgress() throws RemoteException {
        LogHelper.d(TAG, "getCurrentProgress getOriginClazz=" + getOriginClazz());
        if (getOriginClazz() != null) {
            return getOriginClazz().getCurrentProgress();
        }
        return 0;
    }

    /**
     * With a delegate, this always returns a new PlaybackInfoWrapper, even when the delegate's
     * info is null. Null reaches the caller only when no delegate is set.
     */
    @Override
    public IMusicPlaybackInfo getMusicPlaybackInfo() throws RemoteException {
        LogHelper.d(TAG, "getMusicPlaybackInfo getOriginClazz=" + getOriginClazz());
        if (getOriginClazz() != null) {
            return new PlaybackInfoWrapper(getOriginClazz().getMusicPlaybackInfo());
        }
        return null;
    }

    /**
     * Returns nothing despite its name; with no delegate, the request is only logged.
     */
    @Override
    public void getMediaPartTabInfo(int mediaType) throws RemoteException {
        LogHelper.d(TAG, "getMediaPartTabInfo getOriginClazz=" + getOriginClazz() + ", tabId="
                + mediaType);
        if (getOriginClazz() != null) {
            getOriginClazz().getMediaPartTabInfo(mediaType);
        }
    }

    /**
     * The callback is wrapped in a WidgetCtrlOpDispatcher with the value 5 and handed to the
     * delegate's five-argument ctrlCollect. With no delegate, the method returns false and the
     * callback is never used.
     */
    @Override
    public boolean ctrlCollectAsync(int source, int device, int dataType, boolean isCollect, IZallezoPlatformCallback callback) throws RemoteException {
        LogHelper.i(TAG, "ctrlCollectAsync->from=" +
            source + ", displayId=" + device + ", type=" + dataType + ", isCollect=" +
            isCollect + ", callback=" + callback);

        if (getOriginClazz() != null) {
            return getOriginClazz().ctrlCollect(source, device, dataType, isCollect, new WidgetCtrlOpDispatcher(callback, 5));
        }
        return false;
    }

    /**
     * -1 is the no-delegate answer, unlike the 0 and false defaults used elsewhere.
     */
    @Override
    public int ctrlCollect(int sourceType, boolean isCollect) throws RemoteException {
        LogHelper.d(TAG, "ctrlCollect getOriginClazz=" + getOriginClazz() + ", type="
                + sourceType + ", isCollect=" + isCollect);
        if (getOriginClazz() != null) {
            return getOriginClazz().ctrlCollect(sourceType, isCollect);
        }
        return -1;
    }

    /**
     * Forwards to the delegate's three-argument ctrlCollect overload. Being void, it passes
     * nothing back to the caller.
     */
    @Override
    public void ctrlCollectByUUID(int mediaType, String uuid, boolean state) throws RemoteException {
        LogHelper.d(TAG, "ctrlCollectByUUID getOriginClazz=" + getOriginClazz() + ", type="
                + mediaType + ", uuid=" + uuid + ", isCollect=" + state);
        if (getOriginClazz() != null) {
            getOriginClazz().ctrlCollect(mediaType, uuid, state);
        }
    }

    /**
     * The position value is passed through as given, without clamping.
     */
    @Override
    public boolean progressDrag(long value) throws RemoteException {
        LogHelper.d(TAG, "progressDrag getOriginClazz=" + getOriginClazz() + ", progress="
                + value);
        if (getOriginClazz() != null) {
            return getOriginClazz().progressDrag(value);
        }
        return false;
    }

    /**
     * Plays a whole list of the given type; ctrlPauseMediaList is its pause pair.
     */
    @Override
    public boolean ctrlPlayMediaList(int listType) throws RemoteException {
        LogHelper.d(TAG, "ctrlPlayMediaList getOriginClazz=" + getOriginClazz()
                + ", mediaListType=" + listType);
        if (getOriginClazz() != null) {
            return getOriginClazz().ctrlPlayMediaList(listType);
        }
        return false;
    }

    @Override
    public boolean ctrlPauseMediaList(int listType) throws RemoteException {
        LogHelper.d(TAG, "ctrlPauseMediaList getOriginClazz=" + getOriginClazz()
                + ", mediaListType=" + listType);
        if (getOriginClazz() != null) {
            return getOriginClazz().ctrlPauseMediaList(listType);
        }
        return false;
    }

    /**
     * The arguments reach the delegate by position as listType, tabId and subTabId, even though
     * the log labels them dataType, uuid and listId.
     */
    @Override
    public boolean ctrlMediaPartPlay(int listType, String tabId, String subTabId) throws RemoteException {
        LogHelper.d(TAG, "ctrlMediaPartPlay getOriginClazz=" + getOriginClazz()
                + ", dataType=" + listType + ", uuid=" + tabId + ", listId=" + subTabId);
        if (getOriginClazz() != null) {
            return getOriginClazz().ctrlMediaPartPlay(listType, tabId, subTabId);
        }
        return false;
    }

    /**
     * The pause pair of ctrlMediaPartPlay, with the same three-argument positional forwarding.
     */
    @Override
    public boolean ctrlMediaPartPause(int dataType, String uuid, String listId) throws RemoteException {
        LogHelper.d(TAG, "ctrlMediaPartPause getOriginClazz=" + getOriginClazz()
                + ", dataType=" + dataType + ", uuid=" + uuid + ", listId=" + listId);
        if (getOriginClazz() != null) {
            return getOriginClazz().ctrlMediaPartPause(dataType, uuid, listId);
        }
        return false;
    }

    /**
     * ctrlPauseMediaListForMediaPart is its pause pair with the same arguments.
     */
    @Override
    public boolean ctrlPlayMediaListForMediaPart(int listType, String listId) throws RemoteException {
        LogHelper.d(TAG, "ctrlPlayMediaListForMediaPart getOriginClazz="
                + getOriginClazz() + ", dataType=" + listType + ", listId=" + listId);
        if (getOriginClazz() != null) {
            return getOriginClazz().ctrlPlayMediaListForMediaPart(listType, listId);
        }
        return false;
    }

    @Override
    public boolean ctrlPauseMediaListForMediaPart(int listType, String listId) throws RemoteException {
        LogHelper.d(TAG, "ctrlPauseMediaListForMediaPart getOriginClazz="
                + getOriginClazz() + ", dataType=" + listType + ", listId=" + listId);
        if (getOriginClazz() != null) {
            return getOriginClazz().ctrlPauseMediaListForMediaPart(listType, listId);
        }
        return false;
    }


    /**
     * Swaps the delegate for all later calls, and passing null switches every method to its
     * default answer. The token and both listeners are kept.
     */
    public void updateClient(MusicClient musicClient) {
        mOriginClazz = musicClient;
    }

    /**
     * With no delegate, the focus change is only logged.
     */
    @Override
    public void onMediaCenterFocusChanged(String currentRequestClient) throws RemoteException {
        LogHelper.d(TAG, "onMediaCenterFocusChanged getOriginClazz=" + getOriginClazz()
            + ", currentRequestClient=" + currentRequestClient);

        if (getOriginClazz() != null) {
            getOriginClazz().onMediaCenterFocusChanged(currentRequestClient);
        }

    }

    /**
     * Each *Async method wraps the callback with its own integer, and no two of the seven share
     * one: 0 here, 1 for pause, 2 for next, 3 for media selection, 4 for play, 5 for collect and 6
     * for previous.
     */
    @Override
    public boolean onLoopModeChangeAsync(int source, int device, int loopModeType
        , IZallezoPlatformCallback callback) throws RemoteException {
        LogHelper.i(TAG, "onLoopModeChangeAsync->from=" +
            source + ", displayId=" + device + ", loopMode=" +
            loopModeType + ", callback=" + callback);

        if (getOriginClazz() != null) {
            return getOriginClazz().onLoopModeChange(source, device, loopModeType, new WidgetCtrlOpDispatcher(callback, 0));
        }
        return false;
    }

    /**
     * Forwards to the delegate's five-argument onMediaSelected overload, the async sibling of
     * onMediaSelectedPlay.
     */
    @Override
    public boolean onMediaSelectedPlayAsync(int source, int device, int sourceType, String uuid
        , IZallezoPlatformCallback callback) throws RemoteException {
        LogHelper.i(TAG, "onMediaSelectedPlayAsync->from=" +
            source + ", displayId=" + device + ", sourceType=" +
            sourceType + ", uuid=" + uuid + ", callback=" + callback);

        if (getOriginClazz() != null) {
            return getOriginClazz().onMediaSelected(source, device, sourceType, uuid, new WidgetCtrlOpDispatcher(callback, 3));
        }
        return false;
    }

    /**
     * The source and device values reach the delegate unchanged, together with a dispatcher tagged
     * 2.
     */
    @Override
    public boolean onNextAsync(int source, int device, IZallezoPlatformCallback callback) throws RemoteException {
        LogHelper.i(TAG, "onNextAsync->from=" +
            source + ", displayId=" + device + ", callback=" + callback);

        if (getOriginClazz() != null) {
            return getOriginClazz().onNext(source, device, new WidgetCtrlOpDispatcher(callback, 2));
        }
        return false;
    }

    /**
     * Passes a dispatcher tagged 1; with no delegate, the callback is never invoked.
     */
    @Override
    public boolean onPauseAsync(int source, int device, IZallezoPlatformCallback callback) throws RemoteException {
        LogHelper.i(TAG, "onPauseAsync->from=" +
            source + ", displayId=" + device + ", callback=" + callback);

        if (getOriginClazz() != null) {
            return getOriginClazz().onPause(source, device, new WidgetCtrlOpDispatcher(callback, 1));
        }
        return false;
    }

    /**
     * Passes a dispatcher tagged 4; the boolean returned is the delegate's immediate answer.
     */
    @Override
    public boolean onPlayAsync(int source, int device, IZallezoPlatformCallback callback) throws RemoteException {
        LogHelper.i(TAG, "onPlayAsync->from=" +
            source + ", displayId=" + device + ", callback=" + callback);

        if (getOriginClazz() != null) {
            return getOriginClazz().onPlay(source, device, new WidgetCtrlOpDispatcher(callback, 4));
        }
        return false;
    }

    /**
     * Passes a dispatcher tagged 6, the last of the seven async tags.
     */
    @Override
    public boolean onPreviousAsync(int source, int device, IZallezoPlatformCallback callback) throws RemoteException {
        LogHelper.i(TAG, "onPreviousAsync->from=" +
            source + ", displayId=" + device + ", callback=" + callback);

        if (getOriginClazz() != null) {
            return getOriginClazz().onPrevious(source, device, new WidgetCtrlOpDispatcher(callback, 6));
        }
        return false;
    }

    /**
     * Passing null turns off action-2 handling in onAction, since that branch checks the listener
     * first.
     */
    public void setVrSemanticDataListener(VrChannelDataListener vrListener) {
        vrChannelDataListener = vrListener;
    }

    /**
     * Passing null turns off action-4 handling in onAction.
     */
    public void setVrTtsResultListener(VrTtsResultListener ttsResultListener) {
        vrTtsResultListener = ttsResultListener;
    }

    /**
     * Both listeners start as null and are written only by the two setters above.
     */
    private VrChannelDataListener vrChannelDataListener;
    private VrTtsResultListener vrTtsResultListener;
}
