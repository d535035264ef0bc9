/*
 * Abstract card that shows the current video Media and opens its player from the open button. A
 * click passes through handleOpenClick to openPlayer or isAvailable. openPlayer takes a
 * multi-display path, with a conflict dialog, on one vehicle type and a single-display path
 * otherwise. Both paths send a PendingIntent from MediaCenterRepository or from the media, and
 * fall back to an app launch. updateMedia and onConfigurationChanged both use isPlayingStatus to
 * choose between the media's cover and title and the subclass's placeholder image and texts.
 */
package com.zallezo.mediawidget.ui.widget

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.res.Configuration
import android.os.DeadObjectException
import android.util.Log
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources

import coil.util.CoilUtils

import com.zallezo.dialog.ZallezoDialogCreate
import com.zallezo.dialog.button.WhichButton
import com.zallezo.media.armrestwidget.ext.checkStartup
import com.zallezo.mediawidget.R
import com.zallezo.mediawidget.base.ICollectController
import com.zallezo.mediawidget.data.Media
import com.zallezo.mediawidget.multidisplay.MultiDisplayHelper
import com.zallezo.mediawidget.repository.MediaCenterRepository
import com.zallezo.mediawidget.utils.ImageLoader
import com.zallezo.mediawidget.utils.LogHelper
import com.zallezo.mediawidget.utils.notifyAppOpened
import com.zallezo.mediawidget.utils.ResourceUtils
import com.zallezo.mediawidget.utils.VehicleTypeUtils

abstract class VideoCardView @JvmOverloads constructor(context: Context) : BaseMediaCardView(context) {
    @JvmField
    var openButton: TextView? = null
    /**
     * Tag passed to every log call in this class.
     */
    val TAG3 = "VideoCardView"

    /**
     * Title and subtitle shown in place of the media's own texts whenever its status is not a
     * playing one.
     */
    abstract val noneTitle: String
    abstract val noneSubtitle: String
    /**
     * Open button label when nothing plays; updateMedia switches to resumePlayText for a playing
     * status.
     */
    abstract val openAppText: String
    abstract val resumePlayText: String
    /**
     * Drawable shown in the cover view when nothing plays, and used as the placeholder while a
     * cover loads.
     */
    @get:DrawableRes
    abstract val coverPlaceHolder: Int

    /** Enables or disables the open button. */
    open fun updateState(enabled: Boolean) {
        openButton?.isEnabled = enabled
    }

    /**
     * True only for status codes 0, 1, 10, 11, 12 and 14. For example, 11 gives true and 2 gives
     * false. A null code gives false because each null-safe comparison is checked against true.
     */
    fun isPlayingStatus(statusCode: Int?): Boolean {
        return statusCode?.equals(11) == true ||
                statusCode?.equals(10) == true ||
                statusCode?.equals(12) == true ||
                statusCode?.equals(1) == true ||
                statusCode?.equals(0) == true ||
                statusCode?.equals(14) == true
    }

    /**
     * Takes the player route for a playing status and the base class route otherwise. It returns
     * false without opening anything when checkStartup rejects currentMedia.
     */
    final override fun isAvailable(context: Context): Boolean {
        LogHelper.printLog(Log.VERBOSE, "<<openApp--- ", TAG3)
        if (!checkStartup(currentMedia) {
                // Type 4 makes ToastRunnable read context as a Context when it shows the message
                // handed back by checkStartup.
                this.post(ToastRunnable(4, context, it))
            }) return false
        val statusCode: Int? = currentMedia?.playStatus
        LogHelper.printLog(Log.VERBOSE, "openApp>>$statusCode", TAG3)
        return if (isPlayingStatus(statusCode)) {
            LogHelper.printLog(Log.VERBOSE, "<<openApp_playStatus: $statusCode", TAG3)
            openPlayer(context)
        } else {
            LogHelper.printLog(Log.VERBOSE, "<<openAppSuper", TAG3)
            super.isAvailable(context)
        }
    }

