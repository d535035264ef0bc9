/*
 * Implements the media-control client API by turning each call into a ZallezoPlatformMessage for
 * the "mediacenter" service and sending it through ZallezoPlatformApiClient. The
 * MediaControlClient form of register hands the service a binder stub and blocks briefly for a
 * token. The MediaControlClientV2 form installs a service stub whose asyncCall relays incoming
 * requests to the client and answers through MediaControlClientCallback. The token from the first
 * register is the Object later passed to unregister and requestControlled, which send it back as
 * the call's binder. The screen-status and floating-window methods encode their arguments as a
 * JSON string and only log the reply.
 */
package com.zallezo.sdk.mediacenter.impl;

import android.annotation.SuppressLint;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.zallezo.mediacenter.ITokenCallBack;
import com.zallezo.sdk.base.Singleton;
import com.zallezo.sdk.base.annotation.KeepName;
import com.zallezo.sdk.base.impl.ZallezoPlatformApiClient;
import com.zallezo.sdk.base.internal.IZallezoPlatformCallback;
import com.zallezo.sdk.base.internal.IZallezoSupportService;
import com.zallezo.sdk.base.msg.ZallezoPlatformCallbackMessage;
import com.zallezo.sdk.base.msg.ZallezoPlatformMessage;
import com.zallezo.sdk.base.msg.ZallezoPlatformRetMessage;
import com.zallezo.sdk.base.proto.ProtobufProxy;
import com.zallezo.sdk.base.proto.extension.MsgSerializationUtil;
import com.zallezo.sdk.base.utils.LogHelper;
import com.zallezo.sdk.mediacenter.IMediaCenterClientToken;
import com.zallezo.sdk.mediacenter.IRegisterClientCallBack;
import com.zallezo.sdk.mediacenter.bean.ControllerCallbackResult;
import com.zallezo.sdk.mediacenter.bean.client.RequestMediaControlClientPois;
import com.zallezo.sdk.mediacenter.control.IMediaControlClient;
import com.zallezo.sdk.mediacenter.control.IMediaControlClientToken;
import com.zallezo.sdk.mediacenter.control.IMediaControllerToken;
import com.zallezo.sdk.mediacenter.control.MediaControlClient;
import com.zallezo.sdk.mediacenter.control.MediaControlClientV2;
import com.zallezo.sdk.mediacenter.control.MediaControlClientWrapper;
import com.zallezo.sdk.mediacenter.InvokeResultLogger;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * ZallezoMediaControlClientAPI调用代理
 */
public final class ZallezoMediaControlClientProxy extends ZallezoMediaControlClientAPI {

    /**
     * Holder read by getInstance; create builds the proxy when the Singleton asks for one.
     */
    private static Singleton<ZallezoMediaControlClientProxy> instance = new Singleton<ZallezoMediaControlClientProxy>() {

        @KeepName
        @Override
        public ZallezoMediaControlClientProxy create() {
            return new ZallezoMediaControlClientProxy();
        }
    };

    public static ZallezoMediaControlClientProxy getInstance() {
        return instance.get();
    }

    /**
     * Private, so instances come only through the holder above.
     */
    private ZallezoMediaControlClientProxy() {
    }

