/*
 * Hosts a media widget card: onCreate starts the process-wide media center, policy, device,
 * Bluetooth and settings services and subscribes to repository LiveData, onCreateView builds the
 * controllers, and onViewCreated wires them into the container and bottom views. Media, progress,
 * playlist and USB updates go from the repositories through the observer fields into whichever
 * views implement the matching interfaces, and into the lyric manager. Broadcasts received on the
 * application context open or close the floating lyric window. For two of those actions, a result
 * is sent to the voice API. The companion counter activeCardCount is shared by all cards, so the
 * shared services are released only when the last card is destroyed.
 */
package com.zallezo.mediawidget

import android.app.Activity
import android.app.Application
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import coil.ComponentRegistry
import coil.ImageLoader
import coil.decode.ImageDecoderDecoder
import com.jallaza.pma.settings.remote.CarSettingsRemote
import com.zallezo.appcore.mode.ApiReadyDispatcher
import com.zallezo.carditem.base.BaseCardFragmentV2
import com.zallezo.carditem.base.CardConfig
import com.zallezo.media.armrestwidget.ext.checkStartup
import com.zallezo.mediawidget.base.IExpandController
import com.zallezo.mediawidget.base.IExpandView
import com.zallezo.mediawidget.base.IHotAreaViewContainer
import com.zallezo.mediawidget.base.IMaskController
import com.zallezo.mediawidget.base.IMaskView
import com.zallezo.mediawidget.base.IMediaView
import com.zallezo.mediawidget.base.IPlayListView
import com.zallezo.mediawidget.base.IPlayerView
import com.zallezo.mediawidget.base.IProgressView
import com.zallezo.mediawidget.base.IUsbView
import com.zallezo.mediawidget.base.IWindowHolderView
import com.zallezo.mediawidget.data.Media
import com.zallezo.mediawidget.data.Playlist
import com.zallezo.mediawidget.data.ProgressData
import com.zallezo.mediawidget.data.track.TrackHelper
import com.zallezo.mediawidget.mediacenter.CollectHelper
import com.zallezo.mediawidget.mediacenter.MediaCenterHelper
import com.zallezo.mediawidget.mediacenter.MediaCenterPlayControl
import com.zallezo.mediawidget.multidisplay.MultiDisplayHelper
import com.zallezo.mediawidget.multidisplay.ZallezoTaskManager
import com.zallezo.mediawidget.player.MediaListPlayer
import com.zallezo.mediawidget.repository.BluetoothData
import com.zallezo.mediawidget.repository.LocalMediaRepository
import com.zallezo.mediawidget.repository.MediaCenterRepository
import com.zallezo.mediawidget.resposity.retrofit.RetrofitHelper
import com.zallezo.mediawidget.ui.ActivityStackManager
import com.zallezo.mediawidget.ui.floatlyric.LyricManager
import com.zallezo.mediawidget.ui.floatlyric.isSupportedVehicle
import com.zallezo.mediawidget.ui.floatlyric.state
// KTV (ui/ktv) stays out of the build: its car audio manager is a vendor class that is not here
// import com.zallezo.mediawidget.ui.ktv.KtvAudioFocusHelper
// import com.zallezo.mediawidget.ui.ktv.KtvFwkController
// import com.zallezo.mediawidget.ui.ktv.KtvStateHelper
import com.zallezo.mediawidget.utils.AdapterCarApi
import com.zallezo.mediawidget.utils.ClickUtil
import com.zallezo.mediawidget.utils.ContextUtil
import com.zallezo.mediawidget.utils.LogHelper
import com.zallezo.mediawidget.utils.MediaLauncherLifecycleManger
import com.zallezo.mediawidget.utils.PackageUtils
import com.zallezo.mediawidget.utils.ResourceUtils
import com.zallezo.mediawidget.utils.VehicleTypeUtils
import com.zallezo.sdk.device.impl.DeviceAPI
import com.zallezo.sdk.mediacenter.impl.MediaCenterAPI
import com.zallezo.sdk.multidisplay.impl.MultidisplayAPI
import com.zallezo.sdk.policy.impl.PolicyAPI
import com.zallezo.sdk.vr.impl.VrAPI

