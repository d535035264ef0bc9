/*
 * Coordinates the home screen's task views and the panels around them: a map task, a 3D task
 * driven through a bound service (unityService), an NZP task, the cards side panel, the dock bar
 * and a boot cover window. The constructor shows the cover during early boot and wires up
 * settings, intent, lifecycle and event-bus observers. Which scene is in front is tracked by
 * isMapShown and by the views' translationX, where a map translation of 0 means the map is in
 * front. switchToMap and switchTo3D move between the scenes through switchingState, and park a
 * request in pendingSwitch while another switch runs; later steps run in the runnables, consumers
 * and listeners they create. Each scene change ends by rebuilding the obscured touch region, which
 * is then handed to every task view.
 */
package com.zallezo.carlauncher.utils

import android.annotation.SuppressLint
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.database.ContentObserver
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.Region
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.RemoteException
import android.os.SystemClock
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.ViewPropertyAnimator
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.core.util.Consumer
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zallezo.carlauncher.CarLauncherApp
import com.zallezo.carlauncher.IUnityBridgeCallback
import com.zallezo.carlauncher.QnxUtil
import com.zallezo.carlauncher.UnityInterface
import com.zallezo.carlauncher.cards.CardsSpUtils
import com.zallezo.carlauncher.cards.SRFragment
import com.zallezo.carlauncher.entertainment.IOverlayCallback
import com.zallezo.carlauncher.main.DeferredActionRunnable
import com.zallezo.carlauncher.main.MainActivity
import com.zallezo.carlauncher.manager.HomeAppStartManager
import com.zallezo.carlauncher.manager.ShakeScreenAngleManager
import com.zallezo.carlauncher.nzp.NzpAnimationHelper
import com.zallezo.carlauncher.service.AidlService
import com.zallezo.carlauncher.view.StickPagerViewKt
import com.zallezo.common.log.Logger
import com.zallezo.me.autopilot.launcher.bean.PilotStatus
import com.zallezo.taskviewcompat.TaskViewCompat
import jallatec.launcher3.R
import jallatec.launcher3.databinding.ActivityMainBinding
import java.util.concurrent.atomic.AtomicInteger

class LauncherHelper(@JvmField val activity: MainActivity) : DefaultLifecycleObserver {
    /**
     * Set in the constructor and posted only when the cover is attached. It runs at BOOT_TIME_OUT
     * uptime unless onLauncherLoadFinish removes it first, and then ends the boot sequence: it
     * brings the task to the front, tells QnxUtil that boot is complete, removes the load cover
     * and detaches the cover window.
     */
    var bootTimeOutCheck: Runnable? = null
    /**
     * Shows the three task views and removes loadCoverView from its parent. It is posted in every
     * case at construction, is also run by bootTimeOutCheck and is removed in onDestroy. A second
     * run finds no parent and only sets the visibility again.
     */
    @JvmField
    var dismissLoadCoverRunnable: Runnable? = null

    /**
     * How many of the map, 3D and NZP tasks have appeared since boot; at two the boot cover goes.
     */
    @JvmField
    var switchCount = 0
    /**
     * Created inside the switchToMap frame callback around the map transition animator, and posted
     * 1000 ms later on mainHandler.
     */
    @JvmField
    var mapFadeRunnable: Runnable? = null
    /**
     * Assigned by ReturnFromNavListener when its animation ends, then posted on mainHandler with
     * an 800 ms delay.
     */
    @JvmField
    var returnFromNavRunnable: Runnable? = null
    /**
     * Within this class it is only compared and cleared: handleNewIntent sets it to null when it
     * holds animateTo3DRunnable.
     */
    @JvmField
    var pendingRunnable: LauncherActionRunnable? = null
    /**
     * Binder proxy for the 3D service, non-null from onServiceConnected until
     * onServiceDisconnected. While it is null, switchTo3D and switchToMap only start the 3D task
     * and return, and setUnityVisible and sendInteractionMsg only log.
     */
    @JvmField
    var unityService: UnityInterface? = null
    /**
     * Created lazily by startLauncher3d and reused for every later bind. onDestroy unbinds only
     * when it exists.
     */
    var serviceConnection: ServiceConnection? = null
    /**
     * Registered with the service on connect. Its delegate posts incoming messages to the main
     * thread. onDestroy unregisters it and sets the delegate to null before dropping it.
     */
    var unityBridgeCallback: UnityBridgeCallback? = null
    /**
     * Read from the from_provision extra of the launching intent. When true, the constructor never
     * attaches the boot cover and onLauncherLoadFinish skips the fade.
     */
    @JvmField
    var fromProvision = false
    /**
     * Starts true. It is flipped by showMapView, showCarView and the switch listeners, and it also
     * gates the NZP strip in applyTouchRegion and whether remote pilot statuses apply at once.
     */
    @JvmField
    var isMapShown = true
    /**
     * Set to false at the start of switchTo3D, and set back to true only in the switchToMap frame
     * callback. While false, an NZP display change only posts a collapse for an off-screen card
     * panel and animates nothing.
     */
    var isSwitchSettled = true
    /**
     * Holds the source tag of the last return to 3D, written by ReturnFromNavListener. It starts
     * as "default".
     */
    @JvmField
    var switchSource = "default"
    @JvmField
    val binding: ActivityMainBinding = activity.binding

    /**
     * How the switch button decides: 1 switches by the scene in front being the 3D one, 2 by it
     * being the map, any other value by the map's offset (MainClickListener).
     */
    @JvmField
    val displayMode = AtomicInteger(0)
    @JvmField
    val mapScene: View = binding.mapActivityView
    @JvmField
    val launcher3dScene: View = binding.launcher3d

    /**
     * The scene in front: the map while isMapShown, else the 3D scene.
     */
    val currentScene: View
        get() = if (isMapShown) mapScene else launcher3dScene
    /**
     * Main-looper handler for the boot timers, the map fade, the return-to-3D runnable and the
     * delayed follow-up after a map client unbinds. The stop-flag content observer also delivers
     * its callbacks on it.
     */
    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Uses the looper of the thread that constructs the helper. In this class only the delayed NZP
     * hide is posted to it, so calling removeCallbacksAndMessages(null) on it cancels just that
     * hide.
     */
    val handler = Handler()
    /**
     * Scratch objects reused by every applyTouchRegion call, which empties the region first. The
     * same Region instance is then passed to every task view.
     */
    val touchRect = Rect()
    val obscuredRegion = Region()
    /**
     * Pixel width of the NZP strip. It is used both for the map-side touch band and for the NZP
     * card cut-out.
     */
    val nzpWidth = activity.getResources().getDimensionPixelSize(R.dimen.nzp_width)

    /**
     * Holds SWITCH_NONE, SWITCH_TO_MAP or SWITCH_TO_3D. switchTo3D and switchToMap set it;
     * ShowMapOnNavigationListener and the failure paths reset it to SWITCH_NONE. While it is not
     * NONE, new switch requests go to pendingSwitch, and onResume leaves mapTransition alone.
     */
    @JvmField
    val switchingState: AtomicInteger = AtomicInteger(SWITCH_NONE)
    /**
     * Inflated without a parent because it is shown in its own overlay window through
     * attachToWindow, not inside the activity layout.
     */
    val coverView: View = LayoutInflater.from(activity).inflate(R.layout.window_cover_view, null, false)
    /**
     * Watches the launcher_stop_flag secure setting. It is registered in onCreate and unregistered
     * in onDestroy.
     */
    val contentObserver: ContentObserver

    /**
     * Holds the latest switch requested while another was running, so a later request overwrites
     * an earlier one. ShowMapOnNavigationListener replays it only when it is animateTo3DRunnable,
     * and clears it in either case.
     */
    @JvmField
    var pendingSwitch: Runnable? = null

    /**
     * Explicit component of the 3D service that startLauncher3d binds.
     */
    val unityServiceIntent = Intent().setComponent(
        ComponentName("com.zallezo.carlauncher3d", "com.zallezo.launcher.service.UnityService"))

