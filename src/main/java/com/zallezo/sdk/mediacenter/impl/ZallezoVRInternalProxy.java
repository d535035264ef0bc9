/*
 * Turns calls on the internal VR media API into request/reply exchanges through the shared
 * ZallezoPlatformApiClient. Most methods pack their arguments into a RequestVRInternalPois,
 * protobuf-encode it as the message body, and may attach a per-package service key from
 * getServiceKey. They then call the client and convert the reply's attachment into a boolean, int
 * or VrChannelInfo. Methods that catch IOException print it and return false, 0 or null instead of
 * throwing. One instance is shared through a Singleton holder, and its only state is the VR type
 * change listener kept in a VrInternalWrapper.
 */
package com.zallezo.sdk.mediacenter.impl;

import android.content.Context;
import android.os.IBinder;
import android.util.Log;

import com.jallatec.eas.sdk.vr.channel.VrChannelInfo;
import com.zallezo.sdk.base.Singleton;
import com.zallezo.sdk.base.annotation.InternalAPI;
import com.zallezo.sdk.base.annotation.KeepName;
import com.zallezo.sdk.base.impl.ZallezoPlatformApiClient;
import com.zallezo.sdk.base.msg.ZallezoPlatformMessage;
import com.zallezo.sdk.base.msg.ZallezoPlatformRetMessage;
import com.zallezo.sdk.base.proto.ProtobufProxy;
import com.zallezo.sdk.base.proto.extension.MsgSerializationUtil;
import com.zallezo.sdk.base.utils.LogHelper;
import com.zallezo.sdk.mediacenter.ApplicationHolder;
import com.zallezo.sdk.mediacenter.InvokeResultLogger;
import com.zallezo.sdk.mediacenter.bean.VrTypeChangeListener;
import com.zallezo.sdk.mediacenter.bean.client.RequestVRInternalPois;

import jallatec.xsf.mediacenter.IAllPlaybackInfo;
import jallatec.xsf.mediacenter.vr.QMusicResult;
import jallatec.xsf.mediacenter.vr.QNewsResult;
import jallatec.xsf.mediacenter.vr.QRadioResult;
import jallatec.xsf.mediacenter.vr.wrapper.VrInternalWrapper;

import java.io.IOException;

/**
 * Client-side proxy for the internal VR media API. Every remote method sends a platform message to
 * the "mediacenter" service, target "ZallezoMediaCenterAPI". The third message argument names the
 * remote handler, so it must match what the service expects, and it need not equal the Java method
 * name.
 */
public final class ZallezoVRInternalProxy extends ZallezoVRInternalAPI {
    /**
     * Static holder for the single proxy; callers reach it only through getInstance, because the
     * constructor is private.
     */
    private static Singleton<ZallezoVRInternalProxy> sInstance = new Singleton<ZallezoVRInternalProxy>() {
        @Override
        @KeepName
        public ZallezoVRInternalProxy create() {
            // The only place an instance is built; the Singleton holder decides when create runs
            // and returns that same object afterwards.
            return new ZallezoVRInternalProxy();
        }
    };
    /**
     * Local holder for the VrTypeChangeListener given to regVrChangeListener or
     * unregVrChangeListener; no remote call reads it here.
     */
    private VrInternalWrapper vrInternalWrapper = new VrInternalWrapper();

    /**
     * Private so the Singleton holder above stays the only way to obtain a proxy.
     */
    private ZallezoVRInternalProxy() {
    }

    /**
     * Delegates to the Singleton holder, so every caller shares the one proxy and its
     * vrInternalWrapper state.
     */
    public static ZallezoVRInternalProxy getInstance() {
        return sInstance.get();
    }

    // Key sent with each request: "<package>_mediacenter", or "mediacenter" without a context.
    public final String getServiceKey(Context context) {
        // A null context, for example when ApplicationHolder has none yet, still yields a usable
        // key rather than a NullPointerException.
        if (context == null) {
            return "mediacenter";
        }
        // Example: a context whose package name is "com.example.app" gives
        // "com.example.app_mediacenter", which is then turned into bytes and sent as the message
        // attachment.
        return context.getPackageName() + "_" + "mediacenter";
    }

