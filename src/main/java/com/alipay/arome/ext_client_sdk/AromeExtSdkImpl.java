/*
 * Connects a host app to a separate service app over a bound-service Messenger link and renders
 * widgets locally with a card engine, keeping all shared state in static fields. init stores the
 * application and InitBundle, binds the remote service with a reply Messenger on its own handler
 * thread, and sets up the engine once through initCube. When the service answers the init message
 * with code 0, the sync callback opens IpcClient.initLatch and registers three push callbacks.
 * Requests go out through IpcClient.postMessage, and replies come back to ReceivedMessageCallback,
 * which routes them through notifyBizCallback to callbacks stored per bizType. Loaded cards are
 * tracked by widget id and card uid; destroyWidget clears them, and the engine's exception and
 * performance listeners read them.
 */
package com.alipay.arome.ext_client_sdk;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.arome.ext_client_api.callback.BizCallback;
import com.alipay.arome.ext_client_api.callback.InitCallback;
import com.alipay.arome.ext_client_api.callback.MessageRecevier;
import com.alipay.arome.ext_client_api.callback.SyncCallback;
import com.alipay.arome.ext_client_api.callback.WidgetStatusCallback;
import com.alipay.arome.ext_client_api.data.InitBundle;
import com.alipay.arome.ext_client_api.data.MessageBundle;
import com.alipay.arome.ext_client_api.data.NativeBundle;
import com.alipay.arome.ext_client_api.data.RegisterBizCallbackBundle;
import com.alipay.arome.ext_client_api.data.RpcBundle;
import com.alipay.arome.ext_client_api.data.RpcCallbackBundle;
import com.alipay.arome.ext_client_api.data.SpmBundle;
import com.alipay.mobile.antcube.CubeService;
import com.alipay.mobile.antcube.handler.CKClassHandler;
import com.alipay.mobile.antcube.handler.CKDefaultErrorHandler;
import com.alipay.mobile.antcube.handler.CKErrorHandler;
import com.alipay.mobile.antcube.handler.CKEventHandler;
import com.alipay.mobile.antcube.handler.CKFalconPerformanceHandler;
import com.alipay.mobile.antcube.handler.CKPerformanceHandler;
import com.dalvebex.cube.antcrystal.api.CCardCallback;
import com.dalvebex.cube.antcrystal.api.CCardEnvData;
import com.dalvebex.cube.antcrystal.api.CCardLayoutChangeListener;
import com.dalvebex.cube.antcrystal.api.CCardType;
import com.dalvebex.cube.antcrystal.api.CExceptionInfo;
import com.dalvebex.cube.antcrystal.api.CExceptionListener;
import com.dalvebex.cube.antcrystal.api.CPerformanceListener;
import com.dalvebex.cube.antcrystal.api.CPerformanceType;
import com.dalvebex.cube.antcrystal.api.CTemplateInfo;
import com.dalvebex.cube.antcrystal.api.CubeCard;
import com.dalvebex.cube.antcrystal.api.CubeCardConfig;
import com.dalvebex.cube.antcrystal.api.CubeCardResultCode;
import com.dalvebex.cube.antcrystal.api.CubeEngine;
import com.dalvebex.cube.antcrystal.api.CubeEngineConfig;
import com.dalvebex.cube.antcrystal.api.CubeModuleModel;
import com.dalvebex.cube.antcrystal.api.CubeServiceProvider;
import com.dalvebex.cube.antcrystal.api.CubeView;
import com.dalvebex.cube.cubebridge.CubeKit;
import com.dalvebex.cube.cubebridge.JSRuntime.handler.CKHttpHandler;
import com.dalvebex.cube.cubebridge.api.CubeInitConfig;
import com.dalvebex.cube.platform.handler.ICKLogHandler;
import com.dalvebex.cube.platform.util.CKLogUtil;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * All members are static, so every caller in the process shares one set of maps, callbacks and
 * flags, and no instance is ever needed.
 */
class AromeExtSdkImpl {

    /**
     * Base log tag; logWidgetTrace appends a per-widget suffix to it.
     */
    static final String TAG = "AromeExt_Client";

    /**
     * Maps a bizType key to its callbacks. The lists are plain ArrayLists, so every read and
     * change of a list is done while holding this map's monitor, in addBizCallback,
     * removeBizCallback and notifyBizCallback.
     */
    public static final ConcurrentHashMap<String, List<BizCallback>> bizCallbacks = new ConcurrentHashMap<>();
    /**
     * Loaded cards by widget id: filled in onLoaded, removed in destroyWidget, and walked by
     * notifyNative to broadcast content to every live card.
     */
    public static final ConcurrentHashMap<Long, CubeCard> cubeCards = new ConcurrentHashMap<>();
    /**
     * Reverse lookup from card uid to widget id, because the engine's exception and performance
     * listeners report only the card uid.
     */
    public static final ConcurrentHashMap<String, Long> cardUidToWidgetId = new ConcurrentHashMap<>();
    /**
     * Status callback per widget id, written by refreshWidget and read on the main thread by
     * destroyWidget.
     */
    public static final ConcurrentHashMap<Long, WidgetStatusCallback> widgetStatusCallbacks = new ConcurrentHashMap<>();
    /**
     * Options per widget id, read through getLoadWidgetOptions and written by refreshWidget, both
     * under this map's monitor.
     */
    public static final ConcurrentHashMap<Long, LoadWidgetOptions> loadWidgetOptions = new ConcurrentHashMap<>();
    /**
     * Holds "render_success" or "render_failed" per widget id; destroyWidget removes the entry.
     */
    public static final ConcurrentHashMap<Long, String> renderStatuses = new ConcurrentHashMap<>();
    /**
     * Set in onConnected only when init received a non-null argument, so a re-init that passes
     * null keeps the earlier callback.
     */
    public static InitCallback initCallback = null;
    /**
     * Invoked from ReceivedMessageCallback when the init reply carries code 0.
     */
    public static SyncCallback syncCallback = null;
    public static MessageRecevier messageReceiver = null;
    /**
     * Set at the end of initCube even if the engine failed to start, so init never runs initCube a
     * second time.
     */
    public static boolean cubeInited = false;
    /**
     * The three push callbacks are created lazily and then reused, because removeBizCallback
     * matches by identity and can only drop the same instance that the sync step registered.
     */
    public static BizCallback widgetContentPushCallback = null;
    public static BizCallback widgetPackagePushCallback = null;
    public static BizCallback ampeEventPushCallback = null;