    /**
     * Activity started inside the 3D task view. Its class name is also the value passed to
     * attachMainTaskClass.
     */
    val launcher3DIntent = Intent().setClassName(
        "com.zallezo.carlauncher3d", "com.zallezo.launcher.activity.CarLauncher")

    /**
     * Created once, so that pendingSwitch and pendingRunnable can be matched against these
     * instances by identity.
     */
    @JvmField
    val animateToMapAction = LauncherActionRunnable(this, 8)
    @JvmField
    val animateTo3DRunnable = LauncherActionRunnable(this, 9)

    init {
        // An intent without the extra, or an exception while reading it, leaves fromProvision
        // false.
        try {
            fromProvision = activity.getIntent().getBooleanExtra("from_provision", false)
            Logger.logWarning("isFromProvision: $fromProvision", "LauncherHelper")
        } catch (e: java.lang.Exception) {
            Logger.logWarningWithThrowable("LauncherHelper", "LauncherHelper: isFromProvision get failed", e)
        }
        Logger.logWarning("current system elapsedRealtime " + SystemClock.elapsedRealtime() / 1000 + " s",
            "LauncherHelper")
        // Built before dismissLoadCoverRunnable is assigned. That field is dereferenced only when
        // this runnable runs, and by then the constructor has set it.
        this.bootTimeOutCheck = object : Runnable {
            override fun run() {
                Logger.logWarning("run: bootTimeOutCheck", "LauncherHelper")
                activity.bringTaskToFront(activity.getTaskId())
                QnxUtil.tellQnxAndroidBootComplete()
                dismissLoadCoverRunnable!!.run()
                detachFromWindow(coverView)
            }
        }
        // The cover is attached only within the first BOOT_TIME_OUT (110 s) of uptime, outside
        // provisioning, with overlay permission, and while QnxUtil reports the system not ready.
        // Example: at 30 s uptime the timeout is posted with a delay of 80 000 ms.
        if (SystemClock.elapsedRealtime() < BOOT_TIME_OUT
            && !fromProvision && isFloatWindowEnabled() && !QnxUtil.isQnxSystemReady()) {
            attachToWindow(coverView)
            mainHandler.postDelayed(bootTimeOutCheck!!,
                BOOT_TIME_OUT - SystemClock.elapsedRealtime())
        }
        this.dismissLoadCoverRunnable = object : Runnable {
            override fun run() {
                Logger.logInfo("dismissLoadCoverRunnable  executed", "LauncherHelper")
                binding.launcher3d.setVisibility(View.VISIBLE)
                binding.mapActivityView.setVisibility(View.VISIBLE)
                binding.nzpActivityView.setVisibility(View.VISIBLE)
                val view = binding.loadCoverView
                val parent: ViewParent? = view.getParent()
                if (parent is ViewGroup) {
                    parent.removeView(view)
                    Log.i("LauncherHelper", "LoadCoverView removeView  executed")
                }
            }
        }

        // Posted whether or not the cover was attached. After the boot window the delay is
        // negative, which Handler treats as zero; at 200 s uptime, for example, it runs on the
        // next pass of the main looper.
        mainHandler.postDelayed(dismissLoadCoverRunnable!!,
            BOOT_TIME_OUT - SystemClock.elapsedRealtime())
        contentObserver = object : ContentObserver(mainHandler) {
            override fun onChange(selfChange: Boolean) {
                super.onChange(selfChange)
                // The flag defaults to 0. A value of 1 hides the 3D scene and writes lifecycle
                // state 2; any other value writes lifecycle state 0.
                var stopFlag = Settings.Secure.getInt(
                    activity.getContentResolver(),
                    "launcher_stop_flag",
                    0
                )
                Logger.logWarning("stopFlag onChange: stopFlag = $stopFlag", "LauncherHelper")
                if (stopFlag == 1) {
                    setUnityVisible(false)
                    Settings.System.putInt(
                        CarLauncherApp.instance.contentResolver,
                        "key_launcher_lifecycle_state",
                        2
                    )
                } else {
                    // Writes the unchanged translation back, the same step updateUnityVisible
                    // takes when it does not hide the 3D scene.
                    binding.launcher3d.translationX = binding.launcher3d.translationX
                    Settings.System.putInt(
                        CarLauncherApp.instance.contentResolver,
                        "key_launcher_lifecycle_state",
                        0
                    )
                }
            }
        }
        activity.addOnNewIntentListener(LauncherIntentConsumer(this))
        // This registration is what makes the onCreate, onResume and onDestroy overrides below
        // run.
        activity.lifecycle.addObserver(this)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // observeSticky also delivers the last value posted before this observer was added, so
            // an event raised early in startup still reaches it.
            LiveEventBus.get("key_automap_onnewintentcalled", String::class.java).observeSticky(activity, LauncherStateObserver(this, activity) as Observer<String>)
        }