    /**
     * Opens directly unless the package is marked as co-existing and already runs on another
     * display. Only in that case is a confirm dialog shown first.
     */
    private fun startMutexPlayer(
        media: Media
    ): Boolean {
        val appPackageName = media.appPackageName
        if (!MultiDisplayHelper.isPackageCoExisting(appPackageName)) {
            return openMultiDisplayPlayer(media, false)
        }
        if (!MultiDisplayHelper.isPackageRunningOnOtherDisplay(context, appPackageName)) {
            return openMultiDisplayPlayer(media, false)
        }
        val d = ZallezoDialogCreate.Confirm(context)
        d.title = media.appName ?: ""
        // Display 0 gets one tip string and any other display gets the other.
        d.content = if (display.displayId == 0) {
            context.getString(com.zallezo.mediawidget.base.R.string.meida_tip_backrest_is_running)
        } else {
            context.getString(com.zallezo.mediawidget.base.R.string.meida_tip_csd_is_running)
        }
        // A dialog cannot attach to a non-Activity context's window, so a system dialog window
        // type is requested instead.
        if (context !is Activity) {
            d.setStyle(WindowManager.LayoutParams.TYPE_SYSTEM_DIALOG)
        }
        d.setButtonsVisible(WhichButton.POSITIVE, WhichButton.NEGATIVE)
        d.negativeButton(
            com.zallezo.mediawidget.base.R.string.media_cancel
        ) {
                d.dismiss()
        }
        d.positiveButton(
            com.zallezo.mediawidget.base.R.string.media_confirm
        ) {
                // The exception is caught here because it is raised inside the click callback,
                // outside openPlayer's try block.
                try {
                    openMultiDisplayPlayer(media, true)
                } catch (ex: PendingIntent.CanceledException) {
                    ex.printStackTrace()
                    LogHelper.printLog(Log.INFO, "openPlayer fail.CanceledException", TAG3)
                }
                d.dismiss()
        }
        d.show()
        // Returns true as soon as the dialog is shown, before the user picks a button.
        return true
    }

    /**
     * Returns false when there is no current media or when sending an intent throws one of the
     * three caught exceptions. Otherwise it returns the result of the chosen path.
     */
    private fun openPlayer(context: Context): Boolean {
        LogHelper.printLog(Log.VERBOSE, "<<openPlayer", TAG3)
        if (currentMedia == null) {
            LogHelper.printLog(Log.INFO, "openPlayer fail.", TAG3)
            return false
        }
        try {
            // 车型代码为 4 时走多屏互斥的打开流程
            return if (VehicleTypeUtils.getInstance().getVehicleTypeCode(context) == 4) {
                startMutexPlayer(currentMedia!!)
            } else {
                openSingleDisplayPlayer()
            }
        } catch (ex: PendingIntent.CanceledException) {
            ex.printStackTrace()
            LogHelper.printLog(Log.INFO, "openPlayer fail.CanceledException", TAG3)
        } catch (e: DeadObjectException) {
            e.printStackTrace()
            LogHelper.printLog(Log.INFO, "openPlayer fail.DeadObjectException", TAG3)
        } catch (e: NullPointerException) {
            e.printStackTrace()
            LogHelper.printLog(Log.INFO, "openPlayer fail.NullPointerException", TAG3)
        }
        return false
    }

    /**
     * 控制多媒体播放
     *
     * @param isMutex 互斥标志
     */
    fun openMultiDisplayPlayer(media: Media, isMutex: Boolean): Boolean {
        // Tries the repository's intent for this view's display first. If there is none, it uses
        // the media's own playerIntent, and if that is null too, it falls back to
        // openMultiDisplayApp.
        val displayId = display.displayId
        val pendingIntent = MediaCenterRepository.lastPlaybackInfo?.getPlayerIntentByDisplayId(displayId)
        LogHelper.printLog(
            Log.DEBUG,
            "openMultiDisplayPlayer on displayId:$displayId,pendingIntent1:$pendingIntent, isMutex:$isMutex",
            TAG3
        )
        return if (pendingIntent != null) {
            LogHelper.printLog(Log.DEBUG, "openPlayer:" + media.appName + " success", TAG3)
            // send can throw PendingIntent.CanceledException, which is not caught here but in
            // openPlayer or in the dialog's positive button.
            pendingIntent.send()
            true
        } else {
            if (media.playerIntent == null) {
                LogHelper.printLog(
                    Log.WARN,
                    "openMultiDisplayApp " + media.appName + " media.playerIntent is null",
                    TAG3
                )
                openMultiDisplayApp()
            } else {
                media.playerIntent?.send()
                LogHelper.printLog(Log.VERBOSE, "media playerIntent:" + media.appName, TAG3)
                true
            }
        }
    }

    @Throws(PendingIntent.CanceledException::class)
    fun openSingleDisplayPlayer(): Boolean {
        // When the repository holds no player intent, this falls back to the base class launch, so
        // its return value comes from there.
        val pendingIntent = MediaCenterRepository.lastPlaybackInfo?.getPlayerIntent()
        return if (pendingIntent == null) {
            LogHelper.printLog(Log.WARN, "openSingeDisplayPlayer " + currentMedia?.appName + " playerIntent is null", TAG3)
            super.isAvailable(context)
        } else {
            pendingIntent.send()
            LogHelper.printLog(Log.VERBOSE, "openSingeDisplayPlayer playerIntent:" + currentMedia?.appName, TAG3)
            true
        }
    }