    /**
     * View work is posted here because card views must be created, attached and detached on the
     * main thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Returns null when no options were stored for the id.
     */
    public static LoadWidgetOptions getLoadWidgetOptions(long widgetId) {
        synchronized (loadWidgetOptions) {
            return loadWidgetOptions.get(widgetId);
        }
    }

    /**
     * Runs on the "arome-ext-rcv" looper, since init builds IpcClient.clientHandler with this
     * callback. msg.what selects the payload: 1 is the init result, 2 a push message, 3 an RPC
     * reply and 4 a native event. It returns true for kinds 2 to 4 when their payload is present,
     * and false otherwise.
     */
    public static class ReceivedMessageCallback implements Handler.Callback {

        @Override
        public boolean handleMessage(@NonNull Message msg) {
            Log.i(TAG, "client handleMessage what: " + msg.what);
            int what = msg.what;
            // Kind 1 carries only an int code and a string, read straight from the Bundle.
            if (what == 1) {
                Bundle bundle = msg.getData();
                // The framework unparcels the Bundle without the app's class loader; setting it
                // lets getParcelable build the API data classes in the branches below.
                bundle.setClassLoader(MessageBundle.class.getClassLoader());
                int code = bundle.getInt("code");
                String message = bundle.getString("result");

                // Read into a local so a reassignment from another thread cannot swap the callback
                // between the null check and the call.
                InitCallback cb = initCallback;
                if (cb != null) {
                    cb.onInitResult(code, message);
                }

                // Only code 0 reaches onSync, which opens the init latch and registers the push
                // callbacks; any other code leaves the latch closed.
                if (code == 0) {
                    Log.e(TAG, "sync success!!!");
                    SyncCallback callback = syncCallback;
                    if (callback != null) {
                        callback.onSync();
                    }
                }
                return false;

            } else if (what == 2) {

                Bundle bundle = msg.getData();
                bundle.setClassLoader(MessageBundle.class.getClassLoader());
                // Kind 2 is a server push keyed by bizType, such as "WIDGET-CONTENT-PUSH".
                MessageBundle res = bundle.getParcelable("data");
                if (res == null) {
                    Log.w(TAG,"get server msg invalid!!!");
                    return false;
                }

                Log.i(TAG, "client handleMessage message: " + res.message);
                // removeCallback is false because push subscriptions must keep receiving later
                // messages.
                notifyBizCallback(0, res.bizType, res.message, false);
            }  else if (what == 3) {
                Bundle bundle = msg.getData();
                bundle.setClassLoader(RpcCallbackBundle.class.getClassLoader());
                RpcCallbackBundle res = bundle.getParcelable("data");
                if (res == null) {
                    Log.w(TAG,"get server msg invalid!!!");
                    return false;
                }
                Log.i(TAG,"client rpcCallbackBundle code: " + res.code+"message: " + res.message);
                // The callbackId echoes the bizType that was registered before the RPC was sent,
                // for example "getWidgetPackage.<hash>" from downloadTemplateByRpc.
                String bizType = res.callbackId;
                // The list is removed while notifying, because each RPC is answered once; a second
                // reply with the same id finds nothing.
                notifyBizCallback(res.code, bizType, res.message,true);
            } else if(what == 4) {
                Bundle bundle = msg.getData();
                bundle.setClassLoader(NativeBundle.class.getClassLoader());
                NativeBundle res = bundle.getParcelable("data");
                if (res == null) {
                    Log.w(TAG,"get server msg invalid!!!");
                    return false;
                }
                Log.i(TAG, "client handleMessage native event: " + res.eventName + " params:" +  res.eventParams);

                // Handles three event names. launchApp is passed to the host receiver as message
                // type 2, onEnabled is rebroadcast as a "widgetStatus" event with status "add",
                // and updateAccountStatus is forwarded with no params. Any other name is ignored
                // but still returns true.
                if ("launchApp".equals(res.eventName)) {
                    MessageRecevier receiver = messageReceiver;
                    if (receiver != null) {
                        receiver.onMessage(2, res.eventParams);
                    }
                } else if ("onEnabled".equals(res.eventName)) {
                    JSONObject params = new JSONObject();
                    params.fluentPut("status", "add");

                    // notifyNative is already synchronized on the class; this block takes the same
                    // reentrant monitor, so the call does not deadlock.
                    synchronized (AromeExtSdkImpl.class) {
                        notifyNative("widgetStatus", params, false);
                    }
                } else if ("updateAccountStatus".equals(res.eventName)) {
                    String eventName = res.eventName;
                    synchronized (AromeExtSdkImpl.class) {
                        notifyNative(eventName, null, false);
                    }
                }

            } else {
                return false;
            }
            return true;
        }
    }