    /**
     * Returns the IMediaControlClientToken the service hands back, or null if the media center is
     * not ready, no token arrives within 500 ms, the wait is interrupted, or building or sending
     * the request throws.
     */
    @Override
    public final Object register(String packageName, MediaControlClient mediaControlClient) {
        // Checked first, so nothing is sent and no wait happens while the media center is not
        // ready.
        if (!ZallezoMediaCenterProxy.get().isReady()) {
            LogHelper.d("ZallezoMediaControlClientProxy", "register but not ready");
            return null;
        }
        LogHelper.d("ZallezoMediaControlClientProxy", "register->package=" + packageName + ", mediaControlClient=" + mediaControlClient);
        RequestMediaControlClientPois requestMediaControlClientPois = new RequestMediaControlClientPois(packageName, mediaControlClient, null);
        requestMediaControlClientPois.setPackageName(packageName);
        // One-slot array so the binder callback, which runs on another thread, can hand the token
        // back; the array is also the lock guarding the abandoned flag.
        final IMediaControlClientToken[] tokenHolder = new IMediaControlClientToken[1];
        // Set when the wait ends without a token; a token arriving afterwards is then unregistered.
        final boolean[] abandoned = new boolean[1];
        try {
            byte[] registerClientByte = ProtobufProxy.create(com.zallezo.sdk.mediacenter.bean.client.RequestMediaControlClientPois.class).encode(requestMediaControlClientPois);
            final ZallezoPlatformMessage msg = new ZallezoPlatformMessage("mediacenter",
                    "ZallezoMediaCenterAPI",
                    "controlClientRegisterNew",
                    registerClientByte,
                    null);
            // Released by onClientCallback when a token is stored in time; register waits on it
            // below.
            final CountDownLatch downLatch = new CountDownLatch(1);
            // The service calls back through this stub: getMediaClient exposes the caller's client
            // wrapped for IPC, and getRegister supplies the token callback. The return value of
            // this call is not used; the token arrives only through the callback.
            ZallezoPlatformApiClient.getInstance().asyncBinderCall(msg, new IRegisterClientCallBack.Stub() {
                @Override
                public IMediaControlClient getMediaClient() throws RemoteException {
                    // Each call builds a new wrapper around the same client.
                    return new MediaControlClientWrapper(mediaControlClient);
                }

                @Override
                public ITokenCallBack getRegister() throws RemoteException {
                    // Only onClientCallback acts; the other two token callbacks are empty.
                    return (ITokenCallBack) new ITokenCallBack.Stub() {
                        @Override
                        @SuppressLint("LongLogTag")
                        public void onCallback(IMediaCenterClientToken iToken) throws RemoteException {
                        }

                        @Override
                        @SuppressLint("LongLogTag")
                        public void onClientCallback(IMediaControlClientToken iClientToken) throws RemoteException {
                            Log.e("ZallezoMediaControlClientProxy", "----------->ITokenCallBack New token=" + iClientToken);
                            boolean late;
                            // The flag check and the store use the same lock register uses to
                            // decide, so an arriving token is either seen by register or, once
                            // register has given up, unregistered.
                            synchronized (tokenHolder) {
                                late = abandoned[0];
                                if (!late) {
                                    tokenHolder[0] = iClientToken;
                                }
                            }
                            if (late) {
                                // Releases a registration whose token the caller never received,
                                // with the synchronous unregister call made on this callback
                                // thread.
                                ZallezoMediaControlClientProxy.this.unregister(iClientToken);
                                return;
                            }
                            // Counted down only for a stored token, waking register before its 500
                            // ms limit.
                            downLatch.countDown();
                        }

                        @Override
                        @SuppressLint("LongLogTag")
                        public void onControllerCallback(IMediaControllerToken iControllerToken) throws RemoteException {
                        }
                    }.asBinder();
                }
            });
            try {
                // Waits at most 500 ms. On a timeout the holder may still be null.
                downLatch.await(500, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                // An interrupt ends the wait early and is then handled like a timeout.
                e.printStackTrace();
            }
            // A token that arrives after the wait ends is unregistered instead of being returned.
            synchronized (tokenHolder) {
                // Marking abandoned in the same block that reads the holder closes the gap between
                // the timeout and a callback arriving just after it.
                abandoned[0] = tokenHolder[0] == null;
                return tokenHolder[0];
            }
        } catch (Exception e) {
            // Encoding or sending failures end here, and register returns null.
            LogHelper.e("ZallezoMediaControlClientProxy", "register Exception:" + e);
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns null on every path; the client is reached later through incoming asyncCall requests,
     * not through a token. Unlike the other register, it does not check readiness first.
     */
    @Override
    public final Object register(String packageName, MediaControlClientV2 mediaControlClient) {
        // The payload is only the package name as a string.
        byte[] data = MsgSerializationUtil.str2ByteArray(packageName);

        ZallezoPlatformMessage msg = new ZallezoPlatformMessage("mediacenter",
                "ZallezoMediaCenterAPI",
                "controlClientRegisterv2",
                data,
                null);
        // The service calls back through this stub; only asyncCall does work, and the other two
        // methods answer null.
        ZallezoPlatformApiClient.getInstance().asyncBinderCall(msg, new IZallezoSupportService.Stub() {
            @Override
            public ZallezoPlatformRetMessage asyncBinderCall(ZallezoPlatformMessage msg, IBinder binder) {
                return null;
            }

            @Override
            public ZallezoPlatformRetMessage asyncCall(ZallezoPlatformMessage msg, IZallezoPlatformCallback callback) {

                try {
                    // The method name and its string-decoded parameters go to the client; the
                    // MediaControlClientCallback built from this message and callback carries the
                    // client's answer back later.
                    mediaControlClient.onMethod(msg.mMethod, MsgSerializationUtil.byteArray2str(msg.mMethodParam), new MediaControlClientCallback(msg, callback));
                } catch (Exception exception) {
                    // A client that throws gets a code 500 reply carrying the exception text, so
                    // the platform still receives an answer.
                    LogHelper.e("ZallezoMediaControlClientProxy", "MediaControlClientV2  call ProtocolBufferException " + exception);
                    ControllerCallbackResult callbackResult = new ControllerCallbackResult(500, exception.getMessage());
                    try {
                        callback.onCall(new ZallezoPlatformCallbackMessage(msg.mMethod, ProtobufProxy.create(ControllerCallbackResult.class).encode(callbackResult), null));
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    exception.printStackTrace();
                }
                // The real answer travels through callback, so the direct return is null.
                return null;
            }

            @Override
            public ZallezoPlatformRetMessage call(ZallezoPlatformMessage msg) {
                return null;
            }
        });

        return null;
    }

    /**
     * Sends the token's binder as the call's binder with an empty string payload and reads the
     * service's boolean answer from mAttachInfo. Only IOException is caught and turned into false;
     * an argument that is not an IMediaControlClientToken makes the cast throw ClassCastException
     * to the caller.
     */
    @Override
    public final boolean unregister(Object ControlClientTokenValue) {
        try {
            byte[] data = MsgSerializationUtil.str2ByteArray("");
            ZallezoPlatformMessage msg = new ZallezoPlatformMessage("mediacenter",
                    "ZallezoMediaCenterAPI",
                    "controlClientUnregister",
                    data, null);

            IMediaControlClientToken mediaControlClientToken = (IMediaControlClientToken) ControlClientTokenValue;
            ZallezoPlatformRetMessage retMsg = ZallezoPlatformApiClient.getInstance().asyncBinderCall(msg, mediaControlClientToken.asBinder());

            final boolean successful = MsgSerializationUtil.byteArray2boolean(retMsg.mAttachInfo);
            InvokeResultLogger.logInvokeResult("ZallezoMediaControlClientProxy", retMsg, "unregister" + " token = " + ControlClientTokenValue);
            return successful;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Same shape as unregister under the "controlClientrequestControlled" method: the token
     * travels as the binder and the boolean answer comes from mAttachInfo.
     */
    @Override
    public final boolean requestControlled(Object ControlClientTokenValue) {
        try {
            byte[] data = MsgSerializationUtil.str2ByteArray("");
            ZallezoPlatformMessage msg = new ZallezoPlatformMessage("mediacenter",
                    "ZallezoMediaCenterAPI",
                    "controlClientrequestControlled",
                    data, null);

            IMediaControlClientToken mediaControlClientToken = (IMediaControlClientToken) ControlClientTokenValue;
            ZallezoPlatformRetMessage retMsg = ZallezoPlatformApiClient.getInstance().asyncBinderCall(msg, mediaControlClientToken.asBinder());

            InvokeResultLogger.logInvokeResult("ZallezoMediaControlClientProxy", retMsg, "MediaControlClientRequestControlled");
            return MsgSerializationUtil.byteArray2boolean(retMsg.mAttachInfo);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Sends both package names as JSON, e.g. ("a", "b") sends defPackage "b" and srcPackage "a".
     */
    @Override
    public final void requestUpdateScreenStatus(String selfPackage, String packageName) {
        try {

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("defPackage", packageName);// 配置android package
            jsonObject.put("srcPackage", selfPackage);// 投屏app

            byte[] data = MsgSerializationUtil.str2ByteArray(jsonObject.toString());
            ZallezoPlatformMessage msg = new ZallezoPlatformMessage("mediacenter",
                    "ZallezoMediaCenterAPI",
                    "mediaCenterRequestUpdateScreenStatus",
                    data, null);

            // Uses the synchronous call, unlike the registration paths; the reply is only logged,
            // and any exception, including a JSON error, is swallowed.
            ZallezoPlatformRetMessage retMsg = ZallezoPlatformApiClient.getInstance().call(msg);
            InvokeResultLogger.logInvokeResult("ZallezoMediaControlClientProxy", retMsg, "requestUpdateScreenStatus");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same JSON-then-call pattern, with the keys packageName, selfPackageName and the int mode;
     * nothing reports the result to the caller.
     */
    @Override
    public final void setFloatViewShowMode(String selfPackage, String packageName, int mode) {
        LogHelper.e("ZallezoMediaControlClientProxy", "setFloatViewShowMode  mode = " + mode + " selfPackageName = " + selfPackage + " packageName = " + packageName);
        try {

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("packageName", packageName);//需要悬浮窗的包名
            jsonObject.put("selfPackageName", selfPackage);//当前实现悬浮窗功能的包名
            jsonObject.put("mode", mode);//显示模式

            byte[] data = MsgSerializationUtil.str2ByteArray(jsonObject.toString());
            ZallezoPlatformMessage msg = new ZallezoPlatformMessage("mediacenter",
                    "ZallezoMediaCenterAPI",
                    "mediaCenterSetFloatViewShowMode",
                    data, null);

            ZallezoPlatformRetMessage retMsg = ZallezoPlatformApiClient.getInstance().call(msg);
            InvokeResultLogger.logInvokeResult("ZallezoMediaControlClientProxy", retMsg, "requestUpdateScreenStatus");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds visiable and displayId to the two package names; both ints are sent as given, with no
     * range check.
     */
    @Override
    public final void setFloatViewVisibility(int visiable, int displayId, String selfPackage, String packageName) {
        LogHelper.e("ZallezoMediaControlClientProxy", "setFloatViewVisibility  visiable = " + visiable + " displayId = " + displayId + " selfPackageName = " + selfPackage + " packageName = " + packageName);
        try {

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("packageName", packageName);//需要悬浮窗的包名
            jsonObject.put("selfPackageName", selfPackage);//当前实现悬浮窗功能的包名
            jsonObject.put("visiable", visiable);//显示模式
            jsonObject.put("displayId", displayId);

            byte[] data = MsgSerializationUtil.str2ByteArray(jsonObject.toString());
            ZallezoPlatformMessage msg = new ZallezoPlatformMessage("mediacenter",
                    "ZallezoMediaCenterAPI",
                    "mediaCenterSetFloatViewVisibility",
                    data, null);

            ZallezoPlatformRetMessage retMsg = ZallezoPlatformApiClient.getInstance().call(msg);
            InvokeResultLogger.logInvokeResult("ZallezoMediaControlClientProxy", retMsg, "requestUpdateScreenStatus");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the same defPackage and srcPackage payload as requestUpdateScreenStatus, but sends it
     * under mediaCenterRequestUpdateScreenVideoMessage.
     */
    @Override
    public final void requestUpdateScreenVideoMessage(String selfPackage, String packageName) {
        try {

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("defPackage", packageName);// 配置android package
            jsonObject.put("srcPackage", selfPackage);// 投屏app

            byte[] data = MsgSerializationUtil.str2ByteArray(jsonObject.toString());
            ZallezoPlatformMessage msg = new ZallezoPlatformMessage("mediacenter",
                    "ZallezoMediaCenterAPI",
                    "mediaCenterRequestUpdateScreenVideoMessage",
                    data, null);

            ZallezoPlatformRetMessage retMsg = ZallezoPlatformApiClient.getInstance().call(msg);
            InvokeResultLogger.logInvokeResult("ZallezoMediaControlClientProxy", retMsg, "requestUpdateScreenVideoMessage");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
