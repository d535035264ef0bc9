/*
 * Shows a video source as a media card. It fills the title, subtitle, cover and button text from a
 * Media according to its playStatus, and opens a player when the button is tapped. updateMedia
 * runs the base update and then setMediaText, setImageCover and setButtonText. On a tap, some
 * statuses go through startMutexPlayer (vehicle type code 4) or openSingleDisplayPlayer, and the
 * rest only report isAvailable. startMutexPlayer may raise a confirm dialog, guarded by
 * showingMutexDialog. Configuration changes trigger a skin refresh on the main thread after a 100
 * ms delay.
 */
package com.zallezo.mediawidget.ui.widget

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.res.Configuration
import android.os.DeadObjectException
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import coil.util.CoilUtils
import com.zallezo.dialog.ZallezoDialogCreate
import com.zallezo.dialog.button.WhichButton
import com.zallezo.mediawidget.R
import com.zallezo.mediawidget.base.ICollectController
import com.zallezo.mediawidget.data.Media
import com.zallezo.mediawidget.multidisplay.MultiDisplayHelper
import com.zallezo.mediawidget.repository.MediaCenterRepository
import com.zallezo.mediawidget.utils.ImageLoader
import com.zallezo.mediawidget.utils.LogHelper
import com.zallezo.mediawidget.utils.ResourceUtils
import com.zallezo.mediawidget.utils.VehicleTypeUtils
import com.zallezo.mediawidget.utils.notifyAppOpened
import com.zallezo.mediawidget.utils.setClickListener
import com.zallezo.sdk.mediacenter.IMusicPlaybackInfo

class CommonVideoView2 @JvmOverloads constructor(context: Context) : BaseMediaCardView(context) {
    val TAG4: String = "CommonVideoView"

    /**
     * One Runnable instance is reused, so removeCallbacks in onConfigurationChanged can cancel a
     * pending refresh before posting it again.
     */
    private var skinRefreshTask: Runnable
    /**
     * Bound to the main looper, so applySkinMode always touches views on the UI thread.
     */
    private var handler: Handler
    var openAppView: TextView? = null
    /**
     * Set to true just before the confirm dialog shows and cleared on confirm or on any dismissal.
     * While it is true, startMutexPlayer returns false instead of stacking a second dialog.
     */
    var showingMutexDialog: Boolean = false

    init {
        handler = Handler(Looper.getMainLooper())
        skinRefreshTask = Runnable {
            applySkinMode(this)
        }
    }

    /**
     * Appends currentMedia?.appName with string concatenation, so a null media or a null appName
     * adds the text "null".
     */
    private val noneSubtitle: String
        get() = resources.getString(R.string.to_media_name) + currentMedia?.appName

    private val noneTitle: String
        get() = resources.getString(R.string.media_video_none_title)

    private val openAppText: String
        get() = resources.getString(R.string.media_open_app)

    private val resumePlayText: String
        get() = resources.getString(R.string.media_resume_play)

    private val coverPlaceHolder: Int
        get() {
            return R.drawable.ic_default_video_cover
        }

    /**
     * A non-null media.buttonText always wins. Otherwise status 3 or 13 gives openAppText and
     * every other status gives resumePlayText.
     */
    private fun setButtonText(media: Media) {
        openAppView?.text = media.buttonText
            ?: if (media.playStatus == 3 || media.playStatus == 13) {
                openAppText
            } else {
                resumePlayText
            }
    }

    private fun setImageCover(media: Media) {
        val cornerRadius = resources.getDimensionPixelSize(R.dimen.media_album_cover_radius)
        val placeHolderRes =
            if (media.placeHolderRes == null || media.placeHolderRes == 0) {
                coverPlaceHolder
            } else {
                media.placeHolderRes!!
            }

        // For status 3 or 13, a fixed text is handed to the loader in place of media.cover.
        var coverUrl = if (media.playStatus == 3 || media.playStatus == 13) {
            "STATE_NONE or STATE_VIDEO_DLNA_STOP"
        } else {
            media.cover
        }
        // Disposing the view's pending Coil request first keeps a slower earlier load from
        // overwriting the cover requested here.
        albumArtView?.let {
            CoilUtils.dispose(it)
        }
        albumArtView?.let {
            ImageLoader.loadBluetoothMusicCover(
                placeHolderRes,
                cornerRadius,
                it,
                coverUrl,
                true
            )
        }
    }

