/*
 * Forwards media-controller requests from a client app to the remote "mediacenter" service. Each
 * method packs its arguments into a ZallezoPlatformMessage addressed to ZallezoMediaCenterAPI,
 * under its own operation name. register gets an IMediaControllerToken by handing the service a
 * binder callback, then blocks briefly until the token arrives. The synchronous token methods send
 * that token's binder with asyncBinderCall and decode the reply attachment as a boolean, int, JSON
 * or protobuf object. The callback methods encode a request bean with ProtobufProxy, send it with
 * asyncCall, and turn the decoded reply into onSucceed or onError on the caller's callback. Icon
 * lookup and app start use the blocking call and send no token.
 */
package com.zallezo.sdk.mediacenter.impl;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.RemoteException;
import android.util.Log;

import com.google.gson.Gson;
import com.zallezo.mediacenter.ITokenCallBack;
import com.zallezo.sdk.base.Singleton;
import com.zallezo.sdk.base.annotation.KeepName;
import com.zallezo.sdk.base.constant.ResultConstant;
import com.zallezo.sdk.base.impl.ZallezoPlatformApiClient;
import com.zallezo.sdk.base.internal.IZallezoPlatformCallback;
import com.zallezo.sdk.base.msg.ServiceRetMessage;
import com.zallezo.sdk.base.msg.ZallezoPlatformCallbackMessage;
import com.zallezo.sdk.base.msg.ZallezoPlatformMessage;
import com.zallezo.sdk.base.msg.ZallezoPlatformRetMessage;
import com.zallezo.sdk.base.proto.ProtobufProxy;
import com.zallezo.sdk.base.proto.extension.MsgSerializationUtil;
import com.zallezo.sdk.base.utils.LogHelper;
import com.zallezo.sdk.mediacenter.ApplicationHolder;
import com.zallezo.sdk.mediacenter.IMediaCenterClientToken;
import com.zallezo.sdk.mediacenter.IRegisterControlCallBack;
import com.zallezo.sdk.mediacenter.InvokeResultLogger;
import com.zallezo.sdk.mediacenter.StringBuilderUtil;
import com.zallezo.sdk.mediacenter.bean.AudioInfo;
import com.zallezo.sdk.mediacenter.bean.ControllerGetBannerRequest;
import com.zallezo.sdk.mediacenter.bean.ControllerGetBannerResp;
import com.zallezo.sdk.mediacenter.bean.ControllerGetMediaInfoRequest;
import com.zallezo.sdk.mediacenter.bean.ControllerGetMediaInfoResp;
import com.zallezo.sdk.mediacenter.bean.ControllerGetMediaListRequest;
import com.zallezo.sdk.mediacenter.bean.ControllerGetMediaListResp;
import com.zallezo.sdk.mediacenter.bean.ControllerPlayAndStartRequest;
import com.zallezo.sdk.mediacenter.bean.ControllerPlayMediaContentRequest;
import com.zallezo.sdk.mediacenter.bean.ControllerPlayMediaContentResp;
import com.zallezo.sdk.mediacenter.bean.ControllerPlayMediaListRequest;
import com.zallezo.sdk.mediacenter.bean.ControllerPlayMediaListResp;
import com.zallezo.sdk.mediacenter.bean.ControllerScreenDisplayContentResp;
import com.zallezo.sdk.mediacenter.bean.ControllerSearchMediaListRequest;
import com.zallezo.sdk.mediacenter.bean.ControllerSearchMediaListResp;
import com.zallezo.sdk.mediacenter.bean.GetMediaAppIconParam;
import com.zallezo.sdk.mediacenter.bean.IMediaContentTypeGather;
import com.zallezo.sdk.mediacenter.bean.MediaAppGather;
import com.zallezo.sdk.mediacenter.bean.MediaAppInfo;
import com.zallezo.sdk.mediacenter.bean.MediaAppListChangeResp;
import com.zallezo.sdk.mediacenter.bean.MediaControllerWrapper;
import com.zallezo.sdk.mediacenter.bean.MediaListWrapper;
import com.zallezo.sdk.mediacenter.bean.client.RequestMediaControlPois;
import com.zallezo.sdk.mediacenter.callback.BaseCallback;
import com.zallezo.sdk.mediacenter.callback.MediaAppListChangeListener;
import com.zallezo.sdk.mediacenter.control.IMediaControlClientToken;
import com.zallezo.sdk.mediacenter.control.IMediaController;
import com.zallezo.sdk.mediacenter.control.IMediaControllerToken;
import com.zallezo.sdk.mediacenter.control.MediaController;
import com.zallezo.sdk.mediacenter.control.bean.MediaGather;
import com.zallezo.sdk.mediacenter.control.bean.MusicPlaybackInfo;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Client-side proxy that turns each controller API call into a ZallezoPlatformMessage for the
 * "mediacenter" service. Calls that take a token are sent with that token's binder. Icon, app
 * start and list-change calls go through the platform client without a token.
 */
public final class ZallezoMediaControllerProxy extends ZallezoMediaControllerAPI {
    /**
     * Process-wide holder for the single proxy. The constructor is private, so create here is the
     * only place an instance is built, and getInstance reaches it through this holder.
     */
    private static Singleton<ZallezoMediaControllerProxy> instance = new Singleton<ZallezoMediaControllerProxy>() {
        @Override
        @KeepName
        public ZallezoMediaControllerProxy create() {
            // Builds the proxy with the private no-argument constructor. The proxy has no instance
            // fields, so every call takes its collaborators, such as the platform client and the
            // media-center readiness state, from their own singletons at call time.
            return new ZallezoMediaControllerProxy();
        }
    };

    /**
     * Returns the instance kept by the Singleton holder above. All callers share it, which works
     * because no method keeps per-caller state in fields.
     */
    public static ZallezoMediaControllerProxy getInstance() {
        return instance.get();
    }

    /**
     * Private so that code outside this class has to go through getInstance.
     */
    private ZallezoMediaControllerProxy() {
    }

