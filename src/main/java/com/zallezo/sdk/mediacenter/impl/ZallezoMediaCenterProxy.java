/*
 * Gives the process one media center object and hands almost every call on to the
 * ZallezoEasMediaCenterProxy singleton. The VR music, VR internal and widget getters return their
 * own proxy singletons instead. Shared state is mApi, set once in the constructor, plus the
 * volatile isReady and initInnerFlag fields written by init. isReady() stays false until init has
 * run and the base class reports readiness through the inner callback that init registers. Methods
 * that test mApi stop early with a log line; the others forward at once, so the delegate's results
 * and exceptions reach the caller unchanged.
 */
package com.zallezo.sdk.mediacenter.impl;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.RequiresApi;

import com.jallatec.eas.sdk.vr.channel.VrChannelDataListener;
import com.jallatec.eas.sdk.vr.channel.VrChannelInfo;
import com.jallatec.eas.sdk.vr.channel.VrTtsResultListener;
import com.zallezo.sdk.base.ApiReadyCallback;
import com.zallezo.sdk.base.Singleton;
import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.utils.LogHelper;
import com.zallezo.sdk.mediacenter.IMusicRecoveryCallback;
import com.zallezo.sdk.mediacenter.MusicPlaybackInfo;
import com.zallezo.sdk.mediacenter.StateListener;
import com.zallezo.sdk.mediacenter.ability.IZalleZoMediaControllerAPI;
import com.zallezo.sdk.mediacenter.ability.IZallezoMediaControlClientAPI;
import com.zallezo.sdk.mediacenter.ability.IZallezoMediaPartClientAPI;
import com.zallezo.sdk.mediacenter.ability.IZallezoMediaPartControllerAPI;
import com.zallezo.sdk.mediacenter.ability.IZallezoVrInternalAPI;
import com.zallezo.sdk.mediacenter.ability.IZallezoVrMusicCtrlAPI;
import com.zallezo.sdk.mediacenter.ability.IZallezoWidgetAPI;
import com.zallezo.sdk.mediacenter.bean.ContentInfo;
import com.zallezo.sdk.mediacenter.bean.IMediaContentType;
import com.zallezo.sdk.mediacenter.bean.MediaAccountGather;
import com.zallezo.sdk.mediacenter.bean.MediaAccountInfo;
import com.zallezo.sdk.mediacenter.bean.MediaAppGather;
import com.zallezo.sdk.mediacenter.bean.MediaClientV2;
import com.zallezo.sdk.mediacenter.bean.MediaInfo;
import com.zallezo.sdk.mediacenter.bean.MediaListInfo;
import com.zallezo.sdk.mediacenter.bean.MediaListsInfo;
import com.zallezo.sdk.mediacenter.bean.MusicClient;
import com.zallezo.sdk.mediacenter.bean.RecommendInfo;
import com.zallezo.sdk.mediacenter.bean.SoundQuality;
import com.zallezo.sdk.mediacenter.callback.BtHeadsetListener;
import com.zallezo.sdk.mediacenter.callback.DriverRestrictionsCallback;
import com.zallezo.sdk.mediacenter.callback.OnFocusedClientChangeListener;
import com.zallezo.sdk.mediacenter.callback.OnMediaAccountInfoChangeListener;
import com.zallezo.sdk.mediacenter.callback.OnMediaPlayTimeListener;
import com.zallezo.sdk.mediacenter.callback.OnSoundQualityEffectCapabilityChangeListener;
import com.zallezo.sdk.mediacenter.exception.MediaCenterException;

import java.util.List;

/**
 * Singleton facade over the media center. Most calls forward to ZallezoEasMediaCenterProxy. Guarded
 * calls log and return a neutral value (null, false, or nothing) while mApi is null, so callers
 * must handle those results instead of assuming the call went through.
 */
@KeepSDK
public class ZallezoMediaCenterProxy extends MediaCenterAPI {
    /**
     * Log tag shared by the android.util.Log and LogHelper calls in this class, including the
     * static metadata helper.
     */
    public static final String TAG = "ZallezoMediaCenterAPI";

