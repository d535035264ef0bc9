/*
 * Replays stored media-center operations and voice semantic commands that arrive as intents on an
 * IntentService worker thread, and exposes a binder whose three calls forward to overridable
 * methods. For each intent the service first enters the foreground, then posts media-center
 * initialization to the main thread and blocks for at most two seconds on a latch. When
 * initialization calls back, the intent's operation extras are dispatched by name to the play,
 * select and search hooks. The bundle's semantic JSON is turned into a SemanticData for
 * handleVrChannelData. The latch is released after both steps, and the worker then drops the
 * foreground notification.
 */
package com.zallezo.sdk.mediacenter.staterecover;

import android.app.IntentService;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.jallatec.eas.sdk.vr.channel.SemanticData;
import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.internal.IZallezoPlatformCallback;
import com.zallezo.sdk.base.internal.IZallezoSupportService;
import com.zallezo.sdk.base.msg.ZallezoPlatformMessage;
import com.zallezo.sdk.base.msg.ZallezoPlatformRetMessage;
import com.zallezo.sdk.base.utils.LogHelper;
import com.zallezo.sdk.mediacenter.StringBuilderUtil;
import com.zallezo.sdk.mediacenter.bean.AudioInfo;
import com.zallezo.sdk.mediacenter.callback.BaseCallback;
import com.zallezo.sdk.mediacenter.impl.MediaCenterAPI;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

@KeepSDK
public class ZallezoMediaIntentService extends IntentService {
    /**
     * Also passed to super as the worker thread name by the no-argument constructor.
     */
    private static final String TAG = "ZallezoMediaIntentService";
    /**
     * Handler on the main looper, used to run media-center initialization away from the worker
     * thread that onHandleIntent blocks.
     */
    private Handler mMainHandler;
    /**
     * Binder returned from onBind; each of its calls forwards to the same-named method on this
     * service, so overriding those methods changes what remote callers receive.
     */
    IZallezoSupportService.Stub mZallezoSupportService;

    /**
     * Empty hook reached for the operation mediaCenterPlayMediaContent, given the raw
     * operationData JSON string; a subclass can override it.
     */
    public void playForMediaContent(String mediaContent, BaseCallback<AudioInfo> callBack) {
    }

    /**
     * Empty hook for playForMediaIDExt, fed from the JSON keys cp, type and id.
     */
    public void playForMediaID(String cp, int type, String mediaId, BaseCallback<AudioInfo> callBack) {
    }

    /**
     * Empty hook for onSourceSelected; enterWays comes from the JSON key from.
     */
    public void onSourceSelected(int sourceType, int enterWays) {
    }

    /**
     * Targets of the binder stub; returning null here means remote callers receive null unless a
     * subclass overrides these methods.
     */
    public ZallezoPlatformRetMessage call(ZallezoPlatformMessage message) {
        return null;
    }

    public ZallezoPlatformRetMessage asyncCall(ZallezoPlatformMessage message, IZallezoPlatformCallback callBack) {
        return null;
    }

    public ZallezoPlatformRetMessage asyncBinderCall(ZallezoPlatformMessage message, IBinder binder) {
        return null;
    }

    /**
     * Empty hook for the operation playforMeidaList, with mediaListType and id taken from the
     * JSON.
     */
    public void playForMediaList(int mediaListType, String id, BaseCallback<AudioInfo> callBack) {
    }

    /**
     * Three-argument variant for onSourceSelectedWithDisplayId, where every value is read with
     * optInt and so defaults to 0.
     */
    public void onSourceSelected(int sourceType, int enterWays, int displayId) {
    }

    /**
     * Empty hook for searchForMediaList; offset and pageSize come from the JSON keys start and
     * length.
     */
    public void searchForMediaList(int mediaListType, String key, int offset, int pageSize, BaseCallback<List<AudioInfo>> callBack) {
    }

    /**
     * Empty hook for playForMediaID, given only the id key.
     */
    public void playForMediaID(String mediaId, BaseCallback<AudioInfo> callBack) {
    }

    /**
     * Builds the main-thread handler and the forwarding binder; the named constructor below
     * repeats the same setup with a worker name chosen by the caller.
     */
    public ZallezoMediaIntentService() {
        super(TAG);
        this.mMainHandler = new Handler(Looper.getMainLooper());
        this.mZallezoSupportService = new IZallezoSupportService.Stub() {
            @Override
            public ZallezoPlatformRetMessage call(ZallezoPlatformMessage message) throws RemoteException {
                return ZallezoMediaIntentService.this.call(message);
            }

            @Override
            public ZallezoPlatformRetMessage asyncCall(ZallezoPlatformMessage message, IZallezoPlatformCallback callBack) throws RemoteException {
                return ZallezoMediaIntentService.this.asyncCall(message, callBack);
            }

            @Override
            public ZallezoPlatformRetMessage asyncBinderCall(ZallezoPlatformMessage message, IBinder callBack) throws RemoteException {
                return ZallezoMediaIntentService.this.asyncBinderCall(message, callBack);
            }
        };
    }