    /**
     * Registers a controller for packageName and returns its token, which the token-taking methods
     * below cast back to IMediaControllerToken. Returns null when the media center is not ready,
     * when encoding or sending throws, or when no token arrives within 500 ms. The calling thread
     * blocks for up to that wait, so calling it on the main thread can stall that thread for as
     * long as half a second.
     */
    @Override
    public Object register(String packageName, MediaController mediaController) {
        // Checked first so that no request is built or sent before the media center reports ready;
        // the caller just gets null.
        if (!ZallezoMediaCenterProxy.get().isReady()) {
            LogHelper.d("ZallezoMediaControllerProxy", "register but not ready");
            return null;
        }
        LogHelper.d("ZallezoMediaControllerProxy", "register->packageName=" + packageName + ", mediaController=" + mediaController);
        IMediaController iMediaController = new MediaControllerWrapper(mediaController);
        // A one-element array, because the anonymous callback can only capture effectively final
        // locals but still has to hand the token back to this method.
        IMediaControllerToken[] mediaControllerTokens = new IMediaControllerToken[1];
        {
            // Only the package name is set on the registration request.
            RequestMediaControlPois requestMediaControlPois = new RequestMediaControlPois();
            requestMediaControlPois.setPackageName(packageName);
            try {
                byte[] bytes = ProtobufProxy.create(RequestMediaControlPois.class).encode(requestMediaControlPois);
                // "mediaControlRegisterNew" is the registration operation on the service side. The
                // fifth argument is null here, unlike the calls that send the media center key.
                ZallezoPlatformMessage message = new ZallezoPlatformMessage("mediacenter", "ZallezoMediaCenterAPI", "mediaControlRegisterNew", bytes, null);
                final CountDownLatch countDownLatch = new CountDownLatch(1);
                // The stub is passed as the binder for this call. The token comes back through the
                // stub's callback, not in the return value, which is why the result has to be
                // awaited on the latch.
                ZallezoPlatformApiClient.getInstance().asyncBinderCall(message, new IRegisterControlCallBack.Stub() {
                    @Override
                    public IMediaController getMediaController() {
                        // Wraps the same caller-supplied MediaController each time the service
                        // asks, so that controller is the one reached through the registration.
                        return new MediaControllerWrapper(mediaController);
                    }

                    @Override
                    public ITokenCallBack getRegister() {

                        // Of the three callbacks, only onControllerCallback does anything. The
                        // other two are empty, so a token delivered through them neither fills the
                        // array nor releases the latch.
                        return (ITokenCallBack) new ITokenCallBack.Stub() {
                            @Override
                            @SuppressLint("LongLogTag")
                            public void onCallback(IMediaCenterClientToken iMediaCenterClientToken) throws RemoteException {

                            }

                            @Override
                            public void onClientCallback(IMediaControlClientToken iMediaControlClientToken) throws RemoteException {

                            }

                            @Override
                            @SuppressLint("LongLogTag")
                            public void onControllerCallback(IMediaControllerToken iMediaControllerToken) throws RemoteException {
                                Log.e("ZallezoMediaControllerProxy", "----------->ITokenCallBack New token=" + iMediaControllerToken);
                                // The token is stored before countDown. CountDownLatch guarantees
                                // that actions before countDown are visible to the thread that
                                // returns from await, so the register thread reads the stored
                                // token and not a stale null.
                                mediaControllerTokens[0] = iMediaControllerToken;
                                countDownLatch.countDown();
                            }
                        }.asBinder();
                    }
                });

                try {
                    // The boolean result of await is not checked. On timeout the method goes on
                    // and returns whatever the array holds, which is null if the callback has not
                    // fired yet. A token delivered after the 500 ms is still written into the
                    // array, but this call never returns it.
                    countDownLatch.await(500, TimeUnit.MILLISECONDS);
                } catch (InterruptedException e) {
                    // Interruption is only printed; the method still falls through and returns the
                    // current array slot.
                    e.printStackTrace();
                }

            } catch (Exception e) {
                // Covers protobuf encoding failures and anything thrown by asyncBinderCall. The
                // caller sees null, the same as on a timeout.
                e.printStackTrace();
                return null;
            }
        }
        return mediaControllerTokens[0];

    }

    /**
     * Builds the key sent as the fifth message argument by the sound-source playCtrlPause,
     * playCtrlPlayByMediaID and getMediaContentTypeList. With a context whose package name is
     * com.example.player, the key is "com.example.player_mediacenter". With a null context it is
     * just "mediacenter".
     */
    public String getMediaCenterKey(Context context) {
        if (context == null) {
            return "mediacenter";
        }
        return context.getPackageName() + "_mediacenter";
    }

    /**
     * Releases a registered controller. The token must be the IMediaControllerToken returned by
     * register: any other object throws ClassCastException and null throws NullPointerException,
     * and the IOException handler catches neither. Returns the service's boolean reply, or false
     * when an IOException occurs.
     */
    @Override
    public boolean unregister(Object token) {
        try {
            // The controller is sent as the binder beside the message, so the payload is only an
            // empty string, serialized.
            byte[] attachInfo = MsgSerializationUtil.str2ByteArray("");
            ZallezoPlatformMessage zallezoPlatformMessage = new ZallezoPlatformMessage("mediacenter", "ZallezoMediaCenterAPI", "unregister", attachInfo, null);
            ZallezoPlatformRetMessage retMessage = ZallezoPlatformApiClient.getInstance().asyncBinderCall(zallezoPlatformMessage, ((IMediaControllerToken) token).asBinder());
            // The reply attachment is decoded as a single boolean, and that boolean is the
            // method's result.
            boolean bRet = MsgSerializationUtil.byteArray2boolean(retMessage.mAttachInfo);
            InvokeResultLogger.logInvokeResult("ZallezoMediaControllerProxy", retMessage, "unregister token = " + token);
            return bRet;
        } catch (IOException e) {
            e.printStackTrace();
        }
        ;
        // Reached only after an IOException; to the caller this false looks the same as a refusal
        // from the service.
        return false;
    }

    /**
     * Sends a play request with no arguments: the serialized empty string and the token's binder
     * are all the service receives. Has the same token precondition as unregister.
     */
    @Override
    public boolean playCtrlPlay(Object token) {
        try {
            byte[] attachInfo = MsgSerializationUtil.str2ByteArray("");
            // Uses operation "mediaControlPlayCtrlPlay", which differs from the
            // "mediaControlPlayCtrlPlay3" operation of the overload that names a sound source and
            // content type.
            ZallezoPlatformMessage zallezoPlatformMessage = new ZallezoPlatformMessage("mediacenter", "ZallezoMediaCenterAPI", "mediaControlPlayCtrlPlay", attachInfo, null);
            ZallezoPlatformRetMessage retMessage = ZallezoPlatformApiClient.getInstance().asyncBinderCall(zallezoPlatformMessage, ((IMediaControllerToken) token).asBinder());
            boolean bRet = MsgSerializationUtil.byteArray2boolean(retMessage.mAttachInfo);
            InvokeResultLogger.logInvokeResult("ZallezoMediaControllerProxy", retMessage, "playCtrlPlay");
            return bRet;
        } catch (IOException e) {
            e.printStackTrace();
        }
        ;
        return false;
    }

    /**
     * 播放(设置)媒体
     *
     * @param token            用户身份鉴定标识
     * @param soundSourceType  声音来源信息
     * @param mediaContentType 内容媒体Id
     * @return boolean 操作结果
     */
    @Override
    public boolean playCtlPlay(Object token, int soundSourceType, String mediaContentType) {
        //完成播放(设置)媒体操作
        RequestMediaControlPois requestMediaControlPois = new RequestMediaControlPois();
        // The sound source and content type id are the only fields set on the request.
        requestMediaControlPois.setSoundSourceType(soundSourceType);
        requestMediaControlPois.setMediaContentTypeId(mediaContentType);
        try {
            // The request bean is serialized with ProtobufProxy; an encoding IOException is caught
            // below and becomes false.
            byte[] bytes = ProtobufProxy.create(RequestMediaControlPois.class).encode(requestMediaControlPois);
            ZallezoPlatformMessage zallezoPlatformMessage = new ZallezoPlatformMessage("mediacenter", "ZallezoMediaCenterAPI", "mediaControlPlayCtrlPlay3", bytes, null);
            ZallezoPlatformRetMessage retMessage = ZallezoPlatformApiClient.getInstance().asyncBinderCall(zallezoPlatformMessage, ((IMediaControllerToken) token).asBinder());
            boolean bRet = MsgSerializationUtil.byteArray2boolean(retMessage.mAttachInfo);
            InvokeResultLogger.logInvokeResult("ZallezoMediaControllerProxy", retMessage, "playCtrlPlay" + " mediaContentTypeId = " + mediaContentType);
            return bRet;
        } catch (IOException e) {
            e.printStackTrace();
        }
        ;
        return false;
    }

