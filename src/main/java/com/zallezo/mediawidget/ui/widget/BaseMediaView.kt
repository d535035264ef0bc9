/*
 * Hosts a media card that inflates a subclass layout, shows the current Media's app name and
 * source icon, and launches that media's app on request. The constructor inflates the layout, lets
 * the subclass bind its views, and then wires clicks. updateMedia stores the media that later
 * clicks and launches read. isAvailable picks either a multi-display launch, which may show a
 * confirmation dialog, or a plain launch. Both send a PendingIntent taken from
 * MediaCenterRepository.lastPlaybackInfo.
 */
package com.zallezo.mediawidget.ui.widget

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.res.Configuration
import android.os.DeadObjectException
import android.util.Log
import android.view.Display
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import com.zallezo.dialog.ZallezoDialogCreate
import com.zallezo.dialog.button.WhichButton
import com.zallezo.mediawidget.base.IMediaView
import com.zallezo.mediawidget.base.R
import com.zallezo.mediawidget.data.Media
import com.zallezo.mediawidget.multidisplay.MultiDisplayHelper
import com.zallezo.mediawidget.repository.MediaCenterRepository
import com.zallezo.mediawidget.utils.LogHelper
import com.zallezo.mediawidget.utils.NightModePrinter
import com.zallezo.mediawidget.utils.VehicleTypeUtils
import com.zallezo.mediawidget.utils.setDebouncedClick

/**
 * getLayoutId, initViews and setClickEvents all run from this base constructor, before any
 * subclass property initializer has run.
 */
abstract class BaseMediaView(context: Context) : FrameLayout(context), IMediaView<Media> {

    /**
     * isAvailable and startMutexApp return false while this is null.
     */
    @JvmField
    var currentMedia: Media? = null
    val logTag: String = this.javaClass.simpleName
    @JvmField
    var mediaSourceView: View? = null
    @JvmField
    var mediaSourceIconView: ImageView? = null
    @JvmField
    var appNameView: TextView? = null

    @LayoutRes
    abstract fun getLayoutId(): Int

    init {
        // attachToRoot is true, so the layout's views become children of this FrameLayout and
        // initViews can find them.
        LayoutInflater.from(context).inflate(getLayoutId(), this, true)
        initViews()
        // Runs after initViews so the source view fields are already assigned; a view still null
        // at this point never gets a click listener.
        setClickEvents()
        NightModePrinter.printNightMode(resources.configuration, "${logTag}_init")
    }


    open fun setMediaSourceIcon(media: Media) {
    }

    abstract fun initViews()

    override fun updateMedia(media: Media) {
        LogHelper.printLog(Log.VERBOSE, "updateMedia:$media", logTag)
        this.currentMedia = media
        appNameView?.run {
            text = media.appName
        }

        setMediaSourceIcon(media)
    }


    @CallSuper
    open fun setClickEvents() {
        // Both source views call the same hook with whatever currentMedia holds at click time,
        // which is null before the first updateMedia.
        mediaSourceView?.let {
            it.setDebouncedClick {
                LogHelper.printLog(Log.VERBOSE, "mMediaSource click>>", logTag)
                onMediaSourceClick(currentMedia)
            }
        }
        mediaSourceIconView?.let {
            it.setDebouncedClick({
                LogHelper.printLog(Log.VERBOSE, "mMediaSourceIcon click>>", logTag)
                onMediaSourceClick(currentMedia)
            })
        }
    }

    open fun onMediaSourceClick(media: Media?) {
    }

    /**
     * Launches the current media's app and returns whether an intent was sent right away. A
     * CanceledException, NullPointerException or DeadObjectException from the launch is printed
     * and turns into false.
     */
    override fun isAvailable(context: Context): Boolean {
        currentMedia?.run {
            try {
                val vehicleTypeCode = VehicleTypeUtils.getInstance().getVehicleTypeCode(context)
                // Vehicle type code 4 takes the multi-display path, which may show a dialog
                // instead of launching; any other code launches directly.
                return if (vehicleTypeCode == 4) {
                    startMutexApp()
                } else {
                    openApp()
                }
            } catch (e: PendingIntent.CanceledException) {
                e.printStackTrace()
                return false
            } catch (e: NullPointerException) {
                e.printStackTrace()
                return false
            } catch (e: DeadObjectException) {
                e.printStackTrace()
                return false
            }
        } ?: LogHelper.printLog(Log.INFO, "openApp:media is null", logTag)
        return false
    }