    public ZallezoMediaIntentService(String name) {
        super(name);
        this.mMainHandler = new Handler(Looper.getMainLooper());
        this.mZallezoSupportService = new IZallezoSupportService.Stub() {
            @Override
            public ZallezoPlatformRetMessage call(ZallezoPlatformMessage message) throws RemoteException {
                return ZallezoMediaIntentService.this.call(message);
            }

            @Override
            public ZallezoPlatformRetMessage asyncCall(ZallezoPlatformMessage message, IZallezoPlatformCallback callBack) throws RemoteException {
                return ZallezoMediaIntentService.this.asyncCall(message, callBack);
            }

            @Override
            public ZallezoPlatformRetMessage asyncBinderCall(ZallezoPlatformMessage message, IBinder callBack) throws RemoteException {
                return ZallezoMediaIntentService.this.asyncBinderCall(message, callBack);
            }
        };
    }

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        // Every bind gets the same stub instance created in the constructor, whatever the intent
        // holds.
        return this.mZallezoSupportService;
    }

    @Override
    public void onHandleIntent(@Nullable Intent intent) {
        // Runs before the null check, so each delivered intent, including a null one, enters the
        // foreground first.
        foregroundNotification();
        if (intent == null) {
            return;
        }
        // A single count: handleOperationIntent releases it once both replay steps are done.
        CountDownLatch countDownLatch = new CountDownLatch(1);
        // Initialization runs on the main thread; wait up to 2 seconds for it to finish.
        this.mMainHandler.post(() -> initMediaCenter(this, intent, countDownLatch));
        try {
            // Returns after 2000 ms even if initialization never calls back; the boolean result is
            // ignored, so a timeout is handled like completion, and the posted work may still run
            // after this thread has moved on.
            countDownLatch.await(2000L, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // Flag 1 is STOP_FOREGROUND_REMOVE, so the notification is removed along with the
        // foreground state.
        stopForeground(1);
    }

    /**
     * Static entry used by the posted lambda; it calls the instance's private initializer on the
     * main thread.
     */
    public static void initMediaCenter(ZallezoMediaIntentService service, Intent intent, CountDownLatch countDownLatch) {
        service.initMediaCenterInternal(intent, countDownLatch);
    }

    private void foregroundNotification() {
        NotificationManager service = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (service != null) {
            // The channel id channel:<package> must match the id given to the builder below; for
            // package a.b both are channel:a.b.
            NotificationChannel serviceChannel = new NotificationChannel(StringBuilderUtil.createBuilder("channel:").append(getPackageName()).toString(), StringBuilderUtil.createBuilder("MediaIntentService:").append(getPackageName()).toString(), NotificationManager.IMPORTANCE_DEFAULT);
            service.createNotificationChannel(serviceChannel);
        }
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, StringBuilderUtil.createBuilder("channel:").append(getPackageName()).toString());
        notificationBuilder.setContentTitle(getPackageName());
        notificationBuilder.setContentText(getPackageName() + " is running");
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
        // Notification id 1 is fixed, so each intent reuses the same notification slot.
        startForeground(1, notificationBuilder.build());
    }

    /**
     * Parses operationData once up front, so malformed JSON throws before any hook runs, even for
     * mediaCenterPlayMediaContent, which passes on the raw string. Keys read with getString or
     * getInt throw JSONException when missing, and the caller catches it. Unknown operation names
     * go to onRecoveryDefault with the raw data.
     */
    private void handleRecoveryData(String operation, String operationData) throws JSONException {
        JSONObject jsonObject = new JSONObject(operationData);
        switch (operation) {
            case "mediaCenterPlayMediaContent":
                playForMediaContent(operationData, new MediaContentCallback());
                break;
            case "playForMediaID":
                playForMediaID(jsonObject.getString("id"), new MediaIdCallback());
                break;
            case "playForMediaIDExt":
                playForMediaID(jsonObject.getString("cp"), jsonObject.getInt("type"), jsonObject.getString("id"), new MediaIdExtCallback());
                break;
            case "onSourceSelected":
                // Both keys are required here, unlike the display-id variant below.
                onSourceSelected(jsonObject.getInt("sourceType"), jsonObject.getInt("from"));
                break;
            case "searchForMediaList":
                searchForMediaList(jsonObject.getInt("mediaListType"), jsonObject.getString("keywords"), jsonObject.getInt("start"), jsonObject.getInt("length"), new SearchListCallback());
                break;
            // The operation name must match the sender's spelling exactly; any other spelling
            // falls to the default branch.
            case "playforMeidaList":
                playForMediaList(jsonObject.getInt("mediaListType"), jsonObject.getString("id"), new MediaListCallback());
                break;
            case "onSourceSelectedWithDisplayId":
                // Example: {"sourceType":3} gives onSourceSelected(3, 0, 0), since optInt supplies
                // 0 for each missing key.
                onSourceSelected(jsonObject.optInt("sourceType"), jsonObject.optInt("from"), jsonObject.optInt("displayId", 0));
                break;
            default:
                onRecoveryDefault(operationData);
                break;
        }
    }

    /**
     * Each half catches its own exceptions, so a failure in the replayed operation does not skip
     * the semantic command, and neither failure stops the final countDown that frees
     * onHandleIntent.
     */
    private void handleOperationIntent(Intent intent, CountDownLatch countDownLatch) {
        String operation = intent.getStringExtra("operation");
        String operationData = intent.getStringExtra("operationData");
        // An empty or missing operation skips the replay; the data bundle is still checked.
        if (!TextUtils.isEmpty(operation)) {
            try {
                handleRecoveryData(operation, operationData);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Bundle bundle = intent.getBundleExtra("data");
        if (bundle != null) {
            String semanticData = bundle.getString("action");
            try {
                if (!TextUtils.isEmpty(semanticData)) {
                    handleVrSemanticData(semanticData);
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        countDownLatch.countDown();
    }

    /**
     * Copies the JSON fields into a SemanticData one by one; optInt and optString give 0 or an
     * empty string for missing keys, so partial JSON still yields an object. If the string does
     * not parse, the error is logged and a SemanticData with no fields set is still forwarded on
     * channel 1.
     */
    private void handleVrSemanticData(String semanticData) {
        SemanticData semantic = new SemanticData();
        try {
            JSONObject jsonObject = new JSONObject(semanticData);
            int semanticTemp = jsonObject.optInt("semantic");
            String mediaSource = jsonObject.optString("mediaSource");
            String mediaType = jsonObject.optString("mediaType");
            String titleName = jsonObject.optString("titleName");
            String artistName = jsonObject.optString("artistName");
            String albumName = jsonObject.optString("albumName");
            String typeName = jsonObject.optString("typeName");
            String mediaCtrl = jsonObject.optString("mediaCtrl");
            String tunerFrequency = jsonObject.optString("tunerFrequency");
            String subTypeName = jsonObject.optString("subTypeName");
            int modeType = jsonObject.optInt("modeType");
            String originInfo = jsonObject.optString("originInfo");
            String errorCode = jsonObject.optString("errorCode");
            String errorMsg = jsonObject.optString("errorMsg");
            String targetType = jsonObject.optString("targetType");
            // The JSON key commonObject is stored through setCommandObject.
            String commonObject = jsonObject.optString("commonObject");
            String tag = jsonObject.optString("tag");
            String functionId = jsonObject.optString("functionId");
            int playUseScreen = jsonObject.optInt("playUseScreen");
            String action = jsonObject.optString("action");
            String page = jsonObject.optString("page");
            String albumID = jsonObject.optString("albumId");
            String tvID = jsonObject.optString("tvId");
            String chnID = jsonObject.optString("chnId");
            String appsAppName = jsonObject.optString("appsAppName");
            semantic.setSemantic(semanticTemp);
            semantic.setMediaSource(mediaSource);
            semantic.setMediaType(mediaType);
            semantic.setTitleName(titleName);
            semantic.setArtistName(artistName);
            semantic.setAlbumName(albumName);
            semantic.setTypeName(typeName);
            semantic.setMediaCtrl(mediaCtrl);
            semantic.setTunerFrequency(tunerFrequency);
            semantic.setSubTypeName(subTypeName);
            semantic.setModeType(modeType);
            semantic.setOriginInfo(originInfo);
            semantic.setErrorCode(errorCode);
            semantic.setErrorMsg(errorMsg);
            semantic.setTargetType(targetType);
            semantic.setCommandObject(commonObject);
            semantic.setTag(tag);
            semantic.setFunctionId(functionId);
            semantic.setPlayUseScreen(playUseScreen);
            semantic.setAction(action);
            semantic.setPage(page);
            semantic.setAlbumId(albumID);
            semantic.setTvId(tvID);
            semantic.setChnId(chnID);
            semantic.setAppsAppName(appsAppName);
        } catch (Exception e) {
            LogHelper.e(TAG, StringBuilderUtil.createBuilder("set semanticData content error:").append(e.getMessage()).toString());
        }
        handleVrChannelData(1, semantic);
    }

    private void initMediaCenterInternal(Intent intent, CountDownLatch countDownLatch) {
        // Runs on the main thread; the intent and latch are carried into the init callback, which
        // ignores status and errCode, so the replay starts once the media center reports back,
        // whether it succeeded or not.
        MediaCenterAPI.get().init(getApplicationContext(), (status, errCode) -> handleOperationIntent(intent, countDownLatch));
    }

    /**
     * Empty hook that receives each parsed voice semantic command, which this class always sends
     * with channel 1.
     */
    public void handleVrChannelData(int channel, SemanticData data) {
    }

    /**
     * Empty hook for operation names the switch does not recognize; it receives the raw
     * operationData.
     */
    public void onRecoveryDefault(String data) {
    }
}
