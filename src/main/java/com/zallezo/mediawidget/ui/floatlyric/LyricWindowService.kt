/*
 * Bound service that owns the floating lyric view. It adds a LyricFloatView to the WindowManager
 * on create and on bind, removes it on unbind and on destroy, and returns a LyricBinder through
 * which LyricManager drives it. The binder keeps the media last shown so that repeated lyric
 * updates for the same song can be filtered. Because addLyricView removes any existing view first,
 * calling it twice still leaves a single view attached.
 */
package com.zallezo.mediawidget.ui.floatlyric

import android.app.Activity
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.PixelFormat
import android.os.Binder
import android.os.IBinder
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.WindowManager
import com.zallezo.mediawidget.R
import com.zallezo.mediawidget.data.Media
import com.zallezo.mediawidget.ui.ActivityStackManager
import com.zallezo.mediawidget.utils.ClassUtils
import com.zallezo.mediawidget.utils.LogHelper
import com.zallezo.mediawidget.utils.NightModePrinter
import com.zallezo.mediawidget.utils.PackageUtils
import com.zallezo.wm.WindowType
import com.zallezo.wm.ZallezoWindowManagerHelper

class LyricWindowService : Service() {

    private val tag = LyricWindowService::class.java.simpleName

    /**
     * Media last pushed to the view; remove clears it, so the next updateLyric is accepted without
     * filtering.
     */
    private var media: Media? = null
    private var lyricView: LyricFloatView? = null
    private lateinit var windowManager: WindowManager

    private fun addLyricView() {
        val stack = ActivityStackManager.activityStack
        // Top of the tracked activity stack, or null if the stack is null or empty.
        val activity: Activity? = if (stack != null && stack.isNotEmpty()) stack.lastElement() else null

        if (lyricView != null) {
            LogHelper.printLog(Log.INFO, "mLyricView not removed yet!", tag)
        }

        // windowManager is assigned here, before removeLyricView runs, because removeLyricView
        // uses it and it is lateinit.
        windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        removeLyricView()
        val context = applicationContext

        // In the launcher the view uses the application context; elsewhere it is built on the
        // topmost activity, or on the application context when no activity is tracked.
        if (PackageUtils.isLauncherPackage(context)) {
            LogHelper.printLog(Log.DEBUG, "media card in launcher.", tag)
            lyricView = LyricFloatView(context)
        } else {
            LogHelper.printLog(Log.DEBUG, "activity:${activity}", tag)
            lyricView = LyricFloatView(activity ?: context)
        }

        // The window size comes from dimension resources: the configured width and the minimum
        // height.
        val layoutParams = WindowManager.LayoutParams()
        val width = resources.getDimensionPixelSize(R.dimen.media_float_lyric_window_width)
        val height = resources.getDimensionPixelSize(R.dimen.media_float_lyric_window_min_height)
        layoutParams.width = width
        layoutParams.height = height
        // Launcher windows take the layer from ZallezoWindowManagerHelper when that class is present
        // and returns a positive value, otherwise TYPE_PHONE. Other hosts use
        // TYPE_APPLICATION_OVERLAY.
        val type = if (PackageUtils.isLauncherPackage(context)) {

            if (ClassUtils.isZallezoWindowManagerPresent()) {
                val type = ZallezoWindowManagerHelper.getWindowLayerByType(
                    WindowType.TYPE_FLOATING_LYRICS
                )
                LogHelper.printLog(Log.VERBOSE, "type = $type", tag)
                if (type > 0) type else WindowManager.LayoutParams.TYPE_PHONE
            } else {
                LogHelper.printLog(Log.INFO, "Fwk not Compat.", tag)
                WindowManager.LayoutParams.TYPE_PHONE
            }
        } else {
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        }
        layoutParams.type = type
        layoutParams.format = PixelFormat.TRANSLUCENT
        // FLAG_NOT_FOCUSABLE keeps key input going to the window underneath; the view is placed at
        // the bottom centre of the screen.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        layoutParams.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        windowManager.addView(lyricView, layoutParams)
    }

    /**
     * Any exception from removeViewImmediate is caught and logged; in that case lyricView is not
     * cleared, because the assignment comes after the removal.
     */
    private fun removeLyricView() {
        try {
            lyricView?.let {
                LogHelper.printLog(
                    Log.INFO, "removeLyricView>>success.${it.isAttachedToWindow}", tag
                )
                windowManager.removeViewImmediate(it)
                lyricView = null
            } ?: LogHelper.printLog(Log.INFO, "removeLyricView>>mLyricView null.", tag)
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
            LogHelper.printLog(Log.WARN, "removeLyricView>>mLyricView ex", tag)
        }
    }

    /**
     * onCreate has already added the view, so this call replaces it with a fresh one; each bind
     * returns a new LyricBinder.
     */
    override fun onBind(intent: Intent): IBinder {
        Log.i(tag, "onBind>>")
        addLyricView()
        return LyricBinder()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        NightModePrinter.printNightMode(newConfig, "${tag}_onConfigurationChanged")
    }

    override fun onCreate() {
        super.onCreate()
        Log.d(tag, "onCreate>>")
        addLyricView()
    }

    override fun onDestroy() {
        super.onDestroy()
        removeLyricView()
        Log.i(tag, "onDestroy>>")
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Log.d(tag, "onStartCommand>>")
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * The view is removed on unbind, and the base implementation's return value decides whether a
     * rebind callback is requested.
     */
    override fun onUnbind(intent: Intent?): Boolean {
        Log.i(tag, "onUnbind>>")
        removeLyricView()
        return super.onUnbind(intent)
    }

    inner class LyricBinder : Binder(), LyricMonitor {

        override fun remove() {
            LogHelper.printLog(Log.VERBOSE, "removeLyric>", tag)
            removeLyricView()
            media = null
        }

        /**
         * show rebuilds the window, then stores and displays the media without the length filter
         * that updateLyric applies.
         */
        override fun show(cMedia: Media) {
            LogHelper.printLog(Log.VERBOSE, "showLyric>", tag)
            addLyricView()
            media = cMedia
            lyricView?.updateLyric(cMedia)
        }

        override fun updateLyric(cMedia: Media) {
            LogHelper.printLog(Log.VERBOSE, "updateLyric>$cMedia", tag)
            // No stored media, or a different uuid, always updates. For the same song with a
            // non-empty stored lyric and mediaType other than 2, the update applies only when the
            // new lyric is longer, and a null new lyric is dropped. Example: with a stored length
            // of 120, an incoming 120 is skipped and 130 replaces it. With mediaType 2 or an empty
            // stored lyric, the update goes through.
            if (media != null) {
                if (TextUtils.equals(media!!.uuid, cMedia.uuid)) {
                    if (cMedia.mediaType != 2 &&
                        !TextUtils.isEmpty(media!!.lyric)
                    ) {
                        val len = cMedia.lyric?.length ?: run {
                            LogHelper.printLog(Log.VERBOSE, "updateLyric return...", tag)
                            return
                        }
                        if (len <= media!!.lyric!!.length) {
                            LogHelper.printLog(Log.VERBOSE, "updateLyric return...", tag)
                            return
                        }
                        LogHelper.printLog(Log.VERBOSE, "updateLyric new len.", tag)
                    }
                } else {
                    LogHelper.printLog(Log.VERBOSE, "songChanged", tag)
                }
            }
            media = cMedia
            lyricView?.updateLyric(cMedia)
        }

        /**
         * Only position and duration reach the view; the media argument is not used.
         */
        override fun updateProgress(cMedia: Media, position: Long, duration: Long) {
            lyricView?.updateProgress(position, duration)
        }
    }
}