    /**
     * Builds a card config from the template and asks the engine to create the card
     * asynchronously. The template id is the widget id in decimal, so 42 becomes "42". When
     * loading fails, onLoaded reports 1004 and marks the widget render_failed. When it succeeds,
     * onLoaded posts view creation to the main thread, records the card in both maps, reports
     * success, and then pushes widgetInfo and, if present, bizInfo into the card's JS. The engine
     * in CubeService must already be set by initCube.
     */
    public static void renderCubeCard(final Context context,
                         final WidgetStatusCallback callback,
                         final LoadWidgetOptions options,
                         final WidgetTemplate template) {
        final LoadWidgetOptions finalOptions = options;
        logWidgetTrace(finalOptions.widgetId, "renderCubeCard");

        CubeCardConfig config = new CubeCardConfig();
        final long widgetId = finalOptions.widgetId;
        config.setTemplateId(String.valueOf(widgetId));
        config.setVersion(template.version);
        // Version, package URL and MD5 come straight from the downloaded template, so the engine
        // fetches and checks that exact package.
        CTemplateInfo templateInfo = new CTemplateInfo.Builder()
                .setTemplateId(String.valueOf(widgetId))
                .setTemplateResourceRevision(template.version)
                .setFileUrl(template.packageUrl)
                .setMD5(template.md5)
                .build();
        config.setTemplateInfo(templateInfo);
        CCardEnvData envData = new CCardEnvData.Builder()
                .setClientName("SyncApp")
                .setClinetVersion("1.0.0")
                .build();
        config.setEnvData(envData);
        // Every new layout is forwarded to the card's JS "resize" function, for example
        // {"left":0,"right":300,"top":0,"bottom":150}.
        config.setLayoutChangeListener(new CCardLayoutChangeListener() {
            @Override
            public void onLayout(Rect rect, CubeCard cCard) {
                // The layout callback can arrive without a card; in that case there is nothing to
                // resize.
                if (cCard == null) return;

                JSONObject jsonObject = new JSONObject();
                jsonObject.fluentPut("left", rect.left);
                jsonObject.fluentPut("right", rect.right);
                jsonObject.fluentPut("top", rect.top);
                jsonObject.fluentPut("bottom", rect.bottom);
                Log.i(TAG, "onLayoutChanged: " + rect);

                cCard.callJsFunction("resize", jsonObject.toJSONString());
            }
        });
        config.setWidth(finalOptions.widgetWidth);
        config.setHeight(finalOptions.widgetHeight);
        CCardCallback cubeCallback = new CCardCallback() {
            @Override
            public void onLoaded(final CubeCard card, CCardType cCardType, CubeCardConfig cubeCardConfig, CubeCardResultCode cubeCardResultCode) {

                logWidgetTrace(finalOptions.widgetId, "onLoaded: " + cubeCardResultCode);
                // Any result code other than success ends here, and the card is neither stored nor
                // attached.
                if (cubeCardResultCode != CubeCardResultCode.CubeCardResultSucc) {
                    InsideAppUtils.reportLoadFailure(finalOptions, 1004, String.valueOf(cubeCardResultCode), callback);
                    renderStatuses.put(finalOptions.widgetId, "render_failed");
                    return;
                }
                // The load callback's thread is not fixed, so the view is created and attached on
                // the main thread. render_success is therefore written only when this runnable
                // runs, which can be after reportLoadSuccess below.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        final Context ctx = context;
                        CubeEngine mEngine = CubeService.getInstance().engine;
                        CubeView view = mEngine.createView(ctx);
                        finalOptions.widgetView.addView(view);
                        card.renderView(view);
                        renderStatuses.put(finalOptions.widgetId, "render_success");
                    }
                });
                // The maps are updated right away on the callback thread, before the view is
                // attached, so notifyNative and destroyWidget can already see this card.
                cubeCards.put(widgetId, card);
                cardUidToWidgetId.put(card.getCardUid(), widgetId);

                InsideAppUtils.reportLoadSuccess(finalOptions, callback);