    /**
     * Answers locally without contacting the service, so callers always get null from this proxy.
     */
    @Override
    @InternalAPI
    public final IAllPlaybackInfo getAllPlaybackInfo() {
        return null;
    }

    @Override
    @InternalAPI
    public final boolean hasPlayingMedia() {
        // The reply attachment is read as a boolean; no service key is attached for this handler.
        try {
            // An IOException here can only come from the reply conversion in the try block, and it
            // maps to false.
            return MsgSerializationUtil.byteArray2boolean(ZallezoPlatformApiClient.getInstance().call(new ZallezoPlatformMessage("mediacenter", "ZallezoMediaCenterAPI", "hasPlayingMedia", null, null)).mAttachInfo);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Fetches the current VR channel description; the result stays null if anything in the try
     * block throws IOException.
     */
    @Override
    @InternalAPI
    public final VrChannelInfo getCurrentVRChannelInfo() {
        VrChannelInfo vrChannelInfo = null;
        try {
            // The caller's service key travels as the attachment, while the body is empty, since
            // this query takes no arguments.
            byte[] stringByteArray = MsgSerializationUtil.str2ByteArray(getServiceKey(ApplicationHolder.getContext()));
            ZallezoPlatformMessage zallezoPlatformMessage = new ZallezoPlatformMessage("mediacenter", "ZallezoMediaCenterAPI", "vrInternalGetCurrentVRChannelInfo", null, stringByteArray);
            ZallezoPlatformRetMessage call = ZallezoPlatformApiClient.getInstance().call(zallezoPlatformMessage);
            // The raw reply is logged before decoding, so a reply that later fails to decode is
            // still recorded.
            InvokeResultLogger.logInvokeResult("ZallezoVRInternalProxy", call, "VRInternalPlayCtrlQuality");
            // Decodes the reply attachment as a protobuf VrChannelInfo; a failure skips the
            // assignment and leaves the value null.
            vrChannelInfo = ProtobufProxy.create(VrChannelInfo.class).decode(call.mAttachInfo);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Runs after the try block, so the logged value is null whenever the call or decode
        // failed.
        LogHelper.d("ZallezoVRInternalProxy", "getCurrentVRChannelInfo->vrChannelInfo=" + vrChannelInfo);
        return vrChannelInfo;
    }

    /**
     * Sends an application control command; both ints go into one RequestVRInternalPois and are
     * read by the service's vrInternalHandleCtrlAPP handler.
     */
    @Override
    @InternalAPI
    public final boolean handleCtrlApp(int sourceType, int ctrlCommand) {
        RequestVRInternalPois request = new RequestVRInternalPois();
        request.setSourceType(sourceType);
        request.setCtrlCommand(ctrlCommand);
        boolean resultValBoolean = false;
        try {
            // Encoding happens before the service key is built, so an encode failure leaves the
            // result false without any call being sent.
            byte[] encode = ProtobufProxy.create(RequestVRInternalPois.class).encode(request);
            byte[] stringByteArray = MsgSerializationUtil.str2ByteArray(getServiceKey(ApplicationHolder.getContext()));
            // The encoded request is the message body, and the service key bytes are the
            // attachment.
            ZallezoPlatformMessage zallezoPlatformMessage = new ZallezoPlatformMessage("mediacenter", "ZallezoMediaCenterAPI", "vrInternalHandleCtrlAPP", encode, stringByteArray);
            ZallezoPlatformRetMessage call = ZallezoPlatformApiClient.getInstance().call(zallezoPlatformMessage);
            InvokeResultLogger.logInvokeResult("ZallezoVRInternalProxy", call, "VRInternalHandleCtrlAPP");
            // The boolean answer comes back in the reply attachment, not in the body.
            resultValBoolean = MsgSerializationUtil.byteArray2boolean(call.mAttachInfo);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Logs both inputs with the outcome, so a false here means either the service refused or
        // the try block failed.
        LogHelper.d("ZallezoVRInternalProxy", "handleCtrlApp->sourceType=" + sourceType + ", ctrlCommand=" + ctrlCommand + ", resultBoolean=" + resultValBoolean);
        return resultValBoolean;
    }

    /**
     * Only the music result field of the request is set; the service's vrInternalHandlePlayMusic
     * handler reads it from the encoded body.
     */
    @Override
    @InternalAPI
    public final boolean handlePlayMusic(QMusicResult data) {
        RequestVRInternalPois request = new RequestVRInternalPois();
        request.setqMusicResult(data);
        boolean resultValBoolean = false;
        try {
            byte[] encode = ProtobufProxy.create(RequestVRInternalPois.class).encode(request);
            byte[] stringByteArray = MsgSerializationUtil.str2ByteArray(getServiceKey(ApplicationHolder.getContext()));
            ZallezoPlatformMessage zallezoPlatformMessage = new ZallezoPlatformMessage("mediacenter", "ZallezoMediaCenterAPI", "vrInternalHandlePlayMusic", encode, stringByteArray);
            ZallezoPlatformRetMessage call = ZallezoPlatformApiClient.getInstance().call(zallezoPlatformMessage);
            InvokeResultLogger.logInvokeResult("ZallezoVRInternalProxy", call, "VRInternalHandlePlayMusic");
            resultValBoolean = MsgSerializationUtil.byteArray2boolean(call.mAttachInfo);
        } catch (IOException e) {
            e.printStackTrace();
        }
        LogHelper.d("ZallezoVRInternalProxy", "handlePlayMusic->qMusicResult=" + data + ", resultBoolean=" + resultValBoolean);
        return resultValBoolean;
    }

    /**
     * Same request shape as handlePlayMusic, but fills the news result field and targets
     * vrInternalHandlePlayNews.
     */
    @Override
    @InternalAPI
    public final boolean handlePlayNews(QNewsResult data) {
        RequestVRInternalPois request = new RequestVRInternalPois();
        request.setqNewsResult(data);
        boolean resultValBoolean = false;
        try {
            byte[] encode = ProtobufProxy.create(RequestVRInternalPois.class).encode(request);
            byte[] stringByteArray = MsgSerializationUtil.str2ByteArray(getServiceKey(ApplicationHolder.getContext()));
            ZallezoPlatformMessage zallezoPlatformMessage = new ZallezoPlatformMessage("mediacenter", "ZallezoMediaCenterAPI", "vrInternalHandlePlayNews", encode, stringByteArray);
            ZallezoPlatformRetMessage call = ZallezoPlatformApiClient.getInstance().call(zallezoPlatformMessage);
            InvokeResultLogger.logInvokeResult("ZallezoVRInternalProxy", call, "VRInternalHandlePlayNews");
            resultValBoolean = MsgSerializationUtil.byteArray2boolean(call.mAttachInfo);
        } catch (IOException e) {
            e.printStackTrace();
        }
        LogHelper.d("ZallezoVRInternalProxy", "handlePlayNews->qNewsResult=" + data + ", resultBoolean=" + resultValBoolean);
        return resultValBoolean;
    }

    /**
     * Fills the radio result field and targets vrInternalHandlePlayRadio; the reply is decoded as
     * a boolean, and it defaults to false on IOException.
     */
    @Override
    @InternalAPI
    public final boolean handlePlayRadio(QRadioResult data) {
        RequestVRInternalPois request = new RequestVRInternalPois();
        request.setqRadioResult(data);
        boolean resultValBoolean = false;
        try {
            byte[] encode = ProtobufProxy.create(RequestVRInternalPois.class).encode(request);
            byte[] stringByteArray = MsgSerializationUtil.str2ByteArray(getServiceKey(ApplicationHolder.getContext()));
            ZallezoPlatformMessage zallezoPlatformMessage = new ZallezoPlatformMessage("mediacenter", "ZallezoMediaCenterAPI", "vrInternalHandlePlayRadio", encode, stringByteArray);
            ZallezoPlatformRetMessage call = ZallezoPlatformApiClient.getInstance().call(zallezoPlatformMessage);
            InvokeResultLogger.logInvokeResult("ZallezoVRInternalProxy", call, "VRInternalHandlePlayRadio");
            resultValBoolean = MsgSerializationUtil.byteArray2boolean(call.mAttachInfo);
        } catch (IOException e) {
            e.printStackTrace();
        }
        LogHelper.d("ZallezoVRInternalProxy", "handlePlayRadio->qRadioResult=" + data + ", resultBoolean=" + resultValBoolean);
        return resultValBoolean;
    }

    /**
     * Shares the music result field with handlePlayMusic; only the handler name,
     * vrInternalHandleSearchMusic, tells the service to search rather than play.
     */
    @Override
    @InternalAPI
    public final boolean handleSearchMusic(QMusicResult data) {
        RequestVRInternalPois request = new RequestVRInternalPois();
        request.setqMusicResult(data);
        boolean resultValBoolean = false;
        try {
            byte[] encode = ProtobufProxy.create(RequestVRInternalPois.class).encode(request);
            // A single chained call with a null attachment, so no service key is sent, and the
            // reply is not passed to InvokeResultLogger.
            resultValBoolean = MsgSerializationUtil.byteArray2boolean(ZallezoPlatformApiClient.getInstance().call(new ZallezoPlatformMessage("mediacenter", "ZallezoMediaCenterAPI", "vrInternalHandleSearchMusic", encode, null)).mAttachInfo);
        } catch (IOException e) {
            e.printStackTrace();
        }
        LogHelper.d("ZallezoVRInternalProxy", "handleSearchMusic->qMusicResult=" + data + ", resultBoolean=" + resultValBoolean);
        return resultValBoolean;
    }

    /**
     * Fills the news result field and calls vrInternalHandleSearchNews with the service key,
     * logging the raw reply before conversion.
     */
    @Override
    @InternalAPI
    public final boolean handleSearchNews(QNewsResult data) {
        RequestVRInternalPois request = new RequestVRInternalPois();
        request.setqNewsResult(data);
        boolean resultValBoolean = false;
        try {
            byte[] encode = ProtobufProxy.create(RequestVRInternalPois.class).encode(request);
            byte[] stringByteArray = MsgSerializationUtil.str2ByteArray(getServiceKey(ApplicationHolder.getContext()));
            ZallezoPlatformMessage zallezoPlatformMessage = new ZallezoPlatformMessage("mediacenter", "ZallezoMediaCenterAPI", "vrInternalHandleSearchNews", encode, stringByteArray);
            ZallezoPlatformRetMessage call = ZallezoPlatformApiClient.getInstance().call(zallezoPlatformMessage);
            InvokeResultLogger.logInvokeResult("ZallezoVRInternalProxy", call, "VRInternalhandleSearchNews");
            resultValBoolean = MsgSerializationUtil.byteArray2boolean(call.mAttachInfo);
        } catch (IOException e) {
            e.printStackTrace();
        }
        LogHelper.d("ZallezoVRInternalProxy", "handleSearchNews->qNewsResult=" + data + ", resultBoolean=" + resultValBoolean);
        return resultValBoolean;
    }

    /**
     * Fills the radio result field and calls vrInternalHandleSearchRadio; a false return covers
     * both a negative reply and an IOException.
     */
    @Override
    @InternalAPI
    public final boolean handleSearchRadio(QRadioResult data) {
        RequestVRInternalPois request = new RequestVRInternalPois();
        request.setqRadioResult(data);
        boolean resultValBoolean = false;
        try {
            byte[] encode = ProtobufProxy.create(RequestVRInternalPois.class).encode(request);
            byte[] stringByteArray = MsgSerializationUtil.str2ByteArray(getServiceKey(ApplicationHolder.getContext()));
            ZallezoPlatformMessage zallezoPlatformMessage = new ZallezoPlatformMessage("mediacenter", "ZallezoMediaCenterAPI", "vrInternalHandleSearchRadio", encode, stringByteArray);
            ZallezoPlatformRetMessage call = ZallezoPlatformApiClient.getInstance().call(zallezoPlatformMessage);
            InvokeResultLogger.logInvokeResult("ZallezoVRInternalProxy", call, "VRInternalhandleSearchRadio");
            resultValBoolean = MsgSerializationUtil.byteArray2boolean(call.mAttachInfo);
        } catch (IOException e) {
            e.printStackTrace();
        }
        LogHelper.d("ZallezoVRInternalProxy", "handleSearchRadio->qRadioResult=" + data + ", resultBoolean=" + resultValBoolean);
        return resultValBoolean;
    }

    /**
     * Has no body: the binder argument is ignored and nothing is sent to the service.
     */
    @Override
    @InternalAPI
    public final void updateMediaCenterSvc(IBinder iMediaCenterSvc) {
    }

    /**
     * Returns the int the service puts in the reply attachment, or 0 when the try block throws
     * IOException.
     */
    @Override
    @InternalAPI
    public final int playCtrlCollect(int collectCtrl, boolean isPor) {
        RequestVRInternalPois request = new RequestVRInternalPois();
        // The generic type field carries collectCtrl here; other methods reuse the same field for
        // a download type or an error code, so the handler name decides its meaning.
        request.setType(collectCtrl);
        request.setCollect(isPor);
        int resultValByteArray = 0;
        try {
            byte[] encode = ProtobufProxy.create(RequestVRInternalPois.class).encode(request);
            byte[] stringByteArray = MsgSerializationUtil.str2ByteArray(getServiceKey(ApplicationHolder.getContext()));
            ZallezoPlatformMessage zallezoPlatformMessage = new ZallezoPlatformMessage("mediacenter", "ZallezoMediaCenterAPI", "vrInternalPlayCtrlCollect", encode, stringByteArray);
            // The int result comes from the reply attachment through byteArray2int.
            resultValByteArray = MsgSerializationUtil.byteArray2int(ZallezoPlatformApiClient.getInstance().call(zallezoPlatformMessage).mAttachInfo);
        } catch (IOException e) {
            e.printStackTrace();
        }
        LogHelper.d("ZallezoVRInternalProxy", "playCtrlCollect->type=" + collectCtrl + ", isCollect=" + isPor + ", result=" + resultValByteArray);
        return resultValByteArray;
    }

    /**
     * Mirrors playCtrlCollect but sets the download flag and calls vrInternalPlayCtrlDownload,
     * with no service key attached.
     */
    @Override
    @InternalAPI
    public final int playCtrlDownload(int downloadType, boolean isPor) {
        RequestVRInternalPois request = new RequestVRInternalPois();
        request.setType(downloadType);
        request.setDownload(isPor);
        int resultValByteArray = 0;
        try {
            byte[] encode = ProtobufProxy.create(RequestVRInternalPois.class).encode(request);
            // The null attachment means the service receives only the encoded request for this
            // handler.
            ZallezoPlatformMessage zallezoPlatformMessage = new ZallezoPlatformMessage("mediacenter", "ZallezoMediaCenterAPI", "vrInternalPlayCtrlDownload", encode, null);
            resultValByteArray = MsgSerializationUtil.byteArray2int(ZallezoPlatformApiClient.getInstance().call(zallezoPlatformMessage).mAttachInfo);
        } catch (IOException e) {
            e.printStackTrace();
        }
        LogHelper.d("ZallezoVRInternalProxy", "playCtrlDownload->type=" + downloadType + ", isDownload=" + isPor + ", result=" + resultValByteArray);
        return resultValByteArray;
    }

    /**
     * Argument-free controls like this one send an empty body and put only the service key in the
     * attachment.
     */
    @Override
    @InternalAPI
    public final int playCtrlFastForward() {
        int resultValByteArray = 0;
        try {
            byte[] stringByteArray = MsgSerializationUtil.str2ByteArray(getServiceKey(ApplicationHolder.getContext()));
            ZallezoPlatformMessage zallezoPlatformMessage = new ZallezoPlatformMessage("mediacenter", "ZallezoMediaCenterAPI", "vrInternalPlayCtrlFastForward", null, stringByteArray);
            resultValByteArray = MsgSerializationUtil.byteArray2int(ZallezoPlatformApiClient.getInstance().call(zallezoPlatformMessage).mAttachInfo);
        } catch (IOException e) {
            e.printStackTrace();
        }
        LogHelper.d("ZallezoVRInternalProxy", "playCtrlFastForward->result=" + resultValByteArray);
        return resultValByteArray;
    }

    @Override
    @InternalAPI
    public final int playCtrlNext() {
        int resultValByteArray = 0;
        try {
            byte[] stringByteArray = MsgSerializationUtil.str2ByteArray(getServiceKey(ApplicationHolder.getContext()));
            ZallezoPlatformMessage zallezoPlatformMessage = new ZallezoPlatformMessage("mediacenter", "ZallezoMediaCenterAPI", "vrInternalPlayCtrlNext", null, stringByteArray);
            resultValByteArray = MsgSerializationUtil.byteArray2int(ZallezoPlatformApiClient.getInstance().call(zallezoPlatformMessage).mAttachInfo);
        } catch (IOException e) {
            e.printStackTrace();
        }
        LogHelper.d("ZallezoVRInternalProxy", "playCtrlNext->result=" + resultValByteArray);
        return resultValByteArray;
    }

    /**
     * Sends neither body nor attachment, so the handler gets no request and no service key.
     */
    @Override
    @InternalAPI
    public final int playCtrlPause() {
        int resultValByteArray = 0;
        try {
            ZallezoPlatformApiClient instance = ZallezoPlatformApiClient.getInstance();
            // Both payload slots are null; the result is read from the reply attachment as an int,
            // and it is 0 on IOException.
            ZallezoPlatformMessage zallezoPlatformMessage = new ZallezoPlatformMessage("mediacenter", "ZallezoMediaCenterAPI", "vrInternalPlayCtrlPause", null, null);
            resultValByteArray = MsgSerializationUtil.byteArray2int(instance.call(zallezoPlatformMessage).mAttachInfo);
        } catch (IOException e) {
            e.printStackTrace();
        }
        LogHelper.d("ZallezoVRInternalProxy", "playCtrlPause" + resultValByteArray);
        return resultValByteArray;
    }

    /**
     * Like playCtrlPause, it sends no payload at all and differs only in the handler name
     * vrInternalPlayCtrlPlay.
     */
    @Override
    @InternalAPI
    public final int playCtrlPlay() {
        int resultValByteArray = 0;
        try {
            ZallezoPlatformApiClient instance = ZallezoPlatformApiClient.getInstance();
            ZallezoPlatformMessage zallezoPlatformMessage = new ZallezoPlatformMessage("mediacenter", "ZallezoMediaCenterAPI", "vrInternalPlayCtrlPlay", null, null);
            resultValByteArray = MsgSerializationUtil.byteArray2int(instance.call(zallezoPlatformMessage).mAttachInfo);
        } catch (IOException e) {
            e.printStackTrace();
        }
        LogHelper.d("ZallezoVRInternalProxy", "playCtrlPlay" + resultValByteArray);
        return resultValByteArray;
    }

    /**
     * The play type is the only request field set; the int reply from vrInternalPlayCtrlPlayType
     * is returned, or 0 if the try block throws.
     */
    @Override
    @InternalAPI
    public final int playCtrlPlayType(int playType) {
        RequestVRInternalPois request = new RequestVRInternalPois();
        request.setPlayType(playType);
        int resultValByteArray = 0;
        try {
            byte[] encode = ProtobufProxy.create(RequestVRInternalPois.class).encode(request);
            byte[] stringByteArray = MsgSerializationUtil.str2ByteArray(getServiceKey(ApplicationHolder.getContext()));
            ZallezoPlatformMessage zallezoPlatformMessage = new ZallezoPlatformMessage("mediacenter", "ZallezoMediaCenterAPI", "vrInternalPlayCtrlPlayType", encode, stringByteArray);
            resultValByteArray = MsgSerializationUtil.byteArray2int(ZallezoPlatformApiClient.getInstance().call(zallezoPlatformMessage).mAttachInfo);
        } catch (IOException e) {
            e.printStackTrace();
        }
        LogHelper.d("ZallezoVRInternalProxy", "playCtrlPlayType->playType=" + playType + ", result=" + resultValByteArray);
        return resultValByteArray;
    }

    /**
     * Sends the service key as the attachment with an empty body to vrInternalPlayCtrlPrevious and
     * returns the int reply.
     */
    @Override
    @InternalAPI
    public final int playCtrlPrevious() {
        int resultValByteArray = 0;
        try {
            byte[] stringByteArray = MsgSerializationUtil.str2ByteArray(getServiceKey(ApplicationHolder.getContext()));
            ZallezoPlatformMessage zallezoPlatformMessage = new ZallezoPlatformMessage("mediacenter", "ZallezoMediaCenterAPI", "vrInternalPlayCtrlPrevious", null, stringByteArray);
            resultValByteArray = MsgSerializationUtil.byteArray2int(ZallezoPlatformApiClient.getInstance().call(zallezoPlatformMessage).mAttachInfo);
        } catch (IOException e) {
            e.printStackTrace();
        }
        LogHelper.d("ZallezoVRInternalProxy", "playCtrlPrevious->result=" + resultValByteArray);
        return resultValByteArray;
    }

    /**
     * Sets only the quality type field; this is one of the int-returning controls that logs the
     * raw reply through InvokeResultLogger before converting it.
     */
    @Override
    @InternalAPI
    public final int playCtrlQuality(int qualityType) {
        RequestVRInternalPois request = new RequestVRInternalPois();
        request.setQualityType(qualityType);
        int resultValByteArray = 0;
        try {
            byte[] encode = ProtobufProxy.create(RequestVRInternalPois.class).encode(request);
            byte[] stringByteArray = MsgSerializationUtil.str2ByteArray(getServiceKey(ApplicationHolder.getContext()));
            ZallezoPlatformMessage zallezoPlatformMessage = new ZallezoPlatformMessage("mediacenter", "ZallezoMediaCenterAPI", "vrInternalPlayCtrlQuality", encode, stringByteArray);
            ZallezoPlatformRetMessage call = ZallezoPlatformApiClient.getInstance().call(zallezoPlatformMessage);
            // Logging before byteArray2int means the reply is recorded even when the conversion
            // throws and the method returns 0.
            InvokeResultLogger.logInvokeResult("ZallezoVRInternalProxy", call, "VRInternalPlayCtrlQuality");
            resultValByteArray = MsgSerializationUtil.byteArray2int(call.mAttachInfo);
        } catch (IOException e) {
            e.printStackTrace();
        }
        LogHelper.d("ZallezoVRInternalProxy", "playCtrlQuality->qualityType=" + qualityType + ", result=" + resultValByteArray);
        return resultValByteArray;
    }

    /**
     * An argument-free control: empty body, service key attachment, and an int result from
     * vrInternalPlayCtrlReplay.
     */
    @Override
    @InternalAPI
    public final int playCtrlReplay() {
        int resultValByteArray = 0;
        try {
            byte[] stringByteArray = MsgSerializationUtil.str2ByteArray(getServiceKey(ApplicationHolder.getContext()));
            ZallezoPlatformMessage zallezoPlatformMessage = new ZallezoPlatformMessage("mediacenter", "ZallezoMediaCenterAPI", "vrInternalPlayCtrlReplay", null, stringByteArray);
            resultValByteArray = MsgSerializationUtil.byteArray2int(ZallezoPlatformApiClient.getInstance().call(zallezoPlatformMessage).mAttachInfo);
        } catch (IOException e) {
            e.printStackTrace();
        }
        LogHelper.d("ZallezoVRInternalProxy", "playCtrlPlayType->result=" + resultValByteArray);
        return resultValByteArray;
    }

    /**
     * Sends the service key to vrInternalPlayCtrlRewind and returns the converted int, defaulting
     * to 0 on IOException.
     */
    @Override
    @InternalAPI
    public final int playCtrlRewind() {
        int resultValByteArray = 0;
        try {
            byte[] stringByteArray = MsgSerializationUtil.str2ByteArray(getServiceKey(ApplicationHolder.getContext()));
            ZallezoPlatformMessage zallezoPlatformMessage = new ZallezoPlatformMessage("mediacenter", "ZallezoMediaCenterAPI", "vrInternalPlayCtrlRewind", null, stringByteArray);
            resultValByteArray = MsgSerializationUtil.byteArray2int(ZallezoPlatformApiClient.getInstance().call(zallezoPlatformMessage).mAttachInfo);
        } catch (IOException e) {
            e.printStackTrace();
        }
        LogHelper.d("ZallezoVRInternalProxy", "playCtrlRewind->result=" + resultValByteArray);
        return resultValByteArray;
    }

    /**
     * Sends the service key to vrInternalPlayCtrlStop; the initial 0 is what callers see when the
     * try block fails.
     */
    @Override
    @InternalAPI
    public final int playCtrlStop() {
        int resultValByteArray = 0;
        try {
            byte[] stringByteArray = MsgSerializationUtil.str2ByteArray(getServiceKey(ApplicationHolder.getContext()));
            ZallezoPlatformMessage zallezoPlatformMessage = new ZallezoPlatformMessage("mediacenter", "ZallezoMediaCenterAPI", "vrInternalPlayCtrlStop", null, stringByteArray);
            resultValByteArray = MsgSerializationUtil.byteArray2int(ZallezoPlatformApiClient.getInstance().call(zallezoPlatformMessage).mAttachInfo);
        } catch (IOException e) {
            e.printStackTrace();
        }
        LogHelper.d("ZallezoVRInternalProxy", "playCtrlStop" + resultValByteArray);
        return resultValByteArray;
    }

    /**
     * This method has no try block, so any exception from building or sending the message reaches
     * the caller, and the listener is stored only after the call returns.
     */
    @Override
    @InternalAPI
    public final boolean regVrChangeListener(VrTypeChangeListener vrTypeChangeListener) {
        Log.i("ZallezoVRInternalProxy", "regVrChangeListener");
        byte[] stringByteArray = MsgSerializationUtil.str2ByteArray("");
        byte[] attachInfo = ZallezoPlatformApiClient.getInstance().call(new ZallezoPlatformMessage("mediacenter", "ZallezoMediaCenterAPI", "regVrChangeListener", stringByteArray, null)).mRetMsg.mData;
        // The listener is kept locally in the wrapper; nothing in this proxy invokes it.
        vrInternalWrapper.setVrTypeChangeListener(vrTypeChangeListener);
        // Returns true whatever the reply holds, once the call completes without throwing.
        return true;
    }

    /**
     * Reports a TTS outcome to the service's sendTTSResult handler and returns its boolean reply,
     * or false on IOException.
     */
    @Override
    @InternalAPI
    public final boolean sendTTSResult(String ttsId, int ttsState, int errCode) {
        RequestVRInternalPois request = new RequestVRInternalPois();
        request.setTtsId(ttsId);
        request.setStatus(ttsState);
        // The error code travels in the generic type field, and ttsState travels in the status
        // field.
        request.setType(errCode);
        try {
            byte[] encode = ProtobufProxy.create(RequestVRInternalPois.class).encode(request);
            // No service key is attached; the boolean comes from the reply attachment.
            return MsgSerializationUtil.byteArray2boolean(ZallezoPlatformApiClient.getInstance().call(new ZallezoPlatformMessage("mediacenter", "ZallezoMediaCenterAPI", "sendTTSResult", encode, null)).mAttachInfo);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Same flow as regVrChangeListener but names the unregVrChangeListener handler; it returns
     * true once the call completes without throwing.
     */
    @Override
    @InternalAPI
    public final boolean unregVrChangeListener(VrTypeChangeListener vrTypeChangeListener) {
        Log.i("ZallezoVRInternalProxy", "unregVrChangeListener");
        byte[] stringByteArray = MsgSerializationUtil.str2ByteArray("");
        byte[] attachInfo = ZallezoPlatformApiClient.getInstance().call(new ZallezoPlatformMessage("mediacenter", "ZallezoMediaCenterAPI", "unregVrChangeListener", stringByteArray, null)).mRetMsg.mData;
        // The wrapper's listener is set to the argument passed in, after the remote call returns.
        vrInternalWrapper.setVrTypeChangeListener(vrTypeChangeListener);
        return true;
    }
}