    /**
     * Holder for the single instance; its create() is the only place that calls the private
     * constructor, so get() is the only way to reach an instance.
     */
    private static Singleton<ZallezoMediaCenterProxy> gProxy = new Singleton<ZallezoMediaCenterProxy>() {

        @Override
        public ZallezoMediaCenterProxy create() {
            return new ZallezoMediaCenterProxy();
        }

    };

    /**
     * Assigned only in the constructor and never reassigned in this class, so every null check
     * below tests the value captured when the singleton was built. Most methods still call
     * ZallezoEasMediaCenterProxy.getInstance() again rather than using this field.
     */
    private volatile ZallezoEasMediaCenterProxy mApi;
    /**
     * Written only by the inner callback that init registers. It is volatile so a value set on
     * whatever thread runs that callback is visible to any thread calling isReady().
     */
    private volatile boolean isReady = false;
    /**
     * Makes sure the inner readiness callback is handed to the base init at most once per
     * instance. It is read and written inside synchronized(this) in init.
     */
    private volatile boolean initInnerFlag = false;

    public static ZallezoMediaCenterProxy get() {
        return gProxy.get();
    }

    private ZallezoMediaCenterProxy() {
        super();
        // Takes the delegate once at construction; the guard checks in this class depend on this
        // value.
        mApi = ZallezoEasMediaCenterProxy.getInstance();
    }