    /**
     * Pauses the given sound source. Unlike the no-argument pause, this variant uses operation
     * "playCtrlPauseByToken" and also sends the media center key as the fifth message argument.
     */
    @Override
    public boolean playCtrlPause(Object token, int soundSourceType) {

        RequestMediaControlPois requestMediaControlPois = new RequestMediaControlPois();
        requestMediaControlPois.setSoundSourceType(soundSourceType);

        try {
            byte[] bytes = ProtobufProxy.create(RequestMediaControlPois.class).encode(requestMediaControlPois);
            // The key comes from ApplicationHolder's context. If that context is null,
            // getMediaCenterKey falls back to plain "mediacenter", so the key sent depends on
            // whether the context has been set.
            ZallezoPlatformMessage zallezoPlatformMessage = new ZallezoPlatformMessage("mediacenter", "ZallezoMediaCenterAPI", "playCtrlPauseByToken", bytes, MsgSerializationUtil.str2ByteArray(getMediaCenterKey(ApplicationHolder.getContext())));
            ZallezoPlatformRetMessage retMessage = ZallezoPlatformApiClient.getInstance().asyncBinderCall(zallezoPlatformMessage, ((IMediaControllerToken) token).asBinder());
            boolean bRet = MsgSerializationUtil.byteArray2boolean(retMessage.mAttachInfo);
            InvokeResultLogger.logInvokeResult("ZallezoMediaControllerProxy", retMessage, "playCtrlPause soundSourceType = " + soundSourceType);
            return bRet;
        } catch (IOException e) {
            e.printStackTrace();
        }
        ;
        return false;
    }

    /**
     * Pauses without naming a sound source. An empty RequestMediaControlPois is still encoded as
     * the payload, and the operation name "MediaControlPlayCtrlPause" begins with an upper-case M,
     * unlike the others; it is sent exactly as written.
     */
    @Override
    public boolean playCtrlPause(Object token) {

        RequestMediaControlPois requestMediaControlPois = new RequestMediaControlPois();
        try {
            byte[] bytes = ProtobufProxy.create(RequestMediaControlPois.class).encode(requestMediaControlPois);
            ZallezoPlatformMessage zallezoPlatformMessage = new ZallezoPlatformMessage("mediacenter", "ZallezoMediaCenterAPI", "MediaControlPlayCtrlPause", bytes, null);
            ZallezoPlatformRetMessage retMessage = ZallezoPlatformApiClient.getInstance().asyncBinderCall(zallezoPlatformMessage, ((IMediaControllerToken) token).asBinder());
            boolean bRet = MsgSerializationUtil.byteArray2boolean(retMessage.mAttachInfo);
            InvokeResultLogger.logInvokeResult("ZallezoMediaControllerProxy", retMessage, "playCtrlPause");
            return bRet;
        } catch (IOException e) {
            e.printStackTrace();
        }
        ;
        return false;
    }

    /**
     * Plays the item identified by uuid on the given sound source and also sends the media center
     * key. Returns the service's boolean, or false on IOException.
     */
    @Override
    public boolean playCtrlPlayByMediaID(Object token, int soundSourceType, String uuid) {
        //完成播放操作
        RequestMediaControlPois requestMediaControlPois = new RequestMediaControlPois();
        requestMediaControlPois.setSoundSourceType(soundSourceType);
        requestMediaControlPois.setUuid(uuid);
        try {
            byte[] bytes = ProtobufProxy.create(RequestMediaControlPois.class).encode(requestMediaControlPois);
            // The fifth argument is the package name plus "_mediacenter", or plain "mediacenter"
            // when ApplicationHolder has no context.
            ZallezoPlatformMessage zallezoPlatformMessage = new ZallezoPlatformMessage("mediacenter", "ZallezoMediaCenterAPI", "playCtrlPlayByMediaID", bytes, MsgSerializationUtil.str2ByteArray(getMediaCenterKey(ApplicationHolder.getContext())));
            ZallezoPlatformRetMessage retMessage = ZallezoPlatformApiClient.getInstance().asyncBinderCall(zallezoPlatformMessage, ((IMediaControllerToken) token).asBinder());
            boolean bRet = MsgSerializationUtil.byteArray2boolean(retMessage.mAttachInfo);
            InvokeResultLogger.logInvokeResult("ZallezoMediaControllerProxy", retMessage, "playCtrlPlayByMediaID" + " soundSourceType = " + soundSourceType + ", " + "uuid = " + uuid);
            return bRet;
        } catch (IOException e) {
            e.printStackTrace();
        }
        ;

        return false;
    }

    /**
     * Sends filterContent and the sound source to "playCtrlPlayByContent" and returns the
     * service's boolean. No media center key goes with this call.
     */
    @Override
    public boolean playCtrlPlayByContent(Object token, int soundSourceType, String filterContent) {
        //完成播放操作
        RequestMediaControlPois requestMediaControlPois = new RequestMediaControlPois();
        requestMediaControlPois.setSoundSourceType(soundSourceType);
        requestMediaControlPois.setFilterContent(filterContent);

        try {
            byte[] bytes = ProtobufProxy.create(RequestMediaControlPois.class).encode(requestMediaControlPois);
            ZallezoPlatformMessage zallezoPlatformMessage = new ZallezoPlatformMessage("mediacenter", "ZallezoMediaCenterAPI", "playCtrlPlayByContent", bytes, null);
            ZallezoPlatformRetMessage retMessage = ZallezoPlatformApiClient.getInstance().asyncBinderCall(zallezoPlatformMessage, ((IMediaControllerToken) token).asBinder());
            boolean bRet = MsgSerializationUtil.byteArray2boolean(retMessage.mAttachInfo);
            InvokeResultLogger.logInvokeResult("ZallezoMediaControllerProxy", retMessage, "playCtrlPlayByContent" + " soundSourceType = " + soundSourceType + ", " + "filterContent = " + filterContent);
            return bRet;
        } catch (IOException e) {
            e.printStackTrace();
        }
        ;
        return false;
    }

    /**
     * Returns the sound source type the service reports for this controller. The SuppressLint
     * turns off Android lint's constant check on the returned int. On IOException it returns 0, so
     * the caller cannot tell that failure from a reported type of 0.
     */
    @Override
    @SuppressLint("WrongConstant")
    public int getSourceType(Object token) {

        RequestMediaControlPois requestMediaControlPois = new RequestMediaControlPois();

        try {
            byte[] bytes = ProtobufProxy.create(RequestMediaControlPois.class).encode(requestMediaControlPois);
            ZallezoPlatformMessage zallezoPlatformMessage = new ZallezoPlatformMessage("mediacenter", "ZallezoMediaCenterAPI", "getSourceType", bytes, null);
            ZallezoPlatformRetMessage retMessage = ZallezoPlatformApiClient.getInstance().asyncBinderCall(zallezoPlatformMessage, ((IMediaControllerToken) token).asBinder());
            // Here the reply attachment is read as an int, not a boolean.
            int bRet = MsgSerializationUtil.byteArray2int(retMessage.mAttachInfo);
            InvokeResultLogger.logInvokeResult("ZallezoMediaControllerProxy", retMessage, "getSourceType sourceType = " + bRet);
            return bRet;
        } catch (IOException e) {
            e.printStackTrace();
        }
        ;
        return 0;
    }

    /**
     * Fetches playback state as a JSON string and maps it onto MusicPlaybackInfo with Gson.
     * Returns null on IOException.
     */
    @Override
    public MusicPlaybackInfo getMusicPlaybackInfo(Object token) {
        Gson gson = new Gson();
        String mediaInfoGatherStr = "";
        try {
            byte[] attachInfo = MsgSerializationUtil.str2ByteArray(mediaInfoGatherStr);
            ZallezoPlatformMessage zallezoPlatformMessage = new ZallezoPlatformMessage("mediacenter", "ZallezoMediaCenterAPI", "mediaCenterGetMusicPlaybackInfo", attachInfo, null);
            ZallezoPlatformRetMessage retMessage = ZallezoPlatformApiClient.getInstance().asyncBinderCall(zallezoPlatformMessage, ((IMediaControllerToken) token).asBinder());
            // The variable that held the empty request string is reused for the JSON reply.
            mediaInfoGatherStr = MsgSerializationUtil.byteArray2str(retMessage.mAttachInfo);
            // Gson throws JsonSyntaxException, an unchecked exception, on malformed JSON. It is
            // not an IOException, so it goes up to the caller.
            MusicPlaybackInfo musicPlaybackInfo = gson.fromJson(mediaInfoGatherStr, MusicPlaybackInfo.class);
            InvokeResultLogger.logInvokeResult("ZallezoMediaControllerProxy", retMessage, "getMusicPlaybackInfo musicPlaybackInfo = " + musicPlaybackInfo);
            return musicPlaybackInfo;
        } catch (IOException e) {
            e.printStackTrace();
        }
        ;
        return null;
    }

