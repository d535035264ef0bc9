/*
 * Holds the app-wide media state fed by the media center service and exposes it as LiveData for
 * the widget UI. The media center pushes playback info, playlists and progress into the registered
 * widget stub; the stub converts them into Media and Playlist beans, stores the latest in shared
 * fields and posts them to the LiveData streams. Progress posted while the launcher counts as
 * stopped is held in pendingProgress and replayed from onLauncherResume.
 * registerMediaCenterDataCallback must run before any pushes arrive, and releaseMediaCenter undoes
 * that registration. Source listing, source switching and recommendation fetching go through
 * controlWhenApiReady, whose first lambda handles the not-ready case.
 */
package com.zallezo.mediawidget.repository

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.zallezo.mediawidget.base.ILauncherLifecycleCallBack
import com.zallezo.mediawidget.data.COMMON_MUSIC
import com.zallezo.mediawidget.data.COMMON_VIDEO
import com.zallezo.mediawidget.data.Media
import com.zallezo.mediawidget.data.Playlist
import com.zallezo.mediawidget.mediacenter.MediaAppListChangeListenerImpl
import com.zallezo.mediawidget.mediacenter.MediaCenterHelper
import com.zallezo.mediawidget.mediacenter.PlaybackInfoCal
import com.zallezo.mediawidget.mediacenter.controlWhenApiReady
import com.zallezo.mediawidget.mediacenter.controlWhenReady
import com.zallezo.mediawidget.ui.HfpSwitchFallback
import com.zallezo.mediawidget.utils.ContextUtil
import com.zallezo.mediawidget.utils.LogHelper
import com.zallezo.mediawidget.utils.MediaLauncherLifecycleManger
import com.zallezo.mediawidget.utils.NetworkUtils
import com.zallezo.sdk.mediacenter.IMediaPartInfoCallBack
import com.zallezo.sdk.mediacenter.IMusicPlaybackInfo
import com.zallezo.sdk.mediacenter.IRecommend
import com.zallezo.sdk.mediacenter.IZallezoWidgetApiSvc
import com.zallezo.sdk.mediacenter.bean.IContent
import com.zallezo.sdk.mediacenter.bean.IMedia
import com.zallezo.sdk.mediacenter.bean.IMediaLists
import com.zallezo.sdk.mediacenter.bean.IMediaPartTotal
import com.zallezo.sdk.mediacenter.bean.MediaAppInfo
import com.zallezo.sdk.mediacenter.impl.MediaCenterAPI
import java.lang.ref.SoftReference

object MediaCenterRepository : ILauncherLifecycleCallBack {
    val TAG = "MediaCenterRepository"

    /**
     * Set from the result of controlWhenReady in registerMediaCenterDataCallback;
     * releaseMediaCenter reads it to decide whether to unregister the widget stub, then resets it
     * to false.
     */
    var isRegistered = false
    /**
     * Latest bean built by updateMusicPlayInfo; onLauncherResume reads its mediaType and
     * playStatus to decide whether held progress is replayed.
     */
    var currentMedia: Media? = null
    /**
     * Raw service object behind currentMedia, stored only after the bean has been posted.
     */
    var lastPlaybackInfo: IMusicPlaybackInfo? = null

    /**
     * Only one recommendation callback is kept: getRecommend unregisters the previous one before
     * registering a new one.
     */
    private var dataCallback: IMediaPartInfoCallBack.Stub? = null
    val mediaLiveData = MutableLiveData<Media>()
    val playlistLiveData = MutableLiveData<Playlist>()
    /**
     * Receives progress only while the launcher is not counted as stopped; rawProgressLiveData
     * below receives every value.
     */
    val progressLiveData = MutableLiveData<Long>()
    val rawProgressLiveData = MutableLiveData<Long>()

    /**
     * Cache shared by getMediaSources and initMediaSources; an empty list counts as "not loaded"
     * and triggers a fresh query.
     */
    private var mediaAppInfoList : List<MediaAppInfo> = emptyList()