/**
 * Main fragment for media widget card.
 *
 * This fragment implements a card component that can display media information
 * and handle various media playback related interactions.
 *
 * Features:
 * - Displays media information
 * - Handles playback controls
 * - Supports expansion/collapse
 * - Handles the floating lyric window switch broadcasts
 *
 * @see BaseCardFragmentV2
 * @see IExpandView
 * @see IMaskView
 */
class MediaCard : BaseCardFragmentV2(), IExpandView, IMaskView {

    /** Last media received from the media center */
    var currentMedia: Media? = null

    /**
     * Set in onViewCreated and used only through interface casts; where the cast is safe, a view
     * lacking the interface is skipped.
     */
    var mediaContainerView: View? = null

    /**
     * Set in onViewCreated and hidden there on target vehicles; smoothExpandCard makes it visible
     * again.
     */
    var bottomView: View? = null

    /**
     * Written by progressObserver and read by updateMedia, which can seed the lyric manager's
     * progress from it.
     */
    var currentPosition: Long = 0

    /**
     * Assigned in onCreateView and handed to the container view in onViewCreated; reading it
     * before onCreateView throws UninitializedPropertyAccessException.
     */
    lateinit var playControl: MediaCenterPlayControl

    /**
     * Assigned in onCreateView and given to the bottom view as its play controller.
     */
    lateinit var listPlayer: MediaListPlayer

    lateinit var collectHelper: CollectHelper

    /**
     * Replaced in each onCreateView, or created by lyricSwitchReceiver when a broadcast arrives
     * while it is null.
     */
    var lyricManager: LyricManager? = null

    /**
     * Starts as a media with mediaType -1; updateMedia replaces it with each incoming media whose
     * mediaType is not -1.
     */
    lateinit var placeholderMedia: Media

    /**
     * Registered with observeForever in onCreate, so it is not tied to this fragment's lifecycle
     * and both onDestroy paths remove it by hand.
     */
    val mediaObserver: Observer<Media?> = Observer { media: Media? ->
        updateMedia(this, media)
    }

    /** The listener's class is CarFunctionRefreshListener (CardRefreshTask reads the card through it). */
    val carFunctionListener: AdapterCarApi.OnCarFunctionValueChangedListener = CarFunctionRefreshListener(this)

    /**
     * Sends the state from LocalMediaRepository to whichever of the two views implements IUsbView.
     */
    val usbObserver: Observer<Int> = Observer { newState: Int ->
        (mediaContainerView as? IUsbView)?.updateUsbState(newState)
        (bottomView as? IUsbView)?.updateUsbState(newState)
    }

    val progressObserver: Observer<Long> = Observer { pro: Long ->
        currentPosition = pro
        // The position is stored even without a media, but the views are updated only when a media
        // with a duration exists. Example: pro 30000 with duration 180000 calls
        // updateProgress(30000, 180000) on each view.
        currentMedia?.let { media ->
            media.duration?.let { duration ->
                (mediaContainerView as? IProgressView)?.updateProgress(pro, duration)
                (bottomView as? IProgressView)?.updateProgress(pro, duration)
            }
        }
    }

    /**
     * Fed by rawProgressLiveData and only feeds the lyric manager; nothing happens while the
     * manager, the media or its duration is null.
     */
    val lyricProgressObserver: Observer<Long> = Observer { pro: Long ->
        lyricManager?.let { manager ->
            currentMedia?.let { media ->
                media.duration?.let { duration ->
                    manager.media = media
                    val progressData = manager.progress
                    // An existing ProgressData is updated in place, not replaced, so anything
                    // holding the same object sees the new position and duration.
                    if (progressData == null) {
                        manager.progress = ProgressData(pro, duration)
                    } else {
                        progressData.first = pro
                        manager.progress?.second = duration
                    }
                    // onDestroy sets monitor to null, so after release the update stops at this
                    // safe call.
                    manager.monitor?.updateProgress(media, pro, duration)
                }
            }
        }
    }

    /**
     * Hands the playlist's media list to the bottom view when it implements IPlayListView.
     */
    val playlistObserver: Observer<Playlist?> = Observer { playlist: Playlist? ->
        (bottomView as? IPlayListView)?.setMediaList2(playlist!!.mediaList)
    }

