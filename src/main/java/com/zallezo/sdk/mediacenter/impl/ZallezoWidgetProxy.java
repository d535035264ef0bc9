/*
 * Client-side proxy for the media center widget API: most methods pack their arguments (a
 * ProtobufProxy-encoded request object, raw int bytes or string bytes) into a
 * ZallezoPlatformMessage addressed to "mediacenter"/"ZallezoMediaCenterAPI" under a remote method
 * name, send it through the shared ZallezoPlatformApiClient, log the reply with
 * InvokeResultLogger, and turn the reply into a result (mCode, a boolean, or Gson/protobuf-decoded
 * attach info). Most methods catch exceptions and fall back to 0, false or null.
 * getMusicPlaybackInfo, its by-package form and getPlayList skip the message path and call a
 * cached IMediaCenterWidgetApiSvc binder, fetching it first when it is missing or dead. The V2
 * control methods send a source and display id and report the final outcome later through an
 * OnWidgetCtrlOpCallback. initCallBack, initWidgetClient, setWidgetApiSvc and
 * unRegisterWidgetApiSvc hand local binders to the remote side so that it can call back into this
 * process.
 */
package com.zallezo.sdk.mediacenter.impl;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;

import com.jallatec.eas.sdk.mediacenter.ExCallbackWrapper;
import com.jallatec.eas.xsf.mediacenter.IExContent;
import com.google.gson.Gson;
import com.zallezo.sdk.base.Singleton;
import com.zallezo.sdk.base.annotation.KeepName;
import com.zallezo.sdk.base.impl.ZallezoPlatformApiClient;
import com.zallezo.sdk.base.internal.IZallezoPlatformCallback;
import com.zallezo.sdk.base.msg.ZallezoPlatformCallbackMessage;
import com.zallezo.sdk.base.msg.ZallezoPlatformMessage;
import com.zallezo.sdk.base.msg.ZallezoPlatformRetMessage;
import com.zallezo.sdk.base.proto.ProtobufProxy;
import com.zallezo.sdk.base.proto.extension.MsgSerializationUtil;
import com.zallezo.sdk.base.utils.LogHelper;
import com.zallezo.sdk.mediacenter.IClient;
import com.zallezo.sdk.mediacenter.IMediaCenterWidgetApiSvc;
import com.zallezo.sdk.mediacenter.IMusicPlaybackInfo;
import com.zallezo.sdk.mediacenter.IWidgetSvcCallBack;
import com.zallezo.sdk.mediacenter.IZallezoWidgetApiSvc;
import com.zallezo.sdk.mediacenter.SourceTypeGather;
import com.zallezo.sdk.mediacenter.bean.HistoryAppInfo;
import com.zallezo.sdk.mediacenter.bean.IContentLists;
import com.zallezo.sdk.mediacenter.bean.IMediaLists;
import com.zallezo.sdk.mediacenter.bean.MediaAppInfo;
import com.zallezo.sdk.mediacenter.bean.client.OnWidgetCtrlOpPois;
import com.zallezo.sdk.mediacenter.bean.client.RequestMediaPartControllerPoisV2;
import com.zallezo.sdk.mediacenter.bean.client.RequestMediaPois;
import com.zallezo.sdk.mediacenter.bean.client.RequestSourcePois;
import com.zallezo.sdk.mediacenter.callback.OnWidgetCtrlOpCallback;
import com.zallezo.sdk.mediacenter.control.bean.MediaGather;
import com.zallezo.sdk.mediacenter.InvokeResultLogger;
import com.zallezo.sdk.mediacenter.StringBuilderUtil;
import com.zallezo.sdk.mediacenter.WidgetMethodHandler;

import jallatec.eas.xsf.mediacenter.IMediaListsEx;
import jallatec.xsf.widget.IReceiveWidgetInfoCallback;
import jallatec.xsf.widget.wrapper.WidgetApiSvcWrapper;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;

/**
 * Its shared instance comes from getInstance; the public constructor still allows more instances,
 * and each one keeps its own cached service binder and callback fields.
 */
public final class ZallezoWidgetProxy extends ZallezoWidgetAPI {
    /**
     * Set by initCallBack; its binder is registered remotely and it receives the
     * WidgetApiSvcWrapper as its "WidgetApi" listener.
     */
    private ExCallbackWrapper callbackWrapper;
    /**
     * Callback last passed to initCallBack; each call replaces it.
     */
    private IReceiveWidgetInfoCallback widgetCallback;
    /**
     * Volatile because cacheWidgetApiSvc writes it from the binder callback thread while the
     * calling thread reads it after the latch wait; null until the first successful fetch.
     */
    private volatile IMediaCenterWidgetApiSvc widgetApiSvc;
    /**
     * Holder whose create() builds the proxy that getInstance returns.
     */
    private static Singleton<ZallezoWidgetProxy> instance = new Singleton<ZallezoWidgetProxy>() {
        @KeepName
        @Override
        public ZallezoWidgetProxy create() {
            return new ZallezoWidgetProxy();
        }
    };

    /**
     * Static helper so the anonymous IWidgetSvcCallBack stubs can store the binder they receive
     * into the given proxy; returns svc unchanged.
     */
    public static IMediaCenterWidgetApiSvc cacheWidgetApiSvc(ZallezoWidgetProxy it, IMediaCenterWidgetApiSvc svc) {
        it.widgetApiSvc = svc;
        return svc;
    }

    @Override
    public final int ctrlCollect(int type, boolean isCollect) {
        // 0 is returned both when the call throws and when the service itself reports 0, so
        // callers cannot tell the two apart from the result alone.
        int code = 0;
        RequestMediaPois pois = new RequestMediaPois();
        pois.setType(type);
        pois.setCollect(isCollect);
        try {
            // The request is encoded with ProtobufProxy and sent as the method parameter; the last
            // argument is null, so no caller tag is attached.
            byte[] bytes = ProtobufProxy.create(RequestMediaPois.class).encode(pois);
            ZallezoPlatformMessage message = new ZallezoPlatformMessage("mediacenter", "ZallezoMediaCenterAPI", "playCtrlCollect", bytes, null);
            // Synchronous call; the reply's mCode becomes the result.
            ZallezoPlatformRetMessage retMessage = ZallezoPlatformApiClient.getInstance().call(message);
            InvokeResultLogger.logInvokeResult("ZallezoWidgetProxy", retMessage, "playCtrlCollect");
            code = retMessage.mCode;
        } catch(Exception e) {
            e.printStackTrace();
        }

        return code;
    }