    /**
     * Results arrive asynchronously through the registered stub, not through the return value, so
     * callback may run on a binder thread.
     */
    fun getRecommend(callback: (result: IMediaPartTotal?, code: Int) -> Unit) {
        dataCallback?.let {
            controlWhenApiReady({
                LogHelper.printLog(
                    Log.WARN,
                    "unregisterDataCallback error, because apiNotReady code = $it",
                    TAG
                )
            }) {
                MediaCenterHelper.getMediaPartControllerApi().unRegisterCallBack(it)
                true
            }
            dataCallback = null
        }

        // Result code is 0 only when data is non-null with a non-empty tab list; a non-null
        // payload with zero tabs still reaches callback, but with -100.
        val recommendCallback = object : IMediaPartInfoCallBack.Stub() {
            override fun onCallback(code: Int, data: IMediaPartTotal?) {
                // The incoming code is ignored: -100 unless the tab list has entries
                var partList: List<*> = emptyList<Any>()
                var result = -100
                if (data != null) {
                    partList = data.mediaPartTabList
                    if (partList.isNotEmpty()) {
                        result = 0
                    }
                }
                // The network check only adds a log line; it never changes the result or blocks
                // the callback.
                if (ContextUtil.getAppContext()?.let{!NetworkUtils.hasInternetConnection(it)} == true) {
                    LogHelper.printLog(Log.DEBUG, "getRecommend network not available.", TAG)
                }
                if (data == null) {
                    LogHelper.printLog(Log.DEBUG, "getRecommend data is null.", TAG)
                    return
                }
                callback(data, result)
                LogHelper.printLog(
                    Log.DEBUG,
                    "receive partInfo:code->$result,data->$data,list->${partList.size}",
                    TAG
                )
            }
        }
        // Stored before registering so a later getRecommend or releaseMediaCenter can unregister
        // this exact instance.
        dataCallback = recommendCallback
        // In the not-ready case the stub is fed a null payload directly, which just logs and
        // returns.
        controlWhenApiReady({
            recommendCallback.onCallback(it, null)
        }) {
            MediaCenterHelper.getMediaPartControllerApi().registerCallBack(recommendCallback)
            true
        }
    }

    @JvmStatic
    fun getMediaSources(): List<MediaAppInfo> {
        var mediaList = emptyList<MediaAppInfo>()

        // A non-empty cache is returned as is, without asking the media center again, so newly
        // installed sources appear only once the cache has been replaced.
        if (mediaAppInfoList.isNotEmpty()) {
            LogHelper.printLog(Log.DEBUG, "get mediaAppInfoList from cache", TAG)
            logMediaAppList(mediaAppInfoList)
            return mediaAppInfoList
        }

        controlWhenApiReady({
            LogHelper.printLog(Log.WARN, "getMediaSources error, because apiNotReady code = $it", TAG)
        }) {
            val appList = MediaCenterHelper.getMediaPartControllerApi().mediaPartApp?.mediaAppInfoList
            LogHelper.printLog(Log.DEBUG, "get mediaAppInfoList from mediacenter", TAG)
            // A null app list becomes an empty list, and that empty result is cached, so the next
            // call queries again.
            mediaList = appList ?: emptyList()
            mediaAppInfoList = mediaList
            logMediaAppList(mediaList)
            true
        }

        // Stays empty when the API is not ready, because only the ready block assigns mediaList.
        return mediaList
    }

    /**
     * Fills the cache the same way as getMediaSources but logs nothing per app and returns
     * nothing.
     */
    fun initMediaSources() {
        controlWhenApiReady({
            LogHelper.printLog(Log.WARN, "getMediaSources error, because apiNotReady code = $it", TAG)
        }) {
            val appList = MediaCenterHelper.getMediaPartControllerApi().mediaPartApp?.mediaAppInfoList
            LogHelper.printLog(Log.DEBUG, "init mediaAppInfoList from mediacenter", TAG)
            mediaAppInfoList = appList ?: emptyList()
            true
        }
    }

    private fun logMediaAppList(mediaAppList: List<MediaAppInfo>) {
        mediaAppList.forEach { mediaAppInfo ->
            LogHelper.printLog(Log.DEBUG, "receive media:${mediaAppInfo.packageName}", TAG)
        }
    }