    /**
     * Registered on the application context, so it keeps receiving after the view is gone.
     * onDestroy unregisters it for every card.
     */
    val lyricSwitchReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        // Only the two intent.action actions send a result string to the voice API; the three
        // media_card actions act without reporting.
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            LogHelper.printLog(Log.DEBUG, "mLyricSwitchObserver onReceive: $action", TAG)
            // On vehicles that fail isSupportedVehicle, every action is dropped and no result is
            // sent.
            if (!isSupportedVehicle(requireContext())) {
                LogHelper.printLog(Log.WARN, "carVt is not campat with FloatLyric.", TAG)
                return
            }
            var manager = lyricManager
            // A manager made here is stored on the card, so later broadcasts and
            // lyricProgressObserver reuse it.
            if (manager == null) {
                LogHelper.printLog(Log.WARN, "mFloatLyricMgr is null", TAG)
                manager = LyricManager(requireContext().applicationContext)
                lyricManager = manager
            }
            // Result text reported back to the voice assistant
            var result = "\u6267\u884c\u6210\u529f"
            // Actions not listed here do nothing; the filter built in onCreate admits only these
            // five.
            when (action) {
                "com.zallezo.mediawidget.intent.action.CLOSE_FLOAT_LYRIC" -> {
                    val media = currentMedia
                    // Without a current media, the failure text is sent. With one, an unsupported
                    // media, a state of 0 or 4, and any other state give three different results,
                    // and only the last destroys the window.
                    if (media != null) {
                        if (!manager.isSupportedMedia(media)) {
                            result = "\u4e0d\u652f\u6301"
                        } else if (state.get() != 0 && state.get() != 4) {
                            manager.destroyLyricWindow()
                        } else {
                            result = "\u65e0\u9700\u6267\u884c\uff0c\u72b6\u6001\u5df2\u662f"
                        }
                    } else {
                        result = "\u6267\u884c\u5931\u8d25"
                    }
                    LogHelper.printLog(
                        Log.DEBUG,
                        "mLyricSwitchObserver sendActionResult:$result mConnectionStatus:${state.get()}",
                        manager.tag
                    )
                    // Sent once per close action, whichever result text was chosen above.
                    VrAPI.get().pluginApi.asyncSendActionResult(17, result)
                }

                "media_card_lyric_window_turn_off" -> manager.destroyLyricWindow()

                "media_card_lyric_window_turn_on" -> manager.startFloatLyricWindow(context)

                "com.zallezo.mediawidget.intent.action.SHOW_FLOAT_LYRIC" -> {
                    val media = currentMedia
                    // The state check runs before the media check, so state 3 reports its text
                    // even when no media is set.
                    if (state.get() == 3) {
                        result = "\u65e0\u9700\u6267\u884c\uff0c\u72b6\u6001\u5df2\u662f"
                    } else if (media != null) {
                        if (manager.isSupportedMedia(media)) {
                            // Opens the window with the manager's own context, whereas the turn_on
                            // action passes the receiver's context.
                            manager.startFloatLyricWindow(manager.context)
                        } else {
                            result = "\u4e0d\u652f\u6301"
                        }
                    } else {
                        result = "\u6267\u884c\u5931\u8d25"
                    }
                    LogHelper.printLog(
                        Log.DEBUG,
                        "mLyricSwitchObserver sendActionResult:$result mConnectionStatus:${state.get()} $media",
                        manager.tag
                    )
                    VrAPI.get().pluginApi.asyncSendActionResult(17, result)
                }

                "media_card_lyric_window_turn_swtich" -> {
                    // Toggles: state 3 destroys the window and any other state starts it, and no
                    // result is sent.
                    if (state.get() == 3) {
                        manager.destroyLyricWindow()
                    } else {
                        manager.startFloatLyricWindow(manager.context)
                    }
                }
            }
        }
    }

    /**
     * After the base dialog closes, the container's window is released through IWindowHolderView;
     * onPause calls this, so it runs each time the card pauses.
     */
    override fun closeDialog() {
        super.closeDialog()
        (mediaContainerView as IWindowHolderView).releaseWindow()
    }

    override fun foldCard() {
        // foldCard only folds. It does nothing when the card is already folded.
        if (isFolded) {
            LogHelper.printLog(Log.VERBOSE, "fold fail because is folded", TAG)
            return
        }
        smoothFoldCard()
    }

    /**
     * Shows the mask overlay with 60% opacity.
     */
    override fun showMask() {
        setAllCardsMask(0.6f)
    }

    /**
     * The container view receives this card as its IExpandView, so it reads the base fragment's
     * flag through this method.
     */
    override fun isCardExpanded(): Boolean {
        return isExpanded
    }

    override fun expandCard() {
        // expandCard only expands. It does nothing when the card is already expanded.
        if (isExpanded) {
            LogHelper.printLog(Log.VERBOSE, "expand fail because is expanded", TAG)
            return
        }
        smoothExpandCard()
    }

    /**
     * Hides the mask overlay.
     */
    override fun hideMask() {
        resetAllCardMask()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Log.d(TAG, "onConfigurationChanged:$newConfig")
        // requireView throws IllegalStateException when there is no view; the catch prints it, and
        // the old background stays.
        try {
            val drawable = ResourceUtils.getThemeDrawable(requireContext(), R.drawable.bg_layout_card)
            // The drawable is fetched again through ResourceUtils so the background follows the
            // new configuration.
            requireView().findViewById<View>(R.id.card_media_root)?.background = drawable
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Runs for each card created; the MediaCenterHelper status check below guards only the media
     * center init, and the other service inits run again per card.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val appContext = requireContext().applicationContext
        // onDestroy reads this context back through ContextUtil to close the Bluetooth proxies.
        ContextUtil.appContext = appContext.applicationContext
        // Image loader with animated image decoding
        ImageLoader.Builder(appContext.applicationContext)
            .components(ComponentRegistry.Builder().add(ImageDecoderDecoder.Factory(false)).build())
            .build()
        (appContext.applicationContext as Application).registerActivityLifecycleCallbacks(object :
            Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

            }

            // Started and resumed push the activity onto ActivityStackManager, paused and stopped
            // remove it, and created, save-state and destroyed do nothing.
            override fun onActivityStarted(activity: Activity) {
                ActivityStackManager.pushActivity(activity)
                LogHelper.printLog(Log.VERBOSE, "onActivityStarted>$activity", TAG)
            }

            override fun onActivityResumed(activity: Activity) {
                ActivityStackManager.pushActivity(activity)
                LogHelper.printLog(Log.VERBOSE, "onActivityResumed>$activity", TAG)
            }

            override fun onActivityPaused(activity: Activity) {
                ActivityStackManager.removeActivity(activity)
                LogHelper.printLog(Log.VERBOSE, "onActivityPaused>$activity", TAG)
            }

            override fun onActivityStopped(activity: Activity) {
                ActivityStackManager.removeActivity(activity)
                LogHelper.printLog(Log.VERBOSE, "onActivityStopped>$activity", TAG)
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

            }

            override fun onActivityDestroyed(activity: Activity) {

            }
        })
        // Example: if a second card is created while the first card's media center init is still
        // marked Initializing, this call is skipped.
        if (MediaCenterHelper.status !is MediaCenterHelper.Status.Initializing) {
            MediaCenterHelper.status = MediaCenterHelper.Status.Initializing
            LogHelper.printLog(Log.WARN, "mediaCenter init", "MediaCenterHelper")
            MediaCenterAPI.get().init(ContextUtil.getAppContext(), ApiReadyDispatcher(3))
        }
        // These isRegistered checks only log; each observer below is registered either way.
        if (!MediaCenterRepository.isRegistered) {
            LogHelper.printLog(Log.DEBUG, "need setWidgetApiSvc first", MediaCenterRepository.TAG)
        }
        MediaCenterRepository.mediaLiveData.observeForever(mediaObserver)
        if (!MediaCenterRepository.isRegistered) {
            LogHelper.printLog(Log.DEBUG, "need setWidgetApiSvc first", MediaCenterRepository.TAG)
        }
        // This and the next two observers use the fragment as owner, so LiveData drops them when
        // it is destroyed; only mediaObserver needs manual removal.
        MediaCenterRepository.progressLiveData.observe(this, progressObserver)
        if (!MediaCenterRepository.isRegistered) {
            LogHelper.printLog(Log.DEBUG, "need setWidgetApiSvc first", MediaCenterRepository.TAG)
        }
        MediaCenterRepository.rawProgressLiveData.observe(this, lyricProgressObserver)
        if (!MediaCenterRepository.isRegistered) {
            LogHelper.printLog(Log.DEBUG, "need setWidgetApiSvc first", MediaCenterRepository.TAG)
        }
        MediaCenterRepository.playlistLiveData.observe(this, playlistObserver)
        PolicyAPI.get().init(appContext, ApiReadyDispatcher(5))
        // The repository is started before its usbStateLiveData is observed.
        LocalMediaRepository.start(appContext)
        LocalMediaRepository.usbStateLiveData.observe(this, usbObserver)

        LogHelper.printLog(Log.VERBOSE, "===initBluetooth===", BluetoothData.TAG)
        val bluetoothManager = appContext.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        val adapter = bluetoothManager.adapter
        // Profiles 11, 12 and 16: A2DP sink, AVRCP controller and headset client
        adapter.getProfileProxy(appContext, BluetoothData.mA2dpProfileListener.value, 11)
        // The same listener receives all three proxies; onDestroy closes them from the
        // BluetoothData fields and then sets those fields to null.
        bluetoothManager.adapter.getProfileProxy(appContext, BluetoothData.mA2dpProfileListener.value, 12)
        bluetoothManager.adapter.getProfileProxy(appContext, BluetoothData.mA2dpProfileListener.value, 16)
        DeviceAPI.get().init(appContext, ApiReadyDispatcher(6))
        CarSettingsRemote.default.init(appContext)
        RetrofitHelper.configZHttp(appContext)

        // The five actions here match the branches in lyricSwitchReceiver.
        val intentFilter = IntentFilter("media_card_lyric_window_turn_swtich")
        intentFilter.addAction("media_card_lyric_window_turn_on")
        intentFilter.addAction("media_card_lyric_window_turn_off")
        intentFilter.addAction("com.zallezo.mediawidget.intent.action.SHOW_FLOAT_LYRIC")
        intentFilter.addAction("com.zallezo.mediawidget.intent.action.CLOSE_FLOAT_LYRIC")
        appContext.registerReceiver(lyricSwitchReceiver, intentFilter)
        // Multi-display setup runs only when the app is the launcher package;
        // useZallezoTaskManager keeps the result of bindTaskMonitor.
        if (PackageUtils.isLauncherPackage(appContext)) {
            MediaLauncherLifecycleManger.init(appContext)
            MultiDisplayHelper.logDebug("MultiDisplayHelper init")
            MultidisplayAPI.get().init(appContext, ApiReadyDispatcher(4))
            val taskManager = ZallezoTaskManager()
            MultiDisplayHelper.taskManager = taskManager
            MultiDisplayHelper.useZallezoTaskManager = taskManager.bindTaskMonitor()
        }

        // mediaType -1 marks the placeholder; updateMedia never stores a -1 media into
        // placeholderMedia.
        placeholderMedia = Media()
        placeholderMedia.mediaType = -1
        placeholderMedia.appPackageName = "com.tencent.wecarflow"

        // Held as a comment until ui/ktv comes into the build (see the imports)
        // if (VehicleTypeUtils.getInstance().getVehicleTypeCode(appContext) == 1) {
        //     KtvFwkController.init(appContext)
        //     KtvAudioFocusHelper.init(appContext)
        //     KtvStateHelper.getInstance().init(appContext)
        // }

        activeCardCount++
        LogHelper.appVersion = "2024.12.20.02-FR"
        // The count was raised just above; onDestroy lowers it and returns early while it stays
        // above zero.
        LogHelper.printLog(Log.VERBOSE, "onCreate!! $activeCardCount", TAG)
    }

    /**
     * Builds new controllers and a new lyric manager on each view creation; onViewCreated relies
     * on them being set before it runs.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        playControl = MediaCenterPlayControl()
        listPlayer = MediaListPlayer()
        collectHelper = CollectHelper()
        lyricManager = LyricManager(requireContext().applicationContext)
        return inflater.inflate(R.layout.layout_mediacard, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        activeCardCount--
        LogHelper.printLog(Log.VERBOSE, "onDestroy!!$activeCardCount", TAG)
        // Example: with two cards alive, destroying one leaves the count at 1 and returns here.
        // The shared services and Bluetooth proxies stay in place for the other card. This card's
        // own media observer and receiver are removed.
        if (activeCardCount > 0) {
            // The lifecycle-bound observers need no removal here; mediaObserver and the receiver
            // are not tied to this fragment, so they are removed by hand.
            try {
                MediaCenterRepository.mediaLiveData.removeObserver(mediaObserver)
                requireContext().applicationContext.unregisterReceiver(lyricSwitchReceiver)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            LogHelper.printLog(Log.VERBOSE, "release return !!$activeCardCount", TAG)
            return
        }

        // Last card: each release step sits in its own try block, so one failure does not skip the
        // steps after it.
        try {
            MediaCenterRepository.mediaLiveData.removeObserver(mediaObserver)
            MediaCenterRepository.progressLiveData.removeObserver(progressObserver)
            MediaCenterRepository.rawProgressLiveData.removeObserver(lyricProgressObserver)
            MediaCenterRepository.playlistLiveData.removeObserver(playlistObserver)
            // The observers are removed before the media center is released.
            MediaCenterRepository.releaseMediaCenter()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            LocalMediaRepository.usbStateLiveData.removeObserver(usbObserver)
            LocalMediaRepository.unbind()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            CarSettingsRemote.default.release()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            // Unbinds the lyric service if bound and clears the connection so it is not unbound
            // again. It then resets the status to 0 and drops the monitor, which stops
            // lyricProgressObserver's monitor updates.
            lyricManager?.let { manager ->
                val connection = manager.connection
                if (connection != null) {
                    manager.context.unbindService(connection)
                    manager.connection = null
                }
                LyricManager.setStatus(0)
                manager.monitor = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val appContext = ContextUtil.getAppContext()
        val bluetoothTag = BluetoothData.TAG
        // Without an app context, the proxies are neither closed nor cleared.
        if (appContext == null) {
            LogHelper.printLog(Log.VERBOSE, "releaseBluetooth fail", bluetoothTag)
        } else {
            LogHelper.printLog(Log.VERBOSE, "===releaseBluetooth===", bluetoothTag)
            val bluetoothManager = appContext.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
            try {
                bluetoothManager.adapter.closeProfileProxy(11, BluetoothData.a2dpSink as BluetoothProfile?)
                bluetoothManager.adapter.closeProfileProxy(12, BluetoothData.avrcpController as BluetoothProfile?)
                bluetoothManager.adapter.closeProfileProxy(16, BluetoothData.hfpClient as BluetoothProfile?)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // The fields are set to null even if a closeProfileProxy call threw.
            BluetoothData.a2dpSink = null
            BluetoothData.avrcpController = null
            BluetoothData.hfpClient = null
        }
        try {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered; the catch prints it.
            requireContext().applicationContext.unregisterReceiver(lyricSwitchReceiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun onPause() {
        super.onPause()
        LogHelper.printLog(Log.VERBOSE, "onPause!! closeDialog", TAG)
        // Pausing the card closes any open dialog along with its window.
        closeDialog()
    }

    override fun onStop() {
        super.onStop()
        LogHelper.printLog(Log.VERBOSE, "onStop>>", TAG)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mediaContainerView = view.findViewById(R.id.card_media_view_container)
        bottomView = view.findViewById(R.id.card_bottom_view)
        // On target vehicles the bottom view is hidden from the start; smoothExpandCard shows it
        // again.
        if(VehicleTypeUtils.getInstance().isTargetVehicle(this.requireContext())){
            bottomView!!.visibility = View.GONE
        }

        val baseHeight =
            resources.getDimensionPixelSize(R.dimen.card_base_height)
        // Example: a base of 200 px and a bottom of 300 px give an expanded height of 500 px,
        // passed first, with the base height second.
        val expandedHeight = resources.getDimensionPixelSize(R.dimen.card_bottom_height) +
                baseHeight

        setCardConfig(
            CardConfig(
                expandedHeight,
                baseHeight,
                false,
                true
            )
        )

        (mediaContainerView as? IHotAreaViewContainer)?.apply {
            // This first listener passes null media to checkStartup; updateMedia replaces it with
            // one that passes the current media.
            getHotAreaView().setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    // Rapid repeat clicks are dropped before the startup check.
                    if (ClickUtil.isViewRapidClick(view)) {
                        return
                    }

                    // When checkStartup returns false, isAvailable is skipped; messages it reports
                    // go to FragmentStringCallback.
                    if (!checkStartup(null, FragmentStringCallback(this@MediaCard))) {
                        return
                    }
                    (mediaContainerView as? IMediaView<Media>)?.isAvailable(requireContext())
                }
            })
        }

        (mediaContainerView as? IPlayerView)?.apply {
            // The container's play and collect controls go to the controllers built in
            // onCreateView.
            setPlayerController(playControl)
            setCollectController(collectHelper)
        }
        (mediaContainerView as? IExpandController)?.setExpandView(this@MediaCard)
        (mediaContainerView as? IMaskController)?.setMaskView(this)

        (bottomView as? IPlayListView)?.setPlayController(listPlayer)

        // Bottom view shows the placeholder media until real media arrives
        (bottomView as? IMediaView<Media>)?.updateMedia(placeholderMedia)
    }

    /**
     * Expands the card and shows the bottom view.
     */
    override fun smoothExpandCard() {
        // When the card expands, the container view is told to collapse and the bottom view
        // becomes visible; smoothFoldCard calls expand on the container and leaves the bottom
        // view's visibility unchanged.
        super.smoothExpandCard()
        LogHelper.printLog(Log.VERBOSE, ">>expand>>", TAG)
        (mediaContainerView as IExpandController).collapse()
        bottomView?.visibility = View.VISIBLE
    }

    /**
     * Folds the card.
     */
    override fun smoothFoldCard() {
        super.smoothFoldCard()
        LogHelper.printLog(Log.VERBOSE, ">>fold>>", TAG)
        (mediaContainerView as IExpandController).expand()
    }

    companion object {
        const val TAG = "MediaCard"

        /**
         * Shared by every MediaCard in the process and exposed to Java callers as a plain static
         * field.
         */
        @JvmField
        var activeCardCount = 0

        /**
         * Updates the card views and the lyric manager with the new media.
         */
        @JvmStatic
        fun updateMedia(card: MediaCard, media: Media?) {
            // A null media is ignored and leaves currentMedia unchanged.
            LogHelper.printLog(Log.VERBOSE, "updateMedia: $media", TAG)
            media ?: return
            card.currentMedia = media
            // Example: a media with mediaType 2 becomes the new placeholder, while one with -1
            // leaves the old placeholder in place.
            if (media.mediaType != -1) {
                card.placeholderMedia = media
            }
            (card.mediaContainerView as? IMediaView<Media>)?.updateMedia(media)
            (card.bottomView as? IMediaView<Media>)?.updateMedia(media)
            (card.mediaContainerView as? IHotAreaViewContainer)?.let {
                // The hot-area listener is replaced on each update, so a click passes this media
                // rather than the one from an earlier call.
                it.getHotAreaView().setOnClickListener(
                    object : View.OnClickListener {
                        override fun onClick(view: View) {
                            if (ClickUtil.isViewRapidClick(view)) {
                                LogHelper.printLog(Log.INFO, "click openApp to fast.", TAG)
                                return
                            }

                            if (!checkStartup(media, FragmentStringCallback(card))) {
                                return
                            }
                            (card.mediaContainerView as? IMediaView<Media>)?.isAvailable(card.requireContext())
                        }
                    }
                )
            }

            card.lyricManager?.let {
                // The manager always gets the media; its progress is seeded from the card's last
                // position only while the lyric state is 0 and the media has a duration.
                val position = card.currentPosition
                LogHelper.printLog(Log.VERBOSE, "updateMedia>$media", it.tag)
                it.media = media
                if (state.get() == 0) {
                    media.duration?.let { duration ->
                        val progressData = it.progress
                        if (progressData == null) {
                            it.progress = ProgressData(position, duration)
                        } else {
                            progressData.first = position
                            it.progress?.second = duration
                        }
                    }
                }
                // An initialized manager checks and shows the floating lyric at once; otherwise
                // the stored switch value is read with this media.
                if (it.initialized.get()) {
                    it.checkAndShowFloatLyric(media)
                } else {
                    it.readFloatLyricSwitchValue(media)
                }
            }
            // Runs for each non-null media, whether or not a lyric manager or views exist.
            TrackHelper.playState(media)
        }
    }

}