    @Override
    public final int ctrlNext() {
        // Same pattern with no body and no tag; the return inside try and the one after it give
        // the same value on success, and 0 after an exception.
        int code = 0;
        try {
            ZallezoPlatformMessage message = new ZallezoPlatformMessage("mediacenter", "ZallezoMediaCenterAPI", "playCtrlNext", null, null);
            ZallezoPlatformRetMessage retMessage = ZallezoPlatformApiClient.getInstance().call(message);
            InvokeResultLogger.logInvokeResult("ZallezoWidgetProxy", retMessage, "playCtrlNext");
            code = retMessage.mCode;
            return code;
        } catch(Exception e) {
            e.printStackTrace();
        }

        return code;
    }

    @Override
    public final int ctrlPause() {
        int code = 0;
        try {
            ZallezoPlatformMessage message = new ZallezoPlatformMessage("mediacenter", "ZallezoMediaCenterAPI", "playCtrlPause", null, null);
            ZallezoPlatformRetMessage retMessage = ZallezoPlatformApiClient.getInstance().call(message);
            InvokeResultLogger.logInvokeResult("ZallezoWidgetProxy", retMessage, "playCtrlPause");
            code = retMessage.mCode;
            LogHelper.i("ZallezoWidgetProxy", "-->playCtrlPause " + code + " success");
            return code;
        } catch(Exception e) {
            e.printStackTrace();
        }

        return code;
    }

    @Override
    public final int ctrlPlay() {
        int code = 0;
        try {
            ZallezoPlatformMessage message = new ZallezoPlatformMessage("mediacenter", "ZallezoMediaCenterAPI", "playCtrlPlay", null, null);
            ZallezoPlatformRetMessage retMessage = ZallezoPlatformApiClient.getInstance().call(message);
            InvokeResultLogger.logInvokeResult("ZallezoWidgetProxy", retMessage, "zallezoPlayCtrlPlay");
            code = retMessage.mCode;
            return code;
        } catch(Exception e) {
            e.printStackTrace();
        }
        return code;
    }

    @Override
    public final int ctrlPrevious() {
        int code = 0;
        try {
            // Unlike ctrlNext, ctrlPlay and ctrlPause, this call carries the caller tag from
            // getTagPrefix as its fifth argument.
            ZallezoPlatformMessage message = new ZallezoPlatformMessage("mediacenter", "ZallezoMediaCenterAPI", "playCtrlPrevious", null, MsgSerializationUtil.str2ByteArray(getTagPrefix(com.zallezo.sdk.mediacenter.ApplicationHolder.getContext())));
            ZallezoPlatformRetMessage retMessage = ZallezoPlatformApiClient.getInstance().call(message);
            InvokeResultLogger.logInvokeResult("ZallezoWidgetProxy", retMessage, "playCtrlPrevious");
            code = retMessage.mCode;
            return code;
        } catch(Exception e) {
            e.printStackTrace();
        }

        return code;
    }

