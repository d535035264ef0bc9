/*
 * Turns a media app's media-center requests into platform messages and turns the replies back into
 * results. Many methods check the token, encode arguments as protobuf, JSON, a Parcel or a
 * primitive, and decode a boolean, int, string or bean from the reply's attach info, falling back
 * to false, 0 or null when something throws. Other requests carry a stub through which the service
 * hands back an interface, which is used at once or cached while the caller waits up to 500 ms on
 * a latch. Listener stubs are kept per app listener so unregistering can resend the same binder,
 * and registerMusic must run before the VR declaration and TTS methods.
 */
package com.zallezo.sdk.mediacenter.impl;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.jallatec.eas.sdk.mediacenter.ExCallbackWrapper;
import com.jallatec.eas.sdk.vr.channel.VrChannelDataListener;
import com.jallatec.eas.sdk.vr.channel.VrChannelInfo;
import com.jallatec.eas.sdk.vr.channel.VrTtsResultListener;
import com.jallatec.eas.xsf.mediacenter.IExCallback;
import com.google.gson.Gson;
import com.zallezo.mediacenter.IBtHeadsetListener;
import com.zallezo.mediacenter.IDriverRestrictionCallBack;
import com.zallezo.mediacenter.IOnFocusedClientChangeListener;
import com.zallezo.mediacenter.IOnMediaAccountInfoChangeListener;
import com.zallezo.mediacenter.IOnMediaPlayTimeListener;
import com.zallezo.mediacenter.IOnSoundQualityEffectCapabilityChangeListener;
import com.zallezo.mediacenter.ITokenCallBack;
import com.zallezo.sdk.base.Singleton;
import com.zallezo.sdk.base.constant.ResultConstant;
import com.zallezo.sdk.base.impl.ZallezoPlatformApiClient;
import com.zallezo.sdk.base.internal.IZallezoPlatformCallback;
import com.zallezo.sdk.base.internal.IZallezoSupportService;
import com.zallezo.sdk.base.msg.ServiceRetMessage;
import com.zallezo.sdk.base.msg.ZallezoPlatformMessage;
import com.zallezo.sdk.base.msg.ZallezoPlatformRetMessage;
import com.zallezo.sdk.base.proto.ProtobufProxy;
import com.zallezo.sdk.base.proto.extension.MsgSerializationUtil;
import com.zallezo.sdk.base.utils.LogHelper;
import com.zallezo.sdk.mediacenter.ApplicationHolder;
import com.zallezo.sdk.mediacenter.IExSvcCallBack;
import com.zallezo.sdk.mediacenter.IMediaCenterClientToken;
import com.zallezo.sdk.mediacenter.IMediaCenterSvc;
import com.zallezo.sdk.mediacenter.IMediaCenterSvcCallBack;
import com.zallezo.sdk.mediacenter.IMediaPartClientSvcCallBack;
import com.zallezo.sdk.mediacenter.IMusicPlaybackInfo;
import com.zallezo.sdk.mediacenter.IMusicRecoveryCallback;
import com.zallezo.sdk.mediacenter.IRecoveryCallBack;
import com.zallezo.sdk.mediacenter.IRegisterCallBack;
import com.zallezo.sdk.mediacenter.IStateCoverSvcCallBack;
import com.zallezo.sdk.mediacenter.IZallezoMusicClient;
import com.zallezo.sdk.mediacenter.IdMapping;
import com.zallezo.sdk.mediacenter.InvokeResultLogger;
import com.zallezo.sdk.mediacenter.MusicPlaybackInfo;
import com.zallezo.sdk.mediacenter.PlaybackInfoWrapper;
import com.zallezo.sdk.mediacenter.StateListener;
import com.zallezo.sdk.mediacenter.ability.IZalleZoMediaControllerAPI;
import com.zallezo.sdk.mediacenter.ability.IZallezoInternalMediaCenterAPI;
import com.zallezo.sdk.mediacenter.ability.IZallezoMediaControlClientAPI;
import com.zallezo.sdk.mediacenter.ability.IZallezoMediaPartClientAPI;
import com.zallezo.sdk.mediacenter.ability.IZallezoMediaPartControllerAPI;
import com.zallezo.sdk.mediacenter.ability.IZallezoVrInternalAPI;
import com.zallezo.sdk.mediacenter.ability.IZallezoVrMusicCtrlAPI;
import com.zallezo.sdk.mediacenter.ability.IZallezoWidgetAPI;
import com.zallezo.sdk.mediacenter.bean.CommercialInfoHelper;
import com.zallezo.sdk.mediacenter.bean.ContentInfo;
import com.zallezo.sdk.mediacenter.bean.FuncResult;
import com.zallezo.sdk.mediacenter.bean.IMediaContentType;
import com.zallezo.sdk.mediacenter.bean.IntentWarpper;
import com.zallezo.sdk.mediacenter.bean.IntentWarpperWithOpitons;
import com.zallezo.sdk.mediacenter.bean.MediaAccountGather;
import com.zallezo.sdk.mediacenter.bean.MediaAccountInfo;
import com.zallezo.sdk.mediacenter.bean.MediaAppGather;
import com.zallezo.sdk.mediacenter.bean.MediaBeanHelper;
import com.zallezo.sdk.mediacenter.bean.MediaClientV2;
import com.zallezo.sdk.mediacenter.bean.MediaInfo;
import com.zallezo.sdk.mediacenter.bean.MediaListInfo;
import com.zallezo.sdk.mediacenter.bean.MediaListsInfo;
import com.zallezo.sdk.mediacenter.bean.MusicClient;
import com.zallezo.sdk.mediacenter.bean.MusicClientWrapper;
import com.zallezo.sdk.mediacenter.bean.PlayTimeWithWindowIdWrapper;
import com.zallezo.sdk.mediacenter.bean.PlayTimeWrapper;
import com.zallezo.sdk.mediacenter.bean.RecommendInfo;
import com.zallezo.sdk.mediacenter.bean.ResumePlaybackInfo;
import com.zallezo.sdk.mediacenter.bean.SoundQuality;
import com.zallezo.sdk.mediacenter.bean.UpdateSourceStatePram;
import com.zallezo.sdk.mediacenter.bean.client.RequestEasMediaCenterPois;
import com.zallezo.sdk.mediacenter.bean.client.RequestMediaSvcPois;
import com.zallezo.sdk.mediacenter.callback.BtHeadsetListener;
import com.zallezo.sdk.mediacenter.callback.DriverRestrictionsCallback;
import com.zallezo.sdk.mediacenter.callback.OnFocusedClientChangeListener;
import com.zallezo.sdk.mediacenter.callback.OnMediaAccountInfoChangeListener;
import com.zallezo.sdk.mediacenter.callback.OnMediaPlayTimeListener;
import com.zallezo.sdk.mediacenter.callback.OnSoundQualityEffectCapabilityChangeListener;
import com.zallezo.sdk.mediacenter.car.ICarSignalListener;
import com.zallezo.sdk.mediacenter.control.IMediaControlClientToken;
import com.zallezo.sdk.mediacenter.control.IMediaControllerToken;
import com.zallezo.sdk.mediacenter.exception.MediaCenterException;
import com.zallezo.sdk.mediacenter.mediapart.IMediaPartClientApiSvc;
import com.zallezo.sdk.mediacenter.staterecover.IMusicRecoveryListener;
import com.zallezo.sdk.mediacenter.staterecover.IRecoveryMediaMetaInfo;
import com.zallezo.sdk.mediacenter.staterecover.IStateRecoverApiSvc;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the internal media center API by sending each call as a platform message to service
 * "mediacenter", interface "ZallezoMediaCenterAPI", with the third argument naming the remote
 * operation. call() waits for the reply. asyncBinderCall() also passes a binder: either the client
 * token's binder, which identifies the caller, or a new stub the service calls back on.
 */
public final class ZallezoEasMediaCenterProxy implements IZallezoInternalMediaCenterAPI {

    /**
     * Log tag for this proxy. It is longer than 23 characters, which is why most methods carry the
     * LongLogTag lint suppression.
     */
    private static final String TAG = "ZallezoEasMediaCenterProxy";

    /**
     * Holder for the one shared instance. create() builds it when Singleton needs it,
     * getInstance() reads it through get(), and the private constructor keeps other code from
     * making more.
     */
    private static Singleton<ZallezoEasMediaCenterProxy> sInstance = new Singleton<ZallezoEasMediaCenterProxy>() {
        @Override
        public final ZallezoEasMediaCenterProxy create() {
            return new ZallezoEasMediaCenterProxy();
        }
    };

    /**
     * One MusicClientWrapper per package name, filled by registerMusic. A second registration for
     * the same package updates the existing wrapper instead of replacing it, so the same wrapper
     * object serves that package across registrations.
     */
    private HashMap<String, MusicClientWrapper> musicClientWrappers = new HashMap<>();
    /**
     * The wrapper chosen by the latest registerMusic call. The VR declaration methods and
     * sendVrTtsActionResult store their listeners on it, so they depend on registerMusic having
     * run first.
     */
    private MusicClientWrapper musicClientWrapper;

    /**
     * Maps each app listener to the binder stub made for it. This lets unregisterBtHeadset send
     * back the same stub object the service received at registration.
     */
    private HashMap<BtHeadsetListener, IBtHeadsetListener.Stub> btHeadsetListeners = new HashMap<>();

    /**
     * Same pairing for driving-restriction callbacks. Both initDrivingRestrictions overloads add
     * entries here, and deinitDrivingRestrictions removes them.
     */
    private HashMap<DriverRestrictionsCallback, IDriverRestrictionCallBack.Stub> driverRestrictionCallbacks = new HashMap<>();


    /**
     * Same pairing for play-time listeners. Both registration variants add entries, and
     * registering a listener that is already present first unregisters its old stub.
     */
    private HashMap<OnMediaPlayTimeListener, IOnMediaPlayTimeListener.Stub> mediaPlayTimeListeners = new HashMap<>();

    /**
     * Playback state wrapper for each client token, so repeated updateMusicPlaybackState calls for
     * one token reuse and refresh one object.
     */
    HashMap<Object, PlaybackInfoWrapper> playbackInfoWrappers = new HashMap<>();

    /**
     * Set from getExApi inside updateMultiMediaList. It is fetched again on every such call rather
     * than reused.
     */
    private IExCallback exCallback;
    /**
     * Cached service interface used by getMediaCenterSvc. It is replaced when it is missing or
     * when its binder is no longer alive.
     */
    private IMediaCenterSvc mediaCenterSvc;
    /**
     * Written by the recovery query callbacks and read right after their latch wait.
     */
    private IStateRecoverApiSvc stateRecoverSvc;
    /**
     * Written by the startup callbacks just before they call it.
     */
    private IMediaPartClientApiSvc mediaPartClientSvc;
    /**
     * Binder sent with the registerEx message in registerMusic. The music client wrapper is
     * attached to it under the name MusicClient.
     */
    private ExCallbackWrapper exCallbackWrapper = new ExCallbackWrapper();

    public static final int NO_OP_CODE = 0;

    /**
     * Returns the shared instance held by sInstance.
     */
    public static ZallezoEasMediaCenterProxy getInstance() {
        return sInstance.get();
    }

    private ZallezoEasMediaCenterProxy() {
    }

    /**
     * Sends msg with binder attached and returns the reply. A non-OK code is only logged as a
     * warning and the reply is still returned. Any exception is swallowed and null is returned, so
     * callers have to treat null as failure; sendStringMessage does this through its own catch.
     * Every reply is logged under the same fixed label, whichever method sent it.
     */
    @SuppressLint("LongLogTag")
    private ZallezoPlatformRetMessage sendMessage(ZallezoPlatformMessage msg, IBinder binder) {
        try {
            ZallezoPlatformRetMessage retMessage = ZallezoPlatformApiClient.getInstance().asyncBinderCall(msg, binder);
            InvokeResultLogger.logInvokeResult(TAG, retMessage, "MediaControlClientRequestControlled");
            if (retMessage.mCode != ResultConstant.OK) {
                Log.w(TAG, "sendMsg fail:" + retMessage.mCode + "," + retMessage.mMsg);
            }
            return retMessage;
        } catch (Exception e) {

        }
        return null;
    }

