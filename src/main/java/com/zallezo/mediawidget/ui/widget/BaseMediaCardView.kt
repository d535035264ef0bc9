/*
 * Media card view that wires the source, expand and loop-mode controls onto the playback behaviour
 * of BasePlayMediaView. initViews looks up the child views, and setClickEvents attaches throttled
 * listeners to them. The playback overrides only act when checkStartup passes; otherwise they post
 * a ToastRunnable with the message, and on success they record a TrackHelper event.
 * onMediaSourceClick builds and positions a single SoundPopupWindow against this card. updateMedia
 * and onConfigurationChanged redraw the source icon, the buttons and the loop mode, while release,
 * releaseWindow and onDetachedFromWindow tear the card down.
 */
package com.zallezo.mediawidget.ui.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.CallSuper
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.window.layout.WindowMetricsCalculator
import com.zallezo.component.slider.ViewActionRunnable
import com.zallezo.media.armrestwidget.ext.checkStartup
import com.zallezo.mediawidget.R
import com.zallezo.mediawidget.base.ICollectController
import com.zallezo.mediawidget.base.IExpandController
import com.zallezo.mediawidget.base.IExpandView
import com.zallezo.mediawidget.base.IHotAreaViewContainer
import com.zallezo.mediawidget.base.IMaskController
import com.zallezo.mediawidget.base.IMaskView
import com.zallezo.mediawidget.base.IWindowHolderView
import com.zallezo.mediawidget.data.Media
import com.zallezo.mediawidget.data.track.TrackHelper
import com.zallezo.mediawidget.ext.setAppRoundIcon
import com.zallezo.mediawidget.ui.SoundPopupWindow
import com.zallezo.mediawidget.utils.ClassUtils
import com.zallezo.mediawidget.utils.LogHelper
import com.zallezo.mediawidget.utils.PackageUtils
import com.zallezo.mediawidget.utils.ResourceUtils
import com.zallezo.mediawidget.utils.UIUtils
import com.zallezo.mediawidget.utils.VehicleTypeUtils
import com.zallezo.mediawidget.utils.setThrottledClickListener
import com.zallezo.wm.WindowType
import com.zallezo.wm.ZallezoWindowManagerHelper
import kotlin.jvm.JvmField