    private val widgetApiSvc = object : IZallezoWidgetApiSvc.Stub() {
        // Converts one playback push into a Media bean, records it in currentMedia and posts it to
        // mediaLiveData.
        override fun updateMusicPlayInfo(media: IMusicPlaybackInfo?) {
            if (media == null) {
                LogHelper.printLog(Log.WARN, "updateMusicPlayInfo is null", TAG)
                return
            }
            LogHelper.printLog(
                Log.DEBUG,
                "updateMusicPlayInfo before convert2Media media: ${media.hashCode()} ; title:${media.title ?: ""};artist:${media.artist ?: ""};" +
                        "sourceType:${media.sourceType};appName:${media.appName ?: ""};packageName:${media.packageName ?: ""};playbackStatus:${media.playbackStatus};" +
                        "isCollected:${media.isCollected}",
                TAG
            )
            // Three bit fields: each boolean below is true only when every bit of its
            // PlaybackInfoCal mask is set in the field, so a field value of 0 leaves all of its
            // flags false.
            val mediaCategory : Int = media.mediaCategory
            val extraPlayInfoVisibility: Int = media.extraPlayInfoVisibility
            val playControllerSupport: Int = media.playControllerSupport
            val extraControllerVisibility: Int = media.extraControllerVisibility
            // Null strings become empty strings, and pendingIntent prefers launchIntent, falling
            // back to playerIntent when launchIntent is null.
            val bean = Media(
                media.title ?: "",
                media.artist ?: "",
                media.duration,
                cover = media.artwork?.toString() ?: "",
                path = media.mediaPath?.toString() ?: "",
                frequency = media.radioFrequency,
                pendingIntent = media.launchIntent ?: media.playerIntent,
                playerIntent = media.playerIntent,
                posInList = media.playingItemPositionInQueue,
                playStatus = media.playbackStatus,
                lyric = media.lyricContent ?: "",
                isSupportModeSwitch = media.isSupportLoopModeSwitch,
                playMode = media.loopMode,
                isSupportCollect = media.isSupportCollect,
                isCollected = media.isCollected,
                uuid = media.uuid ?: "",
                mediaListId = media.mediaPartListId ?: "",
                mediaType = media.sourceType,
                collectType = media.collectType,
                appPackageName = media.packageName ?: "",
                albumName = media.album,
                appName = media.appName ?: "",
                appIcon = media.appIcon ?: "",
                playlistType = media.playingMediaListType,
                isCollectAlbum = (extraControllerVisibility and PlaybackInfoCal.bits01) == PlaybackInfoCal.bits01,
                isCallPhone = (extraControllerVisibility and PlaybackInfoCal.bits10) == PlaybackInfoCal.bits10,
                isAlbumInfo = (playControllerSupport and PlaybackInfoCal.bits100) == PlaybackInfoCal.bits100,
                isCollectVisible = (playControllerSupport and PlaybackInfoCal.bits010) == PlaybackInfoCal.bits010,
                isDelVisible = (playControllerSupport and PlaybackInfoCal.bits001) == PlaybackInfoCal.bits001,
                switchToMv = (extraPlayInfoVisibility and PlaybackInfoCal.altBits100) == PlaybackInfoCal.altBits100,
                hasBanners = media.hasMediaCardBanner(),
                isAddAlbum =  (extraPlayInfoVisibility and PlaybackInfoCal.altBits010) == PlaybackInfoCal.altBits010,
                isAddFavoritePlaylist = (extraControllerVisibility and PlaybackInfoCal.altBits001) == PlaybackInfoCal.altBits001,
                buttonText = media.buttonText(),
                buttonAction = media.buttonAction(),
                appIconRes = media.appIconRes,
            )
            // Category 0 keeps sourceType as the media type; 1 maps to COMMON_MUSIC, 2 to
            // COMMON_VIDEO, and any other value such as 5 falls back to sourceType again.
            if (mediaCategory != 0) {
                LogHelper.printLog(Log.VERBOSE, "mediaCategory:" + mediaCategory, "MediaCenterHelper")
                bean.mediaType = when(mediaCategory) {
                    1 -> COMMON_MUSIC
                    2 -> COMMON_VIDEO
                    else -> media.sourceType
                }
            }
            // currentMedia is written before posting, so a resume check running right after sees
            // the new bean even before observers receive it.
            currentMedia = bean
            mediaLiveData.postValue(bean)
            LogHelper.printLog(Log.DEBUG, "updateMusicPlayInfo media $bean", TAG)
            LogHelper.printLog(Log.DEBUG, "updateMusicPlayInfo media lyric:${bean.lyric}", TAG)
            lastPlaybackInfo = media
        }

        override fun updateMediaContent(contents: List<IContent?>?) {
        }

        override fun updateCollectMsg(code: Int, msg: String?) {
            LogHelper.printLog(Log.DEBUG, "receive collectMsg:$code,msg:$msg", TAG)
        }

        override fun updateRecommendInfo(recommendInfo: IRecommend?) {
            // do nothing
        }

        // Builds a Playlist from the pushed items and posts it to playlistLiveData, except for the
        // media types listed below.
        override fun updateMediaList(mediaType: Int, mediaListType: Int, mediaList: List<IMedia?>?) {
            LogHelper.printLog(Log.DEBUG, "receive playlist: type->$mediaType,listType->$mediaListType", TAG)
            // Lists of type 1, 2 or 3 are dropped here without posting anything.
            if (mediaType in listOf(1, 2, 3)) {
                LogHelper.printLog(Log.VERBOSE, "receive playlist: return", TAG)
                return
            }
            // A null entry becomes a default Media(), so the list keeps its length and positions
            // still match the service's queue indexes.
            val playlist = mediaList?.map {
                it?.run {
                    Media(
                        title ?: "",
                        artist ?: "",
                        duration,
                        cover = artwork?.toString() ?: "",
                        posInList = playingItemPositionInQueue,
                        lyric = lyricContent ?: "",
                        uuid = uuid ?: "",
                        frequency = radioFrequency,
                        mediaType = sourceType
                    )
                } ?: Media()
            } ?: run {
                // A null list is still posted, as an empty Playlist carrying the given types.
                LogHelper.printLog(Log.VERBOSE, "receive playlist emptyList", TAG)
                emptyList()
            }

            playlistLiveData.postValue(
                Playlist(
                    mediaType,
                    mediaListType,
                    playlist
                )
            )
            LogHelper.printLog(Log.DEBUG, "receive playlist: playlist->$playlist", TAG)
        }

        override fun updateProgress(progress: Long) {
            // Posted before the launcher check, so raw observers get every tick even while the
            // launcher is stopped.
            rawProgressLiveData.postValue(progress)
            var isLauncherStop = false
            // Counts as stopped only when the lifecycle manager is disabled and either the
            // lifecycle state is 2 or currentLauncher is not 1; with enabled true, progress always
            // flows.
            if (!MediaLauncherLifecycleManger.enabled &&
                (MediaLauncherLifecycleManger.launcherLifecycleState == 2 || MediaLauncherLifecycleManger.currentLauncher != 1)
            ) {
                LogHelper.printLog(
                    Log.VERBOSE,
                    " isLauncherStop ${MediaLauncherLifecycleManger.launcherLifecycleState} ${MediaLauncherLifecycleManger.currentLauncher}",
                    "MediaLauncherLifecycleManger"
                )
                isLauncherStop = true
            }
            if (isLauncherStop) {
                LogHelper.printLog(Log.DEBUG, "updateProgress LauncherStop return progress: $progress ", TAG)
                // Only the newest held value survives; earlier ones are overwritten, so a resume
                // replays at most one position.
                pendingProgress = progress
                return
            }

            progressLiveData.postValue(progress)
            // Only odd progress values are logged; even values are still posted, just not logged.
            if (progress % 2 != 0L) {
                LogHelper.printLog(Log.DEBUG, "receive progress: $progress ", TAG)
            }
        }

        override fun updateMultiMediaList(mediaLists: IMediaLists?) {
        }
    }

