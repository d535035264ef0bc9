/*
 * A popup window that shows a SoundSourceView for a Media item. It slides down into place when
 * shown, slides back up when dismissed, and closes itself after 5 seconds or when a home-click
 * broadcast arrives. Builder creates the view and the window, picks the window layer type, and
 * routes the view's auto-close requests and item clicks to this window. It also configures the
 * controller's popupWindow and measures the content, so that getHeight and getWidth hold sizes
 * before the first layout. Showing starts the animation, registers the receiver, shows the mask
 * and adds the view to MediaCenterHelper.windowList. dismiss undoes these steps, and the real
 * PopupWindow dismissal happens only when the hide animation ends.
 */
package com.zallezo.mediawidget.ui

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import android.widget.PopupWindow
import com.zallezo.mediawidget.R
import com.zallezo.mediawidget.base.IMaskController
import com.zallezo.mediawidget.base.IMaskView
import com.zallezo.mediawidget.base.IWindowAutoCloseController
import com.zallezo.mediawidget.data.Media
import com.zallezo.mediawidget.mediacenter.MediaCenterHelper
import com.zallezo.mediawidget.ui.view.ShadowLayout
import com.zallezo.mediawidget.utils.ClassUtils
import com.zallezo.mediawidget.utils.LogHelper
import com.zallezo.mediawidget.utils.NightModePrinter
import com.zallezo.mediawidget.utils.PackageUtils
import com.zallezo.mediawidget.utils.ResourceUtils
import com.zallezo.wm.WindowType
import com.zallezo.wm.ZallezoWindowManagerHelper