    /**
     * Sends "requestControl" with the token's binder and an empty payload. Returns the service's
     * boolean, or false on IOException.
     */
    @Override
    public boolean requestControl(Object token) {
        try {
            byte[] attachInfo = MsgSerializationUtil.str2ByteArray("");
            ZallezoPlatformMessage zallezoPlatformMessage = new ZallezoPlatformMessage("mediacenter", "ZallezoMediaCenterAPI", "requestControl", attachInfo, null);
            ZallezoPlatformRetMessage retMessage = ZallezoPlatformApiClient.getInstance().asyncBinderCall(zallezoPlatformMessage, ((IMediaControllerToken) token).asBinder());
            boolean bRet = MsgSerializationUtil.byteArray2boolean(retMessage.mAttachInfo);
            InvokeResultLogger.logInvokeResult("ZallezoMediaControllerProxy", retMessage, "requestControl token = " + token);
            return bRet;
        } catch (IOException e) {
            e.printStackTrace();
        }
        ;

        return false;
    }

    /**
     * Synchronous counterpart of the callback-based getMediaList further down. It takes only the
     * token and returns the JSON reply parsed into MediaGather, or null on IOException.
     */
    @Override
    public MediaGather getMediaList(Object token) {
        Gson gson = new Gson();
        String mediaInfoGatherStr = "";
        try {
            byte[] attachInfo = MsgSerializationUtil.str2ByteArray(mediaInfoGatherStr);
            // The token's binder goes with the message; the payload is an empty string.
            ZallezoPlatformMessage zallezoPlatformMessage = new ZallezoPlatformMessage("mediacenter", "ZallezoMediaCenterAPI", "getMediaList", attachInfo, null);
            ZallezoPlatformRetMessage retMessage = ZallezoPlatformApiClient.getInstance().asyncBinderCall(zallezoPlatformMessage, ((IMediaControllerToken) token).asBinder());
            String gatherStr = MsgSerializationUtil.byteArray2str(retMessage.mAttachInfo);
            MediaGather mediaInfoGather = gson.fromJson(gatherStr, MediaGather.class);
            InvokeResultLogger.logInvokeResult("ZallezoMediaControllerProxy", retMessage, "getMediaList");
            return mediaInfoGather;
        } catch (IOException e) {
            e.printStackTrace();
        }
        ;
        return null;
    }


