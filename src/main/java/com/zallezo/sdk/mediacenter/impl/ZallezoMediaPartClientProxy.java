/*
 * Client-side proxy that turns an app's media-part calls into platform messages for the
 * "mediacenter" module's "ZallezoMediaCenterAPI" and sends them through the shared
 * ZallezoPlatformApiClient. Every public operation first checks that the caller's token is an
 * IMediaCenterClientToken. Most operations then send a one-way message with a binder stub that the
 * remote side calls back later, while updateCurrentTab waits for the returned message. Tab updates
 * convert the app's MediaPartTabInfo tree into I* beans and push them through an
 * IMediaPartClientApiSvc that itself arrives asynchronously, so that method waits briefly on a
 * latch until the service is delivered.
 */
package com.zallezo.sdk.mediacenter.impl;

import android.annotation.SuppressLint;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.zallezo.mediacenter.IBannerClickCallback;
import com.zallezo.sdk.base.Singleton;
import com.zallezo.sdk.base.annotation.KeepName;
import com.zallezo.sdk.base.impl.ZallezoPlatformApiClient;
import com.zallezo.sdk.base.internal.IZallezoPlatformCallback;
import com.zallezo.sdk.base.internal.IZallezoSupportService;
import com.zallezo.sdk.base.msg.ZallezoPlatformCallbackMessage;
import com.zallezo.sdk.base.msg.ZallezoPlatformMessage;
import com.zallezo.sdk.base.msg.ZallezoPlatformRetMessage;
import com.zallezo.sdk.base.proto.extension.MsgSerializationUtil;
import com.zallezo.sdk.base.proto.extension.ProtocolBufferException;
import com.zallezo.sdk.base.utils.LogHelper;
import com.zallezo.sdk.mediacenter.IMediaCenterClientToken;
import com.zallezo.sdk.mediacenter.IMediaPartClientSvcCallBack;
import com.zallezo.sdk.mediacenter.MediaPartBannerGather;
import com.zallezo.sdk.mediacenter.MediaPartFuncGather;
import com.zallezo.sdk.mediacenter.MediaPartGather;
import com.zallezo.sdk.mediacenter.MediaPartInfo;
import com.zallezo.sdk.mediacenter.MediaPartListInfo;
import com.zallezo.sdk.mediacenter.MediaPartTabInfo;
import com.zallezo.sdk.mediacenter.bean.IMediaPartBannerGather;
import com.zallezo.sdk.mediacenter.bean.IMediaPartFuncGather;
import com.zallezo.sdk.mediacenter.bean.IMediaPartGather;
import com.zallezo.sdk.mediacenter.bean.IMediaPartInfo;
import com.zallezo.sdk.mediacenter.bean.IMediaPartListInfo;
import com.zallezo.sdk.mediacenter.bean.IMediaPartTab;
import com.zallezo.sdk.mediacenter.bean.MediaPartClient;
import com.zallezo.sdk.mediacenter.bean.MediaPartTabInfoGather;
import com.zallezo.sdk.mediacenter.callback.BannerClickCallback;
import com.zallezo.sdk.mediacenter.callback.OperationCallback;
import com.zallezo.sdk.mediacenter.StringBuilderUtil;
import com.zallezo.sdk.mediacenter.mediapart.IMediaPartClientApiSvc;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class ZallezoMediaPartClientProxy extends ZallezoMediaPartClientAPI {
    /**
     * Holder whose create() is the only place a proxy is constructed, because the constructor
     * below is private.
     */
    private static Singleton<ZallezoMediaPartClientProxy> instance =
            new Singleton<ZallezoMediaPartClientProxy>() {
                @KeepName
                @Override
                public ZallezoMediaPartClientProxy create() {
                    return new ZallezoMediaPartClientProxy();
                }
            };

    /**
     * Returns the proxy supplied by the Singleton holder rather than building a new one.
     */
    public static ZallezoMediaPartClientProxy getInstance() {
        return instance.get();
    }

    private ZallezoMediaPartClientProxy() {
    }

    /**
     * Last media-part service handed over during updateMediaPartTabInfo; it is written from the
     * binder callback, not by the thread that called the update.
     */
    private IMediaPartClientApiSvc clientApiSvc;

    /**
     * Static setter used from inside the anonymous callback in updateMediaPartTabInfo; it stores
     * the service on the given proxy and returns the same object unchanged.
     */
    public static IMediaPartClientApiSvc setClientApiSvc(ZallezoMediaPartClientProxy proxy, IMediaPartClientApiSvc svc) {
        proxy.clientApiSvc = svc;
        return svc;
    }

    /**
     * Guard shared by every public method. Any token of another type raises
     * IllegalArgumentException before a message is built, and so does null, because instanceof is
     * false for null. The token is logged first, so rejected tokens also appear in the log.
     */
    @SuppressLint({"LongLogTag"})
    private void verifyToken(Object token) {
        Log.e("ZallezoMediaPartClientProxy", "verifyToken: " + token);

        if (token instanceof IMediaCenterClientToken)
            return;
        throw new IllegalArgumentException();
    }


    /**
     * Asks the media center for its media-part service and, once the service is delivered to the
     * stub, registers a banner-click listener on it. Each IBannerClickCallback call is forwarded
     * with its message string to the app's BannerClickCallback. The token is cast only inside the
     * callback, after verifyToken has accepted it. Failures while sending are printed and
     * swallowed, so the caller sees no error.
     */
    @Override
    public final void registerBannerClick(Object clientToken, BannerClickCallback callback) {
        verifyToken(clientToken);
        String str = "";
        try {
            ZallezoPlatformMessage msg = new ZallezoPlatformMessage(
                    "mediacenter",
                    "ZallezoMediaCenterAPI",
                    "mediaCenterUpdateMediaPart",
                    MsgSerializationUtil.str2ByteArray(str),
                    null);
            ZallezoPlatformApiClient.getInstance().asyncBinderCall(msg, new IMediaPartClientSvcCallBack.Stub() {
                @Override
                public void getIMediaPartClientSvc(IMediaPartClientApiSvc clientApiSvc) throws RemoteException {
                    // Runs when the remote side delivers the service, as an incoming binder call
                    // rather than on the caller's thread.
                    clientApiSvc.registerBannerClick((IMediaCenterClientToken) clientToken, new IBannerClickCallback.Stub() {
                        @Override
                        public void onCallback(String message) throws android.os.RemoteException {
                            callback.onCallback(message);
                        }
                    });
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Registers the app's MediaPartClient to receive remote method invocations, keyed by id. A
     * null or empty id returns silently after the token check. Otherwise the id is sent as the
     * message payload, and the stub below is the binder the service uses to call back.
     */
    @Override
    public final void registerMediaPartClient(Object token, final String id, final MediaPartClient mediaPartClient) {
        LogHelper.d("ZallezoMediaPartClientProxy", "registerTabInfoClient " + id + " mediaPartClient " + mediaPartClient);
        verifyToken(token);
        if (TextUtils.isEmpty(id))
            return;
        ZallezoPlatformMessage msg = new ZallezoPlatformMessage(
                "mediacenter", "ZallezoMediaCenterAPI", "mediaCenterMediaPartRegClient",
                MsgSerializationUtil.str2ByteArray(id),
                null);
        ZallezoPlatformApiClient.getInstance().asyncBinderCall(msg, new IZallezoSupportService.Stub() {
            @Override
            public ZallezoPlatformRetMessage asyncBinderCall(ZallezoPlatformMessage bMsg, IBinder cb) {
                LogHelper.d("ZallezoMediaPartClientProxy",
                        StringBuilderUtil.createBuilder("mediaPartClient onMethod:").
                                append(bMsg.mMethod).append(" callback ").append(cb).toString());
                try {
                    mediaPartClient.onMethod(bMsg.mMethod, cb);
                } catch (Exception e) {
                    LogHelper.e("ZallezoMediaPartClientProxy",
                            StringBuilderUtil.createBuilder("MediaPartClient onMethod ").
                                    append(bMsg.mMethod).append(" Exception ").append(e).toString());
                    e.printStackTrace();
                }
                return null;
            }

            // The other two entry points of the service interface take no action and return null.
            @Override
            public ZallezoPlatformRetMessage asyncCall(ZallezoPlatformMessage bMsg, IZallezoPlatformCallback cb) {
                return null;
            }

            @Override
            public ZallezoPlatformRetMessage call(ZallezoPlatformMessage bMsg) {
                return null;
            }
        });
    }

    /**
     * Subscribes to operation events for id; as in registerMediaPartClient, a null or empty id is
     * ignored after the token check. It uses asyncCall with a platform callback, so events are
     * pushed to onCall instead of being returned.
     */
    @Override
    public final void registerOperationCallback(Object clientToken, String id, final OperationCallback callBack) {
        LogHelper.d("ZallezoMediaPartClientProxy", "reigsterOperationCallback " + id + " callBack " + callBack);
        verifyToken(clientToken);
        if (TextUtils.isEmpty(id))
            return;

        try {
            ZallezoPlatformMessage msg = new ZallezoPlatformMessage(
                    "mediacenter", "ZallezoMediaCenterAPI", "mediaCenterOperationEvent",
                    MsgSerializationUtil.str2ByteArray(id),
                    null);
            ZallezoPlatformApiClient.getInstance().asyncCall(msg, new IZallezoPlatformCallback.Stub() {
                @Override
                public void onCall(ZallezoPlatformCallbackMessage cbMsg) throws RemoteException {
                    LogHelper.e("ZallezoMediaPartClientProxy", "reigsterOperationCallback onCall ");
                    // Events with no message or no payload are dropped. Otherwise the payload
                    // bytes are decoded back into the string handed to onOperationEvent, and a
                    // decode failure is logged and skips only that event.
                    if ((cbMsg != null) && (cbMsg.mMethodParam != null))
                        try {
                            callBack.onOperationEvent(MsgSerializationUtil.byteArray2str(cbMsg.mMethodParam));
                        } catch (ProtocolBufferException e) {
                            LogHelper.e("ZallezoMediaPartClientProxy",
                                    StringBuilderUtil.createBuilder("reigsterOperationCallback ProtocolBufferException ").
                                            append(e.getMessage()).toString());
                            e.printStackTrace();
                        }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The only method here that waits for a result. The tab id is encoded as bytes, the message is
     * sent with the token's own binder, and the reply's attached bytes are decoded as a boolean.
     * An IOException while encoding or decoding returns false.
     */
    @Override
    public final boolean updateCurrentTab(Object clientToken, int tabId) {
        verifyToken(clientToken);
        try {
            ZallezoPlatformMessage msg = new ZallezoPlatformMessage(
                    "mediacenter", "ZallezoMediaCenterAPI", "mediaCenterUpdateCurrentTabId",
                    MsgSerializationUtil.int2ByteArray(tabId),
                    null);
            ZallezoPlatformRetMessage retMsg =
                    ZallezoPlatformApiClient.getInstance().asyncBinderCall(msg, ((IMediaCenterClientToken) clientToken).asBinder());
            return MsgSerializationUtil.byteArray2boolean(retMsg.mAttachInfo);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Converts the app's tab tree into bean objects and sends the whole list in one call. When the
     * media center proxy reports that it is not ready, the method returns before checking the
     * token, so nothing is sent and no error is raised.
     */
    @SuppressLint({"LongLogTag"})
    @Override
    public final void updateMediaPartTabInfo(Object clientToken, MediaPartTabInfoGather infoGather) {
        if (!ZallezoMediaCenterProxy.get().isReady()) {
            LogHelper.d("ZallezoMediaPartClientProxy", "updateMediaPartTabInfo but not ready");
            return;
        }

        LogHelper.d("ZallezoMediaPartClientProxy",
                "updateMediaPartTabInfo ");
        verifyToken(clientToken);

        // A null or empty tab list leaves mediaPartTabList empty, and that empty list is still
        // sent below. Null tabs are skipped, so the sent list can be shorter than the input.
        List<MediaPartTabInfo> infoList = infoGather.getMediaPartTabInfoList();
        ArrayList<IMediaPartTab> mediaPartTabList = new ArrayList<>();
        if (infoList != null && infoList.size() > 0) {
            for (MediaPartTabInfo tabInfo : infoList) {
                if (tabInfo != null) {
                    Log.d("MediaPartBeanHelper", StringBuilderUtil.createBuilder("getIMediaPartTotal").append(tabInfo.getTabTitle()).toString());
                    IMediaPartTab tabBean = new IMediaPartTab();
                    tabBean.setTabId(tabInfo.getTabId());
                    tabBean.setTabTitle(tabInfo.getTabTitle());
                    tabBean.setPendingIntent(tabInfo.getPendingIntent());

                    // Media lists keep their input order. Each item is copied according to the
                    // data type of its list, read back from listBean, not according to the item
                    // itself.
                    List<MediaPartListInfo> partListInfos = tabInfo.getMediaPartList();
                    ArrayList<IMediaPartListInfo> mediaPartList = new ArrayList<>();

                    for (MediaPartListInfo listInfo : partListInfos) {
                        IMediaPartListInfo listBean = new IMediaPartListInfo();
                        listBean.setMediaListId(listInfo.getMediaListId());
                        listBean.setMediaListTitle(listInfo.getMediaListTitle());
                        // Artwork, deputy artwork and pending intent are set only when present, so
                        // a null leaves the bean's own default in place.
                        if (listInfo.getArtwork() != null)
                            listBean.setArtwork(listInfo.getArtwork());
                        if (listInfo.getDeputyArtwork() != null)
                            listBean.setDeputyArtwork(listInfo.getDeputyArtwork());
                        if (listInfo.getPendingIntent() != null)
                            listBean.setPendingIntent(listInfo.getPendingIntent());
                        listBean.setMediaListDisplayType(listInfo.getMediaPartDisplayType());
                        listBean.setMediaListDataType(listInfo.getMediaPartDataType());

                        ArrayList<IMediaPartInfo> partBeans = new ArrayList<>();
                        // A null item list gives an empty partBeans list rather than null.
                        if (listInfo.getMediaList() != null) {
                            for (MediaPartInfo mediaPartInfo : listInfo.getMediaList()) {
                                IMediaPartInfo info = new IMediaPartInfo();
                                // Data types 0, 2 and 5 copy the item's MediaPartGather, 1 copies
                                // its function gather and 3 copies its banner gather. Any other
                                // type still adds an IMediaPartInfo with none of them set. For
                                // example, a list of type 1 with three items yields three infos,
                                // each holding only an IMediaPartFuncGather.
                                if (listBean.getMediaListDataType() == 0 ||
                                        2 == listBean.getMediaListDataType() ||
                                        5 == listBean.getMediaListDataType()) {
                                    MediaPartGather mediaPartGather = mediaPartInfo.getMediaPartGather();
                                    IMediaPartGather partBean = new IMediaPartGather();
                                    partBean.setUuid(mediaPartGather.getUuid());
                                    partBean.setTitle(mediaPartGather.getTitle());
                                    partBean.setSourceType(mediaPartGather.getSourceType());
                                    partBean.setSubtitle(mediaPartGather.getSubtitle());
                                    partBean.setDescription(mediaPartGather.getDescription());
                                    // Media path and artwork follow the same set-only-when-present
                                    // rule as the list fields, while the other fields are copied
                                    // even when null.
                                    if (mediaPartGather.getMediaPath() != null)
                                        partBean.setMediaPath(mediaPartGather.getMediaPath());
                                    partBean.setLyricContent(mediaPartGather.getLyricContent());
                                    if (mediaPartGather.getArtwork() != null)
                                        partBean.setArtWork(mediaPartGather.getArtwork());
                                    partBean.setPlayingMediaListId(mediaPartGather.getPlayingMediaListId());
                                    Log.d("MediaPartBeanHelper", " IMedia:" + partBean.getUuid() + ", info:" + mediaPartGather.getUuid());
                                    info.setMediaPartGather(partBean);
                                } else if (1 == listBean.getMediaListDataType()) {
                                    MediaPartFuncGather partFunGather = mediaPartInfo.getMediaPartFuncGather();
                                    IMediaPartFuncGather funBean = new IMediaPartFuncGather();
                                    funBean.setFuncId(partFunGather.getFuncId());
                                    funBean.setFuncTitle(partFunGather.getFuncTitle());
                                    funBean.setFuncIcon(partFunGather.getFuncIcon());
                                    funBean.setPendingIntent(partFunGather.getPendingIntent());
                                    info.setMediaPartFuncGather(funBean);
                                } else if (3 == listBean.getMediaListDataType()) {
                                    MediaPartBannerGather bannerGather = mediaPartInfo.getMediaPartBannerGather();
                                    IMediaPartBannerGather bannerBean = new IMediaPartBannerGather();
                                    bannerBean.setPic(bannerGather.getPic());
                                    bannerBean.setUrl(bannerGather.getUrl());
                                    bannerBean.setPendingIntent(bannerGather.getPendingIntent());
                                    info.setMediaPartBannerGather(bannerBean);
                                }
                                partBeans.add(info);
                            }
                        }
                        listBean.setMediaPartList(partBeans);
                        mediaPartList.add(listBean);
                    }

                    tabBean.setMediaPartList(mediaPartList);
                    mediaPartTabList.add(tabBean);
                }
            }
        }
        new Gson();

        try {
            // The payload is an empty string; the request only serves to get the media-part
            // service handed back to the stub below.
            ZallezoPlatformMessage msg = new ZallezoPlatformMessage(
                    "mediacenter",
                    "ZallezoMediaCenterAPI",
                    "mediaCenterUpdateMediaPart",
                    MsgSerializationUtil.str2ByteArray(""),
                    null);

            // One-count latch released by the stub once the service has been delivered, which lets
            // this thread continue.
            CountDownLatch latch = new CountDownLatch(1);
            // Single-slot array because the anonymous stub can only capture effectively final
            // locals; it carries the service from the binder thread back to this method.
            final IMediaPartClientApiSvc[] deliveredSvc = new IMediaPartClientApiSvc[1];
            ZallezoPlatformApiClient.getInstance().asyncBinderCall(msg, new IMediaPartClientSvcCallBack.Stub() {
                @Override
                public void getIMediaPartClientSvc(IMediaPartClientApiSvc clientApiSvc) throws RemoteException {
                    // The service is stored on the proxy first, and only then is the slot filled
                    // and the latch released.
                    setClientApiSvc(ZallezoMediaPartClientProxy.this, clientApiSvc);
                    deliveredSvc[0] = clientApiSvc;
                    latch.countDown();
                }
            });

            // Wait briefly for the service interface to be delivered before pushing the tabs.
            // Only the service delivered for this call is used. If it does not arrive within
            // 500 ms, the update is logged and not sent.
            if (!latch.await(500, TimeUnit.MILLISECONDS) || deliveredSvc[0] == null) {
                LogHelper.e("ZallezoMediaPartClientProxy", "updateMediaPartTabInfo service not delivered in time");
                return;
            }
            // The cast holds because verifyToken has already accepted the token. Exceptions from
            // sending, waiting or this call, including an interrupted wait, are logged at debug
            // level and printed, not rethrown.
            deliveredSvc[0].updateMediaPartTabInfo((IMediaCenterClientToken) clientToken, mediaPartTabList);
        } catch (Exception e) {
            LogHelper.d("ZallezoMediaPartClientProxy", "updateMediaPartTabInfo Exception:" + e);
            e.printStackTrace();
        }
    }


}