    private fun setMediaText(media: Media) {
        // The stopped branch reads currentMedia rather than the media argument. A null or empty
        // name or subtitle falls back to the none texts.
        if (media.playStatus == 3 || media.playStatus == 13) {
            titleView?.text =
                if (currentMedia?.name?.isEmpty() == true) {
                    noneTitle
                } else {
                    currentMedia?.name ?: noneTitle
                }
            subtitleView?.text =
                if (currentMedia?.subTitle?.isEmpty() == true) {
                    noneSubtitle
                } else {
                    currentMedia?.subTitle ?: noneSubtitle
                }
        } else {
            this.subtitleView?.text = resources.getString(R.string.media_video_playing)
            this.titleView?.text = media.name
        }
    }

    override fun setCollectController(controller: ICollectController<*>?) {}

    /**
     * Picks a player intent for this view's display id from the last playback info and tries three
     * sources in order. First the per-display intent, then, if media.playerIntent is null,
     * openMultiDisplayApp, else media.playerIntent. It returns false only when openMultiDisplayApp
     * does. The view must be attached, or display is null and the call throws a
     * NullPointerException. A send can throw CanceledException, which the callers catch.
     */
    fun openMultiDisplayPlayer(currentMedia: Media, ignoreMutexTips: Boolean): Boolean {
        val pendingIntent: PendingIntent?
        val displayId: Int =
            display.displayId
        val playbackInfo: IMusicPlaybackInfo? =
            MediaCenterRepository.lastPlaybackInfo
        pendingIntent = playbackInfo?.getPlayerIntentByDisplayId(displayId)
        LogHelper.printLog(
            Log.DEBUG,
            "openMultiDisplayPlayer on displayId:" + displayId
                    + ",pendingIntent1:" + pendingIntent + ", isMutex:" + ignoreMutexTips,
            this.TAG4
        )
        var result = true
        if (pendingIntent != null) {
            val playStatus: Int = currentMedia.playStatus
            pendingIntent.send()
            LogHelper.printLog(Log.DEBUG, "openPlayer:" + currentMedia.appName + " success", this.TAG4)

        } else if (currentMedia.playerIntent == null) {
            val msg =
                "openMultiDisplayApp " + currentMedia.appName + " media.playerIntent is null"
            LogHelper.printLog(Log.WARN, msg, this.TAG4)
            result = openMultiDisplayApp()
        } else {
            currentMedia.playerIntent?.send()
            LogHelper.printLog(Log.VERBOSE, "media playerIntent:" + currentMedia.appName, this.TAG4)
        }
        return result
    }

    /**
     * Sends no intent itself; it logs and returns isAvailable(context).
     */
    fun openSingleDisplayPlayer(): Boolean {
        LogHelper.printLog(Log.VERBOSE, "openSingeDisplayPlayer" + " playerIntent:" + currentMedia?.appName, this.TAG4)

        return isAvailable(context)
    }

    /**
     * Opens directly when the package is not co-existing, or is not running on another display. If
     * a confirm dialog is already up, it returns false. Otherwise it builds and shows the dialog
     * and returns true, meaning only that the dialog was shown, not that a player opened.
     */
    fun startMutexPlayer(media: Media): Boolean {
        val packageName: String = media.appPackageName
        if (!MultiDisplayHelper.isPackageCoExisting(packageName)) {
            return this.openMultiDisplayPlayer(media, false)
        } else if (!MultiDisplayHelper.isPackageRunningOnOtherDisplay(
                context, packageName
            )
        ) {
            return this.openMultiDisplayPlayer(media, false)
        } else if (this.showingMutexDialog) {
            LogHelper.printLog(Log.DEBUG, "startMutexPlayer when showMutexDialog.", this.TAG4)
            return false
        } else {
            val dialog = ZallezoDialogCreate.Confirm(getContext())
            dialog.title = media.appName ?: ""
            dialog.dialogParam = dialog.dialogParam.copy(canceledOnTouchOutside = true)
            // Display id 0 selects the meida_tip_backrest_is_running text; any other id selects
            // the csd one.
            val message = if (this.display.displayId == 0) {
                getContext().getString(com.zallezo.mediawidget.base.R.string.meida_tip_backrest_is_running)
            } else {
                getContext().getString(com.zallezo.mediawidget.base.R.string.meida_tip_csd_is_running)
            }

            dialog.content = message
            if (getContext() !is Activity) {
                // 2008 is WindowManager.LayoutParams.TYPE_SYSTEM_DIALOG
                dialog.setStyle(2008)
            }

            dialog.setButtonsVisible(WhichButton.POSITIVE, WhichButton.NEGATIVE)
            dialog.negativeButton(com.zallezo.mediawidget.base.R.string.media_cancel) {
                dialog.dismiss()
            }

            // The listener runs later, outside the caller's try block, so CanceledException is
            // caught here. The flag is cleared after dismiss in every case.
            dialog.positiveButton(com.zallezo.mediawidget.base.R.string.media_confirm) {
                try {
                    this@CommonVideoView2.openMultiDisplayPlayer(media, true)
                } catch (ex: PendingIntent.CanceledException) {
                    ex.printStackTrace()
                    LogHelper.printLog(Log.INFO, "openPlayer fail.CanceledException", this@CommonVideoView2.TAG4)
                }
                dialog.dismiss()
                this@CommonVideoView2.showingMutexDialog = false
            }
            // Covers cancel, touch outside (enabled above) and programmatic dismissal, so the flag
            // cannot stay set after the dialog closes.
            dialog.dismissOnListener {
                this@CommonVideoView2.showingMutexDialog = false
            }

            this.showingMutexDialog = true
            dialog.show()
            return true
        }
    }