    /**
     * -1 means no progress is being held; onLauncherResume posts any other value once and then
     * resets it to -1.
     */
    var pendingProgress = -1L

    /**
     * Any exception inside the try skips the remaining steps there (window list clearing, API
     * release, status reset), but isRegistered is still cleared afterward.
     */
    fun releaseMediaCenter() {
        try {
            if (isRegistered) {
                MediaCenterHelper.getWidgetApi2().unRegisterWidgetApiSvc(widgetApiSvc)
            }
            MediaCenterHelper.windowList.clear()
            LogHelper.printLog(Log.VERBOSE, "clearWindowList>", "MediaCenterHelper")
            MediaCenterAPI.get().release()
            MediaCenterHelper.status = MediaCenterHelper.Status.NotInit
        } catch (e: Exception) {
            LogHelper.printLog(Log.WARN, "unRegisterWidgetApiSvc error:$e", TAG)
        }
        isRegistered = false
        // Unregisters the recommendation stub through the same ready check used by getRecommend.
        dataCallback?.run {
            controlWhenApiReady({
                LogHelper.printLog(
                    Log.WARN,
                    "unregisterDataCallback error, because apiNotReady code = $it",
                    TAG
                )
            }) {
                MediaCenterHelper.getMediaPartControllerApi().unRegisterCallBack(this)
                true
            }
        }
    }