    override fun updateMedia(media: Media) {
        super.updateMedia(media)
        // These texts are set for every media, and the non-playing branch below overwrites them.
        subtitleView?.text = resources.getString(R.string.media_video_playing)
        titleView?.text = media.name
        val coverRadius = resources.getDimensionPixelSize(R.dimen.media_album_cover_radius)
        if (isPlayingStatus(media.playStatus)) {
            albumArtView?.let {
                ImageLoader.loadWithDefaultPlaceholder(coverPlaceHolder, coverRadius, it, media.cover)
            }
            // The cover loads with the subclass placeholder and the dimension radius, and the
            // button offers to resume.
            openButton?.text = resumePlayText
        } else {
            val placeHolder = AppCompatResources.getDrawable(context, coverPlaceHolder)

            // Cancels any cover request still in flight, so a late Coil result cannot replace the
            // placeholder set next.
            albumArtView?.let { CoilUtils.dispose(it) }
            albumArtView?.setImageDrawable(placeHolder)
            titleView?.text = noneTitle
            subtitleView?.text = noneSubtitle
            openButton?.text = openAppText
        }
    }

    override fun setClickEvents() {
        super.setClickEvents()
        albumArtView?.scaleType = ImageView.ScaleType.CENTER_INSIDE
        // The open button is handled in handleOpenClick, not by the base class click handling.
        openButton?.setOnClickListener { handleOpenClick(this) }
    }

    override fun onConfigurationChanged(configuration: Configuration?) {
        // Reapplies theme colors and backgrounds, because a configuration change such as a night
        // mode switch can change the themed resources.
        super.onConfigurationChanged(configuration)
        titleView?.setTextColor(ResourceUtils.getThemeColor(context, R.color.text_color_1))
        subtitleView?.setTextColor(ResourceUtils.getThemeColor(context, R.color.text_color_2))
        openButton?.setTextColor(ResourceUtils.getThemeColor(context, R.color.text_color_1))
        openButton?.background = ResourceUtils.getThemeDrawable(context, R.drawable.bg_vide_open_app)
        val placeHolder = AppCompatResources.getDrawable(context, coverPlaceHolder)
        // Cancels any earlier cover request before the cover is reloaded or reset below.
        albumArtView?.let { CoilUtils.dispose(it) }
        currentMedia?.let {
            val media = it
            if (isPlayingStatus(media.playStatus)) {
                val coverRadius = resources.getDimensionPixelSize(R.dimen.media_album_cover_radius)
                albumArtView?.let { view ->
                    if (placeHolder != null) {
                        // The cover reloads only when the placeholder drawable resolved; otherwise
                        // the view keeps its current image.
                        ImageLoader.loadWithPlaceholder(view, media.cover, placeHolder, coverRadius)
                    }
                }
            } else {
                albumArtView?.let { view -> CoilUtils.dispose(view) }
                albumArtView?.setImageDrawable(placeHolder)
            }
        } ?: run {
            albumArtView?.let { CoilUtils.dispose(it) }
            albumArtView?.setImageDrawable(placeHolder)
        }

        // 目标车型需重新设置媒体信息
        val vehicleTypeUtils = VehicleTypeUtils.getInstance()
        // This runs after the cover handling above, so for these vehicles the texts and cover from
        // updateMedia take effect last.
        if (vehicleTypeUtils.isTargetVehicle(context)) {
            currentMedia?.let { updateMedia(it) }
        }
        // The themed cover foreground is reapplied on every configuration change, whatever the
        // media state.
        albumArtView?.foreground = ResourceUtils.getThemeDrawable(context, R.drawable.media_cover_img_fg)
    }

    final override fun release() {
        try {
            albumArtView?.let { CoilUtils.dispose(it) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.release()
    }

    override fun setCollectController(controller: ICollectController<*>?) {
        super.setCollectController(controller)
    }

    companion object {
        const val DEFAULT_MODE = 0
        internal fun handleOpenClick(view: VideoCardView) {
            // A playing media goes straight to openPlayer, which skips the checkStartup check done
            // in isAvailable. Either result is reported through notifyAppOpened.
            if (view.isPlayingStatus(view.currentMedia?.playStatus)) {
                notifyAppOpened(view.openPlayer(view.context))
            } else {
                notifyAppOpened(view.isAvailable(view.context))
            }
        }
    }
}
