/*
 * Drives a mini media card: it shows the current media's source icon, rotates an expand arrow and
 * opens a source-switch popup anchored under the source label. updateMedia and
 * onConfigurationChanged both pass through updateSourceIconForMedia. That method checks the
 * media's app name, then its package name, and falls back to a probe of installed packages. The
 * popup is created fresh in onMediaSourceClick and kept in popupWindow. releaseWindow,
 * onDetachedFromWindow and onConfigurationChanged all act on that same popup instance. The expand
 * arrow's rotation stays in step with the attached IExpandView through setExpandView, expand and
 * collapse.
 */
package com.zallezo.mediawidget.ui.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.os.Build
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewParent
import android.widget.ImageView
import androidx.annotation.CallSuper
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.window.layout.WindowMetricsCalculator
import com.zallezo.component.slider.ViewActionRunnable
import com.zallezo.mediawidget.R
import com.zallezo.mediawidget.base.ICollectController
import com.zallezo.mediawidget.base.IExpandController
import com.zallezo.mediawidget.base.IExpandView
import com.zallezo.mediawidget.base.IHotAreaViewContainer
import com.zallezo.mediawidget.base.IMaskController
import com.zallezo.mediawidget.base.IMaskView
import com.zallezo.mediawidget.base.IWindowHolderView
import com.zallezo.mediawidget.data.Media
import com.zallezo.mediawidget.ui.SoundPopupWindow
import com.zallezo.mediawidget.utils.AppUtil
import com.zallezo.mediawidget.utils.LogHelper
import com.zallezo.mediawidget.utils.PackageUtils
import com.zallezo.mediawidget.utils.ResourceUtils
import com.zallezo.mediawidget.utils.UIUtils
import com.zallezo.mediawidget.utils.VehicleTypeUtils
import com.zallezo.mediawidget.utils.setSafeClickListener