    /**
     * Returns true only when the app opens at once. When the dialog is shown it returns false,
     * even if the user later confirms.
     */
    fun startMutexApp(): Boolean {
        return currentMedia?.run {
            LogHelper.printLog(Log.VERBOSE, "startMutexApp: $appName:$appPackageName", null)
            // Launches directly unless the package can coexist across displays and is already
            // running on another display; only that case asks for confirmation.
            if (!MultiDisplayHelper.isPackageCoExisting(appPackageName)) {
                openMultiDisplayApp()
            } else {
                if (!MultiDisplayHelper.isPackageRunningOnOtherDisplay(context, appPackageName)) {
                    openMultiDisplayApp()
                } else {
                    val dialog = ZallezoDialogCreate.Confirm(context).apply {
                        title = appName ?: ""
                        // The tip text depends on whether this view sits on the default display.
                        // For a detached view, display is null, and the NullPointerException is
                        // caught when the call comes from isAvailable.
                        content = if (this@BaseMediaView.display.displayId == Display.DEFAULT_DISPLAY) {
                            this@BaseMediaView.context.getString(R.string.meida_tip_backrest_is_running)
                        } else {
                            this@BaseMediaView.context.getString(R.string.meida_tip_csd_is_running)
                        }

                        // 2008 is WindowManager.LayoutParams.TYPE_SYSTEM_DIALOG
                        if (this@BaseMediaView.context !is Activity)
                            dialogParam = dialogParam.copy(windowType = 2008)

                        setButtonsVisible(
                            WhichButton.POSITIVE,
                            WhichButton.NEGATIVE
                        )
                        negativeButton(R.string.media_cancel) {
                            dismiss()
                        }
                        positiveButton(R.string.media_confirm) {
                            // This runs after startMutexApp has returned, so failures can only be
                            // printed; the dialog is dismissed either way.
                            try {
                                openMultiDisplayApp()
                            } catch (e: PendingIntent.CanceledException) {
                                e.printStackTrace()
                            } catch (e: NullPointerException) {
                                e.printStackTrace()
                            }
                            dismiss()
                        }
                    }
                    dialog.show()
                    false
                }
            }
        } ?: false
    }

    /**
     * Prefers the launch intent registered for this view's display, then falls back to the same
     * choice openApp makes. A CanceledException from send propagates to the caller.
     */
    fun openMultiDisplayApp(): Boolean {
        val displayId = display.displayId
        val playbackInfo = MediaCenterRepository.lastPlaybackInfo
        val pendingIntent1 = playbackInfo?.getLaunchIntentByDisplayId(displayId)
        LogHelper.printLog(
            Log.DEBUG,
            "openMultiDisplayApp on displayId:$displayId,pendingIntent1:$pendingIntent1",
            logTag
        )
        pendingIntent1?.run {
            LogHelper.printLog(Log.DEBUG, "openApp:${currentMedia?.appName}", logTag)
            send()
            return true
        }
        val pendingIntent =
            if ("com.arcvideo.car.video" == currentMedia?.appPackageName) {// no player-intent fallback for this package
                playbackInfo?.getLaunchIntent()
            } else {
                playbackInfo?.getLaunchIntent() ?: playbackInfo?.getPlayerIntent()
            }

        pendingIntent?.run {
            LogHelper.printLog(Log.DEBUG, "openApp:${currentMedia?.appName}", logTag)
            send()
            return true
        } ?: LogHelper.printLog(
            Log.WARN,
            "openApp ${currentMedia?.appName} fail pendingIntent is null",
            logTag
        )
        return false
    }

    @Throws(PendingIntent.CanceledException::class)
    fun openApp(): Boolean {
        val playbackInfo = MediaCenterRepository.lastPlaybackInfo
        val pendingIntent =
            if ("com.arcvideo.car.video" == currentMedia?.appPackageName) {// no player-intent fallback for this package
                playbackInfo?.getLaunchIntent()
            } else {
                playbackInfo?.getLaunchIntent()
                    ?: playbackInfo?.getPlayerIntent()
            }

        pendingIntent?.run {
            LogHelper.printLog(Log.DEBUG, "openApp:${currentMedia?.appName}", logTag)
            send()
            return true
        } ?: LogHelper.printLog(
            Log.WARN,
            "openApp ${currentMedia?.appName} fail pendingIntent is null",
            logTag
        )
        return false
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        try {
            // Pushes the new configuration into the context's resources so later string and
            // drawable lookups, such as the play icons, follow the new night mode; failures are
            // printed and ignored.
            context.resources.updateConfiguration(newConfig, resources.displayMetrics)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        NightModePrinter.printNightMode(newConfig, "${logTag}_onConfigurationChanged")
    }

}