    /**
     * The base update runs first; the three setters then overwrite the views it filled.
     */
    override fun updateMedia(media: Media) {
        super.updateMedia(media)
        setMediaText(media)
        setImageCover(media)
        setButtonText(media)
    }

    override fun getHotAreaView(): View {
        return requireViewById(R.id.mini_card_hot_area)
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_video_not_play_view
    }

    override fun initViews() {
        super.initViews()
        albumArtView = findViewById(R.id.media_album_img)
        albumArtView?.scaleType = ImageView.ScaleType.CENTER_INSIDE
        titleView = findViewById(R.id.media_title_name)
        subtitleView = findViewById(R.id.media_artist_name)
        openAppView = findViewById(R.id.media_open_app)

    }

    override fun setClickEvents() {
        super.setClickEvents()

        openAppView?.setClickListener {
            val currentMedia: Media? = this.currentMedia
            // Statuses 11, 10, 12, 1, 0 and 14 try to open a player. Any other status, and a null
            // media, only report isAvailable.
            if (currentMedia != null
                && (currentMedia.playStatus == 11
                        || currentMedia.playStatus == 10
                        || currentMedia.playStatus == 12
                        || currentMedia.playStatus == 1
                        || currentMedia.playStatus == 0
                        || currentMedia.playStatus == 14)
            ) {
                val context: Context = this.context
                var isSuccess = false
                LogHelper.printLog(Log.VERBOSE, "<<openPlayer", this.TAG4)
                if (currentMedia != null) {
                    try {
                        // Vehicle type code 4 goes through the mutex flow, which may return true
                        // before anything opens. Every other code uses the single-display check.
                        isSuccess =
                            if (VehicleTypeUtils.getInstance().getVehicleTypeCode(context) == 4) this.startMutexPlayer(
                                currentMedia
                            ) else this.openSingleDisplayPlayer()
                    } catch (e: PendingIntent.CanceledException) {
                        e.printStackTrace()
                        LogHelper.printLog(Log.INFO, "openPlayer fail.CanceledException", this.TAG4)
                    } catch (e: DeadObjectException) {
                        e.printStackTrace()
                        LogHelper.printLog(Log.INFO, "openPlayer fail.DeadObjectException", this.TAG4)
                    } catch (e: NullPointerException) {
                        e.printStackTrace()
                        LogHelper.printLog(Log.INFO, "openPlayer fail.NullPointerException", this.TAG4)
                    }

                } else {
                    LogHelper.printLog(Log.INFO, "openPlayer fail.", this.TAG4)
                }

                notifyAppOpened(isSuccess)
            } else {
                notifyAppOpened(isAvailable(context))
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // Removing the pending task first means a burst of configuration changes leads to one
        // refresh, 100 ms after the last change.
        handler.removeCallbacks(skinRefreshTask)
        handler.postDelayed(skinRefreshTask, 100L)
    }

    companion object {
        const val DEFAULT_INDEX: Int = 0


        /**
         * Re-reads theme colors and drawables for the three text views and the button background.
         * It then reloads the cover through setImageCover when a media is set, and finally
         * reapplies the cover foreground drawable.
         */
        internal fun applySkinMode(videoView: CommonVideoView2) {
            LogHelper.printLog(Log.VERBOSE, "skinModeCompat>", videoView.TAG4)

            videoView.titleView?.setTextColor(
                ResourceUtils.getThemeColor(
                    videoView.context,
                    R.color.text_color_1
                )
            )
            videoView.subtitleView?.setTextColor(
                ResourceUtils.getThemeColor(
                    videoView.context,
                    R.color.text_color_2
                )
            )
            videoView.openAppView?.setTextColor(
                ResourceUtils.getThemeColor(
                    videoView.context,
                    R.color.text_color_1
                )
            )
            videoView.openAppView?.background =
                ResourceUtils.getThemeDrawable(videoView.context, R.drawable.bg_vide_open_app)
            videoView.currentMedia?.let { videoView.setImageCover(it) }
            videoView.albumArtView?.foreground =
                ResourceUtils.getThemeDrawable(videoView.context, R.drawable.media_cover_img_fg)
        }
    }
}