    /**
     * Fetches the content type list and sends the media center key. The reply attachment is
     * decoded with ProtobufProxy, not Gson, so the service must answer with a protobuf-encoded
     * IMediaContentTypeGather. The result is logged before decoding, so a decode IOException still
     * leaves a log line and then the method returns null.
     */
    @Override
    public IMediaContentTypeGather getMediaContentTypeList(Object token) {
        try {
            byte[] attachInfo = MsgSerializationUtil.str2ByteArray("");
            ZallezoPlatformMessage zallezoPlatformMessage = new ZallezoPlatformMessage("mediacenter", "ZallezoMediaCenterAPI", "getMediaContentTypeList", attachInfo, MsgSerializationUtil.str2ByteArray(getMediaCenterKey(ApplicationHolder.getContext())));
            ZallezoPlatformRetMessage retMessage = ZallezoPlatformApiClient.getInstance().asyncBinderCall(zallezoPlatformMessage, ((IMediaControllerToken) token).asBinder());
            InvokeResultLogger.logInvokeResult("ZallezoMediaControllerProxy", retMessage, "getMediaContentTypeList");
            return ProtobufProxy.create(IMediaContentTypeGather.class).decode(retMessage.mAttachInfo);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Loads an app icon as a Bitmap. It uses the blocking call and sends no token; the request
     * carries only the MediaAppInfo and type inside GetMediaAppIconParam. Returns null for a null
     * mediaAppInfo, an encoding failure, a failed platform call, a failed or empty service reply,
     * or bytes that cannot be decoded as an image.
     */
    @Override
    public Bitmap getMediaAppIcon(MediaAppInfo mediaAppInfo, int type) {
        if (mediaAppInfo == null) {
            LogHelper.e("ZallezoMediaControllerProxy", "getMediaAppIcon mediaAppInfo == null");
            return null;
        }
        LogHelper.d("ZallezoMediaControllerProxy", StringBuilderUtil.createBuilder("getMediaAppIcon ").append(mediaAppInfo.getPackageName()).append(",").append(type).toString());
        GetMediaAppIconParam param = new GetMediaAppIconParam(mediaAppInfo, type);
        byte[] paramData = null;
        try {
            // An encoding IOException is logged and leaves paramData null, which the next check
            // turns into a null return.
            paramData = ProtobufProxy.create(GetMediaAppIconParam.class).encode(param);
        } catch (IOException e) {
            LogHelper.e("ZallezoMediaControllerProxy", StringBuilderUtil.createBuilder("getMediaAppIcon IOException ").append(e.getMessage()).toString());
        }

        if (paramData == null) {
            LogHelper.e("ZallezoMediaControllerProxy", "getMediaAppIcon pram == null");
            return null;
        }

        ZallezoPlatformMessage zallezoPlatformMessage = new ZallezoPlatformMessage("mediacenter", "ZallezoMediaCenterAPI", "mediaCenterControlGetIconByName", paramData, null);

        // Blocks until the platform answers. retMessage carries the platform-level status in mCode
        // and the service's own reply in mRetMsg.
        ZallezoPlatformRetMessage retMessage = ZallezoPlatformApiClient.getInstance().call(zallezoPlatformMessage);

        // First gate: the platform call itself has to succeed before the service reply is looked
        // at.
        if (retMessage.mCode != ResultConstant.OK) {
            LogHelper.e("ZallezoMediaControllerProxy", StringBuilderUtil.createBuilder("getMediaAppIcon failed retMessage ").append(retMessage.mCode).append(",").append(retMessage.mMsg).toString());
            return null;
        }
        ServiceRetMessage serviceRetMessage = retMessage.mRetMsg;
        // Second gate: the service has to answer with code 200 and at least one byte of data. A
        // reply of 200 with a zero-length array still counts as a failure, and so does a reply
        // with any other code.
        if (serviceRetMessage == null || serviceRetMessage.mCode != 200 || serviceRetMessage.mData == null || serviceRetMessage.mData.length == 0) {
            LogHelper.e("ZallezoMediaControllerProxy", StringBuilderUtil.createBuilder("getMediaAppIcon failed retMessage.mRetMsg ").append(retMessage.mRetMsg == null ? "null" : retMessage.mRetMsg.mCode + "," + retMessage.mRetMsg.mMsg).toString());
            return null;
        }

        // BitmapFactory returns null when the bytes are not a decodable image, so a reply that
        // passed both gates can still give null.
        return BitmapFactory.decodeByteArray(serviceRetMessage.mData, 0, serviceRetMessage.mData.length);
    }

    /**
     * Asks the service for an item by numeric cp and id, under operation
     * "mediaCenterPlayForMediaID", and delivers the AudioInfo through callback. The token is not
     * sent. asyncCall does not hand back the answer; the outcome arrives later in onCall.
     */
    @Override
    public void playForMediaID(Object token, int cp, String id, BaseCallback<AudioInfo> callback) {
        LogHelper.d("ZallezoMediaControllerProxy", "-->invoke playForMediaID");
        try {
            ControllerGetMediaInfoRequest controllerGetMediaInfoRequest = new ControllerGetMediaInfoRequest();
            controllerGetMediaInfoRequest.cp = cp;
            controllerGetMediaInfoRequest.id = id;
            byte[] bytes = ProtobufProxy.create(ControllerGetMediaInfoRequest.class).encode(controllerGetMediaInfoRequest);
            ZallezoPlatformMessage message = new ZallezoPlatformMessage("mediacenter", "ZallezoMediaCenterAPI", "mediaCenterPlayForMediaID", bytes, null);
            // Each reply is a ZallezoPlatformCallbackMessage whose mMethodParam holds a
            // protobuf-encoded ControllerGetMediaInfoResp.
            ZallezoPlatformApiClient.getInstance().asyncCall(message, new IZallezoPlatformCallback.Stub() {
                @Override
                public void onCall(ZallezoPlatformCallbackMessage callbackMessage) throws RemoteException {
                    ControllerGetMediaInfoResp resp = null;
                    try {
                        // A decoding exception is reported to the callback as code 503, with the
                        // exception text.
                        resp = ProtobufProxy.create(ControllerGetMediaInfoResp.class).decode(callbackMessage.mMethodParam);
                    } catch (Exception e) {
                        callback.onError(503, "decode error" + e);
                    }

                    // A missing response is reported as code 503.
                    if (resp == null) {
                        callback.onError(503, "resp == null");
                        return;
                    }
                    // Success needs both code 200 and a non-null audioInfo. A reply of 200 without
                    // audioInfo goes to onError with code 200 and the service's message, so
                    // onError can receive 200.
                    if (200 != resp.code || resp.audioInfo == null) {
                        callback.onError(resp.code, resp.msg);
                        return;
                    }
                    callback.onSucceed(resp.audioInfo);
                }
            });

        } catch (Exception e) {
            // Exceptions while encoding or sending are only logged. The callback is not invoked in
            // that case, so a caller waiting on it gets no answer.
            LogHelper.e("ZallezoMediaControllerProxy", "playForMediaID Exception " + e);
        }
    }

    /**
     * Builds the same request and checks the reply the same way as playForMediaID with a numeric
     * cp, but sends it under operation "mediaCenterGetMediaInfo".
     */
    @Override
    public void getMediaInfo(Object token, int cp, String id, BaseCallback<AudioInfo> callback) {
        LogHelper.d("ZallezoMediaControllerProxy", "-->invoke getMediaInfo");
        try {
            ControllerGetMediaInfoRequest controllerGetMediaInfoRequest = new ControllerGetMediaInfoRequest();
            controllerGetMediaInfoRequest.cp = cp;
            controllerGetMediaInfoRequest.id = id;
            byte[] bytes = ProtobufProxy.create(ControllerGetMediaInfoRequest.class).encode(controllerGetMediaInfoRequest);
            ZallezoPlatformMessage message = new ZallezoPlatformMessage("mediacenter", "ZallezoMediaCenterAPI", "mediaCenterGetMediaInfo", bytes, null);
            ZallezoPlatformApiClient.getInstance().asyncCall(message, new IZallezoPlatformCallback.Stub() {
                @Override
                public void onCall(ZallezoPlatformCallbackMessage callbackMessage) throws RemoteException {
                    ControllerGetMediaInfoResp resp = null;
                    try {
                        resp = ProtobufProxy.create(ControllerGetMediaInfoResp.class).decode(callbackMessage.mMethodParam);
                    } catch (Exception e) {
                        callback.onError(503, "decode error" + e);
                    }

                    if (resp == null) {
                        callback.onError(503, "resp == null");
                        return;
                    }
                    if (200 != resp.code || resp.audioInfo == null) {
                        callback.onError(resp.code, resp.msg);
                        return;
                    }
                    callback.onSucceed(resp.audioInfo);
                }
            });

        } catch (Exception e) {
            LogHelper.e("ZallezoMediaControllerProxy", "getMediaInfo Exception " + e);
        }
    }

    /**
     * Extended variant: the provider is named by the string cpName instead of the numeric cp, and
     * packageName and type are added. The message goes to "mediaCenterPlayForMediaIDExt", and the
     * numeric cp field keeps its default.
     */
    @Override
    public void playForMediaID(Object token, String packageName, String cp, int type, String id, BaseCallback<AudioInfo> callback) {
        // Logs every argument, the callback object included, at debug level before the request is
        // built.
        LogHelper.d("ZallezoMediaControllerProxy", "-->invoke playForMediaID->token=" + token + ", packageName=" + packageName + ", cp=" + cp + ", type=" + type + ", id=" + id + ", callback=" + callback);
        try {
            ControllerGetMediaInfoRequest controllerGetMediaInfoRequest = new ControllerGetMediaInfoRequest();
            controllerGetMediaInfoRequest.cpName = cp;
            controllerGetMediaInfoRequest.id = id;
            controllerGetMediaInfoRequest.packageName = packageName;
            controllerGetMediaInfoRequest.type = type;
            byte[] bytes = ProtobufProxy.create(ControllerGetMediaInfoRequest.class).encode(controllerGetMediaInfoRequest);
            ZallezoPlatformMessage message = new ZallezoPlatformMessage("mediacenter", "ZallezoMediaCenterAPI", "mediaCenterPlayForMediaIDExt", bytes, null);
            ZallezoPlatformApiClient.getInstance().asyncCall(message, new IZallezoPlatformCallback.Stub() {
                @Override
                public void onCall(ZallezoPlatformCallbackMessage callbackMessage) throws RemoteException {
                    ControllerGetMediaInfoResp resp = null;
                    try {
                        resp = ProtobufProxy.create(ControllerGetMediaInfoResp.class).decode(callbackMessage.mMethodParam);
                    } catch (Exception e) {
                        callback.onError(503, "decode error" + e);
                    }

                    if (resp == null) {
                        callback.onError(503, "resp == null");
                        return;
                    }
                    if (200 != resp.code || resp.audioInfo == null) {
                        callback.onError(resp.code, resp.msg);
                        return;
                    }
                    callback.onSucceed(resp.audioInfo);
                }
            });

        } catch (Exception e) {
            LogHelper.e("ZallezoMediaControllerProxy", "playForMediaID Exception " + e);
        }
    }

    /**
     * Sends cp, mediaListType and id to "mediaCenterPlayMediaList". On a 200 reply, the callback
     * gets the single audioInfo carried by ControllerPlayMediaListResp.
     */
    @Override
    public void playforMeidaList(Object token, int cp, int mediaListType, String id, BaseCallback<AudioInfo> callback) {
        LogHelper.d("ZallezoMediaControllerProxy", "-->invoke playforMeidaList");
        try {
            ControllerPlayMediaListRequest controllerPlayMediaListRequest = new ControllerPlayMediaListRequest();
            controllerPlayMediaListRequest.cp = cp;
            controllerPlayMediaListRequest.id = id;
            controllerPlayMediaListRequest.mediaListType = mediaListType;
            byte[] bytes = ProtobufProxy.create(ControllerPlayMediaListRequest.class).encode(controllerPlayMediaListRequest);
            ZallezoPlatformMessage message = new ZallezoPlatformMessage("mediacenter", "ZallezoMediaCenterAPI", "mediaCenterPlayMediaList", bytes, null);
            ZallezoPlatformApiClient.getInstance().asyncCall(message, new IZallezoPlatformCallback.Stub() {
                @Override
                public void onCall(ZallezoPlatformCallbackMessage callbackMessage) throws RemoteException {
                    ControllerPlayMediaListResp resp = null;
                    try {
                        resp = ProtobufProxy.create(ControllerPlayMediaListResp.class).decode(callbackMessage.mMethodParam);
                    } catch (Exception e) {
                        callback.onError(503, "decode error" + e);
                    }

                    if (resp == null) {
                        callback.onError(503, "resp == null");
                        return;
                    }
                    if (200 != resp.code || resp.audioInfo == null) {
                        callback.onError(resp.code, resp.msg);
                        return;
                    }
                    callback.onSucceed(resp.audioInfo);
                }
            });

        } catch (Exception e) {
            LogHelper.e("ZallezoMediaControllerProxy", "playforMeidaList Exception " + e);
        }

    }

    /**
     * Asynchronous list fetch by cp, mediaListType and id. Success needs code 200 and a non-null
     * mediaListWrapper, which goes to onSucceed as it is.
     */
    @Override
    public void getMediaList(Object token, int cp, int mediaListType, String id, BaseCallback<MediaListWrapper> callback) {
        LogHelper.d("ZallezoMediaControllerProxy", "-->invoke getMediaList");
        try {
            ControllerGetMediaListRequest controllerGetMediaListRequest = new ControllerGetMediaListRequest();
            controllerGetMediaListRequest.cp = cp;
            controllerGetMediaListRequest.id = id;
            controllerGetMediaListRequest.mediaListType = mediaListType;
            byte[] bytes = ProtobufProxy.create(ControllerGetMediaListRequest.class).encode(controllerGetMediaListRequest);
            ZallezoPlatformMessage message = new ZallezoPlatformMessage("mediacenter", "ZallezoMediaCenterAPI", "mediaCenterGetMediaListByType", bytes, null);
            ZallezoPlatformApiClient.getInstance().asyncCall(message, new IZallezoPlatformCallback.Stub() {
                @Override
                public void onCall(ZallezoPlatformCallbackMessage callbackMessage) throws RemoteException {
                    ControllerGetMediaListResp resp = null;
                    try {
                        resp = ProtobufProxy.create(ControllerGetMediaListResp.class).decode(callbackMessage.mMethodParam);
                    } catch (Exception e) {
                        callback.onError(503, "decode error" + e);
                    }

                    if (resp == null) {
                        callback.onError(503, "resp == null");
                        return;
                    }
                    if (200 != resp.code || resp.mediaListWrapper == null) {
                        callback.onError(resp.code, resp.msg);
                        return;
                    }
                    callback.onSucceed(resp.mediaListWrapper);
                }
            });

        } catch (Exception e) {
            LogHelper.e("ZallezoMediaControllerProxy", "getMediaList Exception " + e);
        }
    }

    /**
     * Fetches banner content for cp and bannerId. The reply carries a MediaListWrapper and is
     * checked the same way as the list fetch above.
     */
    @Override
    public void getBanner(Object token, int cp, int bannerId, BaseCallback<MediaListWrapper> callback) {
        LogHelper.d("ZallezoMediaControllerProxy", "-->invoke getBanner");
        try {
            ControllerGetBannerRequest controllerGetBannerRequest = new ControllerGetBannerRequest();
            controllerGetBannerRequest.cp = cp;
            controllerGetBannerRequest.bannerId = bannerId;
            byte[] bytes = ProtobufProxy.create(ControllerGetBannerRequest.class).encode(controllerGetBannerRequest);
            ZallezoPlatformMessage message = new ZallezoPlatformMessage("mediacenter", "ZallezoMediaCenterAPI", "mediaCenterGetBanner", bytes, null);
            ZallezoPlatformApiClient.getInstance().asyncCall(message, new IZallezoPlatformCallback.Stub() {
                @Override
                public void onCall(ZallezoPlatformCallbackMessage callbackMessage) throws RemoteException {
                    ControllerGetBannerResp resp = null;
                    try {
                        resp = ProtobufProxy.create(ControllerGetBannerResp.class).decode(callbackMessage.mMethodParam);
                    } catch (Exception e) {
                        callback.onError(503, "decode error" + e);
                    }

                    if (resp == null) {
                        callback.onError(503, "resp == null");
                        return;
                    }
                    if (200 != resp.code || resp.mediaListWrapper == null) {
                        callback.onError(resp.code, resp.msg);
                        return;
                    }
                    callback.onSucceed(resp.mediaListWrapper);
                }
            });

        } catch (Exception e) {
            LogHelper.e("ZallezoMediaControllerProxy", "getBanner Exception " + e);
        }
    }

    /**
     * Shared builder for the screen and multi-screen calls. It encodes packageName and contentJson
     * into a ControllerPlayMediaContentRequest and addresses it to the given service operation. On
     * any exception it returns null without logging.
     */
    private ZallezoPlatformMessage buildContentMessage(String packageName, String contentJson, String method) {
        try {
            ControllerPlayMediaContentRequest controllerPlayMediaContentRequest = new ControllerPlayMediaContentRequest();
            controllerPlayMediaContentRequest.packageName = packageName;
            controllerPlayMediaContentRequest.contentJson = contentJson;
            byte[] bytes = ProtobufProxy.create(ControllerPlayMediaContentRequest.class).encode(controllerPlayMediaContentRequest);
            return new ZallezoPlatformMessage("mediacenter", "ZallezoMediaCenterAPI", method, bytes, null);
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Sends packageName and contentJson to "mediaCenterPlayMediaContent" and reports the AudioInfo
     * from the reply. It builds the same request as buildContentMessage, but inline.
     */
    @Override
    public void playForMediaContent(Object token, String packageName, String contentJson, BaseCallback<AudioInfo> callback) {
        LogHelper.d("ZallezoMediaControllerProxy", "-->invoke playForMediaContent");
        try {
            ControllerPlayMediaContentRequest controllerPlayMediaContentRequest = new ControllerPlayMediaContentRequest();
            controllerPlayMediaContentRequest.packageName = packageName;
            controllerPlayMediaContentRequest.contentJson = contentJson;
            byte[] bytes = ProtobufProxy.create(ControllerPlayMediaContentRequest.class).encode(controllerPlayMediaContentRequest);
            ZallezoPlatformMessage message = new ZallezoPlatformMessage("mediacenter", "ZallezoMediaCenterAPI", "mediaCenterPlayMediaContent", bytes, null);
            ZallezoPlatformApiClient.getInstance().asyncCall(message, new IZallezoPlatformCallback.Stub() {
                @Override
                public void onCall(ZallezoPlatformCallbackMessage callbackMessage) throws RemoteException {
                    ControllerPlayMediaContentResp resp = null;
                    try {
                        resp = ProtobufProxy.create(ControllerPlayMediaContentResp.class).decode(callbackMessage.mMethodParam);
                    } catch (Exception e) {
                        callback.onError(503, "decode error" + e);
                    }

                    if (resp == null) {
                        callback.onError(503, "resp == null");
                        return;
                    }
                    if (200 != resp.code || resp.audioInfo == null) {
                        callback.onError(resp.code, resp.msg);
                        return;
                    }
                    callback.onSucceed(resp.audioInfo);
                }
            });
        } catch (Exception e) {
            LogHelper.e("ZallezoMediaControllerProxy", "playForMediaContent Exception " + e);
        }
    }

    /**
     * Sends a screen status change as packageName plus JSON content. The service's string response
     * goes to onSucceed only when the code is 200 and the response is non-null.
     */
    @Override
    public void screenStatusChange(Object token, String packageName, String contentJson, BaseCallback<String> callback) {
        LogHelper.d("ZallezoMediaControllerProxy", "-->invoke screenStatusChange");
        try {
            // The message comes from buildContentMessage with operation
            // "mediaCenterScreenStatusChange".
            ZallezoPlatformMessage message = buildContentMessage(packageName, contentJson, "mediaCenterScreenStatusChange");
            ZallezoPlatformApiClient.getInstance().asyncCall(message, new IZallezoPlatformCallback.Stub() {
                @Override
                public void onCall(ZallezoPlatformCallbackMessage callbackMessage) throws RemoteException {
                    ControllerScreenDisplayContentResp resp = null;
                    try {
                        resp = ProtobufProxy.create(ControllerScreenDisplayContentResp.class).decode(callbackMessage.mMethodParam);
                    } catch (Exception e) {
                        callback.onError(503, "decode error" + e);
                    }

                    if (resp == null) {
                        callback.onError(503, "resp == null");
                        return;
                    }
                    if (200 != resp.code || resp.response == null) {
                        callback.onError(resp.code, resp.msg);
                        return;
                    }
                    callback.onSucceed(resp.response);
                }
            });
        } catch (Exception e) {
            LogHelper.e("ZallezoMediaControllerProxy", "playForMediaContent Exception " + e);
        }
    }

    /**
     * Same request and reply handling as screenStatusChange, sent to
     * "mediaCenterScreenVideoMessageChange"; the reply is decoded as
     * ControllerScreenDisplayContentResp.
     */
    @Override
    public void screenVideoMessageChange(Object token, String packageName, String contentJson, BaseCallback<String> callback) {
        LogHelper.d("ZallezoMediaControllerProxy", "-->invoke screenVideoMessageChange");
        try {
            ZallezoPlatformMessage message = buildContentMessage(packageName, contentJson, "mediaCenterScreenVideoMessageChange");
            ZallezoPlatformApiClient.getInstance().asyncCall(message, new IZallezoPlatformCallback.Stub() {
                @Override
                public void onCall(ZallezoPlatformCallbackMessage callbackMessage) throws RemoteException {
                    ControllerScreenDisplayContentResp resp = null;
                    try {
                        resp = ProtobufProxy.create(ControllerScreenDisplayContentResp.class).decode(callbackMessage.mMethodParam);
                    } catch (Exception e) {
                        callback.onError(503, "decode error" + e);
                    }

                    if (resp == null) {
                        callback.onError(503, "resp == null");
                        return;
                    }
                    if (200 != resp.code || resp.response == null) {
                        callback.onError(resp.code, resp.msg);
                        return;
                    }
                    callback.onSucceed(resp.response);
                }
            });
        } catch (Exception e) {
            LogHelper.e("ZallezoMediaControllerProxy", "playForMediaContent Exception " + e);
        }
    }

    /**
     * Same content-message handling, sent to "mediaCenterDisplayPlayVideo", with a string response
     * delivered on success.
     */
    @Override
    public void displayPlayVideo(Object token, String packageName, String contentJson, BaseCallback<String> callback) {
        LogHelper.d("ZallezoMediaControllerProxy", "-->invoke displayPlayVideo");
        try {
            ZallezoPlatformMessage message = buildContentMessage(packageName, contentJson, "mediaCenterDisplayPlayVideo");
            ZallezoPlatformApiClient.getInstance().asyncCall(message, new IZallezoPlatformCallback.Stub() {
                @Override
                public void onCall(ZallezoPlatformCallbackMessage callbackMessage) throws RemoteException {
                    ControllerScreenDisplayContentResp resp = null;
                    try {
                        resp = ProtobufProxy.create(ControllerScreenDisplayContentResp.class).decode(callbackMessage.mMethodParam);
                    } catch (Exception e) {
                        callback.onError(503, "decode error" + e);
                    }

                    if (resp == null) {
                        callback.onError(503, "resp == null");
                        return;
                    }
                    if (200 != resp.code || resp.response == null) {
                        callback.onError(resp.code, resp.msg);
                        return;
                    }
                    callback.onSucceed(resp.response);
                }
            });
        } catch (Exception e) {
            LogHelper.e("ZallezoMediaControllerProxy", "playForMediaContent Exception " + e);
        }
    }

    /**
     * Same content-message handling, sent to "mediaCenterActivityReturn", with a string response
     * delivered on success.
     */
    @Override
    public void activityReturn(Object token, String packageName, String contentJson, BaseCallback<String> callback) {
        LogHelper.d("ZallezoMediaControllerProxy", "-->invoke activityReturn");
        try {
            ZallezoPlatformMessage message = buildContentMessage(packageName, contentJson, "mediaCenterActivityReturn");
            ZallezoPlatformApiClient.getInstance().asyncCall(message, new IZallezoPlatformCallback.Stub() {
                @Override
                public void onCall(ZallezoPlatformCallbackMessage callbackMessage) throws RemoteException {
                    ControllerScreenDisplayContentResp resp = null;
                    try {
                        resp = ProtobufProxy.create(ControllerScreenDisplayContentResp.class).decode(callbackMessage.mMethodParam);
                    } catch (Exception e) {
                        callback.onError(503, "decode error" + e);
                    }

                    if (resp == null) {
                        callback.onError(503, "resp == null");
                        return;
                    }
                    if (200 != resp.code || resp.response == null) {
                        callback.onError(resp.code, resp.msg);
                        return;
                    }
                    callback.onSucceed(resp.response);
                }
            });
        } catch (Exception e) {
            LogHelper.e("ZallezoMediaControllerProxy", "playForMediaContent Exception " + e);
        }

    }

    /**
     * Searches for keywords within cp and mediaListType and delivers the reply's mAudioList on
     * success. start and length are forwarded unchanged, with no range check here, so values such
     * as a negative start reach the service as given.
     */
    @Override
    public void searchForMediaList(Object token, int cp, int mediaListType, String keywords, int start, int length, BaseCallback<List<AudioInfo>> callback) {
        LogHelper.d("ZallezoMediaControllerProxy", "-->invoke searchForMediaList");
        try {
            ControllerSearchMediaListRequest controllerSearchMediaListRequest = new ControllerSearchMediaListRequest();
            controllerSearchMediaListRequest.cp = cp;
            controllerSearchMediaListRequest.mediaListType = mediaListType;
            controllerSearchMediaListRequest.keywords = keywords;
            controllerSearchMediaListRequest.start = start;
            controllerSearchMediaListRequest.length = length;

            byte[] bytes = ProtobufProxy.create(ControllerSearchMediaListRequest.class).encode(controllerSearchMediaListRequest);
            ZallezoPlatformMessage message = new ZallezoPlatformMessage("mediacenter", "ZallezoMediaCenterAPI", "mediaCenterSearchMediaList", bytes, null);
            ZallezoPlatformApiClient.getInstance().asyncCall(message, new IZallezoPlatformCallback.Stub() {
                @Override
                public void onCall(ZallezoPlatformCallbackMessage callbackMessage) throws RemoteException {
                    ControllerSearchMediaListResp resp = null;
                    try {
                        resp = ProtobufProxy.create(ControllerSearchMediaListResp.class).decode(callbackMessage.mMethodParam);
                    } catch (Exception e) {
                        callback.onError(503, "decode error" + e);
                    }

                    if (resp == null) {
                        callback.onError(503, "resp == null");
                        return;
                    }
                    if (200 != resp.code || resp.mAudioList == null) {
                        callback.onError(resp.code, resp.msg);
                        return;
                    }
                    callback.onSucceed(resp.mAudioList);
                }
            });

        } catch (Exception e) {
            LogHelper.e("ZallezoMediaControllerProxy", "searchForMediaList Exception " + e);
        }
    }

    /**
     * Makes no request of its own: it delegates to the media-part controller API and returns the
     * app gather that API reports.
     */
    @Override
    public MediaAppGather getCurrentMediaAppList() {
        return MediaCenterAPI.get().getMediaPartControllerAPI().getMediaPartApp();
    }

    /**
     * Registers listener for media app list updates. Replies are decoded into
     * MediaAppListChangeResp and passed to the listener's onSuccess or onError.
     */
    @Override
    public void registerMediaAppListChangeListener(MediaAppListChangeListener listener) {
        try {
            // Both the payload and the fifth argument are null; only the operation name and the
            // callback stub go to the service.
            ZallezoPlatformMessage message = new ZallezoPlatformMessage("mediacenter", "ZallezoMediaCenterAPI", "mediaCenterMediaAppListRegister", null, null);
            ZallezoPlatformApiClient.getInstance().asyncCall(message, new IZallezoPlatformCallback.Stub() {
                @Override
                public void onCall(ZallezoPlatformCallbackMessage callbackMessage) throws RemoteException {
                    MediaAppListChangeResp resp = null;
                    try {
                        resp = ProtobufProxy.create(MediaAppListChangeResp.class).decode(callbackMessage.mMethodParam);
                    } catch (Exception e) {
                        listener.onError(503, "decode error" + e);
                    }

                    if (resp == null) {
                        listener.onError(503, "resp == null");
                        return;
                    }
                    // This reply type exposes getters instead of public fields, but the rule is
                    // the same: code 200 plus a non-null gather.
                    if (200 != resp.getMsgCode() || resp.getMediaAppGather() == null) {
                        listener.onError(resp.getMsgCode(), resp.getMsg());
                        return;
                    }
                    listener.onSuccess(resp.getMediaAppGather());
                }
            });

        } catch (Exception e) {
            // Failures while sending are only logged; the listener hears nothing in that case.
            LogHelper.e("ZallezoMediaControllerProxy", "registerMediaPartAppChangeListener Exception " + e);
        }
    }


    /**
     * Sends the MediaAppInfo itself as the payload to "mediaCenterControlPlayAndStart". A null app
     * or an encoding failure is logged and the method returns without sending.
     */
    @Override
    public void playAndStartApp(MediaAppInfo mediaAppInfo) {
        if (mediaAppInfo == null) {
            LogHelper.e("ZallezoMediaControllerProxy", "playAndStartApp mediaAppInfo == null");
            return;
        }

        byte[] paramData = null;
        try {
            paramData = ProtobufProxy.create(MediaAppInfo.class).encode(mediaAppInfo);
        } catch (IOException e) {
            LogHelper.e("ZallezoMediaControllerProxy", StringBuilderUtil.createBuilder("playAndStartApp ").append(e.getMessage()).toString());
        }

        if (paramData == null) {
            LogHelper.e("ZallezoMediaControllerProxy", "playAndStartApp pram == null");
            return;
        }

        ZallezoPlatformMessage zallezoPlatformMessage = new ZallezoPlatformMessage("mediacenter", "ZallezoMediaCenterAPI", "mediaCenterControlPlayAndStart", paramData, null);

        // Blocks until the service replies. The result is only logged, so the caller learns
        // nothing about success.
        ZallezoPlatformRetMessage retMessage = ZallezoPlatformApiClient.getInstance().call(zallezoPlatformMessage);
        InvokeResultLogger.logInvokeResult("ZallezoMediaControllerProxy", retMessage, "playAndStartApp mediaAppInfo = " + mediaAppInfo);
    }


    /**
     * Display-specific variant that wraps displayId and the app in ControllerPlayAndStartRequest.
     * The null check comes before the displayId check, so a null app is logged and rejected here
     * even for display 0.
     */
    @Override
    public void playAndStartApp(MediaAppInfo mediaAppInfo, int displayId) {
        if (mediaAppInfo == null) {
            LogHelper.e("ZallezoMediaControllerProxy", "playAndStartApp mediaAppInfo == null");
            return;
        }

        // display 0 uses the plain play-and-start call
        if (displayId == 0) {
            playAndStartApp(mediaAppInfo);
            return;
        }

        byte[] paramData = null;
        // displayId is passed first to the constructor, then the app info.
        ControllerPlayAndStartRequest request = new ControllerPlayAndStartRequest(displayId, mediaAppInfo);

        try {
            paramData = ProtobufProxy.create(ControllerPlayAndStartRequest.class).encode(request);
        } catch (IOException e) {
            LogHelper.e("ZallezoMediaControllerProxy", StringBuilderUtil.createBuilder("playAndStartApp ").append(e.getMessage()).toString());
        }

        if (paramData == null) {
            LogHelper.e("ZallezoMediaControllerProxy", "playAndStartApp pram == null");
            return;
        }

        // Operation "mediaCenterControlPlayAndStartWithDisplayId"; as in the plain variant, the
        // blocking call's result is only logged.
        ZallezoPlatformMessage zallezoPlatformMessage = new ZallezoPlatformMessage("mediacenter", "ZallezoMediaCenterAPI", "mediaCenterControlPlayAndStartWithDisplayId", paramData, null);

        ZallezoPlatformRetMessage retMessage = ZallezoPlatformApiClient.getInstance().call(zallezoPlatformMessage);
        InvokeResultLogger.logInvokeResult("ZallezoMediaControllerProxy", retMessage, "playAndStartApp mediaAppInfo = " + mediaAppInfo + ", displayId=" + displayId);
    }


    /**
     * Sends the app and displayId to "mediaCenterControlStartWithDisplayId". Unlike
     * playAndStartApp, display 0 gets no special case and is sent in the request like any other
     * display. The result is only logged.
     */
    @Override
    public void startApp(MediaAppInfo mediaAppInfo, int displayId) {
        if (mediaAppInfo == null) {
            LogHelper.e("ZallezoMediaControllerProxy", "startApp mediaAppInfo == null");
            return;
        }

        byte[] paramData = null;
        ControllerPlayAndStartRequest request = new ControllerPlayAndStartRequest(displayId, mediaAppInfo);

        try {
            paramData = ProtobufProxy.create(ControllerPlayAndStartRequest.class).encode(request);
        } catch (IOException e) {
            LogHelper.e("ZallezoMediaControllerProxy", StringBuilderUtil.createBuilder("startApp ").append(e.getMessage()).toString());
        }

        if (paramData == null) {
            LogHelper.e("ZallezoMediaControllerProxy", "startApp pram == null");
            return;
        }

        ZallezoPlatformMessage zallezoPlatformMessage = new ZallezoPlatformMessage("mediacenter", "ZallezoMediaCenterAPI", "mediaCenterControlStartWithDisplayId", paramData, null);

        ZallezoPlatformRetMessage retMessage = ZallezoPlatformApiClient.getInstance().call(zallezoPlatformMessage);
        InvokeResultLogger.logInvokeResult("ZallezoMediaControllerProxy", retMessage, "startApp mediaAppInfo = " + mediaAppInfo + ", displayId=" + displayId);
    }

    /**
     * Same content-message handling, sent to "mediaCenterStartMultiScreenAction". contentJson and
     * packageName are also written to the debug log before the request is built.
     */
    @Override
    public void startMultiScreenAction(Object token, String packageName, String contentJson, BaseCallback<String> callback) {
        LogHelper.d("ZallezoMediaControllerProxy", "-->invoke startMultiScreenAction  contentJson = " + contentJson + " packageName = " + packageName);
        try {
            ZallezoPlatformMessage message = buildContentMessage(packageName, contentJson, "mediaCenterStartMultiScreenAction");
            ZallezoPlatformApiClient.getInstance().asyncCall(message, new IZallezoPlatformCallback.Stub() {
                @Override
                public void onCall(ZallezoPlatformCallbackMessage callbackMessage) throws RemoteException {
                    ControllerScreenDisplayContentResp resp = null;
                    try {
                        resp = ProtobufProxy.create(ControllerScreenDisplayContentResp.class).decode(callbackMessage.mMethodParam);
                    } catch (Exception e) {
                        callback.onError(503, "decode error" + e);
                    }

                    if (resp == null) {
                        callback.onError(503, "resp == null");
                        return;
                    }
                    if (200 != resp.code || resp.response == null) {
                        callback.onError(resp.code, resp.msg);
                        return;
                    }
                    callback.onSucceed(resp.response);
                }
            });
        } catch (Exception e) {
            LogHelper.e("ZallezoMediaControllerProxy", "playForMediaContent Exception " + e);
        }
    }

}