        binding.launcher3d.translationXChangedListener = object : TaskViewCompat.TranslationXChangedListener {
          override fun onTranslationXChanged(value: Float) {
            Log.i("LauncherHelper", "launcher3d onTranslationXChanged " + value)
            // During a switch, translations other than 0 are ignored, so the visibility that
            // switchTo3D sets is not turned off mid-slide. At exactly 0 the 3D scene is shown
            // unless the entertainment overlay is open; any other value outside a switch hides it.
            if (this@LauncherHelper.isSwitching && value.compareTo(0.0f) != 0) {
                Log.w("LauncherHelper", "current switch isInSwitching")
            } else {
                setUnityVisible(value.compareTo(0.0f) == 0 && !activity.entertainmentClient.isOverlayOpen())
            }
          }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            binding.rootLayout.getViewTreeObserver().addOnPreDrawListener(LauncherPreDrawListener(this, activity))
        }
        // When the entertainment overlay closes, the 3D side is sent message 2000 with the text
        // QuitCinemaMode.
        activity.entertainmentClient.overlayCallbacks.add(object : IOverlayCallback {
            override fun onClosed() {
                sendInteractionMsg(2000, "QuitCinemaMode")
            }
        })
        // The SR drawer listeners are added only when AppUtils.enabled is set, the same flag that
        // gates SR handling in applyTouchRegion.
        if (AppUtils.enabled) {
            // The drawer state is written to key_sr_card_visibilty (0 when open, 1 when closed)
            // and the touch region is rebuilt, because applyTouchRegion cuts out the SR mask area
            // only for a closed drawer.
            binding.stickPagerView.drawerListeners.add(object : StickPagerViewKt.DrawerListener {
                override fun onDrawerOpened(drawerView: View) {
                    Settings.Secure.putInt(
                        CarLauncherApp.instance.contentResolver,
                        "key_sr_card_visibilty",
                        0
                    )
                    this@LauncherHelper.refreshTouchRegion()
                    binding.rootLayout.invalidate()
                }

                override fun onDrawerClosed(drawerView: View) {
                    Settings.Secure.putInt(
                        CarLauncherApp.instance.contentResolver,
                        "key_sr_card_visibilty",
                        1
                    )
                    this@LauncherHelper.refreshTouchRegion()
                    binding.rootLayout.invalidate()
                }
            })
        }
    }

    /**
     * Closes the entertainment overlay with argument 0. The show and switch methods call it before
     * they move any views.
     */
    fun closeOverlay() {
        activity.entertainmentClient.closeOverlay(0)
    }

    /**
     * Whether the home may put a window of its own over the others (the boot cover needs it).
     */
    fun isFloatWindowEnabled(): kotlin.Boolean {
        return Settings.canDrawOverlays(activity)
    }

    /**
     * Shows the view full screen in an overlay window of its own, above the task views.
     */
    fun attachToWindow(view: View) {
        // TYPE_APPLICATION_OVERLAY needs the draw-over-apps permission that isFloatWindowEnabled
        // checks. The window fills the screen and is translucent, so fading the cover's alpha
        // reveals what is beneath it.
        val params = WindowManager.LayoutParams(
            WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
            WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN, android.graphics.PixelFormat.TRANSLUCENT)
        (activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager).addView(view, params)
    }

    /**
     * Removes the view's window if it is shown; a failure is only logged.
     */
    fun detachFromWindow(view: View) {
        if (!view.isAttachedToWindow) return
        try {
            (activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager).removeViewImmediate(view)
        } catch (e: Exception) {
            Logger.logWarningWithThrowable("LauncherHelper", "detachFromWindow failed", e)
        }
    }

    fun registerObservers() {
        // When a client unbinds, its task is restarted in its own view. For the map client, a
        // follow-up runnable also runs 3 s later on mainHandler.
        LiveEventBus.get("key_client_unbind", String::class.java).observe(activity, object : ClientUnbindObserver(this@LauncherHelper) {
            override fun onChanged(client: String) {
                if ("client_auto_map" == client) {
                    startAutoMap(binding.mapActivityView)
                    mainHandler.postDelayed(LauncherDelayedRunnable(this, 1), 3000)
                } else if ("client_nzp" == client) {
                    startNZP(binding.nzpActivityView)
                }
            }
        })
        // The posted value is only logged. The decision rests on isNzpVisible (nzpStatus >= 0) and
        // on isSwitchSettled.
        LiveEventBus.get("key_nzp_display_status", Boolean::class.java).observe(activity, object : Observer<Boolean?> {
            override fun onChanged(value: Boolean?) {
                Logger.logWarning("key_nzp_display_status: " + value, "LauncherHelper")
                val nzpVisible = isNzpVisible
                // Mid-switch only: if the card panel is off-screen on the dock side (x < 0, or x
                // >= root width in dock mode 1), a collapse is posted and nothing is animated.
                if (!isSwitchSettled) {
                    if (ShakeScreenAngleManager.getInstance().dockMode != 1) {
                        if (binding.leftSideLayout.x
                                .compareTo(0.0f) < 0
                        ) {
                            LiveEventBus.get<Any>("key_cards_expand").post(false)
                        }
                    } else if (binding.leftSideLayout.x
                            .compareTo(binding.rootLayout.width.toFloat()) >= 0
                    ) {
                        LiveEventBus.get<Any>("key_cards_expand").post(false)
                    }
                } else if (nzpVisible) {
                    startNZP(binding.nzpActivityView)
                    // Cancels a pending 300 ms hide, so a quick hide followed by a show leaves NZP
                    // visible.
                    handler.removeCallbacksAndMessages(null)
                    var leftX = binding.leftSideLayout.x
                    val width = binding.rootLayout.width.toFloat()
                    val dockMode = ShakeScreenAngleManager.getInstance().dockMode
                    Logger.logWarning(
                        ("nzpEnterExit signal " + dockMode
                            + " leftX " + leftX + " width " + width),
                        "LauncherHelper"
                    )
                    // In dock modes other than 1, the card bar always closes, and an expand is
                    // posted first when the panel is off-screen. In mode 1 the panel either
                    // expands when off-screen or the bar closes.
                    if (dockMode != 1) {
                        var compare = leftX.compareTo(0f)
                        Logger.logWarning("nzpEnterExit compare $compare", "LauncherHelper")
                        if (compare < 0) {
                            LiveEventBus.get<Any>("key_cards_expand").post(true)
                        }
                        activity.cardsManager.smoothCloseCardsBar(true)
                        binding.dockBar.setCardShowState(false)
                    } else {
                        val compare = leftX.compareTo(width)
                        Logger.logWarning("nzpEnterExit compare $compare", "LauncherHelper")
                        if (compare >= 0) {
                            LiveEventBus.get<Any>("key_cards_expand").post(true)
                        } else {
                            activity.cardsManager.smoothCloseCardsBar(true)
                            binding.dockBar.setCardShowState(false)
                        }
                    }
                    // Sets springBackLayout's top margin from the NZP card helper and resets its
                    // vertical offset to 0.
                    val springBackLayout = binding.springBackLayout
                    val layoutParams = springBackLayout.layoutParams as ViewGroup.MarginLayoutParams
                    layoutParams.topMargin = binding.nzpCardView.nzpHelper.cardTopMargin
                    springBackLayout.layoutParams = layoutParams
                    springBackLayout.translationY = 0.0f
                    Logger.logWarning("nzpEnterExit: show", "LauncherHelper")
                    // The mask moves off-screen, and NZP slides in only if it was off-screen.
                    // Example in mode 1 with root width 1920 and NZP width 480: NZP sitting at
                    // 1920 animates to 1440.
                    if (dockMode != 1) {
                        binding.nzpMaskView.animate().x(-binding.nzpActivityView.width.toFloat()).start()
                        if (binding.nzpActivityView.x.compareTo(0.0f) < 0) {
                            binding.nzpActivityView.animate().x(0.0f).start()
                        }
                    } else {
                        binding.nzpMaskView.animate().x(binding.rootLayout.width.toFloat()).start()
                        if (binding.nzpActivityView.x.compareTo(binding.rootLayout.width.toFloat()) >= 0) {
                            binding.nzpActivityView.animate()
                                .x((binding.rootLayout.width - binding.nzpActivityView.width).toFloat()).start()
                        }
                    }
                } else {
                    // The hide waits 300 ms and clears the handler again when it runs.
                    handler.postDelayed(Runnable {
                        handler.removeCallbacksAndMessages(null)
                        var alpha = 0.0f
                        // The mask fades to alpha 1 when the card panel sits left of 0, otherwise
                        // to 0.
                        if (binding.leftSideLayout.x.compareTo(0.0f) < 0.0f) {
                            alpha = 1.0f
                        }
                        val maskAnim = binding.nzpMaskView.animate().alpha(alpha)
                        val maskMoveAnim: ViewPropertyAnimator
                        val nzpMoveAnim: ViewPropertyAnimator
                        if (ShakeScreenAngleManager.getInstance().dockMode != 1) {
                            maskMoveAnim = binding.nzpMaskView.animate()
                                .x(-binding.nzpActivityView.width.toFloat())
                            nzpMoveAnim = binding.nzpActivityView.animate()
                                .x(-binding.nzpActivityView.width.toFloat())
                        } else {
                            maskMoveAnim = binding.nzpMaskView.animate().x(
                                binding.rootLayout.width.toFloat()
                            )
                            nzpMoveAnim = binding.nzpActivityView.animate().x(
                                binding.rootLayout.width.toFloat()
                            )
                        }
                        // With the cards setting on, the card bar reopens; otherwise an off-screen
                        // panel gets a collapse post.
                        if (ShakeScreenAngleManager.getInstance().dockMode != 1) {
                            if (CardsSpUtils.isShowCard()) {
                                activity.cardsManager.smoothOpenCardsBar(false)
                                binding.dockBar.setCardShowState(true)
                            } else if (binding.leftSideLayout.x.compareTo(0.0f) < 0.0f) {
                                LiveEventBus.get<Any>("key_cards_expand").post(false)
                            }
                        } else if (CardsSpUtils.isShowCard()) {
                            activity.cardsManager.smoothOpenCardsBar(false)
                            binding.dockBar.setCardShowState(true)
                        } else if (binding.leftSideLayout.x.compareTo(
                                binding.rootLayout.width.toFloat()
                            ) >= 0.0f
                        ) {
                            LiveEventBus.get<Any>("key_cards_expand").post(false)
                        }
                        // The three animations start only after the card state is updated and the
                        // mask is refreshed.
                        activity.refreshMaskView()
                        nzpMoveAnim.start()
                        maskAnim.start()
                        maskMoveAnim.start()
                        Logger.logWarning("nzpEnterExit: hide", "LauncherHelper")
                    }, 300L)
                }
            }
        })
        // Remote pilot statuses are applied to the NZP card at once, posted to its container,
        // while the map is in front. With 3D in front they are buffered in nzpHelper. A status is
        // applied only when it drops an active id (1 or more) to 0 or below, or moves 0 to -1; an
        // incoming 1 is stored with its start time, and other combinations are stored or ignored.
        // Example: with no stored status and nzpStatus 0, a status of 1 is stored and nzpStatus
        // becomes 1; a later -1 finds the stored id 1, clears it and applies -1.
        LiveEventBus.get("key_nzp_remote_control", PilotStatus::class.java)
            .observe(activity, object : Observer<PilotStatus?> {
                override fun onChanged(status: PilotStatus?) {
                    val helper = binding.nzpCardView.nzpHelper
                    val isShow = this@LauncherHelper.isMapShown

                    // Holds the nzpHelper lock across the whole read-and-update of its status
                    // fields.
                    synchronized(helper) {
                        if (status == null) {
                            Log.i(
                                "NzpAnimationHelper",
                                "updateNZPCardRemote: status == null"
                            )
                        } else {
                            val statusId = status.statusId
                            Log.i(
                                "NzpAnimationHelper",
                                "updateNZPCardRemote: statusId $statusId isMapShow: $isShow"
                            )

                            if (!helper.beanMap.containsKey(statusId)) {
                                Log.i(
                                    "NzpAnimationHelper",
                                    "updateNZPCardRemote: id not support"
                                )
                            } else if (!isShow) {
                                Log.i("NzpAnimationHelper", "updateNzpCardRemote: map is not show")

                                val currentPilotState = helper.pilotStatus
                                if (currentPilotState != null) {
                                    val currentStatus = currentPilotState.statusId
                                    if (currentStatus < 1) {
                                        if (statusId == 1) {
                                            helper.pilotStatus = status
                                            helper.startTime = System.currentTimeMillis()
                                        } else if (currentStatus == 0 && statusId == -1) {
                                            helper.pilotStatus = null
                                            helper.updateCardLocal(status)
                                        }
                                    } else if (statusId <= 0) {
                                        helper.pilotStatus = null
                                        helper.updateCardLocal(status)
                                    } else {
                                        helper.pilotStatus = status
                                    }
                                } else {
                                    val nzpStatus = helper.nzpStatus
                                    if (nzpStatus < 1) {
                                        if (statusId == 1) {
                                            helper.pilotStatus = status
                                            helper.nzpStatus = 1
                                            helper.currentStatusId = statusId
                                            helper.startTime = System.currentTimeMillis()
                                        } else if (statusId == -1 && nzpStatus == 0) {
                                            helper.updateCardLocal(status)
                                        }
                                    } else if (statusId <= 0) {
                                        helper.updateCardLocal(status)
                                    } else {
                                        helper.pilotStatus = status
                                    }
                                }
                            } else {
                                helper.cardBinding.rootContainer.post { helper.updateCardLocal(status) }
                            }
                        }
                    }
                }
            })
        // On Android 12 and later, this stops the navigation package picked by the same vehicle
        // check that startAutoMap uses. The package stopped is therefore the one startAutoMap
        // relaunches just below.
        LiveEventBus.get("remote_client_dead", Boolean::class.java)
            .observe(activity, object : Observer<Boolean?> {
                override fun onChanged(value: Boolean?) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        if (CarConfigTools.isNotExcludedVehicle(activity)) {
                            AppUtils.forceStopPackage(
                                CarLauncherApp.instance,
                                "ru.yandex.yandexnavi"
                            )
                        } else {
                            AppUtils.forceStopPackage(
                                CarLauncherApp.instance,
                                "com.neusoft.na.navigation"
                            )
                        }
                    }
                    startAutoMap(binding.mapActivityView)
                }
            })
        LiveEventBus.get("task_appeared", ComponentName::class.java)
            .observe(activity, LauncherEventObserver(this, 3) as Observer<ComponentName>)
    }

    val isSwitching: kotlin.Boolean
        get() {
            return switchingState.get() != SWITCH_NONE
        }

    /**
     * True when nzpStatus is 0 or more. Other methods test nzpStatus >= 1 separately, for example
     * before posting the NZP task action in showMapView and switchToMap.
     */
    val isNzpVisible: kotlin.Boolean
        get() {
            return binding.nzpCardView.nzpHelper.nzpStatus >= 0
        }

    fun onLauncherLoadFinish() {
        Logger.logWarning("launcherLoadFinish current system elapsedRealtime " + SystemClock.elapsedRealtime() / 1000 + " s",
            "LauncherHelper")
        HomeAppStartManager.notifyLauncherLoadComplete()
        // Cancels the boot timeout, so the cover is removed below rather than by bootTimeOutCheck.
        mainHandler.removeCallbacks(bootTimeOutCheck!!)
        val elapsed = SystemClock.elapsedRealtime()
        // Within the boot window the cover fades out. Otherwise QnxUtil is told if it is not ready
        // yet, and the cover window is detached at once.
        if (elapsed < BOOT_TIME_OUT
            && !fromProvision && !QnxUtil.isQnxSystemReady()) {
            // Hides the logo inside the cover before any fade starts.
            coverView.findViewById<View>(R.id.logo)!!.visibility = View.GONE
            if (isMapShown) {
                Logger.logInfo("onBootCompleted: ", "LauncherHelper")
                QnxUtil.tellQnxAndroidBootComplete()
                // Map in front: the cover fades linearly over 1000 ms. A second 1→0 animator,
                // decelerating with factor 3, drives LauncherAnimationUpdater alongside, and an
                // AnimatorSet starts both together.
                val windowAlpha = ValueAnimator.ofFloat(1.0f, 0.0f)
                windowAlpha.setInterpolator(LinearInterpolator())
                windowAlpha.setDuration(1000)
                windowAlpha.addUpdateListener(AlphaAnimationListener(coverView, 1))
                windowAlpha.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        val view = coverView
                        super.onAnimationEnd(animation)
                        try {
                            // Tries removeViewImmediate first. If that throws, removeView is
                            // tried, and a second failure is only logged.
                            activity.getWindowManager().removeViewImmediate(view)
                        } catch (throwable: Throwable) {
                            try {
                                Logger.logWarningWithThrowable("LauncherHelper", "onAnimationEnd: removeViewImmediate failed ", throwable)
                                activity.getWindowManager().removeView(view)
                            } catch (throwable1: Throwable) {
                                Logger.logWarningWithThrowable("LauncherHelper", "onAnimationEnd: removeView failed ", throwable1)
                            }
                        }
                    }

                    override fun onAnimationStart(animation: Animator) {
                        super.onAnimationStart(animation)
                        // When the fade starts, the card panel snaps (duration 0) to its shown or
                        // hidden place for the dock side. The card layout animation plays only
                        // when cards are shown.
                        if (CardsSpUtils.isShowCard()) {
                            if (ShakeScreenAngleManager.getInstance().dockMode == 1) {
                                binding.leftSideLayout.animate().x((binding.rootLayout.width - binding.leftSideLayout.width).toFloat()).setDuration(0).start()
                            } else {
                                binding.leftSideLayout.animate().x(0.0f).setDuration(0).start()
                            }
                            binding.dragCardsLayout.initLayoutAnimation()
                            binding.dragCardsLayout.startLayoutAnimation()
                        } else if (ShakeScreenAngleManager.getInstance().dockMode == 1) {
                            binding.leftSideLayout.animate().x(binding.rootLayout.width.toFloat()).setDuration(0).start()
                        } else {
                            binding.leftSideLayout.animate().x(-binding.leftSideLayout.width.toFloat()).setDuration(0).start()
                        }
                        // Marking the cover not touchable and not touch-modal lets touches reach
                        // the views under it while it is still fading.
                        val coverLayoutParams = coverView.getLayoutParams() as WindowManager.LayoutParams?
                        if (coverLayoutParams != null) {
                            coverLayoutParams.flags = coverLayoutParams.flags or WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                            coverLayoutParams.flags = coverLayoutParams.flags or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                            activity.getWindowManager().updateViewLayout(coverView, coverLayoutParams)
                        }
                    }
                })

                val leftX = ValueAnimator.ofFloat(1.0f, 0.0f)
                leftX.setInterpolator(DecelerateInterpolator(3.0f))
                leftX.setDuration(1000)
                leftX.addUpdateListener(LauncherAnimationUpdater(this, 0))
                AnimatorSet().apply {
                    playTogether(windowAlpha, leftX)
                    start()
                }
            } else {
                // 3D in front: the cover uses a slower 2000 ms linear fade, and the 3D side is
                // sent message 6 with RewindWelcome.
                val windowAlpha = ValueAnimator.ofFloat(1.0f, 0.0f)
                windowAlpha.addUpdateListener(AlphaAnimationListener(coverView, 0))
                windowAlpha.addListener(StartAlphaAnimationListener(coverView, coverView.context.getSystemService(
                    Context.WINDOW_SERVICE) as WindowManager))
                windowAlpha.interpolator = LinearInterpolator()
                windowAlpha.duration = 2000
                windowAlpha.start()
                sendInteractionMsg(6, "RewindWelcome")
            }
        } else {
            if (!QnxUtil.isQnxSystemReady()) {
                QnxUtil.tellQnxAndroidBootComplete()
            }
            detachFromWindow(coverView)
        }
        // Runs in every branch, after the cover handling.
        activity.runOnUiThread(DeferredActionRunnable(activity, false, 0))
    }

    /**
     * Forwards the visibility to the 3D service. With no connection it only logs, and a
     * RemoteException is logged instead of thrown.
     */
    fun setUnityVisible(isVisible: kotlin.Boolean) {
        if (unityService == null) {
            Logger.logWarning("onLauncher3DVisibleChanged: mLauncher3DService is null !!!", "LauncherHelper")
            return
        }
        try {
            unityService!!.setUnityVisible(isVisible)
        } catch (e: RemoteException) {
            Logger.logWarningWithThrowable("LauncherHelper", "onLauncher3DVisibleChanged: ", e)
        }
    }

    /**
     * Wraps msgData under the key "msgData" in a new Bundle. Any exception, not just
     * RemoteException, is logged and swallowed, and with no service the message is dropped.
     */
    fun sendInteractionMsg(msgType: kotlin.Int, msgData: String?) {
        if (unityService != null) {
            try {
                val bundle = Bundle()
                bundle.putString("msgData", msgData)
                unityService!!.setInteractionMsg(msgType, bundle)
            } catch (e: Exception) {
                Logger.logWarning("safeSetUnityInteractionMsg  " + e.message, "LauncherHelper")
            }
        } else {
            Logger.logWarning("safeSetUnityInteractionMsg mLauncher3DService is null", "LauncherHelper")
        }
    }

    /**
     * Registered with notifyForDescendants set to true; the observer delivers its callbacks on
     * mainHandler.
     */
    override fun onCreate(owner: LifecycleOwner) {
        activity.getContentResolver().registerContentObserver(
            Settings.Secure.getUriFor("launcher_stop_flag"), true,
            contentObserver)
    }

    /**
     * Removes the cover window, the pending cover dismissal and the settings observer, then
     * releases the service. The bridge callback is unregistered only when both it and the service
     * exist, and its delegate is set to null so it no longer reaches this helper.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        detachFromWindow(coverView)
        mainHandler.removeCallbacks(dismissLoadCoverRunnable!!)
        activity.getContentResolver().unregisterContentObserver(contentObserver)
        if (serviceConnection != null) {
            if ((unityBridgeCallback != null) && (unityService != null)) {
                try {
                    unityService!!.unregisterUnityBridgeCallback(unityBridgeCallback)
                } catch (e: RemoteException) {
                    Logger.logWarningWithThrowable("LauncherHelper", "onServiceConnected: ", e)
                }
                unityBridgeCallback!!.callbackDelegate = null
                unityBridgeCallback = null
            }
            // Unbinds through the application context, the same context startLauncher3d binds
            // with.
            activity.getApplicationContext().unbindService(serviceConnection!!)
        }
    }

    /**
     * A leftover transition image is cleared on resume, unless a switch is still running.
     */
    override fun onResume(owner: LifecycleOwner) {
        if (!this.isSwitching) {
            binding.mapTransition.alpha = 0.0f
        }
        // Clearing launcher_stop_flag here lets the content observer take its non-stop branch
        // whenever the setting changes.
        Settings.Secure.putInt(
            activity.getContentResolver(), "launcher_stop_flag",
            0)
    }

    fun setAutoMapShow(visible: kotlin.Boolean) {
        Settings.Secure.putInt(activity.getBaseContext().getContentResolver(),
            "auto_map_show", if (visible) 1 else 0)
    }

    /**
     * Sends message 17 with "1" or "0" to the 3D side. showMapView passes true and showCarView
     * passes false.
     */
    fun setMiniCardStatus(isShow: kotlin.Boolean) {
        Logger.logWarning("setMiniCardStatus isShow $isShow", "LauncherHelper")
        sendInteractionMsg(17, if (isShow) "1" else "0")
    }

    /**
     * When set, refreshTouchRegion in the 3D state passes left = right = 0, so no dock-bar band is
     * obscured.
     */
    @JvmField
    var obscureAll = false

    /**
     * left, right: horizontal bounds of the obscured region
     * isDrawerClosed: exclude the SR mask area and keep the SR mini card
     */
    fun applyTouchRegion(left: kotlin.Int, right: kotlin.Int, isDrawerClosed: kotlin.Boolean) {
        val obscuredRegion = this.obscuredRegion
        // The region is rebuilt from empty on every call.
        obscuredRegion.setEmpty()
        val rootLayout = binding.rootLayout
        val h = rootLayout.height
        val rect = touchRect
        rect.set(left, 0, right, h)
        val nzpCardView = binding.nzpCardView

        // The NZP card strip is added only when the card is not expanded, nzpStatus is 1 or more
        // and the map is in front. Otherwise only the band [left, right] is used.
        if (nzpCardView == null || nzpCardView.nzpHelper == null ||
            !nzpCardView.nzpHelper.isCardExpanded()
        ) {
            if (nzpCardView == null || nzpCardView.nzpHelper == null ||
                nzpCardView.nzpHelper.nzpStatus
                < 1
                || !isMapShown
            ) {
                obscuredRegion.op(rect, Region.Op.UNION)
            } else {
                obscuredRegion.op(rect, Region.Op.UNION)

                // nzp card
                val rootRoudderSide = ShakeScreenAngleManager.getInstance().dockMode
                // The strip is nzpWidth wide, reaches down to the card's bottom edge, and sits on
                // the dock side. Example: root width 1920, nzpWidth 480, mode 1 gives [1440, 0,
                // 1920, bottom].
                if (rootRoudderSide == 1) {
                    rect[rootLayout.width - nzpWidth, 0, rootLayout.width] =
                        nzpCardView.bottom
                } else {
                    rect[0, 0, nzpWidth] =
                        nzpCardView.bottom
                }
                obscuredRegion.op(rect, Region.Op.UNION)
            }
        } else {
            obscuredRegion.op(rect, Region.Op.UNION)
        }

        // A 30-px full-height strip at the right edge is always obscured. Example: a 1920 x 720
        // root with band (0, 400) gives [0, 0, 400, 720] plus [1890, 0, 1920, 720].
        rect[rootLayout.width - 30, 0, rootLayout.width] = rootLayout.height
        obscuredRegion.op(rect, Region.Op.UNION)
        // With the drawer closed, the SR mask area is subtracted from the region and the mini
        // card's rectangle is added back, both in window coordinates.
        if (AppUtils.enabled && isDrawerClosed) {
            val visibleList = intArrayOf(0, 0)
            val maskView = binding.srFragmentMaskView
            maskView.getLocationInWindow(visibleList)
            rect[
                visibleList[0], visibleList[1], visibleList[0] + maskView.width] =
                visibleList[1] + maskView.height
            obscuredRegion.op(rect, Region.Op.DIFFERENCE)
            val americanSrCardView =
                binding.srFragmentContainerView.findViewById<View>(R.id.srMiniCardView)
            if (americanSrCardView != null) {
                americanSrCardView.getLocationInWindow(visibleList)
                rect[
                    visibleList[0], visibleList[1], visibleList[0]
                    + americanSrCardView.width
                ] = visibleList[1] + americanSrCardView.height
                obscuredRegion.op(rect, Region.Op.UNION)
            }
        }

        // apply touch region
        binding.mapActivityView.setObscuredTouchRegion(obscuredRegion)
        binding.nzpActivityView.setObscuredTouchRegion(obscuredRegion)
        binding.launcher3d.setObscuredTouchRegion(obscuredRegion)


        if (AppUtils.enabled) {
            val srFragment: SRFragment? = SRFragment.current
            // When SRFragment.current is null, only the three task views above receive the region.
            if (srFragment != null) {
                srFragment.binding.srActivityView.setObscuredTouchRegion(obscuredRegion)
            }
        }
    }

    /**
     * Switches to the 3D scene at once, with no slide. The map moves right by its own width; NZP,
     * the map mask and the card panel go off-screen on the dock side; the 3D view is placed at 0.
     * State, settings and the touch region are then updated. Before Android 12 an extra action is
     * also posted to the 3D view.
     */
    fun showCarView() {
        DataSensorUtils.reportDeskSidebarDesk(false)
        closeOverlay()
        Logger.logWarning("showCarView: ", "LauncherHelper")
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            binding.launcher3d
                .post(LauncherActionRunnable(this, 3))
        }
        binding.mapActivityView.translationX = binding.mapActivityView.width.toFloat()
        if (ShakeScreenAngleManager.getInstance().dockMode == 1) {
            binding.nzpActivityView.x = binding.rootLayout.width.toFloat()
            binding.mapMaskView.translationX = binding.rootLayout.width.toFloat()
            binding.leftSideLayout.animate()
                .x(binding.rootLayout.width.toFloat()).setDuration(0).start()
        } else {
            binding.nzpActivityView.x = -binding.nzpActivityView.width.toFloat()
            binding.mapMaskView.translationX = -binding.mapMaskView.width.toFloat()
            binding.leftSideLayout.animate().x(-binding.leftSideLayout.width.toFloat()).setDuration(0).start()
        }
        binding.launcher3d.setTranslationX(0.0f)
        // The card button fades out, and its end action runs once the fade finishes.
        binding.dockBar.getCardBtn()
            .animate().alpha(0.0f).withEndAction(LauncherActionRunnable(this, 4)).start()
        isMapShown = false
        binding.dockBar.setLauncherState(true, false)
        binding.dockBarMask.alpha = 1.0f
        binding.mapMaskView.alpha = 0.0f
        binding.dockBarMaskMap.alpha = 0.0f
        setMiniCardStatus(false)
        // key_current_launcher is 0 for the 3D scene; showMapView writes 1.
        Settings.System.putInt(CarLauncherApp.instance.contentResolver, "key_current_launcher", 0)
        setAutoMapShow(false)
        refreshTouchRegion()
    }

    /**
     * Counterpart of showCarView, also without a slide: the 3D view moves left by its own width
     * and the map is placed at 0. With cards enabled the panel snaps open and an expand is posted.
     * Otherwise the panel snaps off-screen, the map mask is hidden, NZP is repositioned and
     * folded, and a collapse is posted.
     */
    fun showMapView() {
        closeOverlay()
        DataSensorUtils.reportDeskSidebarDesk(true)
        Logger.logWarning("showMapView: ", "LauncherHelper")
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            binding.mapActivityView
                .post(LauncherActionRunnable(this, 0))
            if (binding.nzpCardView.nzpHelper.nzpStatus
                >= 1
            ) {
                binding.nzpActivityView
                    .post(LauncherActionRunnable(this, 1))
            }
        }
        binding.launcher3d.setTranslationX(-binding.launcher3d.width.toFloat())
        binding.mapActivityView.translationX = 0.0f
        binding.dockBar.getCardBtn().animate().alpha(1.0f)
            .withEndAction(LauncherActionRunnable(this, 2)).start()
        isMapShown = true
        binding.dockBarMask.alpha = 0.0f
        binding.mapMaskView.alpha = 1.0f
        // In dock mode 1 the map mask sits against the right edge. Example: root width 1920 and
        // mask width 480 give translationX 1440.
        if (ShakeScreenAngleManager.getInstance().dockMode == 1) {
            binding.mapMaskView.translationX = binding.rootLayout.width
                .toFloat() - binding.mapMaskView.width.toFloat()
        } else {
            binding.mapMaskView.translationX = 0.0f
        }
        binding.dockBarMaskMap.alpha = 1.0f
        setMiniCardStatus(true)
        binding.dockBar.setLauncherState(false, false)
        Settings.System.putInt(CarLauncherApp.instance.contentResolver, "key_current_launcher", 1)
        setAutoMapShow(true)
        if (CardsSpUtils.isShowCard()) {
            LiveEventBus.get("key_cards_expand", Boolean::class.java).post(true)
            if (ShakeScreenAngleManager.getInstance().dockMode == 1) {
                binding.leftSideLayout.animate()
                    .x((binding.rootLayout.width - binding.leftSideLayout.width).toFloat())
                    .setDuration(0).start()
            } else {
                binding.leftSideLayout.animate().x(0.0f).setDuration(0).start()
            }
        } else {
            if (ShakeScreenAngleManager.getInstance().dockMode == 1) {
                binding.leftSideLayout.animate()
                    .x(binding.rootLayout.width.toFloat())
                    .setDuration(0).start()
            } else {
                binding.leftSideLayout.animate()
                    .x(-binding.leftSideLayout.width.toFloat())
                    .setDuration(0).start()
            }
            binding.mapMaskView.alpha = 0.0f
            activity.updateNzpPosition()
            binding.nzpCardView.nzpHelper.animateToFold()
            binding.nzpMaskView.animate().alpha(0.0f).start()
            LiveEventBus.get("key_cards_expand", Boolean::class.java)
                .post(false)
            Logger.logError("initUI: 隐藏卡片", "LauncherHelper")
        }
        refreshTouchRegion()
    }

    /**
     * @param from
     * @Description 地图切换至3D
     */
    fun switchTo3D(from: String) {
        // With no service connection, the 3D task is started and bound, and this request is
        // dropped rather than queued.
        if (unityService == null) {
            startLauncher3d(binding.launcher3d)
            Logger.logWarning("animateTo3D: mLauncher3DService == null",
                "LauncherHelper")
            return
        }

        // A request made during a switch replaces whatever was queued before.
        if (this.isSwitching) {
            pendingSwitch = animateTo3DRunnable
            Logger.logWarning("animateTo3D: pendingAnimateTo3D ", "LauncherHelper")
            return
        }

        // A 3D translation of 0 means 3D is already in front, so nothing is done.
        if (binding.launcher3d.getTranslationX().compareTo(0.0f) == 0) {
            Logger.logWarning("animateTo3D: already show3d ", "LauncherHelper")
            return
        }
        closeOverlay()
        DataSensorUtils.reportDeskSidebarDesk(false)
        binding.dockBar.setLauncherState(true, true)
        binding.launcher3d
            .post(LauncherActionRunnable(this, 5))
        // isSwitchSettled stays false until the switchToMap frame callback sets it, which holds
        // back NZP show and hide animations in the meantime.
        isSwitchSettled = false
        switchingState.set(SWITCH_TO_3D)
        Logger.logWarning("animateTo3D: SWITCH_TO_3D ,from $from", "LauncherHelper")
        activity.logSurfaceValidity("animateTo3D")
        // 3D is made visible before the map frame is captured. The translation listener leaves
        // this visibility alone while the switch runs and the translation is not 0.
        setUnityVisible(true)
        // MapBitmapConsumer receives the captured map frame together with the source tag.
        activity.captureSurface(
            binding.mapActivityView.getSurfaceView(),
            MapBitmapConsumer(this, from)
        )
    }

    /**
     * @param from
     * @Description 3D切换至地图
     */
    fun switchToMap(from: String) {
        // Same rule as switchTo3D: with no connection, the 3D task is started and bound, and the
        // request is dropped.
        if (unityService == null) {
            startLauncher3d(binding.launcher3d)
            Logger.logWarning("animateToMap: mLauncher3DService == null", "LauncherHelper")
            return
        }

        if (this.isSwitching) {
            pendingSwitch = animateToMapAction
            Logger.logWarning("animateToMap: pendingAnimateToMap", "LauncherHelper")
            return
        }

        // A map translation of 0 means the map is already in front.
        if (binding.mapActivityView.getTranslationX().compareTo(0.0f) == 0) {
            Logger.logWarning("animateToMap: already show map ", "LauncherHelper")
            return
        }
        DataSensorUtils.reportDeskSidebarDesk(true)
        closeOverlay()

        Logger.logWarning("animateToMap: start. from" + from, "LauncherHelper")
        binding.dockBar.setLauncherState(false, true)
        binding.mapActivityView.post(LauncherActionRunnable(this, 6))
        // The NZP task gets its own posted action only when nzpStatus is 1 or more.
        if (binding.nzpCardView.nzpHelper.nzpStatus >= 1) {
            binding.nzpActivityView.post(LauncherActionRunnable(this, 7))
        }
        switchingState.set(SWITCH_TO_MAP)
        activity.logSurfaceValidity("animateToMap")

        activity.captureSurface(binding.mapActivityView.getSurfaceView(),
            object : AnimateToMapFrameConsumer(this@LauncherHelper) {
                override fun accept(bitmap: Bitmap) {
                    try {
                        // Message 10 carries the current map info from AidlService.
                        val msgData = AidlService.getMapInfo()
                        val bundle = Bundle()
                        bundle.putString("msgData", msgData)
                        Logger.logWarning("animateToMap: msgData = " + msgData,
                            "LauncherHelper")
                        unityService!!.setInteractionMsg(10, bundle)
                        Logger.logWarning("animateToMap: setInteractionMsg GoToNavigation",
                            "LauncherHelper")

                        // transition
                        binding.dockBar.visibility = View.VISIBLE
                        // mapTransition shows the captured frame as both its image and its
                        // background, and fades from alpha 0 to 1.
                        @SuppressLint("ObjectAnimatorBinding") val transition = ObjectAnimator.ofFloat(
                            binding.mapTransition, View.ALPHA, 1.0f)
                        mapFadeRunnable = AnimatorStartRunnable(this, transition, from)
                        binding.mapTransition.alpha = 0.0f
                        binding.mapTransition.setImageBitmap(bitmap)
                        binding.mapTransition.setBackground(
                            BitmapDrawable(
                                activity
                                    .getResources(), bitmap
                            )
                        )
                        val animatorDurationScale = Settings.Global.getFloat(
                            activity.contentResolver,
                            Settings.Global.ANIMATOR_DURATION_SCALE,
                            1.0f
                        )

                        Logger.logWarning(
                            "animateToMap: animatorDurationScale = $animatorDurationScale",
                            "LauncherHelper"
                        )
                        // The duration is divided by the system animator scale, which
                        // ValueAnimator multiplies back in, so on screen it stays near 833 ms.
                        // Example: scale 2 sets 416 ms, shown as about 832 ms; scale 0 keeps 833.
                        transition.duration =
                            if (animatorDurationScale > 0.0f) (833L / animatorDurationScale).toLong() else 833L
                        transition.addUpdateListener(AlphaAnimationListener(this, 2))
                        transition.addListener(
                            object : AnimatorListenerAdapter() {
                                // Hides the transition image only if no switch is running when the
                                // fade ends.
                                override fun onAnimationEnd(animation: Animator) {
                                    super.onAnimationEnd(animation)
                                    if (!this@LauncherHelper.isSwitching) {
                                        binding.mapTransition.alpha = 0.0f
                                    }
                                }
                            })
                        transition.startDelay = 166
                        transition.start()
                        // The switch counts as settled once the fade starts, so NZP display
                        // changes animate again from here on.
                        isSwitchSettled = true
                        if (CardsSpUtils.isShowCard()) {
                            binding.nzpCardView.nzpHelper.threeDdToMap(true)
                            binding.rootLayout
                                .postDelayed(LauncherDelayedRunnable(activity, 2), 300)
                        }
                        binding.dockBar.getCardBtn().animate().alpha(1.0f).withEndAction(
                            LauncherDelayedRunnable(
                                this,
                                0
                            )
                        ).start()
                        // Posted 1000 ms later on mainHandler, regardless of how long the fade
                        // itself lasts.
                        mainHandler.postDelayed(mapFadeRunnable!!, 1000)

                        Logger.logWarning("animateToMap: SWITCH_TO_MAP , from $from",
                            "LauncherHelper")
                    } catch (e: Exception) {
                        // Any failure, including unityService having been set to null by a
                        // disconnect, lands here. On Android 12 and later the 3D package is
                        // force-stopped; in every case the 3D task is restarted and switchingState
                        // is reset, so later requests are not queued indefinitely.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            AppUtils.forceStopPackage(CarLauncherApp.instance, "com.zallezo.carlauncher3d")
                        }

                        startLauncher3d(binding.launcher3d)
                        switchingState.set(SWITCH_NONE)
                        Logger.logWarningWithThrowable("LauncherHelper", "GoToNavigation failed ", e)
                    }
                }
            })
    }

    /**
     * If the activity is not resumed, brings its task forward. It then closes the overlay, drops a
     * pending 3D action and, when 3D is in front, switches to the map with the automap tag as the
     * source.
     */
    private fun handleNewIntent(activity: MainActivity) {
        if (!activity.isResumed()) {
            activity.bringTaskToFront(activity.getTaskId())
        }

        closeOverlay()

        if (this.pendingRunnable == this.animateTo3DRunnable) {
            this.pendingRunnable = null
        }

        if (!this.isMapShown) {
            switchToMap("key_automap_onnewintentcalled")
        }
    }

    /**
     * The touch region is rebuilt only while the activity is resumed.
     */
    private fun updateLayoutIfResumed(activity: MainActivity) {
        if (activity.isResumed()) {
            refreshTouchRegion()
        }
    }

    fun refreshTouchRegion() {
        // Obscured touch regions are applied only on Android 11 (R) and later.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            return
        }
        // This branch tests the map's translation, not isMapShown. With the map in front, an NZP
        // band or a dock-bar band on the dock side is chosen from the panel's x and the drawer
        // state; with 3D in front, only the dock-bar band is used, unless obscureAll is set.
        if (binding.mapActivityView.getTranslationX().compareTo(0f) == 0) { // map state
            val dockMode = ShakeScreenAngleManager.getInstance().dockMode
            val width = binding.rootLayout.width
            val nzpW = nzpWidth

            // Worked case for mode 1 with root width 1920, nzpWidth 480 and dock bar 120. With the
            // panel at x 1920 and the drawer open, the band is (1800, 1920). With the panel
            // on-screen and the drawer closed, it is (1440, 1920, true).
            if (dockMode == 1) {
                if (binding.leftSideLayout.x.compareTo(0.0f) < 0.0f) {
                    applyTouchRegion(width - nzpW, width, false)
                } else if (binding.stickPagerView.isClosed()) {
                    applyTouchRegion(width - nzpW, width, true)
                } else if (binding.leftSideLayout.x.compareTo(width.toFloat()) >= 0.0f) {
                    applyTouchRegion(width - binding.dockBar.width, width, false)
                } else {
                    applyTouchRegion(width - nzpW, width, false)
                }
            } else {
                // In other modes, a panel at exactly x 0 counts as shown and gets the NZP band.
                // Any other x, whether hidden or still moving, falls back to the dock-bar band.
                if (binding.leftSideLayout.x.compareTo(0.0f) == 0) {
                    if (!binding.stickPagerView.isClosed()) {
                        applyTouchRegion(0, nzpW, false)
                    } else {
                        applyTouchRegion(0, nzpW, true)
                    }
                } else {
                    applyTouchRegion(0, binding.dockBar.width, false)
                }
            }
        } else {
            if (obscureAll) {
                applyTouchRegion(0, 0, false)
            } else {
                if (ShakeScreenAngleManager.getInstance().dockMode == 1) {
                    applyTouchRegion(
                        binding.rootLayout.width -
                                binding.dockBar.width, binding.rootLayout.width, false
                    )
                } else {
                    applyTouchRegion(0, binding.dockBar.width, false)
                }
            }
        }
    }

    /**
     * Hides the 3D scene only when the activity is not resumed and launcher_stop_flag is non-zero.
     * Otherwise it writes the translation back unchanged, as the stop-flag observer does.
     */
    fun updateUnityVisible() {
        Log.i("LauncherHelper", "updateUnityVisible")
        if (!activity.isResumed() && Settings.Secure.getInt(
                activity.getContentResolver(),
                "launcher_stop_flag", 0
            ) != 0
        ) {
            setUnityVisible(false)
        } else {
            binding.launcher3d.setTranslationX(binding.launcher3d.getTranslationX())
        }
    }

    companion object {
        /**
         * Values stored in switchingState. The map switch is 1 and the 3D switch is 2.
         */
        const val SWITCH_NONE: Int = 0
        const val SWITCH_TO_3D: Int = 2
        const val SWITCH_TO_MAP: Int = 1
        /**
         * Uptime limit in milliseconds (110 s), compared against SystemClock.elapsedRealtime,
         * which counts from boot.
         */
        private const val BOOT_TIME_OUT: Long = 110000

        /**
         * Static, so it can start the NZP activity in any task view it is given. A start failure
         * is only logged.
         */
        @JvmStatic
        fun startNZP(taskView: TaskViewCompat) {
            Logger.logWarning("startNZP run", "LauncherHelper")
            val intentNzp = Intent()
            intentNzp.setComponent(ComponentName("com.zallezo.me.autopilot", "com.zallezo.me.autopilot.ui.activity.NZPActivity"))
            // The shell hands a task to the view attached to its main class (SharedTaskViewService).
            taskView.attachMainTaskClass(intentNzp.component!!.className)
            try {
                taskView.startActivity(intentNzp)
            } catch (e: Exception) {
                Logger.logWarningWithThrowable("LauncherHelper", "startNZP: ", e)
            }
        }

        /**
         * Starts the activity named below in the given task view. A start failure is only logged.
         */
        @JvmStatic
        fun startSR(taskView: TaskViewCompat) {
            Logger.logWarning("startSR run", "LauncherHelper")
            val intentNzp = Intent()
            intentNzp.setComponent(ComponentName("com.zallezo.autopilot", "com.zallezo.autopilot.ui.activity.NZPActivity"))
            try {
                taskView.startActivity(intentNzp)
            } catch (e: Exception) {
                Logger.logWarningWithThrowable("LauncherHelper", "startSR: ", e)
            }
        }

        /**
         * Static entry points that forward to the private helpers below.
         */
        @JvmStatic
        fun onActivityResumed(helper: LauncherHelper, activity1: MainActivity) {
            helper.updateLayoutIfResumed(activity1)
        }

        @JvmStatic
        fun onNewIntent(helper: LauncherHelper, activity1: MainActivity) {
            helper.handleNewIntent(activity1)
        }
    }

    /**
     * Configures the shared mapIntent and starts it in the map task view. The left margin is 88%
     * of the dock-bar width, truncated, and the view-port delta is the NZP width minus that
     * margin. Example: dock bar 120 and NZP 480 give a margin of 105 (from 105.6) and a delta of
     * 375.
     */
    fun startAutoMap(taskView: TaskViewCompat) {
        Logger.logWarning("startAutoMap,expand:" + (binding.leftSideLayout
            .x.compareTo(0.0f) >= 0) + ",binding.leftSideLayout.getX():" + binding.leftSideLayout.x, "LauncherHelper")
        var mapWidth = (activity.getResources().getDimensionPixelSize(com.zallezo.dock.R.dimen.dock_bar_width) * 0.88).toInt()
        var paddingLeft = activity.getResources().getDimensionPixelSize(R.dimen.nzp_width) - mapWidth
        // For excluded vehicles, mapIntent is pointed at another navigation component. The change
        // stays on the shared intent for every later call.
        if (!CarConfigTools.isNotExcludedVehicle(activity)) {
            mapIntent.setComponent(
                ComponentName("com.neusoft.na.navigation", "com.neusoft.hmi.activity.MainActivity"))
            Logger.logWarning("startAutoMap: now the map is EU_Version ", "LauncherHelper")
        }
        // The extras are overwritten on each call, so the sizes and the dock side always match the
        // current layout.
        mapIntent.putExtra("launcher_view_port_delta_x", paddingLeft)
        mapIntent.putExtra("map_view_left_margin", mapWidth)
        val dockMode = ShakeScreenAngleManager.getInstance().dockMode
        mapIntent.putExtra("launcher_rudder_direction", dockMode == 1)
        Logger.logWarning(
            "startAutoMap: launcher_rudder_direction " +
                    (dockMode == 1),
            "LauncherHelper"
        )
        // The task view is tied to the map's main class before the start, as startNZP does for
        // NZP.
        taskView.attachMainTaskClass(mapIntent.component!!.className)
        try {
            taskView.startActivity(mapIntent)
        } catch (e: Exception) {
            Logger.logWarningWithThrowable("LauncherHelper", "startAutoMap: ", e)
            e.printStackTrace()
        }
    }

    /**
     * Initialized after the init block, since properties initialize in declaration order, so it is
     * null during construction. Only methods called after construction, such as startAutoMap, may
     * use it.
     */
    val mapIntent: Intent = Intent().setComponent(
        ComponentName("ru.yandex.yandexnavi", "ru.yandex.yandexmaps.app.MapActivity"))

    /**
     * Creates the bridge callback and the service connection once each, binds only while no
     * service is connected, and starts the 3D activity in the task view on every call.
     * onServiceDisconnected and the failed-switch paths call it again to recover.
     */
    fun startLauncher3d(taskView: TaskViewCompat) {
        Logger.logWarning("startLauncher3d called...", "LauncherHelper")
        if (unityBridgeCallback == null) {
            unityBridgeCallback = UnityBridgeCallback()
            unityBridgeCallback!!.callbackDelegate = object : InteractionMsgDelegate(this@LauncherHelper) {
                override fun onInteractionMsg(msgType: Int, msgData: String?) {
                    Logger.logWarning("onInteractionMsg() called with: msgType = [" + msgType + "], msgData = [" + msgData + "]", "LauncherHelper")
                    // Bridge messages arrive on a binder thread; posting to mapTransition moves
                    // their handling onto the UI thread.
                    binding.mapTransition.post(InteractionMsgRunnable(this, msgType))
                }
            }
        }
        if (serviceConnection == null) {
            serviceConnection = object : ServiceConnection {
                override fun onServiceConnected(name: ComponentName, service: IBinder) {
                    unityService = UnityInterface.Stub.asInterface(service)
                    // If 3D is in front when the service connects, it is sent message 6 at once.
                    if (!isMapShown) {
                        try {
                            unityService!!.setInteractionMsg(6, null)
                        } catch (e: Exception) {
                            Logger.logWarningWithThrowable("LauncherHelper", "onServiceConnected: setInteractionMsg ", e)
                        }
                    }
                    try {
                        unityService!!.registerUnityBridgeCallback(unityBridgeCallback)
                    } catch (e: Exception) {
                        Logger.logWarningWithThrowable("LauncherHelper", "onServiceConnected: ", e)
                    }
                }

                override fun onServiceDisconnected(name: ComponentName) {
                    // Any failure here is logged, so the cleanup below still runs.
                    try {
                        unityService!!.unregisterUnityBridgeCallback(unityBridgeCallback)
                    } catch (e: Exception) {
                        Logger.logWarningWithThrowable("LauncherHelper", "onServiceConnected: ", e)
                    }
                    unityService = null
                    // Nothing is restarted while the activity is finishing or destroyed.
                    if (activity.isDestroyed || activity.isFinishing) {
                        return
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        AppUtils.forceStopPackage(CarLauncherApp.instance, "com.zallezo.carlauncher3d")
                    }
                    // Restarts the 3D task and rebinds, reusing the existing serviceConnection
                    // because it is non-null.
                    startLauncher3d(binding.launcher3d)
                }
            }
        }
        // Skips bindService while a service is connected, so a call with a live service only
        // restarts the task activity.
        if (this.unityService == null) {
            activity.applicationContext
                .bindService(unityServiceIntent, serviceConnection!!, Context.BIND_AUTO_CREATE)
        }
        taskView.attachMainTaskClass(launcher3DIntent.component!!.className)
        try {
            taskView.startActivity(launcher3DIntent)
            Logger.logWarning("startLauncher3d:  startActivity", "LauncherHelper")
        } catch (e: Exception) {
            Logger.logWarningWithThrowable("LauncherHelper", "startLauncher3d:  startActivity", e)
        }
    }

}