                // 输出数据给JS
                JSONObject widgetInfoObject = new JSONObject();
                // The JS receives a JSON string such as {"widgetThemeConfig":1}.
                widgetInfoObject.fluentPut("widgetThemeConfig", finalOptions.widgetThemeConfig);
                card.callJsFunction("widgetInfo", widgetInfoObject.toJSONString());
                logWidgetTrace(widgetId, "render widgetInfo: " + widgetInfoObject.toJSONString());
                // bizInfo is sent only when the caller supplied a query; otherwise the card gets
                // widgetInfo alone.
                if (finalOptions.query != null) {
                    card.callJsFunction("bizInfo", finalOptions.query.toJSONString());
                    logWidgetTrace(widgetId, "render bizInfo: " + finalOptions.query.toJSONString());
                }
            }
        };

        // The result arrives later through cubeCallback. This call fails if initCube left the
        // engine null.
        CubeService.getInstance().engine.createCard(config, cubeCallback);
    }

    /**
     *
     * @param bizType should match sended bizType
     */
    public static void notifyBizCallback(final int code, final String bizType, final String message, boolean removeCallback) {

        // When removeCallback is true, the whole list for bizType is taken out under the lock, so
        // a one-shot RPC reply is delivered once. When it is false, the list stays in place for
        // later pushes. An unknown bizType yields null, and nothing is delivered.
        final List<BizCallback> receivers;
        synchronized (bizCallbacks) {
            if (removeCallback) {
                receivers = bizCallbacks.remove(bizType);
            } else {
                receivers = bizCallbacks.get(bizType);
            }
        }
        Log.i(TAG, "notifyBizCallback bizType: " + bizType + ", removeCallback ? " + removeCallback + ", receivers: " + receivers);
        if (receivers != null) {
            for (final BizCallback callback : receivers) {
                // Each callback is posted separately to the receive thread, so onBizResult runs
                // after this method returns, never inside it.
                IpcClient.clientHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onBizResult(code, message);
                    }
                });
            }
        }
    }

    /**
     * @param needLoadWidget 是否要真正渲染模板，非首次渲染无需等待模板加载完成
     */
    public static void downloadTemplateByRpc(final Context context, final JSONObject requestDataJson, final LoadWidgetOptions options, final WidgetStatusCallback callback, final boolean needLoadWidget) {
        // Sends a getWidgetPackage RPC and handles the reply in callback1: a valid template is
        // cached, and it is rendered only when needLoadWidget is true.
        logWidgetTrace(options.widgetId, "downloadTemplateByRPC needLoadWidget: " + needLoadWidget);
        // The request text also keys the reply. Its hashCode becomes the bizType suffix, so two
        // calls with equal request JSON share one key, and the single reply, which removes the
        // list, reaches both.
        final String requestData = requestDataJson.toJSONString();
        // Expects code 0 and a message like {"success":true,"widgetInfo":"..."} whose widgetInfo
        // is itself a JSON string holding developVersion, packageUrl and md5.
        final BizCallback callback1 = new BizCallback() {
            @Override
            public void onBizResult(int code, String message) {
                logWidgetTrace(options.widgetId, "downloadTemplateByRPC message: " + message);
                long widgetId = options.widgetId;

                WidgetTemplate template = null;
                if (code == 0) {
                    JSONObject messageJson = JSON.parseObject(message);
                    if (messageJson != null && messageJson.getBooleanValue("success")) {
                        JSONObject widgetInfoJson = JSON.parseObject(messageJson.getString("widgetInfo"));
                        if (widgetInfoJson != null) {
                            template = new WidgetTemplate(widgetId, widgetInfoJson.getString("developVersion"), widgetInfoJson.getString("packageUrl"), widgetInfoJson.getString("md5"));
                        }
                    }
                }
                // template stays null when the code is non-zero, success is false, or widgetInfo
                // is missing; WidgetTemplate.isValid then decides, and an invalid template ends
                // the handling here.
                boolean invalidPackageUrl = !WidgetTemplate.isValid(template);
                if (invalidPackageUrl) {
                    logWidgetTrace(options.widgetId, "downloadTemplateByRPC invalidPackageUrl");
                    // A failure (code 1003) is reported only when a render was requested; a
                    // background refresh with needLoadWidget false fails quietly.
                    if (needLoadWidget) {
                        InsideAppUtils.reportLoadFailure(options, 1003, "widgetPackage is empty or error", callback);
                        renderStatuses.put(options.widgetId, "render_failed");
                    }
                    return;
                }

                // save the template unless an identical one is cached; files are only saved for a new version
                AromeTemplateCache templateCache = AromeTemplateCache.Holder.instance;
                Log.i(TAG, "[AromeTemplateCache] save widgetId:" + widgetId + " template:" + template.toString());
                ConcurrentHashMap<Long, WidgetTemplate> templates = AromeTemplateCache.templates;
                WidgetTemplate cachedTemplate = templates.get(widgetId);
                String version = template.version;
                // The cache is skipped only when all four fields match the stored template, so a
                // changed URL or MD5 under the same version still replaces the entry.
                if (WidgetTemplate.isValid(cachedTemplate) && cachedTemplate.widgetId == template.widgetId
                        && cachedTemplate.version.equals(version) && cachedTemplate.packageUrl.equals(template.packageUrl)
                        && cachedTemplate.md5.equals(template.md5)) {
                    Log.i(TAG, "[AromeTemplateCache] save has template cache");
                } else {
                    try {
                        templates.put(widgetId, template);
                        ConcurrentHashMap<Long, String> fileVersions = AromeTemplateCache.fileNames;
                        // The package file is saved again only when the version differs from the
                        // last saved file version. For example, with saved version "1.2" and a new
                        // URL but the same "1.2", the template entry is updated and the file is
                        // left alone.
                        if (!TextUtils.equals(version, fileVersions.get(widgetId))) {
                            fileVersions.put(widgetId, version);
                            templateCache.saveTemplate(template, version);
                        } else {
                            Log.i(TAG, "[AromeTemplateCache] save has file cache, only save template");
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "[AromeTemplateCache] save error:", e);
                    }
                }

                // Rendering follows caching, so renderCubeCard works from the template that was
                // just stored.
                if (needLoadWidget) {
                    renderCubeCard(context, callback, options, template);
                }
            }
        };

        // The class lock orders this with the other synchronized entry points. When init never
        // ran, callback1 runs at once on the calling thread with code 1, which leaves template
        // null and takes the failure path.
        synchronized (AromeExtSdkImpl.class) {
            if (isNotInitialized()) {
                callback1.onBizResult(1, "caller invalid , please init first");
                return;
            }
            String bizType = "getWidgetPackage." + requestData.hashCode();
            // Registered before the message is posted, so a fast reply cannot arrive before its
            // callback exists.
            addBizCallback(bizType, callback1);
            Log.i(TAG, "sendRpc: getWidgetPackage bizType: " + bizType);

            // Kind 4 on the IPC channel carries RPC requests.
            IpcClient.postMessage(new RpcBundle("getWidgetPackage", requestData, bizType), 4);
        }
    }

    /**
     * Creates the list the first time a bizType is seen. contains uses equals, so the same
     * callback added twice is kept once.
     */
    public static void addBizCallback(final String bizType, final BizCallback callback) {
        synchronized (bizCallbacks) {

            List<BizCallback> callbacks = bizCallbacks.get(bizType);
            if (callbacks == null) {
                callbacks = new ArrayList<>();
                bizCallbacks.put(bizType, callbacks);
            }
            if (!callbacks.contains(callback)) {
                callbacks.add(callback);
            }

        }
    }

    /**
     * Removes by identity (==), not equals, and drops the bizType key once its list is empty, so a
     * later notifyBizCallback finds nothing for it.
     */
    public static void removeBizCallback(final String bizType, final BizCallback callback) {
        synchronized (bizCallbacks) {
            boolean remove = false;
            List<BizCallback> callbacks = bizCallbacks.get(bizType);
            if (callbacks != null) {
                Iterator<BizCallback> iterator = callbacks.iterator();
                while (iterator.hasNext()) {
                    BizCallback currentCb = iterator.next();
                    if (currentCb == callback) {
                        Log.i(TAG, "remove: " + callback);
                        iterator.remove();
                        remove = true;
                    }
                }
                if (remove) {
                    if (callbacks.size() == 0) {
                        bizCallbacks.remove(bizType);
                    }
                }
            }
        }
    }

    /**
     * Reuses an already loaded card instead of creating a new one. It stores the new options and
     * status callback, moves the card's bound view into the new container on the main thread,
     * reports success, and resends widgetInfo and bizInfo to the card's JS.
     */
    public static void refreshWidget(final CubeCard card,
                                     final LoadWidgetOptions options,
                                     final WidgetStatusCallback callback) {
        long widgetId = options.widgetId;
        synchronized (AromeExtSdkImpl.loadWidgetOptions) {
            // Stored under the map's monitor to pair with getLoadWidgetOptions, which
            // destroyWidget and the engine listeners use.
            loadWidgetOptions.put(widgetId, options);
        }
        widgetStatusCallbacks.put(widgetId, callback);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                final View bindView = card.getBindView();
                if (bindView != null) {
                    // 重置view可见性
                    bindView.setVisibility(View.VISIBLE);
                    // A View can have only one parent, and addView throws IllegalStateException if
                    // it still has one, so the view is detached from its old container first.
                    ViewGroup parent = (ViewGroup) bindView.getParent();
                    if (parent != null) {
                        parent.removeView(bindView);
                    }
                    options.widgetView.addView(bindView);
                    Log.i(TAG, "showWidget, no need to createMUSInstance!");
                }
            }
        });
        // Reported before the posted move has run, so callers learn of success before the view is
        // shown.
        InsideAppUtils.reportLoadSuccess(options, callback);
        // 输出数据给JS
        JSONObject widgetInfoObject = new JSONObject();
        widgetInfoObject.fluentPut("widgetThemeConfig", options.widgetThemeConfig);
        card.callJsFunction("widgetInfo", widgetInfoObject.toJSONString());
        logWidgetTrace(widgetId, "refresh widgetInfo:" + widgetInfoObject.toJSONString());
        if (options.query != null) {
            card.callJsFunction("bizInfo", options.query.toJSONString());
            logWidgetTrace(widgetId, "refresh bizInfo: " + options.query.toJSONString());
        }
        logWidgetTrace(widgetId, "refreshWidget success");

    }

    /**
     * Removes the card; an unknown id only logs. For a known card, the posted runnable detaches
     * its view on the main thread and tells the widget's status callback onWidgetReady. The uid
     * mapping and render status are cleared, the card is recycled, and a destroyWidget report is
     * sent.
     */
    public static synchronized void destroyWidget(long widgetId) {
        CubeCard cubeCard;
        synchronized (cubeCards) {
            cubeCard = cubeCards.remove(widgetId);
        }
        logWidgetTrace(widgetId, "destroyWidget:" + widgetId + ", cubeCard = " + cubeCard);
        if (cubeCard != null) {
            final long finalWidgetId = widgetId;
            final CubeCard finalCard = cubeCard;
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // The options are read when the runnable runs, not when it is posted, so the
                    // container used is the latest one stored by refreshWidget.
                    LoadWidgetOptions widgetOptions = AromeExtSdkImpl.getLoadWidgetOptions(finalWidgetId);
                    if (widgetOptions != null && finalCard.getBindView() != null) {
                        widgetOptions.widgetView.removeView(finalCard.getBindView());
                    }
                    WidgetStatusCallback statusCallback;
                    synchronized (widgetStatusCallbacks) {
                        statusCallback = widgetStatusCallbacks.get(finalWidgetId);
                    }
                    if (statusCallback != null) {
                        WidgetStatusCallback currentCallback;
                        synchronized (widgetStatusCallbacks) {
                            currentCallback = widgetStatusCallbacks.get(finalWidgetId);
                        }
                        currentCallback.onWidgetReady();
                    }
                }
            });
            cardUidToWidgetId.remove(cubeCard.getCardUid());
            renderStatuses.remove(widgetId);
            // recycle runs on the calling thread, while the view removal above runs later on the
            // main thread.
            cubeCard.recycle();

            JSONObject data = new JSONObject();
            // The report data is a small JSON object such as {"widgetId":42}.
            data.fluentPut("widgetId", widgetId);
            InsideAppUtils.reportRequestSuccess(data.toJSONString(), "destroyWidget");
            logWidgetTrace(widgetId, "destroy widgetId" + widgetId);
        }
    }

    /**
     * Returns silently when init never ran; otherwise it forwards the seed data as IPC kind 5.
     */
    public static synchronized void reportSpm(String seedId, String seedType,  String extInfo) {
        if (isNotInitialized()) {
            return;
        }

        Log.i("AromeExt_Client", "reportSpm: seedId" + seedId + "seedType" + seedType + " extInfo: " + extInfo);

        IpcClient.postMessage(new SpmBundle(seedId, seedType, extInfo), 5);
    }

    /**
     * Adds the callback locally, then tells the service about the subscription with IPC kind 2.
     * When init never ran, the callback gets code 1 on the calling thread, and nothing is
     * registered.
     */
    public static synchronized void registerBizCallback(String bizType, final BizCallback callback) {
        if (isNotInitialized()) {
            callback.onBizResult(1, "caller invalid , please init first");
            return;
        }

        addBizCallback(bizType, callback);
        Log.i("AromeExt_Client", "registerBizCallback: " + bizType);

        int uid = android.os.Process.myUid();
        // The sum is computed in int and then widened, so it can wrap before becoming a long. For
        // example, hashCode 100 and uid 10123 give 10223.
        long callbackId = callback.hashCode() + uid;
        RegisterBizCallbackBundle registerBizCallbackBundle = new RegisterBizCallbackBundle(bizType, callbackId);
        InsideAppUtils.reportRequestSuccess(null, "registerBizCallback");
        IpcClient.postMessage(registerBizCallbackBundle, 2);
    }

    /**
     * Fills in locationList when it is missing, sends the event to the service as IPC kind 6, and,
     * unless push is true, calls every stored card's JS "onWidgetContentInfo" with
     * {"eventType":...,"eventParams":...}. A caller's eventParams object is changed in place.
     */
    public static synchronized void notifyNative(String eventType, JSONObject eventParams, boolean push) {
        if (isNotInitialized()) {
            // Reported with error code 1001 when init never ran; the event is dropped.
            InsideAppUtils.reportRequestError(1001, null, "notifyNative", "");
            return;
        }

        if (eventParams == null) {
            eventParams = new JSONObject();
        }

        // An existing locationList is kept as is. Otherwise a "location" object becomes a
        // one-element list, or else the receiver's payload is used, or else the list stays empty
        // when no receiver is set yet.
        if (eventParams.getJSONArray("locationList") == null) {
            List<Object> locationList = new ArrayList<>();
            JSONObject singleLocation = eventParams.getJSONObject("location");
            if (singleLocation != null) {
                locationList.add(singleLocation);
            } else {
                if (messageReceiver != null) {
                    locationList.add(messageReceiver.getPayload());
                }
            }
            eventParams.fluentPut("locationList", locationList);
        }

        Log.i(TAG, "notifyNative: " + eventType + " eventParams: " + eventParams);
        JSONObject data = new JSONObject();
        data.fluentPut("eventType", eventType);
        data.fluentPut("eventParams", eventParams);
        InsideAppUtils.reportRequestSuccess(data.toJSONString(), "notifyNative");
        IpcClient.postMessage(new NativeBundle(eventType, eventParams.toJSONString()), 6);
        // push true skips the local card broadcast and only sends the event to the service.
        if (push) {
            return;
        }
        for (CubeCard card : cubeCards.values()) {
            Log.i(TAG, "notifyNative all widgets : widgetcontentinfo");
            if (card != null) {
                card.callJsFunction("onWidgetContentInfo", data);
            }
        }
    }

    /**
     * Returns true only when init never stored an application and InitBundle. Otherwise, when no
     * bind is pending and the init latch is still closed (no successful sync yet), it starts a
     * re-init and returns false without waiting, so callers go on to post messages while the
     * connection is being rebuilt.
     */
    public static boolean isNotInitialized() {

        boolean needReInit = false;
        AromeEnvironments environment = AromeEnvironments.getInstance();
        if (environment.application == null || environment.initBundle == null) {
            return true;
        }
        synchronized (IpcClient.class) {
            boolean isIniting = IpcClient.bindRequested.get();
            if (!isIniting && IpcClient.initLatch.getCount() > 0L) {
                needReInit = true;
            }
        }
        if (needReInit) {
            Log.i(TAG, "reInit!");
            // Null callbacks are passed so the ones from the first init stay in place.
            init(AromeEnvironments.getInstance().application, AromeEnvironments.getInstance().initBundle, null, null);
        }

        return false;
    }

    /**
     * Returns early while a bind is pending. Otherwise it stores the environment, starts the
     * receive thread, creates the reply Messenger and binds the service. onConnected stores the
     * callbacks and sends the InitBundle as IPC kind 1; the reply comes back as kind 1 to
     * ReceivedMessageCallback. The card engine is set up once per process at the end.
     */
    public static void init(final Application application, final InitBundle initBundle,
                            final InitCallback initCallback,
                            final MessageRecevier messageRecevier) {

        // Runs on the receive thread when the init reply carries code 0. It clears both IPC flags,
        // opens the latch, and registers the three push subscriptions through registerBizCallback.
        final SyncCallback syncCallback = new SyncCallback() {
            @Override
            public void onSync() {
                synchronized (IpcClient.class) {
                    IpcClient.bindRequested.set(false);
                    IpcClient.initSent.set(false);
                    // Counting down opens the latch, after which isNotInitialized stops triggering
                    // re-inits.
                    IpcClient.initLatch.countDown();
                }
                // 注册widgetcontent推送回调
                if (widgetContentPushCallback == null) {
                    widgetContentPushCallback = new WidgetContentPushCallback();
                }
                registerBizCallback("WIDGET-CONTENT-PUSH", widgetContentPushCallback);
                // 注册widgetpackage推送回调
                if(widgetPackagePushCallback == null) {
                    widgetPackagePushCallback = new WidgetPackagePushCallback();
                }
                registerBizCallback("WIDGET-PACKAGE-PUSH", widgetPackagePushCallback);
                // 注册AMPE推送回调
                if(ampeEventPushCallback == null) {
                    ampeEventPushCallback = new AmpeEventPushCallback();
                }
                registerBizCallback("AMPE-EVENT-PUSH", ampeEventPushCallback);
            }
        };

        // Early check so a concurrent init returns before overwriting the environment.
        synchronized (IpcClient.class) {
            if (IpcClient.bindRequested.get()) {
                Log.w(TAG, "init but isIniting");
                return;
            }
        }

        Log.i(TAG, "init with context: " + application.getApplicationContext()
                + ", initBundle: " + initBundle.toString());
        AromeEnvironments environment = AromeEnvironments.getInstance();
        environment.application = application;
        environment.initBundle = initBundle;

        Context appContext = application.getApplicationContext();
        ReceivedMessageCallback messageCallback = new ReceivedMessageCallback();
        IpcClient.IpcConnectCallback connectCallback = new IpcClient.IpcConnectCallback() {
            @Override
            public void onConnected() {
                if (initCallback != null) {
                    AromeExtSdkImpl.initCallback = initCallback;
                }
                if (messageRecevier != null) {
                    messageReceiver = messageRecevier;
                }
                AromeExtSdkImpl.syncCallback = syncCallback;
                IpcClient.postMessage(initBundle, 1);
            }

            @Override
            public void onDisConnected() {
                InitCallback callback = AromeExtSdkImpl.initCallback;
                if (callback != null) {
                    callback.onInitResult(1, "service apk disconnected, please reInit");
                }
                if (widgetContentPushCallback == null) {
                    widgetContentPushCallback = new WidgetContentPushCallback();
                }
                removeBizCallback("WIDGET-CONTENT-PUSH", widgetContentPushCallback);
                if (widgetPackagePushCallback == null) {
                    widgetPackagePushCallback = new WidgetPackagePushCallback();
                }
                removeBizCallback("WIDGET-PACKAGE-PUSH", widgetPackagePushCallback);
                if (ampeEventPushCallback == null) {
                    ampeEventPushCallback = new AmpeEventPushCallback();
                }
                removeBizCallback("AMPE-EVENT-PUSH", ampeEventPushCallback);
            }
        };
        // Checked again under the lock, because another init may have started since the first
        // check.
        synchronized (IpcClient.class) {
            if (IpcClient.bindRequested.get()) {
                Log.w(TAG, "initing!!");
            } else {
                if (IpcClient.serviceMessenger != null) {
                    Log.w(TAG, "IPC already inited!!");
                }
                // Stays true until onSync clears it; while set, init returns early and
                // isNotInitialized does not re-init.
                IpcClient.bindRequested.set(true);
                // A new receive thread is started for each bind; clientHandler also carries the
                // biz callbacks posted by notifyBizCallback.
                HandlerThread thread = new HandlerThread("arome-ext-rcv");
                thread.start();
                IpcClient.clientHandler = new Handler(thread.getLooper(), messageCallback);
                // Replies sent to this Messenger are queued on clientHandler and handled by
                // ReceivedMessageCallback.
                IpcClient.replyMessenger = new Messenger(IpcClient.clientHandler);
                try {
                    Intent intent = new Intent();
                    intent.setClassName("com.alipay.arome.ext", "com.alipay.arome.ext.server.AromeExtServerService");
                    // An explicit component intent with BIND_AUTO_CREATE starts the service if it
                    // is not running. Failures are only logged, so bindRequested stays true.
                    appContext.bindService(intent, new IpcServiceConnection(connectCallback), Context.BIND_AUTO_CREATE);
                } catch (Throwable e) {
                    Log.e(TAG, "initError!", e);
                }
            }
        }
        // The engine is built once per process, guarded by cubeInited.
        if (!cubeInited) {
            initCube(application);
        } else {
            Log.d("AromeExt_Client", "initCube inited");
        }
    }

    /**
     * Builds the engine config (exception, log and performance listeners, image loader, resource
     * path), builds the lower-level init config from it, and obtains and initializes the engine
     * reflectively under the service lock. It then registers the JS bridge module and custom size
     * units.
     */
    static void initCube(final Application application) {
        Log.e("AromeExt_Client", "initCube begin ---");
        CubeEngineConfig.Builder configBuilder = new CubeEngineConfig.Builder();
        configBuilder.setExceptionHandler(new CExceptionListener() {
            @Override
            public void onException(CExceptionInfo cExceptionInfo) {
                // A widgetInfo field is added only when the card uid is mapped and options exist
                // for that widget; otherwise only the error code and message are reported.
                if (cExceptionInfo == null) return;
                JSONObject data = new JSONObject();
                String cardUid = cExceptionInfo.getCardUid();
                if (cardUidToWidgetId.containsKey(cardUid) && AromeExtSdkImpl.getLoadWidgetOptions(cardUidToWidgetId.get(cardUid)) != null) {
                    data.fluentPut("widgetInfo", AromeExtSdkImpl.getLoadWidgetOptions(cardUidToWidgetId.get(cardUid)).toJsonString());
                    logWidgetTrace(cardUidToWidgetId.get(cardUid),"cube exception: " + cExceptionInfo.toString());
                }
                data.fluentPut("cExceptionType", cExceptionInfo.getErrCode().toString());
                data.fluentPut("errorMessage", cExceptionInfo.toString());
                InsideAppUtils.submitReport("AROME_EXT_CUBE_EXCEPTION", data.toJSONString());
            }
        });
        configBuilder.setLogHandler(new ICKLogHandler() {
            @Override
            public void log(final Context context, final int level, final String tag, final String s, final Throwable throwable) {
                // Every engine log level is written at debug level under one tag.
                Log.d("AromeExt_Client", "cube log:" + tag + " : " + s);
            }

            @Override
            public void jsLog(final Context context, final String s) {
                Log.d("AromeExt_Client", "cube jslog : " + s);
            }
        });
        configBuilder.setPerformanceHandler(new CPerformanceListener(){
            @Override
            public void commit(CPerformanceType cPerformanceType, String s, Map<String, String> map) {
                JSONObject data = new JSONObject();
                // s is a card uid. Every map entry is copied flat into the report, so a map key
                // named "widgetInfo" or "cPerformanceType" replaces the value set here.
                if (cardUidToWidgetId.containsKey(s) && (AromeExtSdkImpl.getLoadWidgetOptions(cardUidToWidgetId.get(s)) != null)) {
                    data.fluentPut("widgetInfo", AromeExtSdkImpl.getLoadWidgetOptions(cardUidToWidgetId.get(s)).toString());
                }
                data.fluentPut("cPerformanceType", cPerformanceType.toString());
                for(String k : map.keySet()) {
                    data.fluentPut(k, map.get(k));
                }
                InsideAppUtils.submitReport("AROME_EXT_CUBE_PERFORMANCE", data.toJSONString());
            }
        });
        configBuilder.setImageLoaderHandler(new AromeImageHandler(application));
        configBuilder.setResourcePath("crystal");
        CubeEngineConfig cubeConfig = configBuilder.build();

        CubeService service = CubeService.getInstance();
        service.application = application;
        Log.i("cb_AntCube", "initEngine :");
        // Given the exception listener above, engine errors reach onException.
        CKErrorHandler errorHandler = new CKErrorHandler(CubeKit.CKEngineType.CKEngineTypeFalcon);
        if (cubeConfig != null && cubeConfig.getExceptionListener() != null) {
            errorHandler.listener = cubeConfig.getExceptionListener();
        }
        if (cubeConfig != null && cubeConfig.getRpcHandler() != null) {
            CubeServiceProvider.getInstance().setRpcHandler(cubeConfig.getRpcHandler());
        }
        CubeInitConfig.Builder initBuilder = new CubeInitConfig.Builder();
        CubeInitConfig.Builder handlerBuilder = initBuilder.setLogHandler(cubeConfig.getLogHandler())
                .setClassLoaderHandler(CKClassHandler.INSTANCE)
                .setConfigHandler(cubeConfig.getConfigHandler())
                .setEventHandler(CKEventHandler.INSTANCE);
        CKPerformanceHandler performanceHandler;
        // The shared handler instance is read under its class monitor.
        synchronized (CKPerformanceHandler.class) {
            performanceHandler = CKPerformanceHandler.instance;
        }
        handlerBuilder.setPerformanceHandler(performanceHandler)
                .setRequestHandler(new CKHttpHandler())
                .setExceptionHandler(CKDefaultErrorHandler.INSTANCE);
        if (cubeConfig.getImageHandler() != null) {
            initBuilder.setImageLoaderHandler(cubeConfig.getImageHandler());
        }
        CubeInitConfig initConfig = initBuilder.build();
        // The environment's exception and performance handlers are replaced after build with the
        // error handler and a falcon handler that carries the config's bizCode.
        initConfig.getEnvInitConfig().exceptionHandler = errorHandler;
        CKFalconPerformanceHandler falconPerformanceHandler = new CKFalconPerformanceHandler(cubeConfig.getPerformanceListener());
        falconPerformanceHandler.bizCode = initConfig.getBizCode();
        initConfig.getEnvInitConfig().performanceHandler = falconPerformanceHandler;
        CubeEngine engine;
        try {
            // the engine is obtained and initialised through reflection
            Method getInstanceMethod = CubeEngine.class.getDeclaredMethod("getInstance");
            Method initMethod = CubeEngine.class.getDeclaredMethod("init", CubeEngineConfig.class,
                    CubeInitConfig.class, Application.class);
            getInstanceMethod.setAccessible(true);
            initMethod.setAccessible(true);
            // The service lock lets only one thread create the engine; a repeated call logs and
            // keeps the existing engine.
            ReentrantLock lock = service.lock;
            lock.lock();
            if (service.engine == null) {
                service.engine = (CubeEngine) getInstanceMethod.invoke(null);
                initMethod.invoke(service.engine, cubeConfig, initConfig, service.application);
            } else {
                CKLogUtil.e("CubeService", "repeat engine initial invalid");
            }
            engine = service.engine;
            lock.unlock();
        } catch (Throwable e) {
            e.printStackTrace();
            engine = null;
        }
        // Written back even when null, so a failed start shows as a null engine in CubeService.
        service.engine = engine;
        try {
            List<CubeModuleModel> list = new LinkedList<>();
            // Registers AromeBridgeModule under "AromeJSBridge" with its listed methods, so card
            // JS can call them.
            list.add(new CubeModuleModel("AromeJSBridge", AromeBridgeModule.class.getName(), AromeBridgeModule.supportedMethods));
            CubeService.getInstance().engine.registerModule(list, null);
            // apx is a fixed 1.0. np and dip are 0.96 times the rounded density, and sp and sip
            // equal it; at density 3, np and dip are 2.88 and sp is 3.
            CubeService.getInstance().engine.setCustomUnit("apx", 1.0f);
            CubeService.getInstance().engine.setCustomUnit("np",
                    DensityUtil.getRoundedDensity(application) * 0.96f);
            CubeService.getInstance().engine.setCustomUnit("dip",
                    DensityUtil.getRoundedDensity(application) * 0.96f);
            CubeService.getInstance().engine.setCustomUnit("sp", DensityUtil.getRoundedDensity(application));
            CubeService.getInstance().engine.setCustomUnit("sip", DensityUtil.getRoundedDensity(application));
        } catch (Throwable e) {
            e.printStackTrace();
            Log.e(TAG, "cube init error: " + e);
        }
        Log.e("AromeExt_Client", "initCube end ---");
        // Set even when steps above failed, so init will not try again.
        cubeInited = true;
    }

    /**
     * Each widget gets its own tag, for example "AromeExt_Client:widgetTracker-42".
     */
    public static void logWidgetTrace(final long widgetId, final String s) {
        Log.i(TAG + ":widgetTracker-" + widgetId, s);
    }


    /**
     * Updates only the stored options for a known widget; no JS call is made here. getIntValue
     * yields 0 when the key is missing, and a null argument throws, which is caught and logged.
     */
    public static void updateWidgetThemeConfig(long widgetId, final JSONObject widgetThemeConfig) {
        try {
            synchronized (loadWidgetOptions) {
                LoadWidgetOptions loadWidgetOptions = AromeExtSdkImpl.loadWidgetOptions.get(widgetId);
                if (loadWidgetOptions != null) {
                    loadWidgetOptions.widgetThemeConfig = widgetThemeConfig.getIntValue("widgetThemeConfig");
                }
            }
        } catch (Throwable e) {
            Log.e(TAG, "updateWidgetThemeConfig error: " + e.getMessage());
        }


    }
}