    @Override
    @Deprecated
    public final IMusicPlaybackInfo getMusicPlaybackInfo() {
        try {
            // When ZallezoMediaCenterProxy is not ready, null comes back without the service being
            // touched. Callers must therefore handle null even when nothing has failed.
            if (!ZallezoMediaCenterProxy.get().isReady()) {
                LogHelper.d("ZallezoWidgetProxy", "getMusicPlaybackInfo but not ready");
                return null;
            }
            LogHelper.d("ZallezoWidgetProxy", "getMusicPlaybackInfo ");
            // Fetch the widget service binder when it is missing or dead
            if(this.widgetApiSvc == null || !this.widgetApiSvc.asBinder().isBinderAlive()) {
                // The request for the widget service binder has an empty-string body, and the
                // binder comes back through the IWidgetSvcCallBack stub rather than through a
                // return value.
                byte[] bytes = MsgSerializationUtil.str2ByteArray("");
                ZallezoPlatformMessage message = new ZallezoPlatformMessage("mediacenter", "ZallezoMediaCenterAPI", "mediaCenterGetWidgetApi", bytes, null);
                // A fresh latch per fetch, so a late callback from an earlier fetch only releases
                // its own latch and cannot end this wait early.
                CountDownLatch latch = new CountDownLatch(1);
                // The stub runs when the remote side delivers the binder; it caches the binder
                // before counting down, so the waiting thread sees the new value.
                ZallezoPlatformApiClient.getInstance().asyncBinderCall(message, new IWidgetSvcCallBack.Stub() {
                    @Override
                    public void getIWidgetSvcCallBack(IMediaCenterWidgetApiSvc widgetSvc) throws RemoteException {
                        cacheWidgetApiSvc(ZallezoWidgetProxy.this, widgetSvc);
                        latch.countDown();
                    }
                });
                // Waits at most 500 ms and ignores whether the latch reached zero; after a timeout
                // the code goes on with whatever widgetApiSvc holds, and if that is still null the
                // call below throws and the catch returns null.
                latch.await(500L, TimeUnit.MILLISECONDS);
            }

            // Reads straight from the cached binder instead of sending a ZallezoPlatformMessage.
            IMusicPlaybackInfo result = this.widgetApiSvc.getMusicPlaybackInfo();
            LogHelper.d("ZallezoWidgetProxy", "getMusicPlaybackInfo result = " + result);
            return result;
        } catch(Exception e) {
            LogHelper.e("ZallezoWidgetProxy", "getMusicPlaybackInfo Exception:" + e);
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public final int playCtrlPlayType(int playType) {
        int code = 0;
        RequestMediaPois pois = new RequestMediaPois();
        pois.setPlayType(playType);
        try {
            byte[] bytes = ProtobufProxy.create(RequestMediaPois.class).encode(pois);
            // Carries both the encoded play type and the caller tag.
            ZallezoPlatformMessage message = new ZallezoPlatformMessage("mediacenter", "ZallezoMediaCenterAPI", "ctrlPlayType", bytes, MsgSerializationUtil.str2ByteArray(getTagPrefix(com.zallezo.sdk.mediacenter.ApplicationHolder.getContext())));
            ZallezoPlatformRetMessage retMessage = ZallezoPlatformApiClient.getInstance().call(message);
            InvokeResultLogger.logInvokeResult("ZallezoWidgetProxy", retMessage, "playCtrlPlayType playType = " + playType);
            code = retMessage.mCode;
            return code;
        } catch(Exception e) {
            e.printStackTrace();
        }

        return code;
    }

    /**
     * sourceType and uuid travel together in one RequestMediaPois; the result is the reply's
     * mCode, or 0 if the call throws.
     */
    @Override
    public final int selectMediaPlay(int sourceType, String uuid) {
        int code = 0;
        RequestMediaPois pois = new RequestMediaPois();
        pois.setSourceType(sourceType);
        pois.setUuid(uuid);
        try {
            byte[] bytes = ProtobufProxy.create(RequestMediaPois.class).encode(pois);
            ZallezoPlatformMessage message = new ZallezoPlatformMessage("mediacenter", "ZallezoMediaCenterAPI", "selectMediaPlay", bytes, null);
            ZallezoPlatformRetMessage retMessage = ZallezoPlatformApiClient.getInstance().call(message);
            InvokeResultLogger.logInvokeResult("ZallezoWidgetProxy", retMessage, "selectMediaPlay");
            code = retMessage.mCode;
        } catch(Exception e) {
            e.printStackTrace();
        }

        return code;
    }

    /**
     * Returns the shared proxy held by instance.
     */
    public static ZallezoWidgetProxy getInstance() {
        return instance.get();
    }

    /**
     * Builds the caller tag that several calls attach: the package name plus "_mediacenter", so
     * package "x.y" gives "x.y_mediacenter"; a null context, such as ApplicationHolder returning
     * null, gives just "mediacenter".
     */
    public final String getTagPrefix(Context context) {
        if(context == null) {
            return "mediacenter";
        }

        StringBuilder builder = new StringBuilder();
        builder.append(context.getPackageName());
        builder.append("_");
        builder.append("mediacenter");
        return builder.toString();
    }

    @Override
    public final int ctrlNext(int from, int displayId, OnWidgetCtrlOpCallback callback) {
        int code = 0;
        try {
            RequestMediaPartControllerPoisV2 request = new RequestMediaPartControllerPoisV2();
            request.setFrom(from);
            request.setDisplayId(displayId);
            byte[] bytes = ProtobufProxy.create(RequestMediaPartControllerPoisV2.class).encode(request);
            ZallezoPlatformMessage message = new ZallezoPlatformMessage("mediacenter", "ZallezoMediaCenterAPI", "playCtrlNextV2", bytes, null);
            // asyncCall returns a reply at once; onCall is invoked by the remote side over binder,
            // so callback runs on a binder thread, not on the caller's thread.
            ZallezoPlatformRetMessage retMessage = ZallezoPlatformApiClient.getInstance().asyncCall(message, new IZallezoPlatformCallback.Stub() {
                @Override
                public void onCall(ZallezoPlatformCallbackMessage callbackMessage) throws RemoteException {
                    try {
                        // mMethodParam holds an encoded OnWidgetCtrlOpPois; if decoding throws
                        // IOException, callback is never invoked. callback must be non-null,
                        // because only IOException is caught here.
                        OnWidgetCtrlOpPois result = ProtobufProxy.create(OnWidgetCtrlOpPois.class).decode(callbackMessage.mMethodParam);
                        callback.onWidgetCtrlOp(result.getCode(), result.getMessage());
                    } catch(IOException ioException) {
                        ioException.printStackTrace();
                    }

                }
            });
            InvokeResultLogger.logInvokeResult("ZallezoWidgetProxy", retMessage, "ctrlNext->from=" + from + ", displayId=" + displayId);
            code = retMessage.mCode;
        } catch(Exception e) {
            e.printStackTrace();
        }
        return code;
    }

    @Override
    public final int ctrlPlay(int from, int displayId, OnWidgetCtrlOpCallback callback) {
        int code = 0;
        try {
            RequestMediaPartControllerPoisV2 request = new RequestMediaPartControllerPoisV2();
            request.setFrom(from);
            request.setDisplayId(displayId);
            byte[] bytes = ProtobufProxy.create(RequestMediaPartControllerPoisV2.class).encode(request);
            ZallezoPlatformMessage message = new ZallezoPlatformMessage("mediacenter", "ZallezoMediaCenterAPI", "playCtrlPlayV2", bytes, null);
            ZallezoPlatformRetMessage retMessage = ZallezoPlatformApiClient.getInstance().asyncCall(message, new IZallezoPlatformCallback.Stub() {
                @Override
                public void onCall(ZallezoPlatformCallbackMessage callbackMessage) throws RemoteException {
                    try {
                        OnWidgetCtrlOpPois result = ProtobufProxy.create(OnWidgetCtrlOpPois.class).decode(callbackMessage.mMethodParam);
                        callback.onWidgetCtrlOp(result.getCode(), result.getMessage());
                    } catch(IOException ioException) {
                        ioException.printStackTrace();
                    }

                }
            });
            InvokeResultLogger.logInvokeResult("ZallezoWidgetProxy", retMessage, "ctrlPlay->from=" + from + ", displayId=" + displayId);
            code = retMessage.mCode;
        } catch(Exception e) {
            e.printStackTrace();
        }

        return code;
    }

    @Override
    public final int ctrlPrevious(int from, int displayId, OnWidgetCtrlOpCallback callback) {
        int code = 0;
        try {
            RequestMediaPartControllerPoisV2 request = new RequestMediaPartControllerPoisV2();
            request.setFrom(from);
            request.setDisplayId(displayId);
            byte[] bytes = ProtobufProxy.create(RequestMediaPartControllerPoisV2.class).encode(request);
            ZallezoPlatformMessage message = new ZallezoPlatformMessage("mediacenter", "ZallezoMediaCenterAPI", "playCtrlPreviousV2", bytes, null);
            ZallezoPlatformRetMessage retMessage = ZallezoPlatformApiClient.getInstance().asyncCall(message, new IZallezoPlatformCallback.Stub() {
                @Override
                public void onCall(ZallezoPlatformCallbackMessage callbackMessage) throws RemoteException {
                    try {
                        OnWidgetCtrlOpPois result = ProtobufProxy.create(OnWidgetCtrlOpPois.class).decode(callbackMessage.mMethodParam);
                        callback.onWidgetCtrlOp(result.getCode(), result.getMessage());
                    } catch(IOException ioException) {
                        ioException.printStackTrace();
                    }

                }
            });
            InvokeResultLogger.logInvokeResult("ZallezoWidgetProxy", retMessage, "ctrlPrevious->from=" + from + ", displayId=" + displayId);
            code = retMessage.mCode;
        } catch(Exception e) {
            e.printStackTrace();
        }

        return code;
    }

    @Override
    public final int ctrlPause(int from, int displayId, OnWidgetCtrlOpCallback callback) {
        int code = 0;
        try {
            RequestMediaPartControllerPoisV2 request = new RequestMediaPartControllerPoisV2();
            request.setFrom(from);
            request.setDisplayId(displayId);
            byte[] bytes = ProtobufProxy.create(RequestMediaPartControllerPoisV2.class).encode(request);
            ZallezoPlatformMessage message = new ZallezoPlatformMessage("mediacenter", "ZallezoMediaCenterAPI", "playCtrlPauseV2", bytes, null);
            ZallezoPlatformRetMessage retMessage = ZallezoPlatformApiClient.getInstance().asyncCall(message, new IZallezoPlatformCallback.Stub() {
                @Override
                public void onCall(ZallezoPlatformCallbackMessage callbackMessage) throws RemoteException {
                    try {
                        OnWidgetCtrlOpPois result = ProtobufProxy.create(OnWidgetCtrlOpPois.class).decode(callbackMessage.mMethodParam);
                        callback.onWidgetCtrlOp(result.getCode(), result.getMessage());
                    } catch(IOException ioException) {
                        ioException.printStackTrace();
                    }

                }
            });
            InvokeResultLogger.logInvokeResult("ZallezoWidgetProxy", retMessage, "ctrlPause->from=" + from + ", displayId=" + displayId);
            code = retMessage.mCode;
        } catch(Exception e) {
            e.printStackTrace();
        }

        return code;
    }

    @Override
    public final int playCtrlPlayType(int from, int displayId, int playType, OnWidgetCtrlOpCallback callback) {
        int code = 0;
        try {
            RequestMediaPartControllerPoisV2 request = new RequestMediaPartControllerPoisV2();
            request.setFrom(from);
            request.setDisplayId(displayId);
            request.setPlayType(playType);
            byte[] bytes = ProtobufProxy.create(RequestMediaPartControllerPoisV2.class).encode(request);
            ZallezoPlatformMessage message = new ZallezoPlatformMessage("mediacenter", "ZallezoMediaCenterAPI", "ctrlPlayTypeV2", bytes, null);
            ZallezoPlatformRetMessage retMessage = ZallezoPlatformApiClient.getInstance().asyncCall(message, new IZallezoPlatformCallback.Stub() {
                @Override
                public void onCall(ZallezoPlatformCallbackMessage callbackMessage) throws RemoteException {
                    try {
                        OnWidgetCtrlOpPois result = ProtobufProxy.create(OnWidgetCtrlOpPois.class).decode(callbackMessage.mMethodParam);
                        callback.onWidgetCtrlOp(result.getCode(), result.getMessage());
                    } catch(IOException ioException) {
                        ioException.printStackTrace();
                    }

                }
            });
            InvokeResultLogger.logInvokeResult("ZallezoWidgetProxy", retMessage, "playCtrlPlayType->from=" + from + ", displayId=" + displayId);
            code = retMessage.mCode;
        } catch(Exception e) {
            e.printStackTrace();
        }

        return code;
    }

    @Override
    public final int ctrlCollect(int from, int displayId, int collectType, boolean isCollect, OnWidgetCtrlOpCallback callback) {
        int code = 0;
        try {
            RequestMediaPartControllerPoisV2 request = new RequestMediaPartControllerPoisV2();
            request.setFrom(from);
            request.setDisplayId(displayId);
            request.setCollectType(collectType);
            request.setCollect(isCollect);
            byte[] bytes = ProtobufProxy.create(RequestMediaPartControllerPoisV2.class).encode(request);
            ZallezoPlatformMessage message = new ZallezoPlatformMessage("mediacenter", "ZallezoMediaCenterAPI", "playCtrlCollectV2", bytes, null);
            ZallezoPlatformRetMessage retMessage = ZallezoPlatformApiClient.getInstance().asyncCall(message, new IZallezoPlatformCallback.Stub() {
                @Override
                public void onCall(ZallezoPlatformCallbackMessage callbackMessage) throws RemoteException {
                    try {
                        OnWidgetCtrlOpPois result = ProtobufProxy.create(OnWidgetCtrlOpPois.class).decode(callbackMessage.mMethodParam);
                        callback.onWidgetCtrlOp(result.getCode(), result.getMessage());
                    } catch(IOException ioException) {
                        ioException.printStackTrace();
                    }

                }
            });
            InvokeResultLogger.logInvokeResult("ZallezoWidgetProxy", retMessage, "ctrlCollect->from=" + from + ", displayId=" + displayId + ", type=" + collectType + ", isCollect=" + isCollect);
            code = retMessage.mCode;
        } catch(Exception e) {
            e.printStackTrace();
        }

        return code;
    }

    @Override
    public final int selectMediaPlay(int from, int displayId, int sourceType, String uuid, OnWidgetCtrlOpCallback callback) {
        int code = 0;
        try {
            RequestMediaPartControllerPoisV2 request = new RequestMediaPartControllerPoisV2();
            request.setFrom(from);
            request.setDisplayId(displayId);
            request.setSourceType(sourceType);
            request.setUuid(uuid);
            byte[] bytes = ProtobufProxy.create(RequestMediaPartControllerPoisV2.class).encode(request);
            ZallezoPlatformMessage message = new ZallezoPlatformMessage("mediacenter", "ZallezoMediaCenterAPI", "selectMediaPlayV2", bytes, null);
            ZallezoPlatformRetMessage retMessage = ZallezoPlatformApiClient.getInstance().asyncCall(message, new IZallezoPlatformCallback.Stub() {
                @Override
                public void onCall(ZallezoPlatformCallbackMessage callbackMessage) throws RemoteException {
                    try {
                        OnWidgetCtrlOpPois result = ProtobufProxy.create(OnWidgetCtrlOpPois.class).decode(callbackMessage.mMethodParam);
                        callback.onWidgetCtrlOp(result.getCode(), result.getMessage());
                    } catch(IOException ioException) {
                        ioException.printStackTrace();
                    }

                }
            });
            InvokeResultLogger.logInvokeResult("ZallezoWidgetProxy", retMessage, "selectMediaPlay->from=" + from + ", displayId=" + displayId + "," + "sourceType=" + sourceType + ", uuid=" + uuid);
            code = retMessage.mCode;
        } catch(Exception e) {
            e.printStackTrace();
        }

        return code;
    }

    @Override
    public final IMusicPlaybackInfo getMusicPlaybackInfo(String packageName) {
        LogHelper.d("ZallezoWidgetProxy", "getMusicPlaybackInfo packageName = " + packageName);
        try {
            // When the media center proxy is not ready, null comes back before the service is
            // touched, as in the no-argument form.
            if (!ZallezoMediaCenterProxy.get().isReady()) {
                LogHelper.d("ZallezoWidgetProxy", "getMusicPlaybackInfo but not ready");
                return null;
            }
            // Fetch the widget service binder when it is missing or dead
            if(this.widgetApiSvc == null || !this.widgetApiSvc.asBinder().isBinderAlive()) {
                byte[] bytes = MsgSerializationUtil.str2ByteArray("");
                ZallezoPlatformMessage message = new ZallezoPlatformMessage("mediacenter", "ZallezoMediaCenterAPI", "mediaCenterGetWidgetApi", bytes, null);
                CountDownLatch latch = new CountDownLatch(1);
                ZallezoPlatformApiClient.getInstance().asyncBinderCall(message, new IWidgetSvcCallBack.Stub() {
                    @Override
                    public void getIWidgetSvcCallBack(IMediaCenterWidgetApiSvc widgetSvc) throws RemoteException {
                        cacheWidgetApiSvc(ZallezoWidgetProxy.this, widgetSvc);
                        latch.countDown();
                    }
                });
                latch.await(500L, TimeUnit.MILLISECONDS);
            }
            // If the wait timed out with no binder cached, this line throws and the method returns
            // null.
            IMusicPlaybackInfo result = this.widgetApiSvc.getMusicPlaybackInfoByName(packageName);
            LogHelper.d("ZallezoWidgetProxy", "getMusicPlaybackInfo result = " + result);
            return result;
        } catch(Exception e) {
            LogHelper.e("ZallezoWidgetProxy", "getMusicPlaybackInfo Exception:" + e);
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Picks a looper for WidgetHandler: the calling thread's looper if it has one, otherwise the
     * looper of a new HandlerThread named "WidgetService".
     */
    public ZallezoWidgetProxy() {
        super();
        Looper looper = Looper.myLooper();
        if(looper == null) {
            // The thread is started before getLooper, which blocks until the started thread has
            // prepared its looper.
            HandlerThread thread = new HandlerThread("WidgetService");
            thread.start();
            looper = thread.getLooper();
        }

        new WidgetHandler(looper);
    }

    @Override
    public final int ctrlCancelRecommend() {
        int code = 0;
        try {
            // Carries the caller tag and no body.
            ZallezoPlatformMessage message = new ZallezoPlatformMessage("mediacenter", "ZallezoMediaCenterAPI", "playCtrlCancelRecommend", null, MsgSerializationUtil.str2ByteArray(getTagPrefix(com.zallezo.sdk.mediacenter.ApplicationHolder.getContext())));
            ZallezoPlatformRetMessage retMessage = ZallezoPlatformApiClient.getInstance().call(message);
            InvokeResultLogger.logInvokeResult("ZallezoWidgetProxy", retMessage, "playCtrlCancelRecommend");
            code = retMessage.mCode;
            return code;
        } catch(Exception e) {
            e.printStackTrace();
        }

        return code;
    }

    @Override
    public final void ctrlPauseMediaList(int listId) {
        RequestMediaPois pois = new RequestMediaPois();
        pois.setListId(listId);
        try {
            byte[] bytes = ProtobufProxy.create(RequestMediaPois.class).encode(pois);
            // Carries both the encoded list id and the caller tag.
            ZallezoPlatformMessage message = new ZallezoPlatformMessage("mediacenter", "ZallezoMediaCenterAPI", "ctrlPauseMediaList", bytes, MsgSerializationUtil.str2ByteArray(getTagPrefix(com.zallezo.sdk.mediacenter.ApplicationHolder.getContext())));
            InvokeResultLogger.logInvokeResult("ZallezoWidgetProxy", ZallezoPlatformApiClient.getInstance().call(message), "ctrlPauseMediaList");
        } catch(Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public final void ctrlPlayMediaList(int listId) {
        RequestMediaPois pois = new RequestMediaPois();
        pois.setListId(listId);
        try {
            byte[] bytes = ProtobufProxy.create(RequestMediaPois.class).encode(pois);
            // Unlike ctrlPauseMediaList, this call sends no caller tag.
            ZallezoPlatformMessage message = new ZallezoPlatformMessage("mediacenter", "ZallezoMediaCenterAPI", "ctrlPlayMediaList", bytes, null);
            InvokeResultLogger.logInvokeResult("ZallezoWidgetProxy", ZallezoPlatformApiClient.getInstance().call(message), "ctrlPlayMediaList");
        } catch(Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public final int ctrlPlayRecommend() {
        int code = 0;
        try {
            // Carries the caller tag and no body; returns mCode, or 0 if the call throws.
            ZallezoPlatformMessage message = new ZallezoPlatformMessage("mediacenter", "ZallezoMediaCenterAPI", "playCtrlPlayRecommend", null, MsgSerializationUtil.str2ByteArray(getTagPrefix(com.zallezo.sdk.mediacenter.ApplicationHolder.getContext())));
            ZallezoPlatformRetMessage retMessage = ZallezoPlatformApiClient.getInstance().call(message);
            InvokeResultLogger.logInvokeResult("ZallezoWidgetProxy", retMessage, "playCtrlPlayRecommend");
            code = retMessage.mCode;
            return code;
        } catch(Exception e) {
            e.printStackTrace();
        }

        return code;
    }

    @Override
    public final int ctrlReplay() {
        int code = 0;
        try {
            // Carries the caller tag and no body; returns mCode, or 0 if the call throws.
            ZallezoPlatformMessage message = new ZallezoPlatformMessage("mediacenter", "ZallezoMediaCenterAPI", "playCtrlReplay", null, MsgSerializationUtil.str2ByteArray(getTagPrefix(com.zallezo.sdk.mediacenter.ApplicationHolder.getContext())));
            ZallezoPlatformRetMessage retMessage = ZallezoPlatformApiClient.getInstance().call(message);
            InvokeResultLogger.logInvokeResult("ZallezoWidgetProxy", retMessage, "playCtrlReplay");
            code = retMessage.mCode;
            return code;
        } catch(Exception e) {
            e.printStackTrace();
        }

        return code;
    }

    @Override
    public final boolean dragProcess(long progress) {
        RequestMediaPois pois = new RequestMediaPois();
        pois.setProcess(progress);
        try {
            byte[] bytes = ProtobufProxy.create(RequestMediaPois.class).encode(pois);
            ZallezoPlatformMessage message = new ZallezoPlatformMessage("mediacenter", "ZallezoMediaCenterAPI", "mediaCenterDragProcess", bytes, null);
            ZallezoPlatformRetMessage retMessage = ZallezoPlatformApiClient.getInstance().call(message);
            InvokeResultLogger.logInvokeResult("ZallezoWidgetProxy", retMessage, "dragProcess progress = " + progress);
            return MsgSerializationUtil.byteArray2boolean(retMessage.mAttachInfo);
        } catch(Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    @Override
    public final IContentLists getContentList() {
        Gson gson = new Gson();
        try {
            ZallezoPlatformApiClient client = ZallezoPlatformApiClient.getInstance();
            ZallezoPlatformMessage message = new ZallezoPlatformMessage("mediacenter", "ZallezoMediaCenterAPI", "getContentList", null, null);
            ZallezoPlatformRetMessage retMessage = client.call(message);
            InvokeResultLogger.logInvokeResult("ZallezoWidgetProxy", retMessage, "getContentList");
            // mAttachInfo holds a JSON string, which Gson parses into IContentLists.
            return gson.fromJson(MsgSerializationUtil.byteArray2str(retMessage.mAttachInfo), IContentLists.class);
        } catch(IOException e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    public final IExContent getExData(int type, String key, String extra, IExContent content, IBinder binder) {
        InvokeResultLogger.logInvokeResult("ZallezoWidgetProxy", null, "getExData");
        return null;
    }

    @Override
    public final HistoryAppInfo getHistory(int type) {
        // Starts as an empty HistoryAppInfo, so a reply without attach info yields this empty
        // object rather than null; null comes back only after a caught exception.
        HistoryAppInfo historyInfo = new HistoryAppInfo();
        try {
            // The type is sent as raw int bytes, not as a protobuf request, together with the
            // caller tag.
            byte[] bytes = MsgSerializationUtil.int2ByteArray(type);
            ZallezoPlatformMessage message = new ZallezoPlatformMessage("mediacenter", "ZallezoMediaCenterAPI", "getHistoryList", bytes, MsgSerializationUtil.str2ByteArray(getTagPrefix(com.zallezo.sdk.mediacenter.ApplicationHolder.getContext())));
            ZallezoPlatformRetMessage retMessage = ZallezoPlatformApiClient.getInstance().call(message);
            if(retMessage.mAttachInfo != null) {
                historyInfo = ProtobufProxy.create(HistoryAppInfo.class).decode(retMessage.mAttachInfo);
            }
            InvokeResultLogger.logInvokeResult("ZallezoWidgetProxy", retMessage, "getHistory type = " + type + ", historyInfo = " + historyInfo);
            return historyInfo;
        } catch(Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    public final int getMediaListSourceType() {
        int sourceType = 0;
        try {
            ZallezoPlatformMessage message = new ZallezoPlatformMessage("mediacenter", "ZallezoMediaCenterAPI", "getMediaListSourceType", null, null);
            ZallezoPlatformRetMessage retMessage = ZallezoPlatformApiClient.getInstance().call(message);
            InvokeResultLogger.logInvokeResult("ZallezoWidgetProxy", retMessage, "getMediaListSourceType");
            // The source type is decoded from mRetMsg.mData, not from mCode or mAttachInfo; only
            // IOException is caught, so other failures propagate.
            sourceType = ProtobufProxy.create(int.class).decode(retMessage.mRetMsg.mData);
            return sourceType;
        } catch(IOException e) {
            e.printStackTrace();
        }

        return sourceType;
    }

    @Override
    public final int getMediaListType() {
        int code = 0;
        try {
            ZallezoPlatformMessage message = new ZallezoPlatformMessage("mediacenter", "ZallezoMediaCenterAPI", "getMediaListType", null, null);
            ZallezoPlatformRetMessage retMessage = ZallezoPlatformApiClient.getInstance().call(message);
            InvokeResultLogger.logInvokeResult("ZallezoWidgetProxy", retMessage, "getMediaListType");
            // The list type is the reply's mCode itself, so 0 is returned both for a reported 0
            // and after an exception.
            code = retMessage.mCode;
            return code;
        } catch(Exception e) {
            e.printStackTrace();
        }

        return code;
    }

    @Override
    public final IMediaLists getMultiMediaList(int listId) {
        new RequestMediaPois();
        Gson gson = new Gson();
        try {
            // listId is sent as raw int bytes; the JSON in mAttachInfo is parsed into IMediaLists,
            // and any exception is logged and yields null.
            byte[] bytes = MsgSerializationUtil.int2ByteArray(listId);
            ZallezoPlatformMessage message = new ZallezoPlatformMessage("mediacenter", "ZallezoMediaCenterAPI", "getMultiMediaList", bytes, null);
            ZallezoPlatformRetMessage retMessage = ZallezoPlatformApiClient.getInstance().call(message);
            IMediaLists mediaLists = gson.fromJson(MsgSerializationUtil.byteArray2str(retMessage.mAttachInfo), IMediaLists.class);
            InvokeResultLogger.logInvokeResult("ZallezoWidgetProxy", retMessage, "getMultiMediaList");
            return mediaLists;
        } catch(Exception e) {
            LogHelper.e("ZallezoWidgetProxy", StringBuilderUtil.createBuilder("playForId catchException: ").append(e.getMessage()).toString());
        }
        return null;
    }

    @Override
    public final IMediaListsEx getMultiMediaListEx() {
        IMediaListsEx mediaListsEx;
        RequestMediaPois pois = new RequestMediaPois();
        Gson gson = new Gson();
        try {
            // An empty RequestMediaPois is encoded as the body; the JSON reply is parsed into
            // IMediaListsEx.
            byte[] bytes = ProtobufProxy.create(RequestMediaPois.class).encode(pois);
            ZallezoPlatformMessage message = new ZallezoPlatformMessage("mediacenter", "ZallezoMediaCenterAPI", "getMultiMediaListExNew", bytes, null);
            ZallezoPlatformRetMessage retMessage = ZallezoPlatformApiClient.getInstance().call(message);
            mediaListsEx = gson.fromJson(MsgSerializationUtil.byteArray2str(retMessage.mAttachInfo), IMediaListsEx.class);
            InvokeResultLogger.logInvokeResult("ZallezoWidgetProxy", retMessage, "getMultiMediaListEx");
            return mediaListsEx;
        } catch(Exception e) {
            LogHelper.e("ZallezoWidgetProxy", StringBuilderUtil.createBuilder("playForId catchException: ").append(e.getMessage()).toString());
        }
        return null;
    }

    @Override
    public final MediaGather getPlayList() {
        try {
            if (!ZallezoMediaCenterProxy.get().isReady()) {
                LogHelper.d("ZallezoWidgetProxy", "getPlayList but not ready");
                return null;
            }
            LogHelper.d("ZallezoWidgetProxy", "getPlayList ");
            // Fetch the widget service binder when it is missing or dead
            if(this.widgetApiSvc == null || !this.widgetApiSvc.asBinder().isBinderAlive()) {
                byte[] bytes = MsgSerializationUtil.str2ByteArray("");
                ZallezoPlatformMessage message = new ZallezoPlatformMessage("mediacenter", "ZallezoMediaCenterAPI", "mediaCenterGetWidgetApi", bytes, null);
                CountDownLatch latch = new CountDownLatch(1);
                ZallezoPlatformApiClient.getInstance().asyncBinderCall(message, new IWidgetSvcCallBack.Stub() {
                    @Override
                    public void getIWidgetSvcCallBack(IMediaCenterWidgetApiSvc widgetSvc) throws RemoteException {
                        cacheWidgetApiSvc(ZallezoWidgetProxy.this, widgetSvc);
                        latch.countDown();
                    }
                });
                latch.await(500L, TimeUnit.MILLISECONDS);
            }

            // A new MediaGather is built on each call, and only its media list is set.
            MediaGather gather = new MediaGather();
            gather.setMediaList(this.widgetApiSvc.getPlayList());
            LogHelper.d("ZallezoWidgetProxy", "getPlayList result = " + gather);
            return gather;
        } catch(Exception e) {
            LogHelper.e("ZallezoWidgetProxy", "getPlayList Exception:" + e);
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public final SourceTypeGather getSourceTypeList() {
        // This empty gather is replaced by the Gson result; after an exception null is returned,
        // not this empty object.
        SourceTypeGather gather = new SourceTypeGather();
        Gson gson = new Gson();
        try {
            // Sends empty-string bytes as the body, together with the caller tag.
            byte[] bytes = MsgSerializationUtil.str2ByteArray("");
            ZallezoPlatformMessage message = new ZallezoPlatformMessage("mediacenter", "ZallezoMediaCenterAPI", "getSourceList", bytes, MsgSerializationUtil.str2ByteArray(getTagPrefix(com.zallezo.sdk.mediacenter.ApplicationHolder.getContext())));
            ZallezoPlatformRetMessage retMessage = ZallezoPlatformApiClient.getInstance().call(message);
            gather = gson.fromJson(MsgSerializationUtil.byteArray2str(retMessage.mAttachInfo), SourceTypeGather.class);
            InvokeResultLogger.logInvokeResult("ZallezoWidgetProxy", retMessage, "getSourceTypeList");
            return gather;
        } catch(Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public final void initCallBack(IReceiveWidgetInfoCallback callback) {
        this.widgetCallback = callback;
        WidgetApiSvcWrapper wrapper = new WidgetApiSvcWrapper(this.widgetCallback);
        this.callbackWrapper = new ExCallbackWrapper();
        String tag = "widget";
        // tag.getBytes() encodes the tag with the platform default charset.
        ZallezoPlatformMessage message = new ZallezoPlatformMessage("mediacenter", "ZallezoMediaCenterAPI", "registerWidgetEx", tag.getBytes(), null);
        // The asyncBinderCall reply is only written into the log line, not checked, and the steps
        // below run whatever it says.
        LogHelper.i("ZallezoWidgetProxy", "initCallBack" + ZallezoPlatformApiClient.getInstance().asyncBinderCall(message, this.callbackWrapper.asBinder()));
        this.callbackWrapper.setListener("WidgetApi", wrapper);
        try {
            // The wrapper is passed here as the IZallezoWidgetApiSvc; only exceptions from this
            // last step are caught.
            this.setWidgetApiSvc(wrapper);
        } catch(Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public final void initWidgetClient(WidgetMethodHandler widgetClient) {
        LogHelper.d("ZallezoWidgetProxy", "initWidgetClient");
        ZallezoPlatformMessage message = new ZallezoPlatformMessage("mediacenter", "ZallezoMediaCenterAPI", "registerWidgetClient", null, null);
        ZallezoPlatformRetMessage retMessage = ZallezoPlatformApiClient.getInstance().asyncBinderCall(message, new IClient.Stub() {
            @Override
            public String call(String methodName, String param, IBinder binder) {
                try {
                    // Each remote call is passed on to widgetClient.handleMethodCall; on
                    // JSONException the exception's message goes back as the reply string in place
                    // of a result.
                    return widgetClient.handleMethodCall(methodName, param);
                } catch (JSONException e) {
                    LogHelper.d("ZallezoWidgetProxy", "initWidgetClient onCall Exception:" + e);
                    e.printStackTrace();
                    return e.getMessage();
                }
            }
        });
        // retMessage may be null, and the log line handles that case explicitly.
        LogHelper.d("ZallezoWidgetProxy", StringBuilderUtil.createBuilder("initWidgetClient res ").append((retMessage == null ? "null" : retMessage.mCode + ":" + retMessage.mMsg)).toString());
    }

    @Override
    public final void onSourceSelected(String packageName, int sourceType) {
        // Uses RequestSourcePois, which carries the package name and source type; the reply is
        // only logged and nothing returns to the caller.
        RequestSourcePois pois = new RequestSourcePois();
        pois.setSourceType(sourceType);
        pois.setPackageName(packageName);
        try {
            byte[] bytes = ProtobufProxy.create(RequestSourcePois.class).encode(pois);
            ZallezoPlatformMessage message = new ZallezoPlatformMessage("mediacenter", "ZallezoMediaCenterAPI", "mediaCenterSourceSelect", bytes, null);
            InvokeResultLogger.logInvokeResult("ZallezoWidgetProxy", ZallezoPlatformApiClient.getInstance().call(message), "onSourceSelected sourceType = " + sourceType);
        } catch(Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public final int selectListMediaPlay(int listId, int sourceType, String uuid) {
        int code = 0;
        // listId, sourceType and uuid go in one RequestMediaPois; the result is mCode, or 0 if the
        // call throws.
        RequestMediaPois pois = new RequestMediaPois();
        pois.setListId(listId);
        pois.setSourceType(sourceType);
        pois.setUuid(uuid);
        try {
            byte[] bytes = ProtobufProxy.create(RequestMediaPois.class).encode(pois);
            ZallezoPlatformMessage message = new ZallezoPlatformMessage("mediacenter", "ZallezoMediaCenterAPI", "selectListMediaPlay", bytes, null);
            ZallezoPlatformRetMessage retMessage = ZallezoPlatformApiClient.getInstance().call(message);
            InvokeResultLogger.logInvokeResult("ZallezoWidgetProxy", retMessage, "selectListMediaPlay");
            code = retMessage.mCode;
        } catch(Exception e) {
            e.printStackTrace();
        }

        return code;
    }

    @Override
    public final void setWidgetApiSvc(IZallezoWidgetApiSvc svc) {
        try {
            // Hands svc's binder to the remote side; a null svc throws in asBinder, and the catch
            // here absorbs it.
            ZallezoPlatformMessage message = new ZallezoPlatformMessage("mediacenter", "ZallezoMediaCenterAPI", "setWidgetApiSvc", null, null);
            InvokeResultLogger.logInvokeResult("ZallezoWidgetProxy", ZallezoPlatformApiClient.getInstance().asyncBinderCall(message, svc.asBinder()), "setWidgetApiSvc");
        } catch(Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public final boolean startMediaPart(MediaAppInfo info) {
        try {
            // info is encoded with ProtobufProxy as the body; the result is a boolean read from
            // mAttachInfo, and false when anything throws.
            byte[] bytes = ProtobufProxy.create(MediaAppInfo.class).encode(info);
            ZallezoPlatformMessage message = new ZallezoPlatformMessage("mediacenter", "ZallezoMediaCenterAPI", "mediaCenterDockStartUp", bytes, null);
            ZallezoPlatformRetMessage retMessage = ZallezoPlatformApiClient.getInstance().call(message);
            InvokeResultLogger.logInvokeResult("ZallezoWidgetProxy", retMessage, "startMediaPart");
            return MsgSerializationUtil.byteArray2boolean(retMessage.mAttachInfo);
        } catch(Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    @Override
    public final void unRegisterWidgetApiSvc(IZallezoWidgetApiSvc svc) {
        try {
            // Counterpart of setWidgetApiSvc: sends svc's binder under setUnWidgetApiSvc, and
            // exceptions are caught the same way.
            ZallezoPlatformMessage message = new ZallezoPlatformMessage("mediacenter", "ZallezoMediaCenterAPI", "setUnWidgetApiSvc", null, null);
            InvokeResultLogger.logInvokeResult("ZallezoWidgetProxy", ZallezoPlatformApiClient.getInstance().asyncBinderCall(message, svc.asBinder()), "setUnWidgetApiSvc");
        } catch(Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Handler on the looper chosen by the constructor, so handleMessage runs on that looper's
     * thread.
     */
    public final class WidgetHandler extends Handler {
        public WidgetHandler(Looper looper) {
            super(looper);
        }

        @Override
        public final void handleMessage(Message msg) {
            // Only what == 1 is handled; messages with any other code have no effect.
            if(msg.what == 1) {
                ZallezoWidgetProxy.this.getClass();
                ZallezoWidgetProxy.this.getClass();
                Intent intent = new Intent("jallatec.xsf.ZALLEZO_ACTION_MEDIA_CENTER_WIDGET_API_SERVICE");
                // The explicit component makes the intent name one service class instead of any
                // component matching the action.
                ComponentName componentName = new ComponentName("jallatec.xsf.mediacenter", "jallatec.xsf.mediacenter.ZallezoMediaCenterService");
                intent.setComponent(componentName);
            }

        }
    }
}
