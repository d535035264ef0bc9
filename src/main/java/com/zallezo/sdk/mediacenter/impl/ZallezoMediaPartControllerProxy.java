/*
 * Client-side proxy that turns each media-center operation into a ZallezoPlatformMessage for
 * module "mediacenter" and interface ZallezoMediaCenterAPI, with arguments encoded by
 * ProtobufProxy or MsgSerializationUtil, and sends it through the shared ZallezoPlatformApiClient.
 * Blocking methods read their answer from the returned message: a boolean or int decoded from
 * mAttachInfo, a decoded MediaAppGather, or the status code in mRetMsg. Asynchronous methods pass
 * a binder callback to asyncCall or asyncBinderCall and report results through it. getTabInfo
 * turns such a callback back into a blocking call with a latch. The class is used through its
 * single instance from getInstance and keeps no per-call state, and failures are mostly logged and
 * mapped to false, -1, 0 or null instead of being thrown.
 */
package com.zallezo.sdk.mediacenter.impl;

import android.os.RemoteException;
import android.text.TextUtils;

import com.zallezo.sdk.base.Singleton;
import com.zallezo.sdk.base.annotation.KeepName;
import com.zallezo.sdk.base.impl.ZallezoPlatformApiClient;
import com.zallezo.sdk.base.internal.IZallezoPlatformCallback;
import com.zallezo.sdk.base.msg.ServiceRetMessage;
import com.zallezo.sdk.base.msg.ZallezoPlatformCallbackMessage;
import com.zallezo.sdk.base.msg.ZallezoPlatformMessage;
import com.zallezo.sdk.base.msg.ZallezoPlatformRetMessage;
import com.zallezo.sdk.base.proto.ProtobufProxy;
import com.zallezo.sdk.base.proto.extension.MsgSerializationUtil;
import com.zallezo.sdk.base.utils.LogHelper;
import com.zallezo.sdk.mediacenter.IMediaPartInfoCallBack;
import com.zallezo.sdk.mediacenter.bean.ChangeAppRequest;
import com.zallezo.sdk.mediacenter.bean.ChangeAppRequestWithDisplay;
import com.zallezo.sdk.mediacenter.bean.IMediaPartGather;
import com.zallezo.sdk.mediacenter.bean.IMediaPartTotal;
import com.zallezo.sdk.mediacenter.bean.MediaAppGather;
import com.zallezo.sdk.mediacenter.bean.MediaAppInfo;
import com.zallezo.sdk.mediacenter.bean.OperationAsyncResp;
import com.zallezo.sdk.mediacenter.bean.OperationEvent;
import com.zallezo.sdk.mediacenter.bean.client.OnWidgetCtrlOpPois;
import com.zallezo.sdk.mediacenter.bean.client.RequestMediaPartControllerPois;
import com.zallezo.sdk.mediacenter.bean.client.RequestMediaPartControllerPoisV2;
import com.zallezo.sdk.mediacenter.callback.BaseCallback;
import com.zallezo.sdk.mediacenter.callback.OnWidgetCtrlOpCallback;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * 多媒体能力
 * 业务功能：改变媒体、播放/暂停媒体、媒体广告点击跳转、获取数据Tab、注册Tab监听
 */
public final class ZallezoMediaPartControllerProxy extends ZallezoMediaPartControllerAPI {
    /**
     * Log tag used by every LogHelper call in this class.
     */
    private static final String TAG = "ZallezoMediaPartControllerProxy";

    /**
     * Module name under which every request of this class is sent, always paired with the
     * interface name ZallezoMediaCenterAPI.
     */
    private static final String MODULE_NAME = "mediacenter";

    /**
     * Holds the single instance; its create() is the only place the private constructor is called,
     * and getInstance reads the instance back through get().
     */
    private static Singleton<ZallezoMediaPartControllerProxy> instanceHolder = new Singleton<ZallezoMediaPartControllerProxy>() {
        @KeepName
        @Override
        public ZallezoMediaPartControllerProxy create() {
            return new ZallezoMediaPartControllerProxy();
        }
    };

    /**
     * Private so that callers cannot build their own copies and must go through getInstance.
     */
    private ZallezoMediaPartControllerProxy() {
    }

    /**
     * Entry point for callers; returns the instance held by instanceHolder.
     */
    public static ZallezoMediaPartControllerProxy getInstance() {
        return instanceHolder.get();
    }