abstract class BaseMediaMiniCardView protected constructor(context: Context) : BasePlayMediaView(context), IExpandController, IMaskController,
    IHotAreaViewContainer,
    IWindowHolderView {
    /**
     * Card whose fold state drives the arrow; the expand-click toggle and setExpandView query it,
     * and it may be null, in which case the click does nothing.
     */
    @JvmField
    var expandView: IExpandView? = null
    /**
     * Passed on to every popup built in onMediaSourceClick; replacing it later does not update a
     * popup that is already built.
     */
    @JvmField
    var maskView: IMaskView? = null
    @JvmField
    var expandClickLayout: View? = null
    /**
     * Arrow icon whose rotation is 0 when folded and -180 when expanded, the two end values the
     * animators and setExpandView settle on.
     */
    @JvmField
    var expandClick: ImageView? = null
    @JvmField
    var sourceArrow: ImageView? = null
    /**
     * Only the most recently built popup is kept here; each click that passes the guards replaces
     * it with a new instance.
     */
    @JvmField
    var popupWindow: SoundPopupWindow? = null


    /**
     * Calls super first so the base class's media state is updated before the source icon is
     * picked for the same media.
     */
    final override fun updateMedia(media: Media) {
        super.updateMedia(media)
        updateSourceIconForMedia(media)
    }

    /**
     * Runs a 150 ms animator from 1 to 0. On end it pins the arrow to exactly 0, so the final
     * rotation does not depend on the last value the update listener saw.
     */
    final override fun expand() {
        val valueAnimator = ValueAnimator.ofFloat(1f, 0f)
        valueAnimator.duration = 150
        valueAnimator.addUpdateListener(MiniRotateListener(this, 1))
        valueAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                // Not reset on cancel, so a cancelled animation leaves the arrow at whatever angle
                // it last reached.
                expandClick?.rotation = 0f
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        valueAnimator.start()
    }

    /**
     * Mirrors expand() but ends at -180, the rotation setExpandView uses when isCardExpanded() is
     * true.
     */
    final override  fun collapse() {
        LogHelper.printLog(Log.VERBOSE, "expandArrow>>>$expandClick", null)
        val valueAnimator = ValueAnimator.ofFloat(0f, 1f)
        valueAnimator.duration = 150
        valueAnimator.addUpdateListener(MiniRotateListener(this, 0))
        valueAnimator.addListener(object : Animator.AnimatorListener {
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
        valueAnimator.start()
    }

    /**
     * Intentionally empty override: this card ignores any collect controller it is given.
     */
    override fun setCollectController(collectController: ICollectController<*>?) {
    }

    /**
     * Dismisses only when showing; the popup reference is kept, so a later click builds a new one
     * anyway.
     */
    final override  fun releaseWindow() {
        if (popupWindow?.isShowing == true) {
            popupWindow?.dismiss()
        }
    }

    /**
     * Sets the arrow's rotation straight away with no animation, so attaching a card that is
     * already expanded shows the arrow at -180 at once.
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

    @CallSuper
    final override fun initViews() {
        mediaSourceView = findViewById(R.id.media_source_name_layout)
        appNameView = findViewById(R.id.media_source_name)
        expandClickLayout = findViewById(R.id.card_expand_click_layout)
        expandClick = findViewById(R.id.card_expand_click)
        sourceArrow = findViewById(R.id.media_source_arrow)
        mediaSourceIconView = findViewById(R.id.media_source_icon)
        val colorTransparent = ResourceUtils.getThemeColor(context, android.R.color.transparent)
        mediaSourceView?.setBackgroundColor(colorTransparent)
        appNameView?.setBackgroundColor(colorTransparent)
        mediaSourceIconView?.setBackgroundColor(colorTransparent)
        // Posts rather than runs at once, so the action executes after the arrow has been attached
        // and laid out.
        expandClick?.post(ViewActionRunnable(this, 9))
        // On the target vehicle type the whole expand hit area is hidden, so the card cannot be
        // folded or expanded by tapping here.
        if (VehicleTypeUtils.getInstance().isTargetVehicle(context)
        ) {
            expandClickLayout?.setVisibility(View.GONE)
        }
    }

    final override fun setClickEvents() {
        super.setClickEvents()

        // Only asks expandView to fold or expand; no rotation is changed in this handler, and with
        // a null expandView the tap has no effect.
        expandClickLayout?.setSafeClickListener {
            if (expandView?.isCardExpanded() == true) {
                expandView?.foldCard()
            } else {
                expandView?.expandCard()
            }
        }

    }

    /**
     * Builds and shows the source-switch popup below mediaSourceView. When running inside the
     * launcher package, it first requires the foreground package to be one of four allowed ones,
     * and it skips the tap while a popup is already showing. Worked example: source label 60 px
     * tall, popup 500 px, card top at y 400, shadow 20 px, usable height 800 px. The start offset
     * is -60; the overflow 400-20+500-800=80 moves it up to -140, so the popup's bottom stays on
     * screen.
     */
    final override fun onMediaSourceClick(media: Media?) {
        val isLauncherApp = "jallatec.launcher3" == context.packageName
        if (isLauncherApp) {
            // Double-checked lazy creation of the shared AppUtil instance; the inner check stops
            // two threads that both saw null from creating two instances.
            if (AppUtil.instance == null) {
                synchronized(AppUtil::class.java) {
                    if (AppUtil.instance == null) {
                        AppUtil.instance = AppUtil()
                    }
                }
            }
            val appUtil = AppUtil.instance!!
            if (!("jallatec.launcher3" == appUtil.topPackageName
                        || "ru.yandex.yandexnavi" == appUtil.topPackageName
                        || "com.neusoft.na.navigation" == appUtil.topPackageName
                        || "com.zallezo.carlauncher3d" == appUtil.topPackageName)
            ) {

                LogHelper.printLog(Log.VERBOSE, "showMediaSourceSwitchPop not on launcher.", null)
                return
            }
        }
        // A second tap while the popup is open returns here, so the popup is never stacked.
        if (popupWindow != null && popupWindow!!.isShowing) {
            LogHelper.printLog(Log.VERBOSE, "showMediaSourceSwitchPop repeat", null)
            return
        }

        val shadowWidth = resources.getDimensionPixelSize(R.dimen.media_source_window_shadow_length)
        if (popupWindow?.isShowing == true) {
            popupWindow!!.dismiss();
        }

        val builder = SoundPopupWindow.Builder(context)
        builder.media = media
        // The popup is wider than the card by one shadow length on each side; the -shadowWidth x
        // offset in showAsDropDown centers it over the card.
        builder.setWidth(width + (shadowWidth * 2))
        popupWindow = builder.build()
        popupWindow?.setMaskView(maskView)

        // showAsDropDown places the popup below its anchor, so starting at minus the anchor's
        // height lifts the popup's top up to the top of the source label.
        var yOffset = -(mediaSourceView?.height ?: 0)
        val windowHeight = popupWindow?.height ?: 0
        // The cast assumes this view's context is an Activity; the usable height is the window
        // height minus the status bar.
        val metrics = WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(context as Activity)
        val heightPixels = metrics.bounds.height() - UIUtils.getStatusBarHeight(context)
        val intArray = IntArray(2)
        this.getLocationOnScreen(intArray)
        val mRawY = intArray[1]
        if (mRawY - shadowWidth + windowHeight > heightPixels) {
            yOffset -= mRawY - shadowWidth + windowHeight - heightPixels
        }
        // If the card has scrolled above its NestedScrollView's top edge, the popup is pushed down
        // by that gap. For example, a card at y 100 under a container at y 150 gets +50.
        val topDistance: Int = getScrollContainerTop(this.getParent())
        if (mRawY < topDistance) {
            yOffset += topDistance - mRawY
        }
        // On launcher builds for API 28 and below, the popup is moved up by an extra dimension.
        if (PackageUtils.isLauncherPackage(context) && Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            yOffset -= resources.getDimensionPixelSize(R.dimen.source_window_system_window_off_y)
        }
        LogHelper.printLog(Log.VERBOSE,"popupWindow yoff:$yOffset  windowHeight:$windowHeight  " +
                "mRawY:$mRawY containerHeight:$heightPixels topDistance:$topDistance",null)
        popupWindow?.showAsDropDown(mediaSourceView, -shadowWidth, yOffset, Gravity.NO_GRAVITY)
    }

    /**
     * Climbs the view tree from the parent of the given view. It returns the on-screen top of the
     * first NestedScrollView ancestor, or 0 when the root is reached without one. The given view
     * itself is never tested, only its ancestors.
     */
    fun getScrollContainerTop(view: ViewParent): Int {
        val grandParent = view.getParent()
        return if (grandParent is NestedScrollView) {
            val intArray = IntArray(2)
            grandParent.getLocationOnScreen(intArray)
            intArray[1]
        } else if (grandParent != null) {
            getScrollContainerTop(grandParent)
        } else {
            0
        }
    }


    /**
     * Re-fetches each themed drawable and the source text color so they match the new
     * configuration, then passes the configuration on to an existing popup.
     */
    public final override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)

        // The source icon is recomputed from currentMedia; when there is no media, this falls
        // through to the installed-package probe.
        updateSourceIconForMedia(currentMedia)
        expandClick?.setImageDrawable(
            ResourceUtils.getThemeDrawable(
                context,
                R.drawable.selector_ic_expand
            ))

        val colorStateList: ColorStateList? =
            ContextCompat.getColorStateList(context, R.color.selector_source_text)
        appNameView?.setTextColor(colorStateList)
        sourceArrow?.setImageDrawable(
            ResourceUtils.getThemeDrawable(
                context,
                R.drawable.ic_media_source_indicator
            ))
        //refresh play and pause drawable
        if ((currentMedia?.playStatus ?: 0).isPause()) {
            // A null media or null playStatus is treated as status 0 for the pause check.
            playPauseButton?.setImageDrawable(
                ResourceUtils.getThemeDrawable(
                    context,
                    R.drawable.selector_ic_play_state
                )
            )
        } else {
            playPauseButton?.setImageDrawable(
                ResourceUtils.getThemeDrawable(
                    context,
                    R.drawable.selector_ic_pause_state
                )
            )
        }

        previousButton?.setImageDrawable(
            ResourceUtils.getThemeDrawable(
                context,
                R.drawable.selector_ic_play_pre
            ))
        nextButton?.setImageDrawable(
            ResourceUtils.getThemeDrawable(
                context,
                R.drawable.selector_ic_play_next
            ))

        // Only the current popup receives the new configuration; it is forwarded whether or not
        // the popup is showing.
        if (this.popupWindow != null) {
            popupWindow?.applyConfiguration(newConfig)
        }
    }

    /**
     * Dismisses a visible popup when the card leaves the window, so the popup is not left on
     * screen without its anchor.
     */
    final override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        if (this.popupWindow != null && this.popupWindow!!.isShowing) {
            this.popupWindow?.dismiss()
        }
    }

    final override fun getPlayStateIconRes(playing: Boolean): Int {
        return if (playing)
            R.drawable.selector_ic_play_state
        else R.drawable.selector_ic_pause_state

    }

    /**
     * Fallback icon chosen by which apps are installed. The checks run in a fixed order and the
     * first match wins: either of two packages gives the first icon, otherwise a third package
     * gives the second. If none is installed, the default online-media icon is used.
     */
    fun updateSourceIconFromPackage() {
        if (PackageUtils.isPackageInstalled(context, "com.zallezo.media.qq")
            || PackageUtils.isPackageInstalled(context, "com.zallezo.media.qq.rear")
        ) {
            mediaSourceIconView?.setImageDrawable(
                ResourceUtils.getThemeDrawable(
                    getContext(),
                    R.drawable.icon_qq_music
                ))
            return
        } else if (PackageUtils.isPackageInstalled(context, "com.tencent.wecarflow")) {
            mediaSourceIconView?.setImageDrawable(
                ResourceUtils.getThemeDrawable(
                    getContext(),
                    R.drawable.icon_ai_qu_ting
                ))
            return
        }

        mediaSourceIconView?.setImageDrawable(
            ResourceUtils.getThemeDrawable(
                getContext(),
                R.drawable.icon_oversea_online_media
            ))
    }

    /**
     * Picks the source icon in two passes. The app name is first compared with the Bluetooth, USB
     * and FM string resources. The package-name switch then runs either way and overrides that
     * icon whenever the package is listed. The installed-package fallback runs when the package is
     * unlisted and the name also did not match. A null media skips both passes.
     */
    fun updateSourceIconForMedia(media: Media?) {
        if (media == null) {
            updateSourceIconFromPackage()
            return
        }

        // True when none of the app-name checks matched; only the final else branch of the package
        // switch reads it.
        var isUnfind = false
        val appName = media.appName
        if (appName == resources.getString(R.string.bt_app_name)) {
            mediaSourceIconView?.setImageDrawable(
                ResourceUtils.getThemeDrawable(
                    context,
                    R.drawable.icon_bluetoothmusic
                ))
        } else if (appName == resources.getString(R.string.usb_app_name_1)) {
            mediaSourceIconView?.setImageDrawable(
                ResourceUtils.getThemeDrawable(
                    context,
                    R.drawable.icon_usb
                ))
        } else if (appName == resources.getString(R.string.fm_app_name)) {
            mediaSourceIconView?.setImageDrawable(
                ResourceUtils.getThemeDrawable(
                    context,
                    R.drawable.icon_radio
                ))
        } else {
            isUnfind = true
        }

        // Several packages can map to the same icon, such as the three USB and three Bluetooth
        // package names.
        when (media.appPackageName) {
            "com.zallezo.local.usb",
            "com.zallezo.local_usb",
            "com.jallatec.multimedia_usb" ->
                mediaSourceIconView?.setImageDrawable(
                    ResourceUtils.getThemeDrawable(
                        context,
                        R.drawable.icon_usb
                    ))

            "com.zallezo.local.bt",
            "com.zallezo.local_bt",
            "com.jallatec.multimedia_bt" ->
                mediaSourceIconView?.setImageDrawable(
                    ResourceUtils.getThemeDrawable(
                        context,
                        R.drawable.icon_bluetoothmusic
                    ))

            "com.zallezo.local_fm",
            "com.jallatec.multimedia_fm" ->
                mediaSourceIconView?.setImageDrawable(
                    ResourceUtils.getThemeDrawable(
                        context,
                        R.drawable.icon_radio
                    ))

            "com.tencent.wecarflow" ->
                mediaSourceIconView?.setImageDrawable(
                    ResourceUtils.getThemeDrawable(
                        context,
                        R.drawable.icon_ai_qu_ting
                    ))

            "com.zallezo.media" ->
                mediaSourceIconView?.setImageDrawable(
                    ResourceUtils.getThemeDrawable(
                        context,
                        R.drawable.icon_enjoy
                    ))

            "com.zallezo.media.onlineradio" ->
                mediaSourceIconView?.setImageDrawable(
                    ResourceUtils.getThemeDrawable(
                        context,
                        R.drawable.icon_yuntin
                    ))

            "com.raldeno.hicar" ->
                mediaSourceIconView?.setImageDrawable(
                    ResourceUtils.getThemeDrawable(
                        context,
                        R.drawable.icon_hicar
                    ))

            "com.thunder.carplay" ->
                mediaSourceIconView?.setImageDrawable(
                    ResourceUtils.getThemeDrawable(
                        context,
                        R.drawable.icon_leishi_ktv
                    ))

            "com.ts.mediacenter" -> when (media.mediaType) {
                // The media center package picks its icon by mediaType, with only two specific
                // values mapped. Any other type calls the package probe even if the app name had
                // already set an icon.
                38 ->
                    mediaSourceIconView?.setImageDrawable(
                        ResourceUtils.getThemeDrawable(
                            context,
                            R.drawable.icon_carplay_media
                        ))

                39 ->
                    mediaSourceIconView?.setImageDrawable(
                        ResourceUtils.getThemeDrawable(
                            context,
                            R.drawable.icon_androidauto_media
                        ))

                else -> updateSourceIconFromPackage()
            }
            "com.bilibili.bilithings" ->
                mediaSourceIconView?.setImageDrawable(
                    ResourceUtils.getThemeDrawable(
                        context,
                        R.drawable.ic_bili_bili
                    ))

            "cn.cmvideo.car.play" ->
                mediaSourceIconView?.setImageDrawable(
                    ResourceUtils.getThemeDrawable(
                        context,
                        R.drawable.icon_migu_video
                    ))

            "com.arcvideo.car.video" ->
                mediaSourceIconView?.setImageDrawable(
                    ResourceUtils.getThemeDrawable(
                        context,
                        R.drawable.icon_iqiyi
                    ))

            "com.zallezo.dlnavideo" ->
                mediaSourceIconView?.setImageDrawable(
                    ResourceUtils.getThemeDrawable(
                        context,
                        R.drawable.icon_dln_cover
                    ))

            "com.fce.onlinemedia" ->
                mediaSourceIconView?.setImageDrawable(
                    ResourceUtils.getThemeDrawable(
                        context,
                        R.drawable.icon_oversea_online_media
                    ))

            "com.ts.radio" ->
                mediaSourceIconView?.setImageDrawable(
                    ResourceUtils.getThemeDrawable(
                        context,
                        R.drawable.icon_radio
                    ))

            "com.zallezo.media.qq" ->
                mediaSourceIconView?.setImageDrawable(
                    ResourceUtils.getThemeDrawable(
                        context,
                        R.drawable.icon_qq_music
                    ))

            "com.zallezo.media.netease.rear",
            "com.zallezo.media.netease",
            "com.netease.cloudmusic.iot" ->
                mediaSourceIconView?.setImageDrawable(
                    ResourceUtils.getThemeDrawable(
                        context,
                        R.drawable.icon_neteasecloud
                    ))

            "jallatec.gallery",
            "dc1e.gallery" ->
                mediaSourceIconView?.setImageDrawable(
                    ResourceUtils.getThemeDrawable(
                        context,
                        R.drawable.icon_gallery
                    ))

            else -> if (isUnfind) {
                // An app-name match with an unlisted package keeps the icon set above; only a
                // double miss falls back to the installed-package probe.
                updateSourceIconFromPackage()
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