    /**
     * 通过Context获取指定包的int类型metadata，失败时返回-1
     *
     * @param context
     * @param subMeteData
     * @param meteDataName
     * @return
     */
    public static int getMetaDataInt(Context context, String subMeteData, String meteDataName) {
        // -1 is what the caller gets when any step below throws, for example when the package is
        // not installed.
        int data = -1;
        try {
            // GET_META_DATA is needed for info.metaData to be filled in. A package name that is
            // not installed throws NameNotFoundException, which the catch below turns into -1.
            ApplicationInfo info = context.getPackageManager().getApplicationInfo
                    (subMeteData, PackageManager.GET_META_DATA);
            Log.d(TAG, "getMetaDataInt:" + info);
            // The default of 0 means a package that declares meta-data without this key yields 0,
            // not -1. A package with no meta-data at all has a null metaData, so this line throws
            // and the result stays -1. Examples: no meta-data gives -1, other keys only give 0,
            // the key set to 7 gives 7.
            data = info.metaData.getInt(meteDataName, 0);
            Log.d(TAG, "getMetaDataInt: data:" + data);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return data;
    }

    @Override
    public void connect(Object context) throws IllegalArgumentException {

    }

    @Override
    public Object register(Binder b) {
        return null;
    }

    /**
     * The guard is needed because this method calls through the mApi field itself; when it is null
     * the caller gets false and the id stays registered.
     */
    @Override
    public boolean unregister(Object id) {
        if(mApi == null) {
            Log.e(TAG, ">> please wait for mediacenter init success!!! <<");
            return false;
        }
        return this.mApi.unregister(id);
    }

    @Override
    public String getServiceAlias() {
        // A fixed alias that does not depend on init or on mApi.
        return "mediacenter";
    }

    @Override
    public IZallezoMediaControlClientAPI getMediaControlClientApi() {
        if(mApi == null) {
            Log.e(TAG, ">> please wait for mediacenter init success!!! <<");
            return null;
        }
        return ZallezoEasMediaCenterProxy.getInstance().getMediaControlClientApi();
    }

    @Override
    public IZalleZoMediaControllerAPI getMediaControllerApi() {
        // Same guard and null result as the control client getter; the returned controller comes
        // from a fresh getInstance() call.
        if(mApi == null) {
            Log.e(TAG, ">> please wait for mediacenter init success!!! <<");
            return null;
        }
        return ZallezoEasMediaCenterProxy.getInstance().getMediaControllerApi();
    }

    @Override
    public IZallezoMediaPartClientAPI getMediaPartClientAPI() {
        // Guarded like the other part APIs; null again signals that mApi was absent.
        if(mApi == null) {
            Log.e(TAG, ">> please wait for mediacenter init success!!! <<");
            return null;
        }
        return ZallezoEasMediaCenterProxy.getInstance().getMediaPartClientAPI();
    }

    @Override
    public IZallezoMediaPartControllerAPI getMediaPartControllerAPI() {
        if(mApi == null) {
            Log.e(TAG, ">> please wait for mediacenter init success!!! <<");
            return null;
        }
        return ZallezoEasMediaCenterProxy.getInstance().getMediaPartControllerAPI();
    }

    @Override
    public IZallezoVrMusicCtrlAPI getVrMusicApi() {
        if(mApi == null) {
            Log.e(TAG, ">> please wait for mediacenter init success!!! <<");
            return null;
        }
        // The guard tests mApi, but the returned object is ZallezoVRMusicProxy, not the media center
        // delegate.
        return ZallezoVRMusicProxy.getInstance();
    }

    @Override
    public IZallezoVrInternalAPI getVrInternalApi() {
        // Not guarded, so it returns its proxy even before init, unlike the getters above.
        return ZallezoVRInternalProxy.getInstance();
    }

    @Override
    public IZallezoWidgetAPI getWidgetApi() {
        // Also unguarded; the widget proxy comes from its own singleton regardless of mApi.
        return ZallezoWidgetProxy.getInstance();
    }

    @Override
    public String queryCurrentFocusClient(Object serviceCallback) throws MediaCenterException {
        // No readiness check: any MediaCenterException raised by the delegate goes straight to the
        // caller.
        return ZallezoEasMediaCenterProxy.getInstance().queryCurrentFocusClient(serviceCallback);
    }

    @Override
    public void registerOnFocusedClientChangeListener(Object serviceCallback, OnFocusedClientChangeListener listener)
    {
         // Forwards the listener with no guard and no return value, so the caller gets no signal
         // of whether the registration took effect.
         ZallezoEasMediaCenterProxy.getInstance().registerOnFocusedClientChangeListener(serviceCallback,listener);
    }
    @Override
    public boolean sendVrTtsActionResult(Object context, String id, String string, VrTtsResultListener listener)
            throws MediaCenterException {
        // Passes the TTS result through unchanged; the boolean and any exception come only from
        // the delegate.
        return ZallezoEasMediaCenterProxy.getInstance().sendVrTtsActionResult(context,id,string,listener);
    }
    @Override
    public boolean declareVrSemanticsCapability(Object serviceCallback, VrChannelInfo vrChannelInfo,
                                                int[] ints, VrChannelDataListener vrChannelDataListener) throws MediaCenterException {
        // The int array is passed as given; this method adds no validation of it.
        return ZallezoEasMediaCenterProxy.getInstance().declareVrSemanticsCapability(serviceCallback,vrChannelInfo,ints,vrChannelDataListener);
    }

    /**
     * RequiresApi is a lint-time marker from androidx; it does not stop a call on older devices at
     * runtime.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void  declareMediaCenterCapability(Object token, int[] capabilityArray)
    {
        // When mApi is null the capabilities are dropped after a log line, and the void return
        // gives the caller no sign of it.
        if(mApi == null)
        {
            Log.e(TAG, ">> please wait for mediacenter init success!!! <<");
            return;
        }
         ZallezoEasMediaCenterProxy.getInstance().declareMediaCenterCapability(token,capabilityArray);
    }
    @Override
    public boolean cancelVrSemanticsCapability (Object serviceCallback, VrChannelInfo vrChannelInfo)
    throws MediaCenterException
    {
        // Calls through the mApi field directly, with no readiness check before it.
        return mApi.cancelVrSemanticsCapability(serviceCallback,vrChannelInfo);
    }
    @Override
    public boolean  declareVrSemanticsCapabilityForVideo(Object serviceCallback, VrChannelInfo vrChannelInfo,
                                                         int[] contentType, VrChannelDataListener listener)
            throws MediaCenterException
    {
        // Unguarded; the video capability declaration and its exceptions come straight from the
        // delegate.
        return ZallezoEasMediaCenterProxy.getInstance().declareVrSemanticsCapabilityForVideo(serviceCallback,vrChannelInfo,contentType,listener);

    }
    @Override
    public boolean  asyncSendVrChannelResult(Object serviceCallback, VrChannelInfo vrChannelInfo, String string)
            throws MediaCenterException
    {
        // False here means the delegate was never reached. Callers also get false from the
        // delegate itself, so the two cases look the same.
        if(mApi == null)
        {
            Log.e(TAG, ">> please wait for mediacenter init success!!! <<");
            return false;
        }

        return ZallezoEasMediaCenterProxy.getInstance().asyncSendVrChannelResult(serviceCallback,vrChannelInfo,string);

    }

    @Override
    public String vrSemanticDispatch(int channelType, String jsonData) {
        // Not guarded; the string returned is whatever the delegate produces for this channel type
        // and JSON.
        return ZallezoEasMediaCenterProxy.getInstance().vrSemanticDispatch(channelType,jsonData);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.N)
    public boolean updateMediaSourceTypeList(Object serviceCallback, int[] MediaSourceTypeList) {

        // The delegate's own result, if any, is not consulted. The method returns true once this
        // call completes without throwing.
        mApi.updateMediaSourceTypeList(serviceCallback, MediaSourceTypeList);
        return true;
    }
    @Override
    public void  updateCurrentSourceType(Object serviceCallback, int mediaSoureType) {

        // The guard protects the direct use of this.mApi on the next step.
        if(mApi == null)
        {
            Log.e(TAG, ">> please wait for mediacenter init success!!! <<");
            return;
        }
        this.mApi.updateCurrentSourceType(serviceCallback, mediaSoureType);
    }
    @Override
    public void  updateMediaList(Object serviceCallback, MediaListInfo mediaListInfo)   {
        if(mApi == null)
        {
            Log.e(TAG, ">> please wait for mediacenter init success!!! <<");
            return;
        }
           // The guard tests mApi, but the update goes to a fresh getInstance() result.
           ZallezoEasMediaCenterProxy.getInstance().updateMediaList(serviceCallback,mediaListInfo);
    }

    @Override
    public boolean updateMultiMediaList(Object serviceCallback, MediaListsInfo listsInfo) throws MediaCenterException {
        // False when not ready; otherwise the delegate's boolean and any MediaCenterException are
        // passed through.
        if(mApi == null)
        {
            Log.e(TAG, ">> please wait for mediacenter init success!!! <<");
            return false;
        }
        return ZallezoEasMediaCenterProxy.getInstance().updateMultiMediaList(serviceCallback, listsInfo);
    }


    @Override
    public void updateCurrentPlaylist(Object serviceCallback, int mediaSourceType, List<MediaInfo> currentPlayList) {
        // With mApi null the list update is skipped silently; the void return gives the caller no
        // indication.
        if(mApi == null)
        {
            Log.e(TAG, ">> please wait for mediacenter init success!!! <<");
            return;
        }
        ZallezoEasMediaCenterProxy.getInstance().updateCurrentPlaylist(serviceCallback,mediaSourceType,currentPlayList);

    }
    /**
     * This overload carries no session id; the one further down adds one for callers that track
     * sessions.
     */
    @Override
    public void  updateCurrentProgress(Object serviceCallback, long progress)
    {
        if(mApi == null)
        {
            Log.e(TAG, ">> please wait for mediacenter init success!!! <<");
            return;
        }
        // Uses the mApi field, so the guard above is what keeps this from a null dereference.
        this.mApi.updateCurrentProgress(serviceCallback, progress);
    }



    @Override
    public void  updateCurrentLyric(Object serviceCallback, String lyrics)
    {
        if(mApi == null)
        {
            Log.e(TAG, ">> please wait for mediacenter init success!!! <<");
            return;
        }
          // Lyrics are forwarded as a single string; this method does no parsing or checking.
          ZallezoEasMediaCenterProxy.getInstance().updateCurrentLyric(serviceCallback,lyrics);
    }


    @Override
    public boolean  updateMediaContent(Object serviceCallback, List<ContentInfo> listcontent)
            throws MediaCenterException
    {
        // Guarded like updateMultiMediaList: false when not ready, otherwise the delegate's
        // answer.
        if(mApi == null)
        {
            Log.e(TAG, ">> please wait for mediacenter init success!!! <<");
            return false;
        }
        return ZallezoEasMediaCenterProxy.getInstance().updateMediaContent(serviceCallback,listcontent);
    }

    @Override
    public void  updateMediaContentTypeList(Object serviceCallback, List<IMediaContentType> listtype){

         // Unlike its neighbours this update has no readiness check and always calls the delegate.
         ZallezoEasMediaCenterProxy.getInstance().updateMediaContentTypeList(serviceCallback,listtype);
    }

    @Override
    public void updateErrorMsg(Object serviceCallback, int errorCode, String message)
    {
        if(mApi == null)
        {
            Log.e(TAG, ">> please wait for mediacenter init success!!! <<");
            return;
        }
         // The error code and message are passed on unchanged; nothing is mapped here.
         ZallezoEasMediaCenterProxy.getInstance().updateErrorMsg(serviceCallback,errorCode,message);
    }

    @Override
    public void updateResumePlaybackState(Object serviceCallback, int mediaSourceType) {
        if(mApi == null)
        {
            // Same guard as the other update methods, with its own log text.
            Log.e(TAG, ">> updateResumePlaybackState init success!!! <<");
            return;
        }
        ZallezoEasMediaCenterProxy.getInstance().updateResumePlaybackState(serviceCallback,mediaSourceType);
    }

    @Override
    public void  updateCollectMsg(Object serviceCallback,int status, String originJson)
                    throws MediaCenterException
    {
         // Two overloads exist; this shorter one sends only status and raw JSON, while the longer
         // one below also passes source type, media id and media type.
         ZallezoEasMediaCenterProxy.getInstance().updateCollectMsg(serviceCallback,status,originJson);
    }

    @Override
    public void updateCollectMsg(Object serviceCallback, int status, int sourceType, String mediaId, int mediaType,
                                 String originJson) throws MediaCenterException
    {
         // Unguarded; a MediaCenterException from the delegate reaches the caller.
         ZallezoEasMediaCenterProxy.getInstance().updateCollectMsg(serviceCallback,status,sourceType,mediaId,mediaType,originJson);
    }

    @Override
    public void   updateMediaAccountInfo(Object serviceCallback, MediaAccountInfo info)
    {
         // Account info updates reach the delegate with no readiness check.
         ZallezoEasMediaCenterProxy.getInstance().updateMediaAccountInfo(serviceCallback,info);
    }

    @Override
    public void unregisterOnMediaPlayTimeListener(OnMediaPlayTimeListener listener) {
         // Counterpart of the play-time listener registrations near the end of this class.
         ZallezoEasMediaCenterProxy.getInstance().unregisterOnMediaPlayTimeListener(listener);

    }

    @Override
    public MediaAccountGather getMediaAccountGather()
    {
        // Read-only queries such as this one are not guarded, so their result depends on the
        // delegate alone.
        return ZallezoEasMediaCenterProxy.getInstance().getMediaAccountGather();
    }

    @Override
    public MediaAccountInfo getMediaAccountInfo(String name)
    {
        // Looks the account up by name through the delegate; nothing is cached here.
        return ZallezoEasMediaCenterProxy.getInstance().getMediaAccountInfo(name);
    }

    @Override
    public void registerOnMediaAccountInfoChangeListener(OnMediaAccountInfoChangeListener callback)
    {
        // Registers the change listener with no readiness check and no return value.
        ZallezoEasMediaCenterProxy.getInstance().registerOnMediaAccountInfoChangeListener(callback);
    }

    @Override
    public boolean updateCurrentRecommendInfo(Object serviceCallback, RecommendInfo recommendInfo){
        if(mApi == null)
        {
            Log.e(TAG, ">> please wait for mediacenter init success!!! <<");
            return false;
        }
        // Returns false when not ready, otherwise whatever the delegate reports.
        return ZallezoEasMediaCenterProxy.getInstance().updateCurrentRecommendInfo(serviceCallback,recommendInfo);
    }

    @Override
    public void setMusicRecoveryCallback(Object serviceCallback,final IMusicRecoveryCallback IMusicRecoveryCallback)
                throws MediaCenterException
    {
        if(mApi == null)
        {
            // Although the method declares MediaCenterException, the not-ready path just logs and
            // returns, so the recovery callback is never registered and nothing is thrown.
            Log.e(TAG, ">>setMusicRecoveryCallback please wait for mediacenter init success!!! <<");
            return;
        }
        ZallezoEasMediaCenterProxy.getInstance().setMusicRecoveryCallback(serviceCallback,IMusicRecoveryCallback);

    }

    @Override
    public boolean registerMusicRecoveryIntent(Object serviceCallback, final int type, final Intent intent)
            throws MediaCenterException
    {

        // A MediaCenterException from the delegate is caught here, printed, and turned into false,
        // so callers of this method never see that exception despite the throws clause.
        try {
             return ZallezoEasMediaCenterProxy.getInstance().registerMusicRecoveryIntent(serviceCallback,type,intent);
        } catch (MediaCenterException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean unRegisterMusicRecoveryIntent(Object serviceCallback) throws MediaCenterException {
        // Unlike registerMusicRecoveryIntent, this one lets the delegate's MediaCenterException
        // propagate.
        return ZallezoEasMediaCenterProxy.getInstance().unRegisterMusicRecoveryIntent(serviceCallback);
    }
    @Override
    public  void     onMusicRecoveryComplete(Object context) throws MediaCenterException
    {
        if(mApi == null)
        {
            Log.e(TAG, ">> please wait for mediacenter init success!!! <<");
            return;
        }
        // Reached only when mApi is set; otherwise the completion notice is dropped after logging.
        ZallezoEasMediaCenterProxy.getInstance().onMusicRecoveryComplete(context);

    }
    @Override
    public  MusicPlaybackInfo     getRecoveryMusicPlaybackInfo(Object serviceCallback)throws MediaCenterException
    {
        // Callers get null with no exception when mApi is null, so a null result must be handled
        // as "no recovery data available".
        if(mApi == null)
        {
            Log.e(TAG, ">> please wait for mediacenter init success!!! <<");
            return null;
        }
        return ZallezoEasMediaCenterProxy.getInstance().getRecoveryMusicPlaybackInfo(serviceCallback);
    }

    @Override
    public MediaListInfo getRecoveryMediaList(Object serviceCallback) throws MediaCenterException {
        // Same rule as above: null on the not-ready path, otherwise the delegate's list.
        if(mApi == null)
        {
            Log.e(TAG, ">> please wait for mediacenter init success!!! <<");
            return null;
        }
        return ZallezoEasMediaCenterProxy.getInstance().getRecoveryMediaList(serviceCallback);
    }

    @Override
    public void updateCurrentProgress(Object objectz, String sessionId, long progressMs) {

        // The overload with a session id uses the same guard as the one without.
        if (mApi == null)
        {
            Log.e(TAG, ">> please wait for mediacenter init success!!! <<");
            return;
        }
        this.mApi.updateCurrentProgress(objectz, sessionId, progressMs);
    }

    @Override
    public Object registerMusic(String id, MusicClient client) {
        // Not guarded; the returned handle is whatever the delegate gives back for this id and
        // client.
        return ZallezoEasMediaCenterProxy.getInstance().registerMusic(id, client);
    }

    @Override
    public boolean updateMusicPlaybackState(Object objectz, MusicPlaybackInfo info) {
        if(mApi == null)
        {
            Log.e(TAG, ">> please wait for mediacenter init success!!! <<");
            return false;
        }
        // False means either not ready or a false result from the delegate.
        return ZallezoEasMediaCenterProxy.getInstance().updateMusicPlaybackState(objectz, info);
    }

    @Override
    public Object registerExtClient(String id, MediaClientV2 client) {
        // The delegate is called, but its result is not passed on; this method returns null for
        // every call.
        ZallezoEasMediaCenterProxy.getInstance().registerExtClient(id, client);
        return null;
    }

    @Override
    public boolean requestPlay(Object client, int sourceType) {
        // Unlike the single-argument overload below, this one has no readiness check.
        return ZallezoEasMediaCenterProxy.getInstance().requestPlay(client, sourceType);
    }

    @Override
    public boolean requestPlay(Object client) {
        // Guarded overload: false without calling the delegate when mApi is null.
        if(mApi == null)
        {
            Log.e(TAG, ">> please wait for mediacenter init success!!! <<");
            return false;
        }
        return ZallezoEasMediaCenterProxy.getInstance().requestPlay(client);
    }

    @Override
    public boolean deleteStartUp(Object client) {
        return ZallezoEasMediaCenterProxy.getInstance().deleteStartUp(client);
    }

    @Override
    public boolean updateStartUp(Object client, PendingIntent activity, boolean isForward) {
        // Passes the PendingIntent and forward flag on unchanged; the boolean comes from the
        // delegate.
        return ZallezoEasMediaCenterProxy.getInstance().updateStartUp(client, activity,isForward);
    }
    @Override
    public boolean updateSourceState(Object objectz, int type,int playstate,String playstateIfno ) {
        return ZallezoEasMediaCenterProxy.getInstance().updateSourceState(objectz,type,playstate,playstateIfno );
    }

    @Override
    public void startSelfActivityBackground(Object objectz,Intent intent) {
        // Two overloads: this one has no options, and the next passes a Bundle of activity options
        // as well.
        ZallezoEasMediaCenterProxy.getInstance().startSelfActivityBackground(objectz,intent);
    }

    @Override
    public void startSelfActivityBackground(Object objectz, Intent intent, Bundle options) {
        ZallezoEasMediaCenterProxy.getInstance().startSelfActivityBackground(objectz, intent, options);
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public boolean declareSupportDownloadTypes(Object objectz, int[] types) {
        // The four download and collect type methods share this guard and return false when not
        // ready.
        if(mApi == null)
        {
            Log.e(TAG, ">> please wait for mediacenter init success!!! <<");
            return false;
        }
        return ZallezoEasMediaCenterProxy.getInstance().declareSupportDownloadTypes(objectz,types);
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public boolean cancelSupportDownloadTypes(Object objectz, int[] types) {
        if(mApi == null)
        {
            Log.e(TAG, ">> please wait for mediacenter init success!!! <<");
            return false;
        }
        return ZallezoEasMediaCenterProxy.getInstance().cancelSupportDownloadTypes(objectz,types);
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public boolean declareSupportCollectTypes(Object objectz, int[] types) {
        if(mApi == null)
        {
            Log.e(TAG, ">> please wait for mediacenter init success!!! <<");
            return false;
        }
        return ZallezoEasMediaCenterProxy.getInstance().declareSupportCollectTypes(objectz,types);
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public boolean cancelSupportCollectTypes(Object objectz, int[] types) {
        if(mApi == null)
        {
            Log.e(TAG, ">> please wait for mediacenter init success!!! <<");
            return false;
        }
        return ZallezoEasMediaCenterProxy.getInstance().cancelSupportCollectTypes(objectz,types);
    }

    @Override
    public void registerOnSoundQualityEffectCapabilityChangeListener(Object context, OnSoundQualityEffectCapabilityChangeListener listener) {
        // Not guarded; the listener goes straight to the delegate.
        ZallezoEasMediaCenterProxy.getInstance().registerOnSoundQualityEffectCapabilityChangeListener(context, listener);
    }

    @Override
    public int querySoundQualityEffectCapability(int sourceType) {
        // Returns the delegate's int as is; this method does not interpret it.
        return ZallezoEasMediaCenterProxy.getInstance().querySoundQualityEffectCapability(sourceType);
    }

    @Override
    public void registerCarSignalCallback(Object objectz, StateListener listener) throws MediaCenterException {
        // As with setMusicRecoveryCallback, the not-ready path returns quietly instead of
        // throwing, and its log text names the action.
        if(mApi == null)
        {
            Log.e(TAG, ">> setCarSignalCallback please wait for mediacenter init success!!! <<");
            return;
        }
        ZallezoEasMediaCenterProxy.getInstance().registerCarSignalCallback(objectz, listener);
    }

    @Override
    public SoundQuality getSoundQuality(int sourceType) {
        return ZallezoEasMediaCenterProxy.getInstance().getSoundQuality(sourceType);
    }

    @Override
    public int getBtHeadsetStatus() {
        return ZallezoEasMediaCenterProxy.getInstance().getBtHeadsetStatus();
    }

    @Override
    public void registerBtHeadset(Object objectz, BtHeadsetListener listener) {
        ZallezoEasMediaCenterProxy.getInstance().registerBtHeadset(objectz, listener);
    }

    @Override
    public void unregisterBtHeadset(Object objectz, BtHeadsetListener listener) {
        ZallezoEasMediaCenterProxy.getInstance().unregisterBtHeadset(objectz, listener);
    }

    @Override
    public boolean getDrivingRestrictions(int sourceType) {
        // Single-argument form; the overload further down also takes a device value.
        return ZallezoEasMediaCenterProxy.getInstance().getDrivingRestrictions(sourceType);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.N)
    public void initDrivingRestrictions(int sourceType, DriverRestrictionsCallback listener) {
        // Paired with deinitDrivingRestrictions, which identifies the registration by the listener
        // alone.
        ZallezoEasMediaCenterProxy.getInstance().initDrivingRestrictions(sourceType, listener);
    }

    @Override
    public void deinitDrivingRestrictions(DriverRestrictionsCallback listener) {
        ZallezoEasMediaCenterProxy.getInstance().deinitDrivingRestrictions(listener);
    }

    @Override
    public boolean updateMediaPlayTimeInterval(MediaAppGather app, int sourceType ,int minute) {
        // The minute value is passed through unchecked; zero or negative values are left to the
        // delegate.
        return ZallezoEasMediaCenterProxy.getInstance().updateMediaPlayTimeInterval(app,sourceType,minute);
    }

    @Override
    public void registerOnMediaPlayTimeListener(MediaAppGather app, int sourceType, long report_interval, OnMediaPlayTimeListener listener) {
        // Registrations made here are removed through unregisterOnMediaPlayTimeListener with the
        // same listener.
        ZallezoEasMediaCenterProxy.getInstance().registerOnMediaPlayTimeListener(app, sourceType, report_interval, listener);
    }

    @Override
    public boolean resetMediaPlayTime(MediaAppGather app, int sourceType) {
        return ZallezoEasMediaCenterProxy.getInstance().resetMediaPlayTime(app,sourceType);
    }

    @Override
    public boolean getDrivingRestrictions(int sourceType, int device) {
        // Two-argument form of the driving restriction query, forwarded unchanged.
        return ZallezoEasMediaCenterProxy.getInstance().getDrivingRestrictions(sourceType,device);
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void initDrivingRestrictions(int sourceType, int device, DriverRestrictionsCallback listener) {
        ZallezoEasMediaCenterProxy.getInstance().initDrivingRestrictions(sourceType,device,listener);
    }

    @Override
    public void registerOnMediaPlayTimeListener(int instance, MediaAppGather appStruct, int sourceType, long interval, OnMediaPlayTimeListener listener) {
        // Variant that adds an int instance in front of the app data; it is forwarded the same
        // way.
        ZallezoEasMediaCenterProxy.getInstance().registerOnMediaPlayTimeListener(instance, appStruct, sourceType, interval, listener);
    }

    @Override
    public boolean updateMediaPlayTimeInterval(int instance, MediaAppGather appStruct, int sourceType, int minute) {
        return ZallezoEasMediaCenterProxy.getInstance().updateMediaPlayTimeInterval(instance, appStruct, sourceType, minute);
    }

    @Override
    public boolean resetMediaPlayTime(int instance, MediaAppGather appStruct, int sourceType) {
        return ZallezoEasMediaCenterProxy.getInstance().resetMediaPlayTime(instance, appStruct, sourceType);
    }

    @Override
    public void init(Context context, ApiReadyCallback callback) {
        // The first call registers an inner callback that records readiness in isReady. Every
        // call, the first included, then hands the caller's own callback to the base init.
        LogHelper.d(TAG, "init");
        // The lock makes the check and the set of initInnerFlag one step, so two threads calling
        // init together cannot both register the inner callback.
        synchronized (this) {
            LogHelper.d(TAG, "initInnerFlag " + initInnerFlag);
            if (!initInnerFlag) {
                // The flag is set before super.init runs, so the inner registration is attempted
                // at most once per instance, whatever super.init does.
                initInnerFlag = true;
                super.init(context, new ApiReadyCallback() {
                    @Override
                    public void onAPIReady(boolean b, String s) {
                        LogHelper.d(TAG, "onAPIReady inner " + b);
                        // Each report overwrites the flag, so a later false report makes isReady()
                        // return false again.
                        isReady = b;
                    }
                });
            }
        }
        LogHelper.d(TAG, "init 1");
        // Outside the lock, so concurrent init calls can reach this line at the same time, and
        // each caller's callback is handed to the base class.
        super.init(context, callback);
        LogHelper.d(TAG, "init success");
    }

    public boolean isReady() {
        // Reports only what the inner callback last recorded; it is false before any report
        // arrives.
        return this.isReady;
    }

    @Override
    public void release() {
        // Only the base release runs. initInnerFlag is not cleared, so a later init on this
        // instance skips the inner registration and isReady keeps its last value.
        super.release();

    }

}