    /**
     * 请求前台切换Tab接口
     *
     * @param mediaAppInfo 前台切换Tab源数据
     * @return boolean false:失败 true:成功
     */
    @Override
    @Deprecated
    public boolean changeApp(MediaAppInfo mediaAppInfo) {
        // Stays false unless the remote call succeeds, so any exception, including one from
        // encoding, gives a false result after the log line.
        boolean result = false;
        try {
            byte[] data = ProtobufProxy.create(MediaAppInfo.class).encode(mediaAppInfo);

            ZallezoPlatformMessage msg = new ZallezoPlatformMessage(MODULE_NAME, "ZallezoMediaCenterAPI", "mediaCenterMediaPartStartUp",
                    data, null);
            ZallezoPlatformRetMessage pois = ZallezoPlatformApiClient.getInstance().call(msg);
            // The service's boolean answer is carried as bytes in mAttachInfo and converted back
            // with byteArray2boolean.
            result = MsgSerializationUtil.byteArray2boolean(pois.mAttachInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogHelper.d(TAG, "changeApp->appInfo=" + mediaAppInfo + ", result=" + result);
        return result;
    }

    /**
     * Wraps the app info and its "from" value in a ChangeAppRequest and returns the service status
     * code from mRetMsg rather than a boolean.
     */
    @Override
    public int changeApp(MediaAppInfo mediaAppInfo, int from) {
        ChangeAppRequest changeApp = new ChangeAppRequest();
        changeApp.mediaAppInfo = mediaAppInfo;
        changeApp.from = from;

        try {
            ZallezoPlatformMessage msg = new ZallezoPlatformMessage(MODULE_NAME, "ZallezoMediaCenterAPI",
                    "mediaCenterMediaPartStartUpFrom",
                    ProtobufProxy.create(ChangeAppRequest.class).encode(changeApp), null);
            ZallezoPlatformRetMessage pois = ZallezoPlatformApiClient.getInstance().call(msg);
            // Both the returned message and its mRetMsg are checked, so a missing reply or missing
            // status falls through to the -1 result instead of throwing.
            if (pois != null) {
                ServiceRetMessage retMsg = pois.mRetMsg;
                if (retMsg != null) {
                    return retMsg.mCode;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // -1 is returned when the reply or its status is missing or any exception was caught.
        return -1;
    }

    /**
     * Display-aware variant: a displayId of 0 is handled by the two-argument method, any other id
     * goes through the WithDisplayId request.
     */
    @Override
    public int changeApp(MediaAppInfo mediaAppInfo, int from, int displayId) {
        // Example: changeApp(info, 2, 0) sends mediaCenterMediaPartStartUpFrom with from=2, while
        // changeApp(info, 2, 1) sends mediaCenterMediaPartStartUpWithDisplayId with from=2 and
        // displayId=1.
        if (displayId == 0) {
            return changeApp(mediaAppInfo, from);
        }
        // Same fields as ChangeAppRequest plus the display id, encoded with its own ProtobufProxy
        // schema.
        ChangeAppRequestWithDisplay changeAppRequestWithDisplay = new ChangeAppRequestWithDisplay();
        changeAppRequestWithDisplay.mediaAppInfo = mediaAppInfo;
        changeAppRequestWithDisplay.from = from;
        changeAppRequestWithDisplay.displayId = displayId;

        try {
            ZallezoPlatformMessage msg = new ZallezoPlatformMessage(MODULE_NAME, "ZallezoMediaCenterAPI",
                    "mediaCenterMediaPartStartUpWithDisplayId",
                    ProtobufProxy.create(ChangeAppRequestWithDisplay.class).encode(changeAppRequestWithDisplay), null);
            ZallezoPlatformRetMessage pois = ZallezoPlatformApiClient.getInstance().call(msg);
            if (pois != null) {
                ServiceRetMessage retMsg = pois.mRetMsg;
                if (retMsg != null) {
                    return retMsg.mCode;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Same -1 result as the two-argument overload when no status arrives or an exception is
        // caught.
        return -1;
    }

    /**
     * 全局控制暂停
     *
     * @param dataType         数据类型
     * @param iMediaPartGather 媒体的分类信息
     * @return boolean false:失败 true:成功
     */
    @Override
    public boolean ctrlMediaPartPause(int dataType, IMediaPartGather iMediaPartGather) {
        LogHelper.d(TAG, "ctrlMediaPartPause->dataType=" + dataType + ", iMediaPartGather=" + iMediaPartGather);
        // The request reuses RequestMediaPartControllerPois, filling only data type, uuid and
        // playing list id; fields such as url and package name stay unset.
        RequestMediaPartControllerPois controllerPois = new RequestMediaPartControllerPois();
        controllerPois.setDataType(dataType);
        // Runs before the try block, so iMediaPartGather must be non-null; a null here throws out
        // of the method.
        controllerPois.setUuid(iMediaPartGather.getUuid());
        controllerPois.setListId(iMediaPartGather.getPlayingMediaListId());
        try {
            ZallezoPlatformMessage msg = new ZallezoPlatformMessage(MODULE_NAME, "ZallezoMediaCenterAPI",
                    "mediaCenterMediaPartCtrlPause",
                    ProtobufProxy.create(RequestMediaPartControllerPois.class).encode(controllerPois), null);
            ZallezoPlatformRetMessage pois = ZallezoPlatformApiClient.getInstance().call(msg);
            // The service's boolean answer is decoded from mAttachInfo and returned directly.
            return MsgSerializationUtil.byteArray2boolean(pois.mAttachInfo);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 全局控制播放
     *
     * @param dataType         数据类型
     * @param iMediaPartGather 媒体的分类信息
     * @return boolean false:失败 true:成功
     */
    @Override
    public boolean ctrlMediaPartPlay(int dataType, IMediaPartGather iMediaPartGather) {
        LogHelper.d(TAG, "ctrlMediaPartPlay->dataType=" + dataType + ", iMediaPartGather=" + iMediaPartGather);
        // Built the same way as in ctrlMediaPartPause; only the method id sent to the service
        // differs.
        RequestMediaPartControllerPois controllerPois = new RequestMediaPartControllerPois();
        controllerPois.setDataType(dataType);
        controllerPois.setUuid(iMediaPartGather.getUuid());
        controllerPois.setListId(iMediaPartGather.getPlayingMediaListId());
        try {
            ZallezoPlatformMessage msg = new ZallezoPlatformMessage(MODULE_NAME, "ZallezoMediaCenterAPI",
                    "mediaCenterMediaPartCtrlPlay",
                    ProtobufProxy.create(RequestMediaPartControllerPois.class).encode(controllerPois), null);
            ZallezoPlatformRetMessage pois = ZallezoPlatformApiClient.getInstance().call(msg);
            // Boolean answer decoded from mAttachInfo; only an IOException leads to the false
            // fallback below.
            return MsgSerializationUtil.byteArray2boolean(pois.mAttachInfo);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 单独控制列表暂停
     *
     * @param dataType 数据类型
     * @param listId   媒体列表Id
     * @return boolean false:失败 true:成功
     */
    @Override
    public boolean ctrlMediaListPause(int dataType, String listId) {
        LogHelper.d(TAG, "ctrlMediaListPause->dataType=" + dataType + ", listId=" + listId);
        // Per-list control sends only data type and list id; no uuid is taken, so no
        // IMediaPartGather is needed.
        RequestMediaPartControllerPois controllerPois = new RequestMediaPartControllerPois();
        controllerPois.setDataType(dataType);
        // listId is passed as given, without an empty or null check.
        controllerPois.setListId(listId);
        try {
            ZallezoPlatformMessage msg = new ZallezoPlatformMessage(MODULE_NAME, "ZallezoMediaCenterAPI",
                    "mediaCenterMediaPartCtrlListPause",
                    ProtobufProxy.create(RequestMediaPartControllerPois.class).encode(controllerPois), null);
            ZallezoPlatformRetMessage pois = ZallezoPlatformApiClient.getInstance().call(msg);
            return MsgSerializationUtil.byteArray2boolean(pois.mAttachInfo);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 单独控制列表播放
     *
     * @param dataType 数据类型
     * @param listId   媒体列表Id
     * @return boolean false:失败 true:成功
     */
    @Override
    public boolean ctrlMediaListPlay(int dataType, String listId) {
        LogHelper.d(TAG, "ctrlMediaListPlay->dataType=" + dataType + ", listId=" + listId);
        // Same payload shape as ctrlMediaListPause, sent under the list-play method id.
        RequestMediaPartControllerPois controllerPois = new RequestMediaPartControllerPois();
        controllerPois.setDataType(dataType);
        controllerPois.setListId(listId);
        try {
            ZallezoPlatformMessage msg = new ZallezoPlatformMessage(MODULE_NAME, "ZallezoMediaCenterAPI",
                    "mediaCenterMediaPartCtrlListPlay",
                    ProtobufProxy.create(RequestMediaPartControllerPois.class).encode(controllerPois), null);
            ZallezoPlatformRetMessage pois = ZallezoPlatformApiClient.getInstance().call(msg);
            return MsgSerializationUtil.byteArray2boolean(pois.mAttachInfo);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 媒体广告点击跳转
     *
     * @param packageName 包名
     * @param url         跳转地址
     * @return boolean false:失败 true:成功
     */
    @Override
    public boolean bannerClick(String packageName, String url) {
        LogHelper.d(TAG, "bannerClick->packageName=" + packageName + ", url=" + url);
        // Banner clicks reuse the controller request type but fill only url and package name; data
        // type, uuid and list id stay unset.
        RequestMediaPartControllerPois controllerPois = new RequestMediaPartControllerPois();
        controllerPois.setUrl(url);
        controllerPois.setPackAgeName(packageName);
        try {
            ZallezoPlatformMessage msg = new ZallezoPlatformMessage(MODULE_NAME, "ZallezoMediaCenterAPI",
                    "mediaCenterMediaPartBannerClick",
                    ProtobufProxy.create(RequestMediaPartControllerPois.class).encode(controllerPois), null);
            ZallezoPlatformRetMessage pois = ZallezoPlatformApiClient.getInstance().call(msg);
            return MsgSerializationUtil.byteArray2boolean(pois.mAttachInfo);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取播放源
     *
     * @return MediaAppGather 多媒体源集
     */
    @Override
    public MediaAppGather getMediaPartApp() {
        // Stays null when the call fails with an IOException, so callers must handle a null source
        // set.
        MediaAppGather mediaAppGather = null;
        try {
            byte[] data = MsgSerializationUtil.str2ByteArray("");
            ZallezoPlatformMessage msg = new ZallezoPlatformMessage(MODULE_NAME, "ZallezoMediaCenterAPI",
                    "mediaCenterMediaPartGetSourceType", data, null);
            ZallezoPlatformRetMessage pois = ZallezoPlatformApiClient.getInstance().call(msg);
            // The reply's mAttachInfo holds an encoded MediaAppGather and is decoded with its
            // ProtobufProxy schema.
            mediaAppGather = ProtobufProxy.create(MediaAppGather.class).decode(pois.mAttachInfo);
        } catch (IOException e) {
            e.printStackTrace();
        }
        LogHelper.d(TAG, "getMediaPartApp->mediaAppGather=" + mediaAppGather);
        return mediaAppGather;
    }

    /**
     * 获取多媒体源中的数据Tab
     *
     * @return TabId
     */
    @Override
    public int getTabId() {
        // Returned unchanged as 0 if the call fails with an IOException.
        int tabId = 0;
        try {
            byte[] data = MsgSerializationUtil.str2ByteArray("");
            ZallezoPlatformMessage msg = new ZallezoPlatformMessage(MODULE_NAME, "ZallezoMediaCenterAPI",
                    "mediaCenterMediaPartGetTabId", data, null);
            ZallezoPlatformRetMessage pois = ZallezoPlatformApiClient.getInstance().call(msg);
            // The tab id comes back as bytes in mAttachInfo and is converted with byteArray2int.
            tabId = MsgSerializationUtil.byteArray2int(pois.mAttachInfo);
        } catch (IOException e) {
            e.printStackTrace();
        }
        LogHelper.d(TAG, "getTabId->tabId=" + tabId);
        return tabId;
    }

    /**
     * 根据TAB的Id获取IMediaPartTotal信息，最多等待500毫秒
     *
     * @param tabId TAB的Id
     * @return IMediaPartTotal
     */
    @Override
    public IMediaPartTotal getTabInfo(int tabId) {
        // When the media center proxy reports not ready, no request is sent and null is returned
        // at once.
        boolean ready = ZallezoMediaCenterProxy.get().isReady();
        if (ready) {
            LogHelper.d(TAG, "getTabInfo->tabId=" + tabId);
            // One-element array so the anonymous callback can replace the result; it starts as an
            // empty IMediaPartTotal, which is what the caller gets if no callback arrives in time.
            final IMediaPartTotal[] imMedaTotal = {new IMediaPartTotal()};
            try {
                byte[] params = MsgSerializationUtil.int2ByteArray(tabId);
                // Count of 1: the first onCallback releases the waiting thread.
                CountDownLatch countDownLatch = new CountDownLatch(1);
                ZallezoPlatformMessage msg = new ZallezoPlatformMessage(MODULE_NAME, "ZallezoMediaCenterAPI",
                        "mediaCenterMediaPartGetTabInfo", params, null);
                // The tab id is sent as int bytes, and the answer arrives through this
                // IMediaPartInfoCallBack stub instead of the returned message.
                ZallezoPlatformApiClient.getInstance().asyncBinderCall(msg, new IMediaPartInfoCallBack.Stub() {
                    @Override
                    public void onCallback(int type, IMediaPartTotal iMediaPartTotal) throws RemoteException {
                        imMedaTotal[0] = iMediaPartTotal;
                        countDownLatch.countDown();
                    }
                });
                // Waits at most 500 ms; the await result is not checked, so a timeout simply
                // returns whatever is in the array at that moment.
                countDownLatch.await(500, TimeUnit.MILLISECONDS);
            } catch (Exception e) {
                LogHelper.e(TAG, "getTabInfo Exception:" + e);
                e.printStackTrace();
            }
            // Returns the value the callback delivered, the empty placeholder after a timeout or
            // exception, or null if the service passed null.
            return imMedaTotal[0];
        }
        // Only reached when the ready check failed.
        LogHelper.d(TAG, "getTabInfo but not ready");
        return null;
    }

    /**
     * Non-blocking lookup by package name; the result is delivered later through the caller's
     * callback, and this method returns nothing.
     */
    @Override
    public void getTabInfoAsyncByPackage(String packageName, IMediaPartInfoCallBack callBack) {
        LogHelper.d(TAG, "getTabInfoAsyncByPackage:" + packageName);
        try {
            byte[] data = MsgSerializationUtil.str2ByteArray(packageName);
            ZallezoPlatformMessage msg = new ZallezoPlatformMessage(MODULE_NAME, "ZallezoMediaCenterAPI",
                    "mediaCenterMediaPartGetTabInfoAsync", data, null);
            // The caller's callback binder is handed to the platform client; callBack must be
            // non-null, though a failure here is caught and only logged.
            ZallezoPlatformApiClient.getInstance().asyncBinderCall(msg, callBack.asBinder());
        } catch (Exception e) {
            LogHelper.d(TAG, "getTabInfoAsyncByPackage Exception:" + e);
            e.printStackTrace();
        }
    }

    /**
     * Fire-and-forget event report; the reply from call is ignored.
     */
    @Override
    public void operationEvent(String eventName, String eventValue) {
        LogHelper.d(TAG, "operationEvent " + eventName + "," + eventValue);
        // Both name and value must be non-empty; if either is null or empty, nothing is sent.
        if (TextUtils.isEmpty(eventName) || TextUtils.isEmpty(eventValue)) {
            return;
        }
        try {
            OperationEvent operationEvent = new OperationEvent(eventName, eventValue);
            ZallezoPlatformMessage msg = new ZallezoPlatformMessage(MODULE_NAME, "ZallezoMediaCenterAPI",
                    "mediaCenterMediaPartOperationEvent",
                    ProtobufProxy.create(OperationEvent.class).encode(operationEvent), null);
            // Return value discarded, so callers get no confirmation that the event was delivered.
            ZallezoPlatformApiClient.getInstance().call(msg);
        } catch (Exception e) {
            LogHelper.d(TAG, "operationEvent Exception " + e);
            e.printStackTrace();
        }
    }

    /**
     * Sends a free-form string to the service and reports the outcome through cb's onSucceed or
     * onError.
     */
    @Override
    public void extOperationAsync(String params, BaseCallback<String> cb) {
        LogHelper.d(TAG, "extOperationAsync  " + params);
        // Without a callback there is nowhere to report the outcome, so the request is not sent.
        if (cb == null) {
            LogHelper.e(TAG, "extOperationAsync callback == null");
            return;
        }
        try {
            byte[] data = MsgSerializationUtil.str2ByteArray(params);
            ZallezoPlatformMessage msg = new ZallezoPlatformMessage(MODULE_NAME, "ZallezoMediaCenterAPI",
                    "mediaCenterPartExtOperationAsync", data, null);
            // The answer comes through this IZallezoPlatformCallback stub; the message returned by
            // asyncCall is not used here.
            ZallezoPlatformApiClient.getInstance().asyncCall(msg, new IZallezoPlatformCallback.Stub() {
                @Override
                public void onCall(ZallezoPlatformCallbackMessage callbackMsg) throws RemoteException {
                    // Stays null if decoding mMethodParam fails, which leads to the early return
                    // below.
                    OperationAsyncResp operationAsyncResp = null;
                    try {
                        operationAsyncResp = ProtobufProxy.create(OperationAsyncResp.class)
                                .decode(callbackMsg.mMethodParam);
                    } catch (IOException e) {
                        LogHelper.e(TAG, "extOperationAsync onCall IOException " + e);
                        e.printStackTrace();
                    }
                    // On a decode failure neither onSucceed nor onError is called, so cb hears
                    // nothing.
                    if (operationAsyncResp == null) {
                        LogHelper.e(TAG, "extOperationAsync onCall but resp == null");
                        return;
                    }
                    // Code 200 is treated as success and passes the data string to onSucceed; any
                    // other code, for example 500, goes to onError with that code and the message
                    // text.
                    if (operationAsyncResp.getCode() == 200) {
                        LogHelper.d(TAG, "extOperationAsync onSucceed " + operationAsyncResp.getData());
                        cb.onSucceed(operationAsyncResp.getData());
                    } else {
                        LogHelper.d(TAG, "extOperationAsync onError " + operationAsyncResp.getCode() + "," + operationAsyncResp.getMsg());
                        cb.onError(operationAsyncResp.getCode(), operationAsyncResp.getMsg());
                    }
                }
            });
        } catch (Exception e) {
            LogHelper.e(TAG, "extOperationAsync Exception " + e);
            e.printStackTrace();
        }
    }

    /**
     * Widget variant of pause: returns the immediate boolean from the service and later reports
     * the widget operation result through onWidgetCtrlOpCallback.
     */
    @Override
    public boolean ctrlMediaPartPause(int from, int displayId, int dataType, IMediaPartGather iMediaPartGather,
                                      OnWidgetCtrlOpCallback onWidgetCtrlOpCallback) {
        LogHelper.d(TAG, "ctrlMediaPartPause->dataType=" + dataType + "from=" + from + ", displayId=" + displayId
                + ", iMediaPartGather=" + iMediaPartGather);
        // The V2 request adds from and displayId to the data type, uuid and list id used by the
        // older pause request.
        RequestMediaPartControllerPoisV2 poisV2 = new RequestMediaPartControllerPoisV2();
        poisV2.setDataType(dataType);
        poisV2.setUuid(iMediaPartGather.getUuid());
        poisV2.setListId(iMediaPartGather.getPlayingMediaListId());
        poisV2.setFrom(from);
        poisV2.setDisplayId(displayId);
        String methodId = "mediaCenterMediaPartCtrlPauseV2";
        try {
            byte[] params = ProtobufProxy.create(RequestMediaPartControllerPoisV2.class).encode(poisV2);
            ZallezoPlatformMessage msg = new ZallezoPlatformMessage(MODULE_NAME, "ZallezoMediaCenterAPI",
                    methodId, params, null);
            // asyncCall yields both an immediate reply, used for the return value, and a later
            // onCall with the operation outcome.
            ZallezoPlatformRetMessage pois = ZallezoPlatformApiClient.getInstance().asyncCall(msg, new IZallezoPlatformCallback.Stub() {
                @Override
                public void onCall(ZallezoPlatformCallbackMessage zallezoPlatformCallbackMessage) throws RemoteException {
                    // The callback payload is decoded as OnWidgetCtrlOpPois and its code and
                    // message are forwarded; an IOException while decoding is printed and the
                    // widget callback is not called.
                    OnWidgetCtrlOpPois response = null;
                    try {
                        response = ProtobufProxy.create(OnWidgetCtrlOpPois.class)
                                .decode(zallezoPlatformCallbackMessage.mMethodParam);
                        onWidgetCtrlOpCallback.onWidgetCtrlOp(response.getCode(), response.getMessage());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            });
            // This boolean comes from the immediate reply and can be returned before onCall runs.
            return MsgSerializationUtil.byteArray2boolean(pois.mAttachInfo);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Widget variant of play; same flow as the V2 pause method, sent under the play method id.
     */
    @Override
    public boolean ctrlMediaPartPlay(int from, int displayId, int dataType, IMediaPartGather iMediaPartGather,
                                     OnWidgetCtrlOpCallback onWidgetCtrlOpCallback) {
        LogHelper.d(TAG, "ctrlMediaPartPlay->dataType=" + dataType + "from=" + from + ", displayId=" + displayId
                + ", iMediaPartGather=" + iMediaPartGather);
        // Same V2 payload as the pause variant: data type, uuid, list id, from and displayId.
        RequestMediaPartControllerPoisV2 poisV2 = new RequestMediaPartControllerPoisV2();
        poisV2.setDataType(dataType);
        poisV2.setUuid(iMediaPartGather.getUuid());
        poisV2.setListId(iMediaPartGather.getPlayingMediaListId());
        poisV2.setFrom(from);
        poisV2.setDisplayId(displayId);
        String methodId = "mediaCenterMediaPartCtrlPlayV2";
        try {
            byte[] params = ProtobufProxy.create(RequestMediaPartControllerPoisV2.class).encode(poisV2);
            ZallezoPlatformMessage msg = new ZallezoPlatformMessage(MODULE_NAME, "ZallezoMediaCenterAPI",
                    methodId, params, null);
            // As in the pause variant, the immediate reply gives the return value and onCall later
            // reports the widget result.
            ZallezoPlatformRetMessage pois = ZallezoPlatformApiClient.getInstance().asyncCall(msg, new IZallezoPlatformCallback.Stub() {
                @Override
                public void onCall(ZallezoPlatformCallbackMessage zallezoPlatformCallbackMessage) throws RemoteException {
                    OnWidgetCtrlOpPois response = null;
                    try {
                        response = ProtobufProxy.create(OnWidgetCtrlOpPois.class)
                                .decode(zallezoPlatformCallbackMessage.mMethodParam);
                        onWidgetCtrlOpCallback.onWidgetCtrlOp(response.getCode(), response.getMessage());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            });
            // Immediate boolean from mAttachInfo; the widget outcome arrives separately through
            // onWidgetCtrlOpCallback.
            return MsgSerializationUtil.byteArray2boolean(pois.mAttachInfo);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 注册监听回调
     * 特殊说明：监听范围IMediaPartTotal，【监听后请务必在适当的时机进行反注册】
     *
     * @param callBack 回调
     */
    @Override
    public void registerCallBack(IMediaPartInfoCallBack callBack) {
        // The request carries only the callback's binder and an encoded empty string; callBack
        // must be non-null, though a failure is caught and printed.
        LogHelper.d(TAG, "registerCallback->callBack=" + callBack);
        try {
            byte[] data = MsgSerializationUtil.str2ByteArray("");
            ZallezoPlatformMessage msg = new ZallezoPlatformMessage(MODULE_NAME, "ZallezoMediaCenterAPI",
                    "mediaCenterRegisterMediaPart", data, null);
            // Once registered, updates arrive through this binder until unRegisterCallBack is
            // called with the same callback.
            ZallezoPlatformApiClient.getInstance().asyncBinderCall(msg, callBack.asBinder());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 反注册监听回调
     *
     * @param callBack 回调
     */
    @Override
    public void unRegisterCallBack(IMediaPartInfoCallBack callBack) {
        // Pass the same callback object that was registered, since the only identifying data sent
        // is its binder.
        LogHelper.d(TAG, "unRegisterCallBack->callBack=" + callBack);
        try {
            byte[] data = MsgSerializationUtil.str2ByteArray("");
            ZallezoPlatformMessage msg = new ZallezoPlatformMessage(MODULE_NAME, "ZallezoMediaCenterAPI",
                    "mediaCenterUnRegisterMediaPart", data, null);
            // Uses the same asyncBinderCall path as registration, differing only in the method id;
            // exceptions are printed and not rethrown.
            ZallezoPlatformApiClient.getInstance().asyncBinderCall(msg, callBack.asBinder());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