abstract class BaseMediaCardView @JvmOverloads constructor(
    context: Context,
) : BasePlayMediaView(context), IExpandController, IMaskController, IHotAreaViewContainer,
    IWindowHolderView, ReleaseView {

    /**
     * Open so that subclasses can log under their own tag; every LogHelper call in this class
     * passes it.
     */
    internal open val TAG = "BaseMediaWidgetView"

    protected var expandClickLayout: View? = null
    var expandClick: ImageView? = null

    protected var sourceArrow: ImageView? = null

    /**
     * Set through setExpandView. The expand click listener asks it whether the card is expanded to
     * choose between folding and expanding. While it is null, that listener does nothing except
     * record the expand event.
     */
    @JvmField
    var expandView: IExpandView? = null
    /**
     * Stored by setMaskView and handed to each newly built source popup. Changing it does not
     * affect a popup that is already showing.
     */
    @JvmField
    protected var maskView: IMaskView? = null

    /**
     * Holds the most recent source popup. onMediaSourceClick will not open a second one while it
     * shows, and onDetachedFromWindow and releaseWindow dismiss it.
     */
    private var sourcePopup: SoundPopupWindow? = null

    @JvmField
    protected var loopModeView: ImageView? = null

    @CallSuper
    override fun initViews() {
        mediaSourceView = findViewById(R.id.media_source_name_layout)
        appNameView = findViewById<TextView>(R.id.media_source_name)
        expandClickLayout = findViewById(R.id.card_expand_click_layout)
        expandClick = findViewById<ImageView>(R.id.card_expand_click)
        sourceArrow = findViewById<ImageView>(R.id.media_source_arrow)
        mediaSourceIconView = findViewById<ImageView>(R.id.media_source_icon)
        // The lookup is wrapped so that any Throwable is only printed. In that case loopModeView
        // keeps its earlier value, which is null on the first call, and the later ?. calls skip
        // it.
        try {
            loopModeView = findViewById<ImageView>(R.id.media_loop_mode)?.also {
                it.isClickable = false
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        // One colour, resolved from the theme for the transparent colour resource, is applied to
        // all three source views.
        val background = ResourceUtils.getThemeColor(context, android.R.color.transparent)
        mediaSourceView?.setBackgroundColor(background)
        appNameView?.setBackgroundColor(background)
        mediaSourceIconView?.setBackgroundColor(background)

        // Posted rather than run directly, so it runs from the view's message queue after
        // initViews returns and not during this call.
        expandClick?.post(
            ViewActionRunnable(this, 8)
        )

        // On the target vehicle type the expand control is hidden, so users have no visible expand
        // button to tap there.
        if (VehicleTypeUtils.getInstance().isTargetVehicle(context)) {
            expandClickLayout?.isVisible = false
        }
    }

    /**
     * super runs first so the base listeners are in place before the expand and loop-mode
     * listeners are added.
     */
    override fun setClickEvents() {
        super.setClickEvents()
        // When already expanded, foldCard() runs and is tracked as a fold. Otherwise expandCard()
        // runs and is tracked as an expand.
        expandClickLayout?.setThrottledClickListener {
            if (expandView?.isCardExpanded() == true) {
                expandView?.foldCard()
                TrackHelper.traceClick("MusicCard", "00009", "卡片折叠", "按钮")
            } else {
                expandView?.expandCard()
                TrackHelper.traceClick("MusicCard", "00008", "卡片展开", "按钮")
            }
        }

        // The loop button resumes playback only when checkStartup accepts the current media.
        // Otherwise the refusal message is shown through a posted ToastRunnable.
        loopModeView?.setThrottledClickListener {
            if (checkStartup(currentMedia) { msg ->
                    post(ToastRunnable(3, this, msg))
                }) {
                playerController?.resume()
            }
        }
    }

    /**
     * Shows the source-switch popup above or at the card's screen position, adjusting its vertical
     * offset so it stays within the window and below any enclosing scroll area.
     */
    override fun onMediaSourceClick(media: Media?) {
        //当前Activity存在但不在前台 不进行显示
        findViewTreeLifecycleOwner()?.let {
            LogHelper.printLog(2, "showMediaSourceSwitchPop state: ${it.lifecycle.currentState}", TAG)
            if (it.lifecycle.currentState != Lifecycle.State.RESUMED) {
                return
            }
        }
        if (sourcePopup?.isShowing == true) {
            LogHelper.printLog(2, "showMediaSourceSwitchPop repeat", TAG)
            return
        }
        val windowPadding = resources.getDimensionPixelSize(R.dimen.media_source_window_shadow_length)
        sourcePopup?.also {
            if (it.isShowing) {
                it.dismiss()
            }
        }
        // The popup is wider than the card by one shadow padding on each side. For example, a 600
        // px card with 20 px padding gives a 640 px popup.
        sourcePopup = SoundPopupWindow.Builder(context)
            .setMedia(media)
            .setWidth(width + 2 * windowPadding)
            .build().apply {
                setMaskView(maskView)
            }
        // The !! is on a value assigned on the line above, read before any other code can change
        // the field.
        val windowHeight = sourcePopup!!.height
        // This is the maximum window height. It falls back to 0 when context is null, which makes
        // the overflow test below true for any popup taller than the shadow padding.
        val windowMetricsHeight = context?.let { ctx ->
            WindowMetricsCalculator.getOrCreate().computeMaximumWindowMetrics(ctx).bounds.height()
        } ?: 0
        LogHelper.printLog(2, "$context windowMetricsHeight>$windowMetricsHeight", TAG)
        // The bottom padding of the popup root is the real navigation bar height minus the shadow
        // padding, so the content clears the navigation bar.
        val start = UIUtils.getRealNavigationBarHeight(context) - windowPadding
        sourcePopup?.contentView?.rootView?.findViewById<View>(R.id.media_source_window_root)?.setPadding(0, 0, 0, start)

        val location = IntArray(2)
        getLocationOnScreen(location)
        val mRawY = location[1]

        // The popup starts level with the card's top. If its bottom would pass the window height,
        // it is moved up by the overflow. For example, with mRawY 700, height 500, padding 20 and
        // window 1080: 700-20+500=1180 is more than 1080, so the offset drops by 100 to 600, which
        // ends exactly at 1080.
        var popupWindow = 0 + mRawY
        if (popupWindow - windowPadding + windowHeight > windowMetricsHeight) {
            popupWindow -= (windowHeight + mRawY - windowPadding - windowMetricsHeight)
        }
        // If the card's top has scrolled above the top of the enclosing NestedScrollView, the
        // popup is pushed down by the gap. For example, topDistance 120 and mRawY 80 add 40.
        val topDistance = this.getTopDistance(parent)//顶部的偏移量
        if (mRawY < topDistance) {
            popupWindow += topDistance - mRawY
        }

        // The popup uses the layer of the platform window manager for this window type when that
        // class is present. Otherwise it uses the standard application-overlay type.
        val windowType = if (ClassUtils.isZallezoWindowManagerPresent()) {
            ZallezoWindowManagerHelper.getWindowLayerByType(WindowType.TYPE_BLUETOOTH_PHONE)
        } else {
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        }
        LogHelper.printLog(2, "windowType=>$windowType", TAG)
        // Only inside the launcher package, and only on API 28 or lower or with the overlay type,
        // is an extra system-window offset subtracted from y.
        if (PackageUtils.isLauncherPackage(context)) {
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P || windowType == WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY) {
                popupWindow -= resources.getDimensionPixelSize(R.dimen.source_window_system_window_off_y)
            }
        }
        LogHelper.printLog(2, "popupWindow yoff:$popupWindow  windowHeight:$windowHeight  mRawY:$mRawY containerHeight:$windowMetricsHeight topDistance:$topDistance", TAG)
        // x is shifted left by the shadow padding so the wider popup sits centred over the card.
        sourcePopup?.showAtLocation(this, Gravity.NO_GRAVITY, location[0] - windowPadding, popupWindow)
        TrackHelper.traceClick("MusicCard", "00010", "音源浮窗", "按钮")
    }

    /**
     * Runs RotateListener over 150 ms from 1 to 0. The end handler pins the arrow at 0°, the angle
     * setExpandView uses when isCardExpanded() is false.
     */
    override fun expand() {
        val animator = ValueAnimator.ofFloat(1f, 0f)
        animator.duration = 150
        animator.addUpdateListener(RotateListener(this, 1))
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                expandClick?.rotation = 0f
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        animator.start()
    }

    /**
     * Mirror of expand(): runs 0 to 1 and pins the arrow at -180°, the angle setExpandView uses
     * when isCardExpanded() is true.
     */
    override fun collapse() {
        LogHelper.printLog(2, "expandArrow>>>$expandClick", TAG)
        val animator = ValueAnimator.ofFloat(0F, 1F)
        animator.duration = 150
        animator.addUpdateListener(RotateListener(this, 0))
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                expandClick?.rotation = -180f
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        animator.start()

    }

    /**
     * Maps the playing state to a drawable. A true value returns the play-state selector and a
     * false value returns the pause-state selector.
     */
    override fun getPlayStateIconRes(isPlaying: Boolean): Int {
        return if (isPlaying) R.drawable.selector_ic_play_state else R.drawable.selector_ic_pause_state
    }

    /**
     * Sets the arrow straight to its resting angle without animating. It uses -180° when expanded
     * and 0° when not, and a null expandView counts as not expanded.
     */
    override fun setExpandView(expandView: IExpandView?) {
        this.expandView = expandView
        if (expandView?.isCardExpanded() == true) {
            expandClick?.rotation = -180f
        } else {
            expandClick?.rotation = 0f
        }
    }

    override fun setMaskView(maskView: IMaskView?) {
        this.maskView = maskView
    }

    /**
     * Left empty, so any collect controller passed in is ignored by this class.
     */
    override fun setCollectController(collectController: ICollectController<*>?) {

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        LogHelper.printLog(2, "onAttachedToWindow>", TAG)
    }

    /**
     * Dismissing here keeps the source popup from staying on screen after the card leaves its
     * window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        LogHelper.printLog(2, "onDetachedFromWindow>", TAG)
        sourcePopup?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }

    /**
     * Theme resources are fetched again after a configuration change, so icons and text colours
     * follow the new configuration. The open popup and the loop mode are refreshed too.
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        updateSourceIcon(currentMedia)
        updateExtras()
        expandClick?.setImageDrawable(
            ResourceUtils.getThemeDrawable(
                context, R.drawable.selector_ic_expand
            )
        )
        val textColorStateList: ColorStateList? = ContextCompat.getColorStateList(context, R.color.selector_source_text)
        appNameView?.setTextColor(textColorStateList)
        sourceArrow?.setImageDrawable(
            ResourceUtils.getThemeDrawable(
                context, R.drawable.ic_media_source_indicator
            )
        )
        val helper = loadingAnimHelper
        if (helper != null && helper.isLoading()) {
            // While loading, keep the loading drawable shown and store the play state icon for later
            val playDrawable = if ((currentMedia?.playStatus ?: 0).isPause()) {
                ResourceUtils.getThemeDrawable(helper.context, R.drawable.selector_ic_play_state)
            } else {
                ResourceUtils.getThemeDrawable(helper.context, R.drawable.selector_ic_pause_state)
            }
            val loadingDrawable = helper.loadingDrawable
                ?: ContextCompat.getDrawable(helper.context, com.zallezo.mediawidget.base.R.drawable.ic_media_loading)
            helper.view.setTag(com.zallezo.mediawidget.base.R.id.viewLoadingTag, playDrawable)
            helper.view.setImageDrawable(loadingDrawable)
        } else {
            updatePlayStateIcon()
        }
        previousButton?.setImageDrawable(
            ResourceUtils.getThemeDrawable(
                context, R.drawable.selector_ic_play_pre
            )
        )
        nextButton?.setImageDrawable(
            ResourceUtils.getThemeDrawable(
                context, R.drawable.selector_ic_play_next
            )
        )
        sourcePopup?.applyConfiguration(newConfig)
        setMediaLoopMode(currentMedia)
    }

    /**
     * Subclass hook with no base behaviour. It is called after the source icon update in both
     * updateMedia and onConfigurationChanged.
     */
    open fun updateExtras() {
    }

    /**
     * Shows the play-state drawable when the status reports paused and the pause-state drawable
     * otherwise. A null currentMedia uses status 0.
     */
    fun updatePlayStateIcon() {
        if ((currentMedia?.playStatus ?: 0).isPause()) {
            playPauseButton?.setImageDrawable(
                ResourceUtils.getThemeDrawable(
                    context, R.drawable.selector_ic_play_state
                )
            )
        } else {
            playPauseButton?.setImageDrawable(
                ResourceUtils.getThemeDrawable(
                    context, R.drawable.selector_ic_pause_state
                )
            )
        }
    }

    /**
     * Chooses the source icon in stages. The app name may set an icon, and then a non-zero package
     * logo replaces it and returns. Known local packages keep whatever is shown. Any other package
     * gets a rounded app icon, and with no media a default installed-app icon is shown.
     */
    open fun updateSourceIcon(currentMedia: Media?) {
        if (currentMedia != null) {
            val appName = currentMedia.appName
            when {
                // These app-name matches set an icon but do not return, so the package lookup
                // below can still overwrite it.
                appName == resources.getString(R.string.bt_app_name) -> {
                    mediaSourceIconView?.setImageDrawable(ResourceUtils.getThemeDrawable(context, R.drawable.icon_bluetoothmusic))
                }

                appName == resources.getString(R.string.usb_app_name_1) -> {
                    mediaSourceIconView?.setImageDrawable(ResourceUtils.getThemeDrawable(context, R.drawable.icon_usb))
                }

                appName == resources.getString(R.string.fm_app_name) -> {
                    mediaSourceIconView?.setImageDrawable(ResourceUtils.getThemeDrawable(context, R.drawable.icon_radio))
                }
            }
            val packageName = currentMedia.appPackageName
            val logo = when (packageName) {
                "com.tencent.wecarflow" -> {
                    R.drawable.icon_ai_qu_ting
                }

                "com.raldeno.hicar" -> {
                    R.drawable.icon_hicar
                }

                "com.ts.mediacenter" -> when (currentMedia.mediaType) {
                    39 -> R.drawable.icon_androidauto_media
                    38 -> R.drawable.icon_carplay_media
                    else -> 0
                }

                "com.zallezo.media" -> {
                    R.drawable.icon_enjoy
                }

                "com.zallezo.local.bt", "com.zallezo.local_bt", "com.jallatec.multimedia_bt" -> {
                    R.drawable.icon_bluetoothmusic
                }

                "com.zallezo.local.usb", "com.zallezo.local_usb", "com.jallatec.multimedia_usb" -> {
                    R.drawable.icon_usb
                }

                "com.zallezo.local_fm", "com.jallatec.multimedia_fm", "com.ts.radio" -> {
                    R.drawable.icon_radio
                }

                "com.netease.cloudmusic.iot", "com.zallezo.media.netease.rear", "com.zallezo.media.netease" -> {
                    R.drawable.icon_neteasecloud
                }

                "com.zallezo.media.qq" -> {
                    R.drawable.icon_qq_music
                }

                "com.zallezo.dlnavideo.rear", "com.zallezo.dlnavideo" -> {
                    R.drawable.icon_dln_cover
                }

                "com.arcvideo.car.video" -> {
                    R.drawable.icon_iqiyi
                }

                "com.bilibili.bilithings" -> {
                    R.drawable.ic_bili_bili
                }

                "com.zallezo.applab" -> {
                    R.drawable.icon_source_jt
                }

                "com.fce.onlinemedia" -> {
                    R.drawable.icon_oversea_online_media
                }

                "com.zallezo.media.onlineradio" -> {
                    R.drawable.icon_yuntin
                }

                "jallatec.gallery", "dc1e.gallery" -> {
                    R.drawable.icon_gallery
                }

                "com.thunder.carplay" -> {
                    R.drawable.icon_leishi_ktv
                }

                "cn.cmvideo.car.play" -> {
                    R.drawable.icon_migu_video
                }

                else -> 0
            }
            // 0 means no mapped logo, so the method goes on to the local-package check and then
            // the rounded app icon.
            if (logo != 0) {
                mediaSourceIconView?.setImageDrawable(ResourceUtils.getThemeDrawable(context, logo))
                return
            }
            // Local media sources keep the icon they already show
            if (packageName == "com.zallezo.local" || packageName == "com.jallatec.multimedia") {
                LogHelper.printLog(4, "LOCAL_MEDIA_PKG_NAME2>", TAG)
                return
            }
            // A failure while loading the rounded icon is only printed, and the previous drawable
            // stays in place.
            try {
                val radius = mediaSourceIconView?.resources?.getDimensionPixelSize(R.dimen.media_common_radius) ?: 8
                mediaSourceIconView?.let { setAppRoundIcon(it, packageName, radius) }
                return
            } catch (e: Throwable) {
                e.printStackTrace()
                return
            }
        }
        // No media: show the icon of an installed default music app
        if (isQqInstalled()) {
            mediaSourceIconView?.setImageDrawable(ResourceUtils.getThemeDrawable(context, R.drawable.icon_qq_music))
        } else if (PackageUtils.isPackageInstalled(context, "com.tencent.wecarflow")) {
            mediaSourceIconView?.setImageDrawable(ResourceUtils.getThemeDrawable(context, R.drawable.icon_ai_qu_ting))
        } else {
            mediaSourceIconView?.setImageDrawable(ResourceUtils.getThemeDrawable(context, R.drawable.icon_oversea_online_media))
        }
    }


    /**
     * Either the front or the rear package variant counts as installed.
     */
    fun isQqInstalled(): Boolean {
        return PackageUtils.isPackageInstalled(context, "com.zallezo.media.qq") ||
                PackageUtils.isPackageInstalled(context, "com.zallezo.media.qq.rear")
    }

    /**
     * super updates the base state first. The card then refreshes its own source icon, extras and
     * loop mode from the new media.
     */
    override fun updateMedia(media: Media) {
        super.updateMedia(media)
        updateSourceIcon(media)
        updateExtras()
        setMediaLoopMode(media)
    }

    /**
     * The base behaviour hides the loop button. Subclasses that support loop modes override this,
     * and it runs on every media update and configuration change.
     */
    open fun setMediaLoopMode(media: Media?) {
        loopModeView?.isVisible = false
    }

    /**
     * Skips and its tracking event happen only when checkStartup passes. A refusal is reported
     * through a posted ToastRunnable instead.
     */
    override fun playNextTrack() {
        if (checkStartup(currentMedia) { msg ->
                post(ToastRunnable(0, this, msg))
            }) {
            super.playNextTrack()
            TrackHelper.traceClick("MusicCard", "00006", "下一首", "按钮")
        }

    }

    override fun playPreviousTrack() {
        if (checkStartup(currentMedia) { msg ->
                post(ToastRunnable(1, this, msg))
            }) {
            super.playPreviousTrack()
            TrackHelper.traceClick("MusicCard", "00003", "上一首", "按钮")
        }

    }

    /**
     * Not gated by checkStartup in this class. The tracking event is recorded after super returns.
     */
    override fun pausePlayback() {
        super.pausePlayback()
        TrackHelper.traceClick("MusicCard", "00005", "暂停", "按钮")
    }


    override fun startPlayback() {
        super.startPlayback()
        TrackHelper.traceClick("MusicCard", "00004", "播放", "按钮")
    }

    /**
     * The play/pause toggle reaches super only when checkStartup accepts the current media.
     */
    override fun onPlayStateClick(isOfPlay: Boolean) {
        if (checkStartup(currentMedia) { msg ->
                post(ToastRunnable(2, this, msg))
            }) {
            super.onPlayStateClick(isOfPlay)
        }
    }

    /**
     * Tear-down order: the loading helper is released and cleared, listeners on this card and all
     * its descendants are removed, the media is dropped, and then the children are detached.
     */
    override fun release() {
        LogHelper.printLog(2, "release>>", TAG)
        loadingAnimHelper?.release()
        loadingAnimHelper = null
        expandClickLayout?.setOnClickListener(null)
        mediaSourceView?.setOnClickListener(null)
        mediaSourceIconView?.setOnClickListener(null)
        clearClickEvents(this)
        currentMedia = null
        removeAllViews()
    }

    /**
     * Walks the view tree depth-first and clears the click and key listeners on the given view and
     * every descendant.
     */
    fun clearClickEvents(view: View) {
        view.setOnClickListener(null)
        view.setOnKeyListener(null)
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val child = view.getChildAt(i)
                LogHelper.printLog(2, "clearViewClickEvents>$child", TAG)
                child.setOnClickListener(null)
                child.setOnKeyListener(null)
                clearClickEvents(child)
            }
        }
    }

    /**
     * Only dismisses the popup if it is showing. The sourcePopup reference is kept.
     */
    override fun releaseWindow() {
        sourcePopup?.also {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }

    /**
     * Walks up the ancestors, starting from the parent's parent, until it finds a
     * NestedScrollView. It returns that view's top on screen, or 0 when the chain ends without
     * one. Because onMediaSourceClick passes this.parent, the card's direct parent is never
     * tested.
     */
    fun getTopDistance(parent: ViewParent): Int {
        val parent = parent.parent
        var topDistance = 0
        if (parent == null) return topDistance
        if (parent is NestedScrollView) {
            val location = IntArray(2)
            parent.getLocationOnScreen(location)
            topDistance = location[1]
            return topDistance
        } else {
            return getTopDistance(parent)
        }
    }

    /**
     * The tracking event is recorded before the availability check, so it is logged whatever super
     * returns.
     */
    override fun isAvailable(context: Context): Boolean {
        TrackHelper.traceClick("MusicCard", "00011", "打开应用", "按钮")
        return super.isAvailable(context)
    }

    companion object {
        val IDLE_VALUE = 0
    }

}