open class SoundPopupWindow(context: Context) : PopupWindow(),
    IWindowAutoCloseController, IMaskController {
    /**
     * A handler on the main looper, so the auto-close task always runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Posted 5 seconds ahead by both startAutoClose and showWithAnimation, and removed by
     * cancelAutoClose.
     */
    private val autoCloseTask = PopupHideTask(this)
    /**
     * Holds the content view that every method here searches for the background and shadow views,
     * and whose measured size backs getHeight and getWidth.
     */
    private val controller: PopupController = PopupController(context, this)
    /**
     * Both animators are non-null only between start and onAnimationEnd, and they serve as guards
     * against starting the same animation twice.
     */
    private var showAnimator: ValueAnimator? = null
    private var hideAnimator: ValueAnimator? = null
    /**
     * Assigned only in Builder.build, so calling dismiss or applyConfiguration on an instance not
     * made by the builder throws UninitializedPropertyAccessException.
     */
    private lateinit var sourceView: SoundSourceView
    /**
     * Optional and injected through setMaskView: the mask is shown when the show animation starts
     * and hidden when the hide animation starts.
     */
    private var maskView: IMaskView? = null
    private var homeClickReceiver: BroadcastReceiver? = null

    /**
     * Cancelling first leaves at most one pending close, so each call restarts the full 5000 ms
     * countdown.
     */
    override fun startAutoClose() {
        cancelAutoClose()
        handler.postDelayed(autoCloseTask, 5000L)
    }

    override fun cancelAutoClose() {
        handler.removeCallbacks(autoCloseTask)
        // Clears every callback and message on this private handler, and not only the auto-close
        // task.
        handler.removeCallbacksAndMessages(null)
    }

    private fun registerHomeClickListener(context: Context) {
        LogHelper.printLog(Log.VERBOSE, "registerHomeClickListener", "SoundPopupWindow")
        // The receiver is created on first use and the same instance is then reused for each later
        // registration.
        if (homeClickReceiver == null) {
            homeClickReceiver = HomeClickListener()
        }
        // Only broadcasts carrying exactly this action string reach HomeClickListener.
        val filter = IntentFilter("jallatec.launcher3.action.CLICK_HOME")
        context.registerReceiver(homeClickReceiver, filter)
    }

    private fun unRegisterHomeClickListener(context: Context) {
        LogHelper.printLog(Log.VERBOSE, "unRegisterHomeClickListener", "SoundPopupWindow")
        val receiver = homeClickReceiver
        if (receiver != null) {
            // Android throws IllegalArgumentException for a receiver that is not registered, for
            // example on a second hide. The exception is caught here, and the field is kept so the
            // receiver can be registered again.
            try {
                context.unregisterReceiver(receiver)
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Returns early while a hide is running or when the window is not showing, so repeated dismiss
     * calls during the slide-out do nothing. With a height of 600 px the background moves from 0
     * to -600 over 500 ms and decelerates toward the end.
     */
    fun hideWithAnimation() {
        if (hideAnimator?.isRunning == true)
            return
        if (isShowing.not()) {
            LogHelper.printLog(Log.INFO, "hideAnim not showing", "SoundPopupWindow")
            return
        } else {
            Log.d("mediaSourceWindowBg", "hideAnim ")
        }
        cancelAutoClose()
        unRegisterHomeClickListener(contentView.context)
        val mediaSourceWindowBg = controller.contentView.findViewById<View>(R.id.media_source_bg)
        val mediaSourceWindowShadow =
            controller.contentView.findViewById<ShadowLayout>(R.id.media_source_window_shadow)
        // If either view is missing, nothing animates and super.dismiss is not reached from this
        // method.
        if (mediaSourceWindowBg != null && mediaSourceWindowShadow != null) {
            mediaSourceWindowShadow.fadeOutShadow()
            hideAnimator =
                ObjectAnimator.ofFloat(mediaSourceWindowBg, "translationY", 0f, -this.height.toFloat())
            hideAnimator?.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    maskView?.hideMask()
                    // block item touches while the window slides out
                    (this@SoundPopupWindow.contentView as? SoundSourceView)?.let { view ->
                        try {
                            // The touch interceptor blocks item touches in the list, and it is
                            // removed again in onAnimationEnd. Any failure is only printed.
                            view.recyclerView.addOnItemTouchListener(view.touchInterceptor)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                override fun onAnimationEnd(animation: Animator) {
                    // Calls PopupWindow.dismiss directly, because the overridden dismiss would run
                    // hideWithAnimation again while the window is still showing.
                    super@SoundPopupWindow.dismiss()
                    hideAnimator = null
                    (this@SoundPopupWindow.contentView as? SoundSourceView)?.let { view ->
                        try {
                            view.recyclerView.removeOnItemTouchListener(view.touchInterceptor)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }
            })
            hideAnimator?.interpolator = DecelerateInterpolator(3f)
            hideAnimator?.duration = 500
            hideAnimator?.start()
        } else {
            Log.e(
                "SoundPopupWindow",
                "mediaSourceWindowBg = $mediaSourceWindowBg;mediaSourceWindowShadow = $mediaSourceWindowShadow"
            )
        }
    }

    /**
     * Called only after super has shown the window, so the content view is attached and getHeight
     * returns the measured height. The auto-close task is scheduled here without cancelling
     * earlier posts first.
     */
    private fun showWithAnimation() {
        if (showAnimator?.isRunning == true)
            return
        Log.d("SoundPopupWindow", "showAnim ")
        handler.postDelayed(autoCloseTask, 5000L)
        // 注册监听全局home跳转广播
        registerHomeClickListener(contentView.context)
        maskView?.showMask()
        val mediaSourceWindowBg = controller.contentView.findViewById<View>(R.id.media_source_bg)
        val mediaSourceWindowShadow =
            controller.contentView.findViewById<ShadowLayout>(R.id.media_source_window_shadow)
        if (mediaSourceWindowBg != null && mediaSourceWindowShadow != null) {
            // The view is added to the shared list only when both views exist, but dismiss removes
            // it in every case.
            MediaCenterHelper.windowList.add(sourceView)
            LogHelper.printLog(Log.VERBOSE, "addWindowList>$sourceView", "MediaCenterHelper")
            //滑入背景窗口
            mediaSourceWindowShadow.fadeInShadow()
            showAnimator =
                ObjectAnimator.ofFloat(mediaSourceWindowBg, "translationY", -height.toFloat(), 0f)
            showAnimator?.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    // block item touches while the window slides in
                    (this@SoundPopupWindow.contentView as? SoundSourceView)?.let { view ->
                        try {
                            view.recyclerView.addOnItemTouchListener(view.touchInterceptor)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                override fun onAnimationEnd(animation: Animator) {
                    showAnimator = null
                    (this@SoundPopupWindow.contentView as? SoundSourceView)?.let { view ->
                        try {
                            view.recyclerView.removeOnItemTouchListener(view.touchInterceptor)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }
            })
            showAnimator?.interpolator = DecelerateInterpolator(3f)
            showAnimator?.duration = 500
            showAnimator?.start()
        } else {
            Log.e(
                "SoundPopupWindow",
                "mediaSourceWindowBg = $mediaSourceWindowBg;mediaSourceWindowShadow = $mediaSourceWindowShadow"
            )
        }
    }

    /**
     * Not a framework override, so callers must pass configuration changes in themselves. It
     * rebinds every list row and reloads the themed window background for the new night mode.
     */
    fun applyConfiguration(newConfig: Configuration?) {
        NightModePrinter.printNightMode(newConfig, "SoundSourceView_updateConfigurationChanged")
        sourceView.adapter?.notifyDataSetChanged()
        sourceView.edgeBackground?.background =
            ResourceUtils.getThemeDrawable(sourceView.context, R.drawable.bg_source_window)
    }

    /**
     * Both sizes come from the measure pass in Builder.build, not from the sizes set on the popup.
     */
    override fun getHeight(): Int = controller.contentView.measuredHeight
    override fun getWidth(): Int = controller.contentView.measuredWidth

    override fun setMaskView(view: IMaskView?) {
        maskView = view
    }

    /**
     * Removal from windowList happens at once, but the window stays visible until the hide
     * animation ends. HomeClickListener and the item click callback both end up here.
     */
    override fun dismiss() {
        cancelAutoClose()
        hideWithAnimation()
        MediaCenterHelper.windowList.remove(sourceView)
        LogHelper.printLog(Log.VERBOSE, "removeWindowList>$sourceView", "MediaCenterHelper")
    }

    /**
     * Both show overrides let the framework show the window first and then start the slide-in.
     */
    override fun showAsDropDown(anchor: View?, xoff: Int, yoff: Int, gravity: Int) {
        super.showAsDropDown(anchor, xoff, yoff, gravity)
        showWithAnimation()
    }

    override fun showAtLocation(parent: View?, gravity: Int, x: Int, y: Int) {
        super.showAtLocation(parent, gravity, x, y)
        showWithAnimation()
    }

    /**
     * An inner class, so that it can reach the outer dismiss. A null intent is ignored, and the
     * reason extra is only logged.
     */
    inner class HomeClickListener : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent == null) {
                LogHelper.printLog(Log.WARN, "onReceive>>>null...", "HomeClickListener")
                return
            }
            Log.i(
                "HomeClickListener",
                "onReceive action>>${intent.action};reason>>${intent.getStringExtra("reason")}"
            )
            this@SoundPopupWindow.dismiss()
        }
    }

    class Builder(context: Context) {
        /**
         * Carries the context, the layout width and height, and the anchor view into build.
         */
        private val params: PopupController.PopupParams = PopupController.PopupParams(context)
        // The setter's JVM name keeps it apart from setMedia, which returns the builder.
        @set:JvmName("assignMedia")
        var media: Media? = null
        fun setMedia(media: Media?): Builder {
            this.media = media
            return this
        }
        /**
         * Setting a width always resets the height to WRAP_CONTENT.
         */
        fun setWidth(width: Int): Builder {
            params.layoutWidth = width
            params.layoutHeight = ViewGroup.LayoutParams.WRAP_CONTENT
            return this
        }

        /**
         * Creates the source view first, because the window, the controller and the callbacks all
         * refer to that single instance.
         */
        fun build(): SoundPopupWindow {
            //参数注入
            val sourceView = SoundSourceView(params.context, media)
            params.anchorView = sourceView
            val soundPopWindow = SoundPopupWindow(params.context)
            try {
                val isSystemApp = PackageUtils.isSystemApp(sourceView.context)
                // System apps get 1000 up to Android P, then the layer for
                // WindowType.TYPE_BLUETOOTH_PHONE when ClassUtils reports that class present, and
                // otherwise TYPE_APPLICATION_OVERLAY. Other apps get 1999.
                val windowType = if (isSystemApp) {
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                        1000
                    } else if (ClassUtils.isZallezoWindowManagerPresent()) {
                        ZallezoWindowManagerHelper.getWindowLayerByType(WindowType.TYPE_BLUETOOTH_PHONE)
                    } else {
                        WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                    }
                } else {
                    1999
                }
                LogHelper.printLog(Log.VERBOSE, "windowType = $windowType", "SoundPopupWindow")
                // A negative layer from the helper falls back to TYPE_APPLICATION_OVERLAY, for
                // example -1 becomes the overlay type. Any exception leaves the window's default
                // type in place.
                val type = if (windowType >= 0) windowType else WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                soundPopWindow.windowLayoutType = type
            } catch (e: Exception) {
                e.printStackTrace()
            }
            soundPopWindow.animationStyle = R.style.SoundPopupWindowAnim
            soundPopWindow.sourceView = sourceView
            sourceView.setAutoCloseController(soundPopWindow)
            // Clicking an item closes the window through the animated dismiss.
            sourceView.setOnItemClickCallback(object : SoundSourceView.OnItemClickCallback {
                override fun onItemClick() {
                    soundPopWindow.dismiss()

                }
            })
            val contentView = params.anchorView
                ?: throw IllegalArgumentException("PopupView's contentView is null")
            val controller = soundPopWindow.controller
            controller.anchorView = contentView
            controller.contentView = contentView
            val popupWindow = controller.popupWindow
            popupWindow.contentView = controller.contentView
            // A zero in params means unset and becomes WRAP_CONTENT, so setWidth(0) gives a
            // wrap-content window.
            if (params.layoutWidth == 0) {
                popupWindow.width = ViewGroup.LayoutParams.WRAP_CONTENT
            } else {
                popupWindow.width = params.layoutWidth
            }
            if (params.layoutHeight == 0) {
                popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
            } else {
                popupWindow.height = params.layoutHeight
            }
            // The transparent background, outside touch and focus together let PopupWindow receive
            // touches that fall outside the window.
            popupWindow.setBackgroundDrawable(ColorDrawable(0))
            popupWindow.isOutsideTouchable = true
            popupWindow.isFocusable = true
            // Measuring with UNSPECIFIED specs gives the content's natural size, which getHeight
            // and getWidth return and which sets the slide distance of both animations.
            controller.contentView.measure(
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            return soundPopWindow
        }
    }

    interface ViewInterface
}