    /**
     * Asks the media center to switch to the given app on a specific display and returns whether
     * the switch was accepted.
     */
    @JvmStatic
    fun switchMediaSourceOnDisplay(
        mediaAppInfo: MediaAppInfo,
        displayId: Int,
        fallback: HfpSwitchFallback
    ): Boolean {
        // Fixed form value passed to changeApp; success means changeApp returned exactly 1.
        val mediaForm = 1
        val result = controlWhenApiReady({
            LogHelper.printLog(
                Log.DEBUG,
                "switch mediaSource:${mediaAppInfo.packageName} formDisplay$mediaForm,error :$it",
                TAG
            )
        }) {
            LogHelper.printLog(
                Log.DEBUG,
                "switch mediaSource:${mediaAppInfo.packageName} form:$mediaForm, displayId:$displayId",
                TAG
            )
            MediaCenterHelper.getMediaPartControllerApi().changeApp(mediaAppInfo, mediaForm, displayId) == 1
        }
        LogHelper.printLog(Log.DEBUG, "switch mediaSource result:$result", TAG)
        // On failure, fallback runs only while a Bluetooth HFP call is active; otherwise the false
        // result is simply returned.
        if (!result) {
            if (BluetoothData.hasActiveHfpCall()) {
                fallback.invoke()
                LogHelper.printLog(
                    Log.DEBUG,
                    "switch mediaSource:${mediaAppInfo.packageName}" +
                            " form:$mediaForm displayId:$displayId when hfp calling...",
                    TAG
                )
            }
        }
        return result
    }

    /**
     * Same as switchMediaSourceOnDisplay but calls the changeApp overload without a display id.
     */
    @JvmStatic
    fun switchMediaSource(
        mediaAppInfo: MediaAppInfo,
        fallback: HfpSwitchFallback
    ): Boolean {
        val form = 1
        val result = controlWhenApiReady({
            LogHelper.printLog(Log.DEBUG, "switch mediaSource:${mediaAppInfo.packageName} formDisplay$form,error :$it", TAG)
        }) {
            LogHelper.printLog(Log.DEBUG, "switch mediaSource:${mediaAppInfo.packageName} formDisplay:$form", TAG)
            MediaCenterHelper.getMediaPartControllerApi().changeApp(mediaAppInfo, form) == 1
        }
        LogHelper.printLog(Log.DEBUG, "switch mediaSource result:$result", TAG)
        if (!result) {
            if (BluetoothData.hasActiveHfpCall()) {
                fallback.invoke()
                LogHelper.printLog(Log.DEBUG, "switch mediaSource:${mediaAppInfo.packageName} formDisplay:$form" +
                        " when hfp calling...", TAG)
            }
        }
        return result
    }

    /**
     * Only logs; progress holding is decided per tick in updateProgress, not by this pause
     * callback.
     */
    override fun onLauncherPause() {
        LogHelper.printLog(Log.WARN, " notifyUIStop", TAG)
    }

    /**
     * Replays the progress held while the launcher was stopped, unless the current media is in a
     * state where replay is skipped.
     */
    override fun onLauncherResume() {
        // A mediaType of -1 or a playStatus of 3 drops the held value instead of posting it; with
        // currentMedia null, neither check is true and replay proceeds.
        if ((currentMedia != null && currentMedia?.mediaType == -1) || currentMedia?.playStatus == 3) {
            LogHelper.printLog(Log.INFO, " notifyUIUpdate stop. after clear playback info.", TAG)
            pendingProgress = -1
            return
        }
        LogHelper.printLog(Log.DEBUG, " notifyUIUpdate:$pendingProgress", TAG)
        // Example: ticks 10, 11 and 12 arrive while stopped, so pendingProgress ends at 12, and
        // resume posts 12 once and resets the value to -1.
        if (pendingProgress != -1L) {
            progressLiveData.postValue(pendingProgress)
            pendingProgress = -1
        }
    }

    /**
     * Registers the widget stub and an app-list listener, and then subscribes this object to
     * launcher lifecycle callbacks.
     */
    fun registerMediaCenterDataCallback() {
        LogHelper.printLog(Log.VERBOSE, "registerMediaCenterDataCallback:$isRegistered", TAG)
        // Logging does not stop the flow; registration is attempted again even when isRegistered
        // is already true.
        if (isRegistered) {
            LogHelper.printLog(Log.DEBUG, "already setWidgetApiSvc", TAG)
        }
        // Any exception from either registration makes the block return false, so isRegistered
        // stays false and releaseMediaCenter will not try to unregister.
        isRegistered = controlWhenReady({
            try {
                MediaCenterHelper.getWidgetApi2().setWidgetApiSvc(widgetApiSvc)
                MediaCenterAPI.get().mediaControllerApi.registerMediaAppListChangeListener(
                    MediaAppListChangeListenerImpl()
                )
                LogHelper.printLog(Log.DEBUG, "initCallback", TAG)
            } catch (e: Exception) {
                e.printStackTrace()
                return@controlWhenReady false
            }
            true
        })
        // Added on every call, and held as a SoftReference, so the lifecycle manager does not keep
        // this object strongly reachable.
        MediaLauncherLifecycleManger.callbacks.add(SoftReference(this))
    }
}