    @SuppressLint("LongLogTag")
    private void verifyToken(Object token) {
        Log.d(TAG, "verifyToken: " + token);
        if (token instanceof IMediaCenterClientToken) {
            return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Sends methodName with param as its payload bytes and returns the reply's attach info as a
     * string. It returns null when the reply has no attach info or an empty one, or when anything
     * throws, including a null reply from sendMessage. The VR methods read a non-null result as
     * success.
     */
    private String sendStringMessage(String methodName, String param, IBinder binder) {
        String data = null;
        try {

            // The payload is never empty: a null or empty param is replaced by the marker NoParam
            // before encoding.
            if (TextUtils.isEmpty(param)) {
                param = "NoParam";
            }
            // param.getBytes() encodes with the platform default charset, and new String on the
            // reply decodes with the same default.
            ZallezoPlatformMessage
                    msg = new ZallezoPlatformMessage("mediacenter", "ZallezoMediaCenterAPI", methodName, param.getBytes(), null);
            ZallezoPlatformRetMessage retMessage = sendMessage(msg, binder);
            if (retMessage.mAttachInfo != null && retMessage.mAttachInfo.length > 0) {
                data = new String(retMessage.mAttachInfo);
            }
        } catch (Exception ex) {

        }
        return data;
    }

    @Deprecated
    @SuppressLint("LongLogTag")
    @Override
    public void connect(@Nullable Object callbacks) throws IllegalArgumentException {
        // Deprecated handshake. It encodes the callbacks object into a RequestEasMediaCenterPois
        // with protobuf and sends it with call(), which waits for the reply; the reply is only
        // logged. The fifth message argument names where the service should deliver callbacks.
        // Only IOException is caught, so other exceptions reach the caller.
        LogHelper.d(TAG, "connect->callbacks=" + callbacks);
        RequestEasMediaCenterPois pois = new RequestEasMediaCenterPois();
        pois.setCallBack(callbacks);
        try {
            byte[] data = ProtobufProxy.create(RequestEasMediaCenterPois.class).encode(pois);
            // callbacks are addressed to "<package>_mediacenter" when the application context is known
            String callbackServiceName = "mediacenter";
            Context context = ApplicationHolder.getContext();
            if (context != null) {
                // For example, a context whose package is org.demo.player gives
                // org.demo.player_mediacenter. When ApplicationHolder has no context, the name
                // stays mediacenter.
                callbackServiceName = context.getPackageName() + "_" + callbackServiceName;
            }
            byte[] callbackClientName = MsgSerializationUtil.str2ByteArray(callbackServiceName);
            ZallezoPlatformMessage
                    msg = new ZallezoPlatformMessage("mediacenter", "ZallezoMediaCenterAPI", "mediaCenterConnect",
                    data,
                    callbackClientName);
            ZallezoPlatformRetMessage retMessage = ZallezoPlatformApiClient.getInstance().call(msg);
            InvokeResultLogger.logInvokeResult(TAG, retMessage, "connect");
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    @SuppressLint("LongLogTag")
    @Override
    public Object register(@NonNull Binder callbackBinder) {
        // Registering through a raw Binder is not supported, and every call throws. The
        // token-issuing path shown in this class is registerMusic.
        throw new UnsupportedOperationException("Not implementation");
    }

    @SuppressLint("LongLogTag")
    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void declareMediaCenterCapability(@NonNull Object token, int[] capabilities) {
        // Sends the capability ids as an int list with the token binder attached, and ignores the
        // reply. Arrays.stream runs outside the try, so a null array throws NullPointerException
        // to the caller, while an empty array sends an empty list. The stream call is why the
        // method needs API 24.
        LogHelper.d(TAG, "declareMediaCenterCapability->token=" + token + ", capabilities=" + Arrays.toString(capabilities));
        verifyToken(token);
        List<Integer> capabilitiesList = Arrays.stream(capabilities).boxed().collect(Collectors.toList());

        try {
            byte[] data = MsgSerializationUtil.intArray2ByteArray(capabilitiesList);
            ZallezoPlatformMessage
                    msg = new ZallezoPlatformMessage("mediacenter", "ZallezoMediaCenterAPI",
                    "mediaCenterDeclareMediaCenterCapability",
                    data,
                    null);
            ZallezoPlatformApiClient.getInstance().asyncBinderCall(msg, ((IMediaCenterClientToken) token).asBinder());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("LongLogTag")
    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public boolean declareSupportCollectTypes(@NonNull Object token, int[] types) {
        // Uses the same encoding as declareMediaCenterCapability, but returns the boolean the
        // service puts in the reply's attach info. Any exception inside the try, including a
        // decoding failure, leaves the result false.
        LogHelper.d(TAG, "declareSupportCollectTypes->token=" + token + ", types=" + Arrays.toString(types));
        verifyToken(token);
        boolean flag = false;
        List<Integer> declareList = Arrays.stream(types).boxed().collect(Collectors.toList());
        try {
            byte[] data = MsgSerializationUtil.intArray2ByteArray(declareList);
            ZallezoPlatformMessage
                    msg = new ZallezoPlatformMessage("mediacenter", "ZallezoMediaCenterAPI",
                    "mediaCenterDeclareSupportCollectTypes",
                    data,
                    null);
            ZallezoPlatformRetMessage retMessage = ZallezoPlatformApiClient.getInstance().asyncBinderCall(msg, ((IMediaCenterClientToken) token).asBinder());
            flag = MsgSerializationUtil.byteArray2boolean(retMessage.mAttachInfo);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    @SuppressLint("LongLogTag")
    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public boolean declareSupportDownloadTypes(@NonNull Object token, int[] types) {
        // Download-type counterpart of declareSupportCollectTypes, with the same encoding and the
        // same false-on-failure result.
        LogHelper.d(TAG, "declareSupportDownloadTypes->token=" + token + ", types=" + Arrays.toString(types));
        verifyToken(token);
        boolean flag = false;
        List<Integer> someTypes = Arrays.stream(types).boxed().collect(Collectors.toList());
        try {
            byte[] data = MsgSerializationUtil.intArray2ByteArray(someTypes);
            ZallezoPlatformMessage
                    msg = new ZallezoPlatformMessage("mediacenter", "ZallezoMediaCenterAPI",
                    "mediaCenterDeclareSupportDownloadTypes",
                    data,
                    null);
            ZallezoPlatformRetMessage retMessage = ZallezoPlatformApiClient.getInstance().asyncBinderCall(msg, ((IMediaCenterClientToken) token).asBinder());
            flag = MsgSerializationUtil.byteArray2boolean(retMessage.mAttachInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    @SuppressLint("LongLogTag")
    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public boolean cancelSupportCollectTypes(@NonNull Object token, int[] types) {
        // Withdraws collect types. It uses the same int-list encoding, token binder and
        // false-on-failure result as the declare method.
        LogHelper.d(TAG, "cancelSupportCollectTypes->token=" + token + ", types=" + Arrays.toString(types));
        verifyToken(token);
        boolean flag = false;
        List<Integer> someTypes = Arrays.stream(types).boxed().collect(Collectors.toList());
        try {
            byte[] data = MsgSerializationUtil.intArray2ByteArray(someTypes);
            ZallezoPlatformMessage
                    msg = new ZallezoPlatformMessage("mediacenter", "ZallezoMediaCenterAPI",
                    "mediaCenterCancelSupportCollectTypes",
                    data,
                    null);
            ZallezoPlatformRetMessage retMessage = ZallezoPlatformApiClient.getInstance().asyncBinderCall(msg, ((IMediaCenterClientToken) token).asBinder());
            flag = MsgSerializationUtil.byteArray2boolean(retMessage.mAttachInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    @SuppressLint("LongLogTag")
    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public boolean cancelSupportDownloadTypes(@NonNull Object token, int[] types) {
        // Withdraws download types, following the same rules as cancelSupportCollectTypes.
        LogHelper.d(TAG, "cancelSupportDownloadTypes->token=" + token + ", types=" + Arrays.toString(types));
        verifyToken(token);
        boolean flag = false;
        List<Integer> someTypes = Arrays.stream(types).boxed().collect(Collectors.toList());
        try {
            byte[] data = MsgSerializationUtil.intArray2ByteArray(someTypes);
            ZallezoPlatformMessage
                    msg = new ZallezoPlatformMessage("mediacenter", "ZallezoMediaCenterAPI",
                    "mediaCenterCancelSupportDownloadTypes",
                    data,
                    null);
            ZallezoPlatformRetMessage retMessage = ZallezoPlatformApiClient.getInstance().asyncBinderCall(msg, ((IMediaCenterClientToken) token).asBinder());
            flag = MsgSerializationUtil.byteArray2boolean(retMessage.mAttachInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    @SuppressLint("LongLogTag")
    @Override
    public boolean updateSourceState(@NonNull Object token, int sourceType, int connectState, String name) {
        // Encodes type, connection state and name as an UpdateSourceStatePram and sends it with
        // call() without the token binder, so the token is only checked locally. It returns true
        // once the call returns, whatever the result code, and false only when encoding or sending
        // throws.
        LogHelper.d(TAG, "updateSourceState->token=" + token + ", sourceType=" + sourceType + ", connectState=" + connectState + ", name=" + name);
        verifyToken(token);
        try {
            LogHelper.d(TAG, "updateSourceState " + sourceType + "," + name);
            UpdateSourceStatePram pram = new UpdateSourceStatePram(sourceType, connectState, name);
            byte[] s4 = ProtobufProxy.create(UpdateSourceStatePram.class).encode(pram);
            ZallezoPlatformMessage msg = new ZallezoPlatformMessage("mediacenter", "ZallezoMediaCenterAPI", "mediaCenterUpdateSourceState", s4, null);
            ZallezoPlatformApiClient.getInstance().call(msg);
            return true;
        } catch (Exception ex) {
            LogHelper.e(TAG, "updateSourceState Exception " + ex.getMessage());
            return false;
        }
    }

    @SuppressLint("LongLogTag")
    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public boolean updateMediaSourceTypeList(Object token, int[] sourceTypes) {
        // Sends the source types as an int list with the token binder. It returns true in every
        // case that gets past the token check and the stream conversion, even when sending throws,
        // so the result carries no answer from the service.
        LogHelper.d(TAG, "updateMediaSourceTypeList->token=" + token + ", sourceTypeList=" + Arrays.toString(sourceTypes));
        verifyToken(token);
        List<Integer> types = Arrays.stream(sourceTypes).boxed().collect(Collectors.toList());

        try {
            byte[] data = MsgSerializationUtil.intArray2ByteArray(types);
            ZallezoPlatformMessage
                    msg = new ZallezoPlatformMessage("mediacenter", "ZallezoMediaCenterAPI",
                    "mediaCenterUpdateSourceTypeList",
                    data,
                    null);
            ZallezoPlatformApiClient.getInstance().asyncBinderCall(msg, ((IMediaCenterClientToken) token).asBinder());

        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    @SuppressLint("LongLogTag")
    @Override
    public void updateCurrentPlaylist(Object token, int sourceType, List<MediaInfo> playList) {
        // Packs the source type and the playlist, converted with MediaBeanHelper, into a
        // RequestMediaSvcPois and sends it with the token binder. The conversion runs before the
        // try, so an exception from it reaches the caller; failures while encoding or sending are
        // only logged.
        LogHelper.d(TAG, "updateCurrentPlaylist->token=" + token + ", sourceType=" + sourceType + ", playList=" + playList);
        verifyToken(token);
        RequestMediaSvcPois pois = new RequestMediaSvcPois();
        pois.setSourceType(sourceType);
        pois.setPlaylist(MediaBeanHelper.getIMediaBeanList(playList));
        try {
            LogHelper.d(TAG, "updateCurrentPlaylist real");
            byte[] data = ProtobufProxy.create(RequestMediaSvcPois.class).encode(pois);
            ZallezoPlatformMessage
                    msg = new ZallezoPlatformMessage("mediacenter", "ZallezoMediaCenterAPI",
                    "mediaCenterUpdateCurrentPlayList",
                    data,
                    null);
            ZallezoPlatformApiClient.getInstance().asyncBinderCall(msg, ((IMediaCenterClientToken) token).asBinder());
        } catch (Exception ex) {

            LogHelper.d(TAG, "updateCurrentPlaylist Exception " + ex.getMessage());

        }
    }

    @SuppressLint("LongLogTag")
    @Override
    public void updateErrorMsg(Object token, int sourceType, String errorMsg) {
        // Sends the source type and error text in a protobuf-encoded RequestMediaSvcPois. The
        // service's reply is not read.
        LogHelper.d(TAG, "updateErrorMsg->token=" + token + ", sourceType=" + sourceType + ", errorMsg=" + errorMsg);
        verifyToken(token);
        RequestMediaSvcPois pois = new RequestMediaSvcPois();
        pois.setSourceType(sourceType);
        pois.setErrorMsg(errorMsg);
        try {
            byte[] data = ProtobufProxy.create(RequestMediaSvcPois.class).encode(pois);
            ZallezoPlatformMessage
                    msg = new ZallezoPlatformMessage("mediacenter", "ZallezoMediaCenterAPI",
                    "mediaCenterUpdateErrorMsg",
                    data,
                    null);
            ZallezoPlatformApiClient.getInstance().asyncBinderCall(msg, ((IMediaCenterClientToken) token).asBinder());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @SuppressLint("LongLogTag")
    @Override
    public boolean updateMediaContent(Object token, List<ContentInfo> content) throws MediaCenterException {
        // Delivers the content through a callback rather than in the message. The message carries
        // an empty payload and an IMediaCenterSvcCallBack stub; when the service calls
        // getIMediaCenterSvc, the stub converts the content again and pushes it straight to that
        // interface with the caller's token.
        LogHelper.d(TAG, "updateMediaContent->token=" + token + ", content=" + content);
        verifyToken(token);
        RequestMediaSvcPois pois = new RequestMediaSvcPois();
        try {
            pois.setContent(CommercialInfoHelper.convertToIContent(content));
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        boolean flag = false;
        try {
            byte[] s1 = MsgSerializationUtil.str2ByteArray("");
            ZallezoPlatformMessage
                    msg = new ZallezoPlatformMessage("mediacenter", "ZallezoMediaCenterAPI",
                    "mediaCenterUpdateMediaContentNew", s1, null);
            // getToken lets the service learn the caller from the stub itself, because no token
            // binder travels with this message.
            IMediaCenterSvcCallBack.Stub callBack = new IMediaCenterSvcCallBack.Stub() {
                @Override
                public void getIMediaCenterSvc(IMediaCenterSvc svc) throws RemoteException {
                    LogHelper.d(TAG, svc.toString());
                    svc.updateMediaContent((IMediaCenterClientToken) token, CommercialInfoHelper.convertToIContent(content));
                }

                @Override
                public IMediaCenterClientToken getToken() throws RemoteException {
                    return (IMediaCenterClientToken) token;
                }
            };
            ZallezoPlatformApiClient.getInstance().asyncBinderCall(msg, callBack);
            // True means only that the request went out. The content is delivered later on the
            // binder thread, and errors there do not affect this result.
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    @SuppressLint("LongLogTag")
    @Override
    public void updateMediaContentTypeList(Object token, List<IMediaContentType> mediaContentTypeList) {
        // Serializes the RequestMediaSvcPois with Gson to a JSON string instead of protobuf, then
        // sends it with the token binder. The reply is ignored.
        LogHelper.d(TAG, "updateMediaContentTypeList->token=" + token + ", mediaContentTypeList=" + mediaContentTypeList);
        verifyToken(token);
        RequestMediaSvcPois pois = new RequestMediaSvcPois();
        pois.setMediaContentTypeList(mediaContentTypeList);
        Gson gson = new Gson();
        try {
            byte[] data = MsgSerializationUtil.str2ByteArray(gson.toJson(pois));
            ZallezoPlatformMessage
                    msg = new ZallezoPlatformMessage("mediacenter", "ZallezoMediaCenterAPI",
                    "mediaCenterUpdateMediaContentTypeList",
                    data,
                    null);
            ZallezoPlatformApiClient.getInstance().asyncBinderCall(msg, ((IMediaCenterClientToken) token).asBinder());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("LongLogTag")
    @Override
    public boolean updateCurrentRecommendInfo(Object token, RecommendInfo info) {
        // Encodes the RecommendInfo itself with protobuf and sends it with the token binder. The
        // result is the boolean decoded from the reply, or false on any exception.
        LogHelper.d(TAG, "updateCurrentRecommendInfo->token=" + token + ", recommendInfo=" + info);
        verifyToken(token);
        RequestMediaSvcPois pois = new RequestMediaSvcPois();
        pois.setiRecommend(info);
        boolean flag = false;
        try {
            byte[] data = ProtobufProxy.create(RecommendInfo.class).encode(info);
            ZallezoPlatformMessage
                    msg = new ZallezoPlatformMessage("mediacenter", "ZallezoMediaCenterAPI",
                    "mediaCenterUpdateCurrentRecommendInfo",
                    data,
                    null);
            ZallezoPlatformRetMessage retMessage = ZallezoPlatformApiClient.getInstance().asyncBinderCall(msg, ((IMediaCenterClientToken) token).asBinder());
            flag = MsgSerializationUtil.byteArray2boolean(retMessage.mAttachInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    @SuppressLint("LongLogTag")
    @Override
    public void updateCurrentSourceType(Object token, int sourceType) {
        // Sends the source type as a bare int payload with the token binder. The reply is not
        // read.
        LogHelper.d(TAG, "updateCurrentSourceType->token=" + token + ", sourceType=" + sourceType);
        verifyToken(token);
        try {
            byte[] data = MsgSerializationUtil.int2ByteArray(sourceType);
            ZallezoPlatformMessage
                    msg = new ZallezoPlatformMessage("mediacenter", "ZallezoMediaCenterAPI",
                    "mediaCenterUpdateCurrentSourceType",
                    data,
                    null);
            ZallezoPlatformApiClient.getInstance().asyncBinderCall(msg, ((IMediaCenterClientToken) token).asBinder());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("LongLogTag")
    @Override
    public void updateCurrentLyric(Object token, String lyric) {
        // Sends the lyric text as a string payload with the token binder. The reply is ignored.
        LogHelper.d(TAG, "updateCurrentLyric->token=" + token + ", lyric=" + lyric);
        verifyToken(token);
        try {
            byte[] data = MsgSerializationUtil.str2ByteArray(lyric);
            ZallezoPlatformMessage
                    msg = new ZallezoPlatformMessage("mediacenter", "ZallezoMediaCenterAPI",
                    "mediaCenterUpdateCurrentLyric",
                    data,
                    null);
            ZallezoPlatformApiClient.getInstance().asyncBinderCall(msg, ((IMediaCenterClientToken) token).asBinder());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("LongLogTag")
    @Override
    public void updateCurrentProgress(Object token, long progress) {
        // Sends the position as a long payload with no item id. The overload that takes a uuid
        // uses a separate operation and a JSON payload.
        LogHelper.d(TAG, "updateCurrentProgress->token=" + token + ", progress=" + progress);
        verifyToken(token);
        try {
            byte[] data = MsgSerializationUtil.long2ByteArray(progress);
            ZallezoPlatformMessage
                    msg = new ZallezoPlatformMessage("mediacenter", "ZallezoMediaCenterAPI",
                    "mediaCenterUpdateCurrentProgress",
                    data,
                    null);
            ZallezoPlatformApiClient.getInstance().asyncBinderCall(msg, ((IMediaCenterClientToken) token).asBinder());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("LongLogTag")
    @Override
    public void updateCollectMsg(Object token, int resultCode, String message) throws MediaCenterException {
        // Sends the result code and message for a collect operation, encoded with protobuf, with
        // the token binder.
        LogHelper.d(TAG, "updateCollectMsg->token=" + token + ", resultCode=" + resultCode + ", resultMessage=" + message);
        verifyToken(token);
        RequestMediaSvcPois pois = new RequestMediaSvcPois();
        pois.setResultCode(resultCode);
        pois.setMessage(message);
        try {
            byte[] data = ProtobufProxy.create(RequestMediaSvcPois.class).encode(pois);
            ZallezoPlatformMessage
                    msg = new ZallezoPlatformMessage("mediacenter", "ZallezoMediaCenterAPI",
                    "mediaCenterUpdateCollectMsg",
                    data,
                    null);
            ZallezoPlatformApiClient.getInstance().asyncBinderCall(msg, ((IMediaCenterClientToken) token).asBinder());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("LongLogTag")
    @Override
    public void updateCollectMsg(Object token, int type, int operation, String uuid, int resultCode, String message) throws MediaCenterException {
        // UUID variant. It also carries type, operation and uuid, serializes them with Gson to
        // JSON, and goes to a separate operation name.
        LogHelper.d(TAG, "updateCollectMsg->token=" + token + ", type=" + type + ", operation=" + operation + ", uuid=" + uuid + ", resultCode=" + resultCode + ", message=" + message);
        verifyToken(token);
        RequestMediaSvcPois pois = new RequestMediaSvcPois();
        pois.setType(type);
        pois.setOperation(operation);
        pois.setUuid(uuid);
        pois.setResultCode(resultCode);
        pois.setMessage(message);
        Gson gson = new Gson();
        try {
            byte[] data = MsgSerializationUtil.str2ByteArray(gson.toJson(pois));
            ZallezoPlatformMessage
                    msg = new ZallezoPlatformMessage("mediacenter", "ZallezoMediaCenterAPI",
                    "mediaCenterUpdateCollectMsgByUUID",
                    data,
                    null);
            ZallezoPlatformApiClient.getInstance().asyncBinderCall(msg, ((IMediaCenterClientToken) token).asBinder());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("LongLogTag")
    @Override
    public void updateCurrentProgress(Object token, String uuid, long progress) {
        // Sends a JSON object holding the item id and position. For example, uuid a1 and progress
        // 3000 give {"uuid":"a1","progress":3000}.
        LogHelper.d(TAG, "updateCurrentProgress->token=" + token + ", uuid=" + uuid + ", progress=" + progress);
        verifyToken(token);
        try {
            JSONObject msg = new JSONObject();
            msg.put("uuid", uuid);
            msg.put("progress", progress);
            byte[] data = MsgSerializationUtil.str2ByteArray(msg.toString());
            ZallezoPlatformMessage
                    msg0 = new ZallezoPlatformMessage("mediacenter", "ZallezoMediaCenterAPI",
                    "mediaCenterUpdateCurrentProgressWithUuid",
                    data,
                    null);
            ZallezoPlatformApiClient.getInstance().asyncBinderCall(msg0, ((IMediaCenterClientToken) token).asBinder());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("LongLogTag")
    @Override
    public boolean declareVrSemanticsCapability(@NonNull Object token, VrChannelInfo vrChannelInfo, int[] semanticsTypes, VrChannelDataListener vrSemanticDataListener) throws MediaCenterException {
        // Builds a JSON object with the channel info, converted by CommercialInfoHelper, and the
        // semantic types as an array, then sends it through sendStringMessage with the token
        // binder. A non-null reply string counts as success. If building the JSON throws, the
        // error is printed and the partly built object is still sent.
        LogHelper.d(TAG, "declareVrSemanticsCapability->token=" + token + ", vrChannelInfo=" + vrChannelInfo + ", semanticsTypes=" + Arrays.toString(semanticsTypes) + ", vrSemanticDataListener=" + vrSemanticDataListener);
        verifyToken(token);

        LogHelper.d(TAG, "declareVrSemanticsCapabilityEx->token=" + token + ", vrChannelInfo=" + vrChannelInfo + ", semanticsTypes=" + semanticsTypes + ", vrChannelDataListener=" + vrSemanticDataListener);
        JSONObject jsonObject = new JSONObject();
        JSONArray arr = new JSONArray();
        // For example, types {3, 5} become "semanticsTypes":[3,5]. A null array throws
        // NullPointerException here, outside any try.
        for (int semanticsType : semanticsTypes) {
            arr.put(semanticsType);
        }
        try {
            jsonObject.put("vrChannelInfo",  CommercialInfoHelper.getVrChannelInfo2Json(vrChannelInfo));
            jsonObject.put("semanticsTypes", arr);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        boolean flag = sendStringMessage("declareVrSemanticsCapability", jsonObject.toString(), ((IMediaCenterClientToken) token).asBinder()) != null;
        // The listener goes onto the wrapper from the last registerMusic call, which is how later
        // VR data reaches the app. Without an earlier registerMusic, musicClientWrapper is null
        // and this throws NullPointerException to the caller. The listener is stored even when
        // sending failed.
        musicClientWrapper.setVrSemanticDataListener(vrSemanticDataListener);

        return flag;
    }

    @SuppressLint("LongLogTag")
    @Override
    public boolean declareVrSemanticsCapabilityForVideo(@NonNull Object token, VrChannelInfo vrChannelInfo, int[] semanticsTypes, VrChannelDataListener vrSemanticDataListener) throws MediaCenterException {
        // Video counterpart of declareVrSemanticsCapability. It uses the same JSON layout and the
        // same success rule under its own operation name, and calls the same setter on
        // musicClientWrapper.
        LogHelper.d(TAG, "declareVrSemanticsCapabilityForVideo->token=" + token + ", vrChannelInfo=" + vrChannelInfo + ", semanticsTypes=" + Arrays.toString(semanticsTypes) + ", vrSemanticDataListener=" + vrSemanticDataListener);
        verifyToken(token);

        LogHelper.d(TAG, "declareVrSemanticsCapabilityForVideoEx->token=" + token + ", vrChannelInfo=" + vrChannelInfo + ", semanticsTypes=" + semanticsTypes + ", vrChannelDataListener=" + vrSemanticDataListener);
        JSONObject jsonObject = new JSONObject();
        JSONArray arr = new JSONArray();
        for (int semanticsType : semanticsTypes) {
            arr.put(semanticsType);
        }
        try {
            jsonObject.put("vrChannelInfo",  CommercialInfoHelper.getVrChannelInfo2Json(vrChannelInfo));
            jsonObject.put("semanticsTypes", arr);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        boolean flag = sendStringMessage("declareVrSemanticsCapabilityForVideo", jsonObject.toString(), ((IMediaCenterClientToken) token).asBinder()) != null;
        musicClientWrapper.setVrSemanticDataListener(vrSemanticDataListener);

        return flag;
    }

    @SuppressLint("LongLogTag")
    @Override
    public boolean cancelVrSemanticsCapability(@NonNull Object token, VrChannelInfo vrChannelInfo) throws MediaCenterException {
        // Sends only the converted channel info as JSON. Success is a non-null reply string, and
        // JSON errors are printed before the partial object is sent.
        LogHelper.d(TAG, "cancelVrSemanticsCapability->token=" + token + ", vrChannelInfo=" + vrChannelInfo);
        verifyToken(token);

        LogHelper.d(TAG, "cancelVrSemanticsCapabilityEx->token=" + token + ", vrChannelInfo=" + vrChannelInfo);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("vrChannelInfo",  CommercialInfoHelper.getVrChannelInfo2Json(vrChannelInfo));
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return sendStringMessage("cancelVrSemanticsCapability", jsonObject.toString(), ((IMediaCenterClientToken) token).asBinder()) != null;
    }

    @SuppressLint("LongLogTag")
    @Override
    public boolean asyncSendVrChannelResult(Object token, VrChannelInfo vrChannelInfo, String response) throws MediaCenterException {
        // Copies the package name, description, version and data type from vrChannelInfo into the
        // request along with the response text, encodes it with protobuf, and returns the boolean
        // in the reply. A null vrChannelInfo throws NullPointerException before the try.
        LogHelper.d(TAG, "asyncSendVrChannelResult->token=" + token + ", vrChannelInfo=" + vrChannelInfo + ", response=" + response);
        verifyToken(token);
        RequestMediaSvcPois pois = new RequestMediaSvcPois();
        pois.setMediaPackageName(vrChannelInfo.getMediaPackageName());
        pois.setMediaDescription(vrChannelInfo.getMediaDescription());
        pois.setMediaVersion(vrChannelInfo.getMediaVersion());
        pois.setChannelDataType(vrChannelInfo.getChannelDataType());
        pois.setResponse(response);
        boolean flag = false;
        try {
            byte[] data = ProtobufProxy.create(RequestMediaSvcPois.class).encode(pois);
            ZallezoPlatformMessage
                    msg = new ZallezoPlatformMessage("mediacenter", "ZallezoMediaCenterAPI",
                    "mediaCenterAsyncSendVrChannelResult",
                    data,
                    null);
            ZallezoPlatformRetMessage retMessage = ZallezoPlatformApiClient.getInstance().asyncBinderCall(msg, ((IMediaCenterClientToken) token).asBinder());
            flag = MsgSerializationUtil.byteArray2boolean(retMessage.mAttachInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }


    @SuppressLint("LongLogTag")
    @Override
    public boolean sendVrTtsActionResult(Object token, String hintId, String msg, VrTtsResultListener vrTtsResultListener) throws MediaCenterException {
        // Sends {"msg":...,"hintId":...} through sendStringMessage, then stores the TTS result
        // listener on musicClientWrapper. registerMusic therefore has to have run first here as
        // well.
        LogHelper.d(TAG, "sendVrTtsActionResult->token=" + token + ", hintId=" + hintId + ", msg=" + msg + ", vrTtsResultListener=" + vrTtsResultListener);
        verifyToken(token);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("msg", msg);
            jsonObject.put("hintId", hintId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        boolean flag = sendStringMessage("sendVrTtsActionResult", jsonObject.toString(), ((IMediaCenterClientToken) token).asBinder()) != null;
        musicClientWrapper.setVrTtsResultListener(vrTtsResultListener);
        return flag;
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @SuppressLint("LongLogTag")
    @Override
    public void initDrivingRestrictions(int client, DriverRestrictionsCallback callBack) {
        // Registers for restriction changes without needing a token. The client type goes as an
        // int payload, along with a new stub that forwards onCallback to callBack. The stub is put
        // into driverRestrictionCallbacks before sending so deinitDrivingRestrictions can find it,
        // and calling again with the same callBack replaces the stored stub with the new one.
        LogHelper.d(TAG, "initDrivingRestrictions->clientType=" + client + ", callBack=" + callBack);
        try {
            byte[] clientType = MsgSerializationUtil.int2ByteArray(client);
            ZallezoPlatformMessage
                    msg = new ZallezoPlatformMessage("mediacenter", "ZallezoMediaCenterAPI",
                    "mediaCenterDriverRestriction",
                    clientType,
                    null);
            IDriverRestrictionCallBack.Stub binder = new IDriverRestrictionCallBack.Stub() {
                @Override
                public void onCallback(boolean handled) throws RemoteException {
                    callBack.onCallback(handled);
                }
            };
            driverRestrictionCallbacks.put(callBack, binder);
            ZallezoPlatformApiClient.getInstance().asyncBinderCall(msg, binder);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void deinitDrivingRestrictions(DriverRestrictionsCallback callBack) {
        // Null or unknown callbacks are logged and ignored. Otherwise the stub is removed and sent
        // as the binder of the deinit message, which is the same object the service received at
        // registration.
        if (callBack == null || !driverRestrictionCallbacks.containsKey(callBack)) {
            LogHelper.v(TAG, "deinitDrivingRestrictions,map.contains()=false");
            return;
        }
        try {
            byte[] data = MsgSerializationUtil.str2ByteArray("");
            IDriverRestrictionCallBack.Stub binder = driverRestrictionCallbacks.remove(callBack);
            if (binder != null) {
                ZallezoPlatformMessage
                        msg = new ZallezoPlatformMessage("mediacenter", "ZallezoMediaCenterAPI",
                        "mediaCenterDeinitDriverRestriction",
                        data,
                        null);
                ZallezoPlatformApiClient.getInstance().asyncBinderCall(msg, binder);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean getDrivingRestrictions(int client) {
        // Synchronous query that sends the client type with call() and decodes a boolean from the
        // reply. A missing payload yields true, while an exception leaves the initial false, so
        // the two failure kinds give opposite answers.
        boolean isRestrict = false;
        try {
            byte[] clientType = MsgSerializationUtil.int2ByteArray(client);
            ZallezoPlatformMessage
                    msg = new ZallezoPlatformMessage("mediacenter", "ZallezoMediaCenterAPI",
                    "mediaCenterQueryDriverRestriction",
                    clientType,
                    null);
            ZallezoPlatformRetMessage message = ZallezoPlatformApiClient.getInstance().call(msg);
            byte[] data = message.mAttachInfo;
            // no answer from the service counts as restricted
            if (data == null) {
                isRestrict = true;
            } else {
                isRestrict = MsgSerializationUtil.byteArray2boolean(data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogHelper.d(TAG, "getDrivingRestrictions->client=" + client + ", drivingRestriction=" + isRestrict);
        return isRestrict;
    }


    @SuppressLint("LongLogTag")
    @Override
    public boolean getDrivingRestrictions(int client, int displayId) {
        // Display 0 goes to the single-argument query. Any other display is sent as JSON, for
        // example client 1 on display 2 gives {"client":1,"displayId":2}, and the same rule
        // applies: no payload means restricted.
        if (displayId == 0) {
            return getDrivingRestrictions(client);
        }
        boolean isRestrict = false;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("client", client);
            jsonObject.put("displayId", displayId);
            byte[] clientType = MsgSerializationUtil.str2ByteArray(jsonObject.toString());
            ZallezoPlatformMessage
                    msg = new ZallezoPlatformMessage("mediacenter", "ZallezoMediaCenterAPI",
                    "mediaCenterQueryDriverRestrictionWithDisplayId",
                    clientType,
                    null);
            ZallezoPlatformRetMessage message = ZallezoPlatformApiClient.getInstance().call(msg);
            byte[] data = message.mAttachInfo;
            if (data == null) {
                isRestrict = true;
            } else {
                isRestrict = MsgSerializationUtil.byteArray2boolean(data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogHelper.d(TAG, "getDrivingRestrictions->client=" + client + ", displayId=" + displayId + ", drivingRestriction=" + isRestrict);
        return isRestrict;
    }

    @SuppressLint("LongLogTag")
    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void initDrivingRestrictions(int client, int displayId, DriverRestrictionsCallback callBack) {
        LogHelper.d(TAG, "initDrivingRestrictions->clientType=" + client + ", displayId=" + displayId + ", callBack=" + callBack);
        // Display 0 falls back to the overload without a display. Other displays send client and
        // display as JSON under a separate operation. The stub is kept in the same
        // driverRestrictionCallbacks map, so deinitDrivingRestrictions serves registrations from
        // either overload.
        if (displayId == 0) {
            initDrivingRestrictions(client, callBack);
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("client", client);
            jsonObject.put("displayId", displayId);
            byte[] clientType = MsgSerializationUtil.str2ByteArray(jsonObject.toString());
            ZallezoPlatformMessage
                    msg = new ZallezoPlatformMessage("mediacenter", "ZallezoMediaCenterAPI",
                    "mediaCenterDriverRestrictionWithDisplayId",
                    clientType,
                    null);
            IDriverRestrictionCallBack.Stub binder = new IDriverRestrictionCallBack.Stub() {
                @Override
                public void onCallback(boolean handled) throws RemoteException {
                    callBack.onCallback(handled);
                }
            };
            driverRestrictionCallbacks.put(callBack, binder);
            ZallezoPlatformApiClient.getInstance().asyncBinderCall(msg, binder);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("LongLogTag")
    @Override
    public void startSelfActivityBackground(Object token, Intent intentPois) {
        // A null intent is logged and dropped. Otherwise the intent is wrapped in IntentWarpper,
        // encoded with protobuf and sent with call(). The token is checked locally but not sent
        // with the message, and the reply is not read.
        LogHelper.d(TAG, "startSelfActivityBackground->token=" + token + ", intent=" + intentPois);
        verifyToken(token);
        if (intentPois == null) {
            LogHelper.e(TAG, "startActivity intent can not be null");
            return;
        }
        LogHelper.d(TAG, "startSelfActivityBackground");
        IntentWarpper pois = new IntentWarpper();
        pois.intent = intentPois;

        try {
            byte[] data = ProtobufProxy.create(IntentWarpper.class).encode(pois);
            ZallezoPlatformMessage msg = new ZallezoPlatformMessage("mediacenter", "ZallezoMediaCenterAPI", "mediaCenterStartSelfActivityBackground", data, null);
            ZallezoPlatformApiClient.getInstance().call(msg);
        } catch (Exception e) {
            LogHelper.e(TAG, "startActivity Exception " + e.getMessage());
            e.printStackTrace();
        }
    }

    @SuppressLint("LongLogTag")
    @Override
    public void startSelfActivityBackground(Object token, Intent intentPois, Bundle optionsPois) {
        LogHelper.d(TAG, "startSelfActivityBackgroundWithOptions->token=" + token + ", intent=" + intentPois + ", options=" + optionsPois);
        verifyToken(token);
        if (intentPois == null) {
            LogHelper.e(TAG, "startSelfActivityBackgroundWithOptions intent can not be null");
            return;
        }
        LogHelper.d(TAG, "startSelfActivityBackgroundWithOptions");
        IntentWarpperWithOpitons pois = new IntentWarpperWithOpitons();
        pois.intent = intentPois;
        pois.options = optionsPois;
        // The display id defaults to 100 when options are null or lack the key, and 100 is treated
        // like 0. For example, options naming display 2 take the with-options path. On the plain
        // path the options bundle is not sent.
        int launchDisplayId = optionsPois == null ? 100 : optionsPois.getInt("android.activity.launchDisplayId", 100);
        LogHelper.d(TAG, "startSelfActivityBackgroundWithOptions launchDisplayId = " + launchDisplayId);
        // the default display (or no display given) goes the plain way
        if (launchDisplayId == 0 || launchDisplayId == 100) {
            startSelfActivityBackground(token, intentPois);
        } else {
            try {
                byte[] data = ProtobufProxy.create(IntentWarpperWithOpitons.class).encode(pois);
                ZallezoPlatformMessage msg = new ZallezoPlatformMessage("mediacenter", "ZallezoMediaCenterAPI", "mediaCenterStartSelfActivityBackgroundWithOptions", data, null);
                ZallezoPlatformApiClient.getInstance().call(msg);
            } catch (Exception e) {
                LogHelper.e(TAG, "startSelfActivityBackgroundWithOptions Exception " + e.getMessage());
                e.printStackTrace();
            }
        }
    }

    @SuppressLint("LongLogTag")
    @Override
    public boolean requestPlay(Object token, int requestCode) {
        // Sends the request code as an int with the token binder and returns the flag decoded from
        // the reply. Only IOException is caught, so any other exception from the call or the
        // decoding reaches the caller.
        LogHelper.d(TAG, "requestPlay->token=" + token + ", audioType=" + requestCode);
        verifyToken(token);
        boolean flag = false;
        try {
            byte[] types = MsgSerializationUtil.int2ByteArray(requestCode);
            ZallezoPlatformMessage msg = new ZallezoPlatformMessage("mediacenter", "ZallezoMediaCenterAPI",
                    "mediaCenterAudioRequestPlay",
                    types, null);
            ZallezoPlatformRetMessage message = ZallezoPlatformApiClient.getInstance()
                    .asyncBinderCall(msg, ((IMediaCenterClientToken) token).asBinder());
            flag = MsgSerializationUtil.byteArray2boolean(message.mAttachInfo);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return flag;
    }

    @SuppressLint("LongLogTag")
    @Override
    public boolean requestPlay(Object token) {
        // Variant without a code. It sends an empty payload under a separate operation name and
        // follows the same result and exception rules.
        LogHelper.d(TAG, "requestPlay->token=" + token);
        verifyToken(token);
        boolean flag = false;
        try {
            byte[] data = MsgSerializationUtil.str2ByteArray("");
            ZallezoPlatformMessage msg = new ZallezoPlatformMessage("mediacenter", "ZallezoMediaCenterAPI", "mediaCenterRequestPlay", data, null);
            ZallezoPlatformRetMessage message = ZallezoPlatformApiClient.getInstance()
                    .asyncBinderCall(msg, ((IMediaCenterClientToken) token).asBinder());
            flag = MsgSerializationUtil.byteArray2boolean(message.mAttachInfo);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return flag;
    }

    @SuppressLint("LongLogTag")
    @Override
    public void unregisterBtHeadset(Object token, BtHeadsetListener mBtHeadsetListener) {
        // Mirrors registerBtHeadset. A null or unknown listener is logged and ignored; otherwise
        // its stub is removed from the map and sent as the binder of the unregister message.
        LogHelper.d(TAG, "unregisterBtHeadset->token=" + token + ", mBtHeadsetListener=" + mBtHeadsetListener);
        verifyToken(token);
        if (mBtHeadsetListener == null || !btHeadsetListeners.containsKey(mBtHeadsetListener)) {
            LogHelper.v(TAG, "unregisterBtHeadset,map.contains()=false");
            return;
        }
        try {
            byte[] data = MsgSerializationUtil.str2ByteArray("");
            IBtHeadsetListener.Stub old = btHeadsetListeners.remove(mBtHeadsetListener);
            if (old != null) {
                ZallezoPlatformMessage
                        msg = new ZallezoPlatformMessage("mediacenter", "ZallezoMediaCenterAPI",
                        "mediaCenterUnBtStatus", data, null);
                ZallezoPlatformApiClient.getInstance().asyncBinderCall(msg, old);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("LongLogTag")
    @Override
    public int getBtHeadsetStatus() {
        // Synchronous query that returns the int from the reply, or 0 when an IOException occurs.
        // Other exceptions reach the caller.
        int headsetStatus = 0;
        try {
            byte[] data = MsgSerializationUtil.str2ByteArray("");
            ZallezoPlatformMessage msg = new ZallezoPlatformMessage("mediacenter", "ZallezoMediaCenterAPI", "mediaCenterGetBtHeadStatus", data, null);
            ZallezoPlatformRetMessage message = ZallezoPlatformApiClient.getInstance().call(msg);
            headsetStatus = MsgSerializationUtil.byteArray2int(message.mAttachInfo);
        } catch (IOException e) {
            e.printStackTrace();
        }
        LogHelper.d(TAG, "getBtHeadsetStatus->btHeadsetStatus=" + headsetStatus);
        return headsetStatus;
    }

    @SuppressLint("LongLogTag")
    @Override
    public void registerOnFocusedClientChangeListener(Object token, OnFocusedClientChangeListener listener) {
        // Sends an anonymous stub that logs each focus change and passes the current and previous
        // package names to listener. A null listener is accepted, in which case changes are only
        // logged. The stub is not kept in any map of this class.
        LogHelper.d(TAG, "registerOnFocusedClientChangeListener->token=" + token + ", OnFocusedClientChangeListener=" + listener);
        verifyToken(token);
        try {
            byte[] data = MsgSerializationUtil.str2ByteArray("");
            ZallezoPlatformMessage msg = new ZallezoPlatformMessage("mediacenter", "ZallezoMediaCenterAPI", "mediaCenterRegisterFocusedClientChange", data, null);
            ZallezoPlatformApiClient.getInstance().asyncBinderCall(msg, new IOnFocusedClientChangeListener.Stub() {
                @SuppressLint("LongLogTag")
                @Override
                public void onFocusedClientChange(String currentPackage, String recentPackage) throws RemoteException {
                    LogHelper.d(TAG, "onFocusedClientChange->currentPackage=" + currentPackage + ", recentPackage=" + recentPackage);
                    if (listener != null) {
                        listener.onFocusedClientChange(currentPackage, recentPackage);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("LongLogTag")
    @Override
    public boolean registerMusicRecoveryIntent(Object token, int intentType, Intent recoveryIntent) throws MediaCenterException {
        LogHelper.d(TAG, "registerMusicRecoveryIntent->token=" + token + ", intentType=" + intentType + ", recoveryIntent=" + recoveryIntent);
        verifyToken(token);
        boolean flag = false;
        // The request holds an Intent, so it is flattened with writeToParcel and marshall rather
        // than protobuf, and the parcel is recycled once its bytes are copied out. The method
        // returns the boolean from the reply, or false on any exception.
        RequestMediaSvcPois pois = new RequestMediaSvcPois();
        pois.setIntentType(intentType);
        pois.setRecoveryIntent(recoveryIntent);
        try {
            Parcel parcel = Parcel.obtain();
            pois.writeToParcel(parcel, 0);
            byte[] data = parcel.marshall();
            parcel.recycle();
            ZallezoPlatformMessage msg = new ZallezoPlatformMessage("mediacenter", "ZallezoMediaCenterAPI", "mediaCenterRegisterMusicRecoveryIntent",
                    data,
                    null);
            ZallezoPlatformRetMessage message = ZallezoPlatformApiClient.getInstance().asyncBinderCall(msg, ((IMediaCenterClientToken) token).asBinder());
            flag = MsgSerializationUtil.byteArray2boolean(message.mAttachInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    @SuppressLint("LongLogTag")
    @Override
    public boolean unRegisterMusicRecoveryIntent(Object token) throws MediaCenterException {
        // Sends an empty payload, with the token binder as the only thing that identifies the
        // caller. It returns the reply's boolean, or false on failure.
        LogHelper.d(TAG, "unRegisterMusicRecoveryIntent->token=" + token);
        verifyToken(token);
        boolean flag = false;
        try {
            byte[] data = MsgSerializationUtil.str2ByteArray("");
            ZallezoPlatformMessage
                    msg = new ZallezoPlatformMessage("mediacenter", "ZallezoMediaCenterAPI", "mediaCenterUnRegisterMusicRecoveryIntent", data, null);
            ZallezoPlatformRetMessage message = ZallezoPlatformApiClient.getInstance().asyncBinderCall(msg, ((IMediaCenterClientToken) token).asBinder());
            flag = MsgSerializationUtil.byteArray2boolean(message.mAttachInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    @SuppressLint("LongLogTag")
    @Override
    public String queryCurrentFocusClient(Object token) throws MediaCenterException {
        // Returns the package name decoded from the reply, or null when anything throws.
        LogHelper.d(TAG, "queryCurrentFocusClient->token=" + token);
        verifyToken(token);
        String packageName = null;
        try {
            byte[] data = MsgSerializationUtil.str2ByteArray("");
            ZallezoPlatformMessage
                    msg = new ZallezoPlatformMessage("mediacenter", "ZallezoMediaCenterAPI",
                    "mediaCenterQueryCurrentFocusClient",
                    data,
                    null);
            ZallezoPlatformRetMessage message = ZallezoPlatformApiClient.getInstance().asyncBinderCall(msg, ((IMediaCenterClientToken) token).asBinder());
            packageName = MsgSerializationUtil.byteArray2str(message.mAttachInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return packageName;
    }

    @SuppressLint("LongLogTag")
    @Override
    public boolean unregister(Object token) {
        // Sends the unregister operation with the token binder and returns the reply's boolean.
        // Only IOException is caught, so other exceptions reach the caller.
        LogHelper.d(TAG, "unregister->token=" + token);
        verifyToken(token);
        boolean flag = false;
        try {
            byte[] data = MsgSerializationUtil.str2ByteArray("");
            ZallezoPlatformMessage
                    msg = new ZallezoPlatformMessage("mediacenter", "ZallezoMediaCenterAPI", "mediaCenterUnRegister",
                    data,
                    null);
            ZallezoPlatformRetMessage message = ZallezoPlatformApiClient.getInstance().asyncBinderCall(msg, ((IMediaCenterClientToken) token).asBinder());
            flag = MsgSerializationUtil.byteArray2boolean(message.mAttachInfo);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return flag;
    }

    @SuppressLint("LongLogTag")
    @Override
    public void updateMediaList(Object token, MediaListInfo mediaListInfo) {
        // Delivers the list through a callback, as updateMediaContent does. The message carries an
        // empty payload and a stub, and when the service calls getIMediaCenterSvc, the stub pushes
        // source type, list type and the converted media list to that interface. This stub's
        // getToken returns null, so the token travels only inside the direct call.
        LogHelper.d(TAG, "updateMediaList->token=" + token + ", listInfo=" + mediaListInfo);
        verifyToken(token);
        try {

            byte[] s4 = MsgSerializationUtil.str2ByteArray("");

            ZallezoPlatformMessage msg = new ZallezoPlatformMessage("mediacenter", "ZallezoMediaCenterAPI", "mediaCenterUpdateMusicPlayBackState", s4, null
            );
            IMediaCenterSvcCallBack.Stub callBack = new IMediaCenterSvcCallBack.Stub() {
                @Override
                public void getIMediaCenterSvc(IMediaCenterSvc s) throws RemoteException {
                    Log.e("test", "------->receve " + s);
                    IMediaCenterSvc svc = s;
                    svc.updateMediaList((IMediaCenterClientToken) token, mediaListInfo.getSourceType(), mediaListInfo.getMediaListType(), MediaBeanHelper.getIMediaBeanList(mediaListInfo.getMediaList()));
                }

                @Override
                public IMediaCenterClientToken getToken() throws RemoteException {
                    return null;
                }
            };
            ZallezoPlatformApiClient.getInstance().asyncBinderCall(msg, callBack);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("LongLogTag")
    @Override
    public void updateResumePlaybackState(Object token, int state) {
        // Calls the service interface from getMediaCenterSvc directly. When that returns null, the
        // update is skipped without notice, and exceptions are only printed.
        LogHelper.d(TAG, "updateResumePlaybackState->token=" + token + ", state=" + state);
        verifyToken(token);
        try {
            IMediaCenterSvc svc = getMediaCenterSvc();
            if (svc != null) {
                svc.updateResumePlaybackState((IMediaCenterClientToken) token, state);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("LongLogTag")
    @Override
    public boolean updateMusicPlaybackState(Object token, MusicPlaybackInfo info) {
        // Keeps one PlaybackInfoWrapper per token: the first call wraps info, and later calls
        // refresh the stored wrapper in place, so each call for a token passes the same object.
        // The result is the service's answer, or false when no service interface is available or
        // the call throws.
        LogHelper.d(TAG, "updateMusicPlaybackState->token=" + token + ", info=" + info);
        verifyToken(token);
        boolean result = false;
        PlaybackInfoWrapper playbackInfoWrapper = playbackInfoWrappers.get(token);
        if (playbackInfoWrapper == null) {
            playbackInfoWrapper = new PlaybackInfoWrapper(info);
            playbackInfoWrappers.put(token, playbackInfoWrapper);
        } else {
            playbackInfoWrapper.updateOriginInfo(info);
        }
        try {
            IMediaCenterSvc svc = getMediaCenterSvc();
            if (svc != null) {
                result = svc.updateMusicPlaybackState((IMediaCenterClientToken) token, playbackInfoWrapper);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @SuppressLint("LongLogTag")
    @Override
    public MusicPlaybackInfo getRecoveryMusicPlaybackInfo(Object token) throws MediaCenterException {

        // The readiness check comes before the token check, so while not ready this returns null
        // even for an invalid token.
        if (!ZallezoMediaCenterProxy.get().isReady()) {
            LogHelper.d(TAG, "getRecoveryMusicPlaybackInfo but not ready");
            return null;
        }

        LogHelper.d(TAG, "getRecoveryMusicPlaybackInfo ");
        verifyToken(token);
        MusicPlaybackInfoWrapper info = null;
        try {
            byte[] s7 = MsgSerializationUtil.str2ByteArray("");
            ZallezoPlatformMessage msg = new ZallezoPlatformMessage("mediacenter", "ZallezoMediaCenterAPI", "mediaCenterGetRecoveryMusicPlaybackInfoNew", s7, null);
            // The service answers by handing over its state-recover interface through the stub.
            // The latch makes this thread wait up to 500 ms for that callback before using the
            // interface.
            CountDownLatch countDownLatch = new CountDownLatch(1);

            IStateCoverSvcCallBack.Stub callBack = new IStateCoverSvcCallBack.Stub() {
                @Override
                public void getIStateCoverSvc(IStateRecoverApiSvc s) throws RemoteException {
                    // Runs on the binder thread. The waiting thread reads the field after the
                    // latch opens or times out.
                    setStateRecoverSvc(ZallezoEasMediaCenterProxy.this, s);
                    countDownLatch.countDown();
                }
            };
            ZallezoPlatformApiClient.getInstance().asyncBinderCall(msg, callBack);
            // await returns after 500 ms even without a callback. The next call then uses whatever
            // stateRecoverSvc holds, an interface from an earlier query or null, and any exception
            // from that is caught and yields a null result.
            countDownLatch.await(500, TimeUnit.MILLISECONDS);
            IMusicPlaybackInfo musicPlaybackInfo =
                    stateRecoverSvc.getRecoveryMusicPlaybackInfo((IMediaCenterClientToken) token);
            // A null answer stays null; otherwise the remote info is wrapped in
            // MusicPlaybackInfoWrapper.
            info = musicPlaybackInfo == null ? null : new MusicPlaybackInfoWrapper(musicPlaybackInfo);
        } catch (Exception ex) {
            LogHelper.e(TAG, "getRecoveryMusicPlaybackInfo Exception:" + ex);
            ex.printStackTrace();
        }
        LogHelper.d(TAG, "getRecoveryMusicPlaybackInfo->token=" + token + ", musicPlaybackInfo=" + info);
        return info;
    }

    @SuppressLint("LongLogTag")
    @Override
    public MediaListInfo getRecoveryMediaList(Object token) throws MediaCenterException {

        // Same flow as getRecoveryMusicPlaybackInfo, including the not-ready check and the timeout
        // behaviour, but with its own operation name and a RecoveryMediaListInfo result.
        if (!ZallezoMediaCenterProxy.get().isReady()) {
            LogHelper.d(TAG, "getRecoveryMediaList but not ready");
            return null;
        }

        LogHelper.d(TAG, "getRecoveryMediaList ");
        verifyToken(token);

        RecoveryMediaListInfo mediaListInfo = null;
        try {
            byte[] data = MsgSerializationUtil.str2ByteArray("");
            ZallezoPlatformMessage msg = new ZallezoPlatformMessage("mediacenter", "ZallezoMediaCenterAPI", "mediaCenterGetRecoveryMediaListNew", data,
                    null);
            final CountDownLatch countDownLatch = new CountDownLatch(1);

            IStateCoverSvcCallBack.Stub callBack = new IStateCoverSvcCallBack.Stub() {
                @Override
                public void getIStateCoverSvc(IStateRecoverApiSvc s) throws RemoteException {
                    setStateRecoverSvc(ZallezoEasMediaCenterProxy.this, s);
                    countDownLatch.countDown();
                }
            };

            ZallezoPlatformApiClient.getInstance().asyncBinderCall(msg, callBack);
            countDownLatch.await(500, TimeUnit.MILLISECONDS);
            IRecoveryMediaMetaInfo recoveryMediaMetaInfo = stateRecoverSvc.getRecoveryMediaList((IMediaCenterClientToken) token);
            mediaListInfo = recoveryMediaMetaInfo == null ? null : new RecoveryMediaListInfo(recoveryMediaMetaInfo);
        } catch (Exception ex) {
            LogHelper.e(TAG, "getRecoveryMediaList Exception:" + ex);
            ex.printStackTrace();
        }
        LogHelper.d(TAG, "getRecoveryMediaList->token=" + token + ", mediaListInfo=" + mediaListInfo);
        return mediaListInfo;
    }

    @SuppressLint("LongLogTag")
    @Override
    public void registerCarSignalCallback( Object token,  StateListener callback) throws MediaCenterException {
        // Registers a stub that reports the caller's token through getToken and turns car signal
        // events into StateListener calls. The stub is sent without being kept in any map.
        verifyToken(token);
        ICarSignalListener.Stub callbackStub = new ICarSignalListener.Stub() {
            @Override
            public IMediaCenterClientToken getToken() throws RemoteException {
                return (IMediaCenterClientToken) token;
            }

            @Override
            public void onCarSignalChanged(String packageName, int state) throws RemoteException {
                Log.d("ZallezoEasMediaCenter", "onCarSignalChanged>" + packageName + ";" + state);
                // Every event calls onConnected first. Only packageName car_str_signal with state
                // 1 also calls onDisconnected: (car_str_signal, 1) gives onConnected then
                // onDisconnected, and (car_str_signal, 0) gives only onConnected.
                if (callback != null) {
                    callback.onConnected();
                }else {
                    Log.w("ZallezoEasMediaCenter", "onCarSignalChanged>call is null");
                }

                if ("car_str_signal".equals(packageName)) {
                    if (state == 1) {
                        if (callback != null) {
                            callback.onDisconnected();
                        }
                    }
                }
            }
        };
        try {
            byte[] data = MsgSerializationUtil.str2ByteArray("");
            ZallezoPlatformMessage msg = new ZallezoPlatformMessage("mediacenter", "ZallezoMediaCenterAPI", "mediaCenterSetCarSignalCallback", data, null);
            // asBinder on a stub returns the stub itself, so no token binder is sent; the service
            // reaches the token through getToken.
            ZallezoPlatformApiClient.getInstance().asyncBinderCall(msg, callbackStub.asBinder());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @SuppressLint("LongLogTag")
    @Override
    public void registerBtHeadset(Object token, BtHeadsetListener mBtHeadsetListener) {
        // Creates a stub that forwards headset connection changes and stores it under the app
        // listener before sending, so unregisterBtHeadset can return the same binder. The stub is
        // also attached to the registration message. Registering the same listener again replaces
        // the stored stub.
        LogHelper.d(TAG, "registerBtHeadset->token=" + token + ", mBtHeadsetListener=" + mBtHeadsetListener);
        verifyToken(token);
        try {
            byte[] data = MsgSerializationUtil.str2ByteArray("");
            ZallezoPlatformMessage msg = new ZallezoPlatformMessage("mediacenter", "ZallezoMediaCenterAPI", "mediaCenterBtStatus", data, null);
            IBtHeadsetListener.Stub binder = new IBtHeadsetListener.Stub() {
                @Override
                public void onBtHeadsetConnectChanged(int eventType, boolean connected) throws RemoteException {
                    mBtHeadsetListener.onBtHeadsetConnectChanged(eventType, connected);
                }
            };
            btHeadsetListeners.put(mBtHeadsetListener, binder);
            ZallezoPlatformApiClient.getInstance().asyncBinderCall(msg, binder);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("LongLogTag")
    @Override
    public void updateMediaAccountInfo(Object token, MediaAccountInfo accountInfo) {
        // Encodes the account info with protobuf and sends it with call(). The token is checked
        // but not sent, and the reply is only logged.
        LogHelper.d(TAG, "refreshMediaAccountInfo->token=" + token + ", accountInfo=" + accountInfo);
        verifyToken(token);
        try {
            byte[] data = ProtobufProxy.create(MediaAccountInfo.class).encode(accountInfo);
            ZallezoPlatformMessage msg = new ZallezoPlatformMessage("mediacenter", "ZallezoMediaCenterAPI", "mediaCenterUpdateMediaAccountInfo", data, null);
            ZallezoPlatformRetMessage retMessage = ZallezoPlatformApiClient.getInstance().call(msg);
            InvokeResultLogger.logInvokeResult(TAG, retMessage, "updateMediaAccountInfo");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("LongLogTag")
    @Override
    public MediaAccountInfo getMediaAccountInfo(String packageName) {
        // Sends the package name and decodes a MediaAccountInfo from the reply with protobuf. An
        // IOException leaves null, and other exceptions reach the caller.
        MediaAccountInfo mediaAccountInfo = null;
        try {
            byte[] data = MsgSerializationUtil.str2ByteArray(packageName);
            ZallezoPlatformMessage msg = new ZallezoPlatformMessage("mediacenter", "ZallezoMediaCenterAPI", "mediaCenterGetMediaAccountInfo", data, null);
            ZallezoPlatformRetMessage message = ZallezoPlatformApiClient.getInstance().call(msg);
            mediaAccountInfo = ProtobufProxy.create(MediaAccountInfo.class).decode(message.mAttachInfo);
        } catch (IOException e) {
            e.printStackTrace();
        }
        LogHelper.d(TAG, "getMediaAccountInfo->packageName=" + packageName + ", mediaAccountInfo=" + mediaAccountInfo);
        return mediaAccountInfo;
    }

    @SuppressLint("LongLogTag")
    @Override
    public MediaAccountGather getMediaAccountGather() {
        // Same pattern with an empty payload, decoding a MediaAccountGather.
        MediaAccountGather mediaAccountGather = null;
        try {
            byte[] data = MsgSerializationUtil.str2ByteArray("");
            ZallezoPlatformMessage msg = new ZallezoPlatformMessage("mediacenter", "ZallezoMediaCenterAPI", "mediaCenterGetMediaAccountGather", data, null);
            ZallezoPlatformRetMessage message = ZallezoPlatformApiClient.getInstance().call(msg);
            mediaAccountGather = ProtobufProxy.create(MediaAccountGather.class).decode(message.mAttachInfo);
        } catch (IOException e) {
            e.printStackTrace();
        }
        LogHelper.d(TAG, "getMediaAccountGather->mediaAccountGather=" + mediaAccountGather);
        return mediaAccountGather;
    }

    @SuppressLint("LongLogTag")
    @Override
    public void registerOnMediaAccountInfoChangeListener(OnMediaAccountInfoChangeListener listener) {
        // The stub receives only a package name. It then calls getMediaAccountInfo, a synchronous
        // round trip made on the binder thread, and passes the decoded info, which may be null, to
        // listener.
        LogHelper.d(TAG, "registerOnMediaAccountInfoChangeListener->listener=" + listener);
        try {
            byte[] data = MsgSerializationUtil.str2ByteArray("");
            ZallezoPlatformMessage msg = new ZallezoPlatformMessage("mediacenter", "ZallezoMediaCenterAPI", "mediaCenterRegisterMediaAccountInfoChange", data, null);
            ZallezoPlatformApiClient.getInstance().asyncBinderCall(msg, new IOnMediaAccountInfoChangeListener.Stub() {
                @SuppressLint("LongLogTag")
                @Override
                public void onMediaAccountInfoChange(String packageName) throws RemoteException {
                    LogHelper.d(TAG, "onMediaAccountInfoChange->packageName=" + packageName);
                    if (listener != null) {
                        listener.onMediaAccountInfoChange(getMediaAccountInfo(packageName));
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("LongLogTag")
    @Override
    public int querySoundQualityEffectCapability(int soundQualityType) {
        // Returns the int from the reply, or 0 when the reply has no payload or anything throws.
        int soundQualityEffectCapability = 0;
        try {
            byte[] data = MsgSerializationUtil.int2ByteArray(soundQualityType);
            ZallezoPlatformMessage msg = new ZallezoPlatformMessage("mediacenter", "ZallezoMediaCenterAPI", "mediaCenterQuerySoundQualityEffectCapability", data, null);
            ZallezoPlatformRetMessage message = ZallezoPlatformApiClient.getInstance().call(msg);
            byte[] attachInfo = message.mAttachInfo;
            if (attachInfo != null) {
                soundQualityEffectCapability = MsgSerializationUtil.byteArray2int(attachInfo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogHelper.d(TAG, "querySoundQualityEffectCapability->type=" + soundQualityType + ", soundQualityEffectCapability=" + soundQualityEffectCapability);
        return soundQualityEffectCapability;
    }

    @Override
    public SoundQuality getSoundQuality(int configValue) {
        // Runs locally with no service call. It looks up the speaker count for configValue in
        // IdMapping.codeMap and uses 0 for unknown values. For example, a value mapped to 24
        // yields SoundQuality_714, while a value mapped to 21, or an unmapped one, yields
        // SoundQuality_OVERALL.
        SoundQuality soundQuality = SoundQuality.SoundQuality_OVERALL;
        int speakersCount;
        if (IdMapping.codeMap.containsKey(configValue)) {
            speakersCount = (Integer) IdMapping.codeMap.get(configValue);
        } else {
            speakersCount = 0;
        }
        LogHelper.d(TAG, "configValue460 =" + configValue + "  speakersCount = " + speakersCount);
        // more than 21 speakers means the 7.1.4 layout is available
        return speakersCount > 21 ? SoundQuality.SoundQuality_714 : soundQuality;
    }

    @SuppressLint("LongLogTag")
    @Override
    public boolean updateMultiMediaList(Object token, MediaListsInfo mediaLists) throws MediaCenterException {
        LogHelper.d(TAG, "updateMultiMediaList->token=" + token + ", mediaLists=" + mediaLists);
        // Uses the extension channel instead of a platform message. It fetches a fresh IExCallback
        // with getExApi, keeps it in exCallback, and calls onExAction with the lists converted by
        // CommercialInfoHelper and the token binder. A non-null answer counts as success.
        // Throwable is caught, so a null interface from getExApi or a conversion error gives
        // false.
        verifyToken(token);
        boolean flag = false;
        try {
            exCallback = getExApi();
            if (exCallback.onExAction(
                    1,
                    "updateMultiMediaListEx",
                    "",
                    CommercialInfoHelper.getMediaListsInfo2IExContent(mediaLists),
                    ((IMediaCenterClientToken) token).asBinder()) != null) {
                flag = true;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return flag;
    }


    @SuppressLint("LongLogTag")
    @Override
    public Object registerMusic(@NonNull String packageName, MusicClient music) {
        // Returns null while not ready. Otherwise it registers the app's music client and waits
        // for the service to issue a client token, which it returns. Null means the reply code was
        // not OK, the token did not arrive within 500 ms, or something threw.
        if (!ZallezoMediaCenterProxy.get().isReady()) {
            LogHelper.d(TAG, "registerMusic but not ready");
            return null;
        }

        LogHelper.d(TAG, "registerMusic->packageName=" + packageName + ", client=" + music);
        final IMediaCenterClientToken[] result = new IMediaCenterClientToken[1];
        try {
            byte[] data = MsgSerializationUtil.str2ByteArray(packageName);

            // A repeat registration for the same package updates the stored wrapper with the new
            // client instead of creating a second wrapper.
            MusicClientWrapper tempMusicClientWrapper = musicClientWrappers.get(packageName);
            if (tempMusicClientWrapper == null) {
                tempMusicClientWrapper = new MusicClientWrapper(music);
                musicClientWrappers.put(packageName, tempMusicClientWrapper);
            } else {
                tempMusicClientWrapper.updateClient(music);
            }
            final MusicClientWrapper finalTempMusicClientWrapper = tempMusicClientWrapper;
            // The wrapper also becomes the current one for the VR declaration and TTS methods. It
            // is set before the request is sent and stays set even if registration fails.
            musicClientWrapper = tempMusicClientWrapper;
            ZallezoPlatformMessage msg = new ZallezoPlatformMessage("mediacenter", "ZallezoMediaCenterAPI",
                    "mediaCenterRegisterMusicNew", data,
                    null);
            final CountDownLatch countDownLatch = new CountDownLatch(1);
            // The service pulls the music client and a token callback from this stub. The token
            // arrives through onCallback, which stores it for the waiting thread and opens the
            // latch; the other two callbacks do nothing.
            IRegisterCallBack.Stub callBack = new IRegisterCallBack.Stub() {
                @Override
                public IZallezoMusicClient getMusicClient() throws RemoteException {
                    return finalTempMusicClientWrapper;
                }

                @Override
                public ITokenCallBack getRegister() throws RemoteException {
                    ITokenCallBack.Stub tokenCallback = new ITokenCallBack.Stub() {
                        @SuppressLint("LongLogTag")
                        @Override
                        public void onCallback(IMediaCenterClientToken token) throws RemoteException {
                            Log.d(TAG, "----------->ITokenCallBack New token=" + token);
                            result[0] = token;
                            countDownLatch.countDown();
                        }

                        @Override
                        public void onClientCallback(IMediaControlClientToken token) throws RemoteException {

                        }

                        @Override
                        public void onControllerCallback(IMediaControllerToken token) throws RemoteException {

                        }
                    };
                    // asBinder on a stub returns the stub itself, so the cast to ITokenCallBack
                    // holds.
                    return (ITokenCallBack) tokenCallback.asBinder();
                }
            };
            ZallezoPlatformRetMessage message = ZallezoPlatformApiClient.getInstance().asyncBinderCall(msg, callBack);
            // Only an OK reply waits for the token. await may return after 500 ms with result[0]
            // still null, and the extension registration below runs either way.
            if (message.mCode == ResultConstant.OK) {
                countDownLatch.await(500, TimeUnit.MILLISECONDS);
                // Registers exCallbackWrapper under the package name and attaches the music client
                // to it as the MusicClient listener. The reply to registerEx is not checked.
                sendStringMessage("registerEx", packageName, exCallbackWrapper.asBinder());
                exCallbackWrapper.setListener("MusicClient", finalTempMusicClientWrapper);
                return result[0];
            } else {
                return null;
            }
        } catch (Exception ex) {
            LogHelper.e(TAG, "registerMusic Exception:" + ex);
            ex.printStackTrace();
            return null;
        }
    }

    @SuppressLint("LongLogTag")
    @Override
    public Object registerExtClient(@NonNull String packageName, MediaClientV2 mediaClientV2) {
        // The stub sent with the message answers synchronous call() requests by running
        // mediaClientV2.onFunction with the method name and the parameter decoded as a string. Its
        // asyncBinderCall and asyncCall return null. The method itself returns null in every case,
        // and exceptions from building or sending the message are not caught.
        LogHelper.d(TAG, "registerExtClient->packageName=" + packageName + ", client=" + mediaClientV2);
        byte[] data = MsgSerializationUtil.str2ByteArray(packageName);
        ZallezoPlatformMessage msg = new ZallezoPlatformMessage("mediacenter", "ZallezoMediaCenterAPI", "mediaCenterRegisterExtMediaClient", data,
                null);
        IZallezoSupportService.Stub callBack = new IZallezoSupportService.Stub() {
            @Override
            public ZallezoPlatformRetMessage asyncBinderCall(ZallezoPlatformMessage data, IBinder callbackClient) {
                return null;
            }

            @Override
            public ZallezoPlatformRetMessage call(ZallezoPlatformMessage msg) {
                try {
                    FuncResult result = mediaClientV2.onFunction(msg.mMethod, MsgSerializationUtil.byteArray2str(msg.mMethodParam));
                    // A null FuncResult yields code 0 with the text FuncResult is null. Otherwise
                    // code and message go into both the platform and service replies, and the
                    // service reply also carries the whole FuncResult encoded with protobuf. Any
                    // exception returns null.
                    if (result == null) {
                        LogHelper.e(TAG, "FuncResult is null");
                        return new ZallezoPlatformRetMessage(0, "FuncResult is null");
                    }
                    ZallezoPlatformRetMessage retMessage = new ZallezoPlatformRetMessage(result.getCode(), result.getMsg());
                    ServiceRetMessage serviceRetMessage = new ServiceRetMessage(result.getCode(), result.getMsg());
                    retMessage.mRetMsg = serviceRetMessage;
                    serviceRetMessage.mData = ProtobufProxy.create(FuncResult.class).encode(result);
                    return retMessage;
                } catch (Exception e) {
                    LogHelper.e(TAG, "MediaClientV2  call ProtocolBufferException " + e);
                    return null;
                }
            }

            @Override
            public ZallezoPlatformRetMessage asyncCall(ZallezoPlatformMessage msg, IZallezoPlatformCallback cb) {
                return null;
            }
        };
        ZallezoPlatformApiClient.getInstance().asyncBinderCall(msg, callBack);
        return null;
    }

    @SuppressLint("LongLogTag")
    @Override
    public void registerOnMediaPlayTimeListener(int windowId, @NonNull MediaAppGather mediaAppGather,
            int type, long sendInterval, OnMediaPlayTimeListener listener) {
        // Window-specific registration. The gather, type, interval and window id go into a
        // PlayTimeWithWindowIdWrapper encoded with protobuf, and a null listener is ignored. The
        // stub forwards each play-time report to listener and is stored before sending, so
        // unregisterOnMediaPlayTimeListener can return the same binder.
        LogHelper.d(TAG,
                "registerOnMediaPlayTimeListener->mediaAppGather=" + mediaAppGather + ", type=" + type + ", interval="
                        + sendInterval + ", listener=" + listener
                        + "  windowId:" + windowId);
        if (listener == null) {
            return;
        }

        try {
            // a listener registered again replaces its earlier registration
            if (mediaPlayTimeListeners.containsKey(listener)) {
                LogHelper.e(TAG, "registerOnMediaPlayTimeListener,map.contains()=true");
                unregisterOnMediaPlayTimeListener(listener);
            }
            PlayTimeWithWindowIdWrapper wrapper = new PlayTimeWithWindowIdWrapper();
            wrapper.mediaAppGather = mediaAppGather;
            wrapper.type = type;
            wrapper.interval = sendInterval;
            wrapper.windowId = windowId;
            byte[] data = ProtobufProxy.create(PlayTimeWithWindowIdWrapper.class).encode(wrapper);
            ZallezoPlatformMessage msg = new ZallezoPlatformMessage("mediacenter", "ZallezoMediaCenterAPI", "mediaCenterRegisterWindowIdMediaPlayTimeListener", data, null);
            IOnMediaPlayTimeListener.Stub callback = new IOnMediaPlayTimeListener.Stub() {
                @SuppressLint("LongLogTag")
                @Override
                public void onMediaPlayTime(int type, long time) throws RemoteException {
                    LogHelper.d(TAG, "onMediaPlayTime->type=" + type + ", time=" + time);
                    listener.onMediaPlayTime(type, time);
                }
            };
            mediaPlayTimeListeners.put(listener, callback);
            ZallezoPlatformApiClient.getInstance().asyncBinderCall(msg, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("LongLogTag")
    @Override
    public void registerOnMediaPlayTimeListener(@NonNull MediaAppGather mediaAppGather, int type, long sendInterval, OnMediaPlayTimeListener listener) {
        // Same flow without a window id, using PlayTimeWrapper and its own operation name. Both
        // variants share mediaPlayTimeListeners, so one unregister call serves either.
        LogHelper.d(TAG, "registerOnMediaPlayTimeListener->mediaAppGather=" + mediaAppGather + ", type=" + type + ", interval=" + sendInterval + ", listener=" + listener);
        if (listener == null) {
            return;
        }
        try {
            if (mediaPlayTimeListeners.containsKey(listener)) {
                LogHelper.e(TAG, "registerOnMediaPlayTimeListener,map.contains()=true");
                unregisterOnMediaPlayTimeListener(listener);
            }
            PlayTimeWrapper wrapper = new PlayTimeWrapper();
            wrapper.mediaAppGather = mediaAppGather;
            wrapper.type = type;
            wrapper.interval = sendInterval;
            byte[] data = ProtobufProxy.create(PlayTimeWrapper.class).encode(wrapper);
            ZallezoPlatformMessage msg = new ZallezoPlatformMessage("mediacenter", "ZallezoMediaCenterAPI", "mediaCenterRegisterMediaPlayTimeListener", data, null);
            IOnMediaPlayTimeListener.Stub callback = new IOnMediaPlayTimeListener.Stub() {
                @SuppressLint("LongLogTag")
                @Override
                public void onMediaPlayTime(int type, long time) throws RemoteException {
                    LogHelper.d(TAG, "onMediaPlayTime->type=" + type + ", time=" + time);
                    listener.onMediaPlayTime(type, time);
                }
            };
            mediaPlayTimeListeners.put(listener, callback);
            ZallezoPlatformApiClient.getInstance().asyncBinderCall(msg, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void unregisterOnMediaPlayTimeListener(OnMediaPlayTimeListener listener) {
        // Null or unknown listeners are logged and ignored. Otherwise the stored stub is removed
        // and sent with the unregister message, which is the same binder the service got at
        // registration.
        LogHelper.d(TAG, "unregisterOnMediaPlayTimeListener->listener=" + listener);
        if (listener == null || !mediaPlayTimeListeners.containsKey(listener)) {
            LogHelper.e(TAG, "unregisterBtHeadset,map.contains()=false");
            return;
        }
        try {
            byte[] data = MsgSerializationUtil.str2ByteArray("");
            IOnMediaPlayTimeListener.Stub callback = mediaPlayTimeListeners.remove(listener);
            if (callback != null) {
                ZallezoPlatformMessage msg = new ZallezoPlatformMessage("mediacenter", "ZallezoMediaCenterAPI",
                        "mediaCenterUnregisterMediaPlayTimeListener", data, null);
                ZallezoPlatformApiClient.getInstance().asyncBinderCall(msg, callback);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean resetMediaPlayTime(MediaAppGather mediaAppGather, int type) {
        // Synchronous reset for one gather and type; the interval is not set in the wrapper. It
        // returns the reply's boolean. Only IOException is caught, so other exceptions reach the
        // caller.
        LogHelper.d(TAG, "resetMediaPlayTime->mediaAppGather=" + mediaAppGather + ", type=" + type);
        boolean flag = false;
        try {
            PlayTimeWrapper wrapper = new PlayTimeWrapper();
            wrapper.mediaAppGather = mediaAppGather;
            wrapper.type = type;
            byte[] data = ProtobufProxy.create(PlayTimeWrapper.class).encode(wrapper);
            ZallezoPlatformMessage msg = new ZallezoPlatformMessage("mediacenter", "ZallezoMediaCenterAPI", "mediaCenterResetMediaPlayTime", data, null);
            ZallezoPlatformRetMessage message = ZallezoPlatformApiClient.getInstance().call(msg);
            flag = MsgSerializationUtil.byteArray2boolean(message.mAttachInfo);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return flag;
    }

    @Override
    public boolean resetMediaPlayTime(int windowId, MediaAppGather mediaAppGather, int type) {
        // Window-specific reset. It adds the window id to the wrapper, uses a separate operation
        // name, and follows the same result rules.
        LogHelper.d(TAG, "resetMediaPlayTime->mediaAppGather=" + mediaAppGather + ", type=" + type + "  windowId:" + windowId);
        boolean flag = false;
        try {
            PlayTimeWithWindowIdWrapper wrapper = new PlayTimeWithWindowIdWrapper();
            wrapper.mediaAppGather = mediaAppGather;
            wrapper.type = type;
            wrapper.windowId = windowId;
            byte[] data = ProtobufProxy.create(PlayTimeWithWindowIdWrapper.class).encode(wrapper);
            ZallezoPlatformMessage msg = new ZallezoPlatformMessage("mediacenter", "ZallezoMediaCenterAPI", "mediaCenterResetWindowIdMediaPlayTime", data, null);
            ZallezoPlatformRetMessage message = ZallezoPlatformApiClient.getInstance().call(msg);
            flag = MsgSerializationUtil.byteArray2boolean(message.mAttachInfo);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return flag;
    }

    @Override
    public boolean updateMediaPlayTimeInterval(MediaAppGather mediaAppGather, int type, int sendInterval) {
        // Sends a new interval for one gather and type synchronously and returns the reply's
        // boolean, with the same IOException-only catch.
        LogHelper.d(TAG, "updateMediaPlayTimeInterval->mediaAppGather=" + mediaAppGather + ", type=" + type + ", interval=" + sendInterval);
        boolean flag = false;
        try {
            PlayTimeWrapper wrapper = new PlayTimeWrapper();
            wrapper.mediaAppGather = mediaAppGather;
            wrapper.type = type;
            wrapper.interval = sendInterval;
            byte[] data = ProtobufProxy.create(PlayTimeWrapper.class).encode(wrapper);
            ZallezoPlatformMessage msg = new ZallezoPlatformMessage("mediacenter", "ZallezoMediaCenterAPI", "mediaCenterUpdateMediaPlayTimeInterval", data, null);
            ZallezoPlatformRetMessage message = ZallezoPlatformApiClient.getInstance().call(msg);
            flag = MsgSerializationUtil.byteArray2boolean(message.mAttachInfo);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return flag;
    }

    @Override
    public boolean updateMediaPlayTimeInterval(int windowId, MediaAppGather mediaAppGather, int type, int sendInterval) {
        // Window-specific interval update, using the same encoding plus the window id under its
        // own operation name.
        LogHelper.d(TAG, "updateMediaPlayTimeInterval->mediaAppGather=" + mediaAppGather + ", type=" + type + ", interval=" + sendInterval
                + "  windowId:" + windowId);
        boolean flag = false;
        try {
            PlayTimeWithWindowIdWrapper wrapper = new PlayTimeWithWindowIdWrapper();
            wrapper.mediaAppGather = mediaAppGather;
            wrapper.type = type;
            wrapper.interval = sendInterval;
            wrapper.windowId = windowId;
            byte[] data = ProtobufProxy.create(PlayTimeWithWindowIdWrapper.class).encode(wrapper);
            ZallezoPlatformMessage msg = new ZallezoPlatformMessage("mediacenter", "ZallezoMediaCenterAPI", "mediaCenterUpdateWindowIdMediaPlayTimeInterval", data, null);
            ZallezoPlatformRetMessage message = ZallezoPlatformApiClient.getInstance().call(msg);
            flag = MsgSerializationUtil.byteArray2boolean(message.mAttachInfo);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return flag;
    }

    @SuppressLint("LongLogTag")
    @Override
    public void setMusicRecoveryCallback(Object token, IMusicRecoveryCallback iMusicRecoveryCallback) throws MediaCenterException {
        // Registers a stub from which the service pulls the caller's token and a recovery
        // listener. Each getRecoveryListener call builds a new listener stub. It wraps incoming
        // media list and playback info, keeping null as null, and forwards them, along with resume
        // info unchanged, to iMusicRecoveryCallback. A null callback means events are dropped.
        LogHelper.d(TAG, "setMusicRecoveryCallback->token=" + token + ", iMusicRecoveryCallback=" + iMusicRecoveryCallback);
        verifyToken(token);
        IRecoveryCallBack.Stub callBack = new IRecoveryCallBack.Stub() {
            @Override
            public IMusicRecoveryListener getRecoveryListener() throws RemoteException {
                return new IMusicRecoveryListener.Stub() {
                    @Override
                    public void onGetMediaList(IRecoveryMediaMetaInfo info) throws RemoteException {
                        RecoveryMediaListInfo recoveryMediaListInfo = info == null ? null : new RecoveryMediaListInfo(info);
                        if (iMusicRecoveryCallback != null) {
                            iMusicRecoveryCallback.onGetMediaList(recoveryMediaListInfo);
                        }
                    }

                    @Override
                    public void onGetMusicPlaybackInfo(IMusicPlaybackInfo iMusicPlaybackInfo) throws RemoteException {

                        MusicPlaybackInfoWrapper wrapper = iMusicPlaybackInfo == null ? null : new MusicPlaybackInfoWrapper(iMusicPlaybackInfo);
                        if (iMusicRecoveryCallback != null) {
                            iMusicRecoveryCallback.onGetMusicPlaybackInfo(wrapper);
                        }
                    }

                    @Override
                    public void onResumePlaybackInfo(ResumePlaybackInfo resumePlaybackInfo) throws RemoteException {
                        if (iMusicRecoveryCallback != null) {
                            iMusicRecoveryCallback.onResumePlaybackInfo(resumePlaybackInfo);
                        }
                    }
                };
            }

            @Override
            public IMediaCenterClientToken getToken() throws RemoteException {
                return (IMediaCenterClientToken) token;
            }
        };
        try {
            byte[] data = MsgSerializationUtil.str2ByteArray("");
            ZallezoPlatformMessage msg = new ZallezoPlatformMessage("mediacenter", "ZallezoMediaCenterAPI", "mediaCenterSetMusicRecoveryCallback", data, null);
            // The recovery stub travels as the message binder, so no token binder is sent; the
            // token is reached through getToken.
            ZallezoPlatformApiClient.getInstance().asyncBinderCall(msg, callBack.asBinder());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("LongLogTag")
    @Override
    public void onMusicRecoveryComplete(Object token) throws MediaCenterException {
        // Sends an empty payload with the token binder. The reply is ignored.
        LogHelper.d(TAG, "onMusicRecoveryComplete->token=" + token);
        verifyToken(token);
        try {
            byte[] data = MsgSerializationUtil.str2ByteArray("");
            ZallezoPlatformMessage msg = new ZallezoPlatformMessage("mediacenter", "ZallezoMediaCenterAPI", "mediaCenterOnMusicRecoveryComplete",
                    data,
                    null);
            ZallezoPlatformApiClient.getInstance().asyncBinderCall(msg, ((IMediaCenterClientToken) token).asBinder());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public IZalleZoMediaControllerAPI getMediaControllerApi() {
        // Returns the controller proxy, or null if obtaining it throws. The widget and VR getters
        // below return their proxies without a catch, so exceptions from those reach the caller.
        try {
            return ZallezoMediaControllerProxy.getInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @SuppressLint("LongLogTag")
    @Override
    public IZallezoMediaControlClientAPI getMediaControlClientApi() {
        try {
            return ZallezoMediaControlClientProxy.getInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public IZallezoWidgetAPI getWidgetApi() {
        return ZallezoWidgetProxy.getInstance();
    }

    @Override
    public IZallezoVrInternalAPI getVrInternalApi() {
        return ZallezoVRInternalProxy.getInstance();
    }

    @Override
    public IZallezoVrMusicCtrlAPI getVrMusicApi() {
        return ZallezoVRMusicProxy.getInstance();
    }

    @Override
    public IZallezoMediaPartClientAPI getMediaPartClientAPI() {
        try {
            return ZallezoMediaPartClientProxy.getInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @SuppressLint("LongLogTag")
    @Override
    public IZallezoMediaPartControllerAPI getMediaPartControllerAPI() {
        try {
            return ZallezoMediaPartControllerProxy.getInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @SuppressLint("LongLogTag")
    @Override
    public void registerOnSoundQualityEffectCapabilityChangeListener(Object token, OnSoundQualityEffectCapabilityChangeListener listener) {
        // Same pattern as registerOnFocusedClientChangeListener: a stub kept in no map that logs
        // each change of type and value and forwards it when listener is not null.
        LogHelper.d(TAG, "registerOnSoundQualityEffectCapabilityChangeListener->token=" + token + ", OnSoundQualityEffectCapabilityChangeListener=" + listener);
        verifyToken(token);
        try {
            byte[] data = MsgSerializationUtil.str2ByteArray("");
            ZallezoPlatformMessage msg = new ZallezoPlatformMessage("mediacenter", "ZallezoMediaCenterAPI", "mediaCenterRegisterSoundQualityEffectCapability", data, null);
            ZallezoPlatformApiClient.getInstance().asyncBinderCall(msg, new IOnSoundQualityEffectCapabilityChangeListener.Stub() {
                @SuppressLint("LongLogTag")
                @Override
                public void onSoundQualityEffectCapabilityChange(int soundQualityType, int changeValue) throws RemoteException {
                    LogHelper.d(TAG, "onSoundQualityEffectCapabilityChange->soundQualityType=" + soundQualityType + ", changeValue=" + changeValue);
                    if (listener != null) {
                        listener.onSoundQualityEffectCapabilityChange(soundQualityType, changeValue);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("LongLogTag")
    @Override
    public String vrSemanticDispatch(int domain, String json) {
        // Synchronous dispatch that wraps the domain id and the caller's JSON text in an outer
        // object, where the text becomes a string value, not nested JSON. For example, domain 2
        // and json {} give {"domainId":2,"json":"{}"}. It returns the reply payload as a string,
        // or null when the payload is missing or anything throws.
        try {
            JSONObject o = new JSONObject();
            o.put("domainId", domain);
            o.put("json", json);
            byte[] data = MsgSerializationUtil.str2ByteArray(o.toString());
            ZallezoPlatformMessage msg = new ZallezoPlatformMessage("mediacenter", "ZallezoMediaCenterAPI", "mediaCenterVrSemanticDispatch", data, null);
            ZallezoPlatformRetMessage retMessage = ZallezoPlatformApiClient.getInstance().call(msg);
            byte[] resultData = retMessage.mAttachInfo;
            return resultData == null ? null : MsgSerializationUtil.byteArray2str(resultData);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns a live IMediaCenterSvc, fetching one when needed. It sends a request with an empty
     * payload and a stub; the service passes its interface to getIMediaCenterSvc, and the stub
     * stores it in mediaCenterSvc and opens the latch. The request uses the same operation name as
     * updateMediaContent, whose callback receives the interface the same way.
     */
    public final IMediaCenterSvc getMediaCenterSvc() {
        try {
            if (!ZallezoMediaCenterProxy.get().isReady()) {
                LogHelper.d(TAG, "getIMediaCenterSvc but not ready");
                return null;
            }

            LogHelper.d(TAG, "getIMediaCenterSvc->" + mediaCenterSvc);
            // fetch a new service binder when none is cached or the cached one died
            if (mediaCenterSvc == null || !mediaCenterSvc.asBinder().isBinderAlive()) {
                byte[] s4 = MsgSerializationUtil.str2ByteArray("");
                final CountDownLatch countDownLatch = new CountDownLatch(1);
                ZallezoPlatformMessage msg = new ZallezoPlatformMessage("mediacenter", "ZallezoMediaCenterAPI", "mediaCenterUpdateMediaContentNew", s4, null);
                IMediaCenterSvcCallBack.Stub callBack = new IMediaCenterSvcCallBack.Stub() {
                    @Override
                    public void getIMediaCenterSvc(IMediaCenterSvc s) throws RemoteException {
                        LogHelper.d(TAG, s.toString());
                        setMediaCenterSvc(ZallezoEasMediaCenterProxy.this, s);
                        countDownLatch.countDown();
                    }

                    @Override
                    public IMediaCenterClientToken getToken() throws RemoteException {
                        return null;
                    }
                };

                ZallezoPlatformApiClient.getInstance().asyncBinderCall(msg, callBack);
                try {
                    // await gives up after 500 ms. The method then returns whatever mediaCenterSvc
                    // holds: the previous, possibly dead, interface, or null when no callback has
                    // arrived yet.
                    countDownLatch.await(500, TimeUnit.MILLISECONDS);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            return mediaCenterSvc;
        } catch (Exception ex) {
            LogHelper.e(TAG, "getIMediaCenterSvc Exception:" + ex);
            ex.printStackTrace();
        }
        return null;
    }


    /**
     * Fetches the extension interface on every call without caching. It sends getExBinder with no
     * payload and a stub, waits up to 500 ms for the service to pass the interface to
     * getIExCallBack, and returns it. It returns null when not ready or when the callback did not
     * arrive in time.
     */
    public final IExCallback getExApi() {

        if (!ZallezoMediaCenterProxy.get().isReady()) {
            LogHelper.d(TAG, "getExApi but not ready");
            return null;
        }
        LogHelper.d(TAG, "getExApi ");

        final IExCallback[] result = new IExCallback[1];
        ZallezoPlatformMessage msg = new ZallezoPlatformMessage("mediacenter", "ZallezoMediaCenterAPI", "getExBinder", null, null);
        final CountDownLatch countDownLatch = new CountDownLatch(1);
        IExSvcCallBack.Stub callBack = new IExSvcCallBack.Stub() {
            @SuppressLint("LongLogTag")
            @Override
            public void getIExCallBack(IExCallback exCallback) throws RemoteException {
                Log.d(TAG, "----------->IExCallback New svc=" + exCallback);
                result[0] = exCallback;
                countDownLatch.countDown();
            }
        };
        ZallezoPlatformApiClient.getInstance().asyncBinderCall(msg, callBack);
        try {
            countDownLatch.await(500, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        IExCallback exCallback = result[0];
        if (exCallback != null) {
            return exCallback;
        }
        return null;
    }

    @SuppressLint("LongLogTag")
    @Override
    public boolean updateStartUp(Object token, PendingIntent pendingIntent, boolean isHalf) {
        // Sends an empty-payload request with an IMediaPartClientSvcCallBack stub. When the
        // service hands over its media-part interface, the stub caches it in mediaPartClientSvc
        // and at once calls updateStartUp on it with the token, intent and half flag. The method
        // returns true once the request is sent, before that callback runs, so a failure inside
        // the callback does not change the result.
        LogHelper.d(TAG, "updateStartUp->token=" + token + ", pendingIntent=" + pendingIntent + ", canHalf=" + isHalf);
        verifyToken(token);
        try {
            byte[] s4 = MsgSerializationUtil.str2ByteArray("");
            ZallezoPlatformMessage
                    msg = new ZallezoPlatformMessage("mediacenter", "ZallezoMediaCenterAPI",
                    "mediaCenterUpdateMediaPart", s4, null);
            IMediaPartClientSvcCallBack.Stub callBack = new IMediaPartClientSvcCallBack.Stub() {
                @Override
                public void getIMediaPartClientSvc(IMediaPartClientApiSvc iMediaPartClientApiSvc) throws RemoteException {
                    setMediaPartClientSvc(ZallezoEasMediaCenterProxy.this, iMediaPartClientApiSvc);
                    getMediaPartClientSvc(ZallezoEasMediaCenterProxy.this).updateStartUp((IMediaCenterClientToken) token, pendingIntent, isHalf);
                }
            };
            ZallezoPlatformApiClient.getInstance().asyncBinderCall(msg, callBack);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @SuppressLint("LongLogTag")
    @Override
    public boolean deleteStartUp(Object token) {
        // Same flow as updateStartUp under the same operation name, except that the callback calls
        // deleteStartUp on the media-part interface.
        LogHelper.d(TAG, "deleteStartUp->token=" + token);
        verifyToken(token);
        try {
            byte[] s4 = MsgSerializationUtil.str2ByteArray("");
            ZallezoPlatformMessage
                    msg = new ZallezoPlatformMessage("mediacenter", "ZallezoMediaCenterAPI",
                    "mediaCenterUpdateMediaPart", s4, null);
            IMediaPartClientSvcCallBack.Stub callBack = new IMediaPartClientSvcCallBack.Stub() {
                @Override
                public void getIMediaPartClientSvc(IMediaPartClientApiSvc iMediaPartClientApiSvc) throws RemoteException {
                    setMediaPartClientSvc(ZallezoEasMediaCenterProxy.this, iMediaPartClientApiSvc);
                    getMediaPartClientSvc(ZallezoEasMediaCenterProxy.this).deleteStartUp((IMediaCenterClientToken) token);
                }
            };
            ZallezoPlatformApiClient.getInstance().asyncBinderCall(msg, callBack);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Static accessors used by the anonymous stubs, which pass the outer instance explicitly. Each
     * one writes or reads a single cached service field.
     */
    private static void setMediaCenterSvc(ZallezoEasMediaCenterProxy zallezoEasMediaCenterProxy, IMediaCenterSvc s) {
        zallezoEasMediaCenterProxy.mediaCenterSvc = s;
    }

    /**
     * Returns the stored interface as well, but the callbacks in this class ignore the returned
     * value.
     */
    private static IStateRecoverApiSvc setStateRecoverSvc(ZallezoEasMediaCenterProxy zallezoEasMediaCenterProxy, IStateRecoverApiSvc s) {
        zallezoEasMediaCenterProxy.stateRecoverSvc = s;
        return s;
    }

    private static IMediaPartClientApiSvc setMediaPartClientSvc(ZallezoEasMediaCenterProxy zallezoEasMediaCenterProxy,
            IMediaPartClientApiSvc s) {
        zallezoEasMediaCenterProxy.mediaPartClientSvc = s;
        return s;
    }

    private static IMediaPartClientApiSvc getMediaPartClientSvc(ZallezoEasMediaCenterProxy zallezoEasMediaCenterProxy) {
        return zallezoEasMediaCenterProxy.mediaPartClientSvc;
    }
}
