/*
 * Adds previous, play/pause and next controls that forward to an IPlayerController, which stays
 * null until setPlayerController; until then, clicks do nothing. updateMedia turns each play
 * status into either a loading animation or a play/pause icon. View tags hold the state:
 * viewStateTag keeps the last status, viewLoadingTag a drawable stored while buffering, and
 * viewPlayStateSaveTag the last status from a recorded set.
 */
package com.zallezo.mediawidget.ui.widget

import android.content.Context
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import com.zallezo.mediawidget.base.ICollectController
import com.zallezo.mediawidget.base.IPlayerController
import com.zallezo.mediawidget.base.IPlayerView
import com.zallezo.mediawidget.base.R
import com.zallezo.mediawidget.data.Media
import com.zallezo.mediawidget.utils.LogHelper
import com.zallezo.mediawidget.utils.ResourceUtils
import com.zallezo.mediawidget.utils.ViewLoadingAnimHelper
import com.zallezo.mediawidget.utils.setDebouncedClick

abstract class BasePlayMediaView(context: Context) : BaseMediaView(context), IPlayerView,
    View.OnKeyListener {

    @JvmField
    var playerController: IPlayerController? = null
    @JvmField
    var albumArtView: ImageView? = null
    @JvmField
    var titleView: TextView? = null
    @JvmField
    var subtitleView: TextView? = null
    @JvmField
    var previousButton: ImageView? = null
    @JvmField
    var playPauseButton: ImageView? = null
    @JvmField
    var loadingAnimHelper: ViewLoadingAnimHelper? = null
    @JvmField
    var nextButton: ImageView? = null
    val playLogTag: String = "BasePlayMediaView"


    override fun updateMedia(media: Media) {
        super.updateMedia(media)
        val playStatus = media.playStatus
        // Reads the status last written on the helper's view, which is the play/pause button when
        // showLoading created the helper. A missing or non-Int tag gives defaultState, and no
        // helper gives null.
        val playViewStatus: Int? = loadingAnimHelper?.run {
            with(view.getTag(R.id.viewStateTag)) {
                if (this is Int) {
                    this
                } else defaultState
            }
        }
        LogHelper.printLog(
            Log.VERBOSE,
            "updateMedia playViewStatus>$playViewStatus,playStatus:$playStatus",
            playLogTag
        )

        // 6 is the buffering status
        if (playStatus == 6) {
            // Repeated buffering updates find 6 already in the tag, so the animation is not
            // restarted.
            if (playViewStatus != 6) {
                showLoading()
            }
            val playResId = getPlayStateIconRes(false)
            AppCompatResources.getDrawable(context, playResId)?.run {
                loadingAnimHelper?.view?.setTag(R.id.viewLoadingTag, this)
            }
        }

        if (playStatus != 6) {
            // Example: the tag holds 6 and the new status is 1; they differ, so loading stops and
            // the icon below is redrawn.
            if (playViewStatus != playStatus) {
                loadingAnimHelper?.stopLoading()
            }
        }

        playPauseButton?.setTag(R.id.viewStateTag, playStatus)
        if (
            playStatus == 0 ||
            playStatus == 1 ||
            playStatus == 10 ||
            playStatus == 11
        ) {
            // Only these four statuses are recorded in the save tag; any other status leaves it
            // unchanged.
            playPauseButton?.setTag(R.id.viewPlayStateSaveTag, playStatus)
        }

        // While the loading animation runs, the icon is left alone. Otherwise status 1 or 11
        // passes true to getPlayStateIconRes and every other status passes false.
        if (loadingAnimHelper?.isAnimating() != true || loadingAnimHelper == null) {
            playPauseButton?.setImageDrawable(
                ResourceUtils.getThemeDrawable(
                    context,
                    getPlayStateIconRes(
                        playStatus.isPause()
                    )
                )
            )
        }
    }

    abstract fun getPlayStateIconRes(isPlaying: Boolean): Int

    override fun setPlayerController(controller: IPlayerController?) {
        this.playerController = controller
    }

    override fun setCollectController(controller: ICollectController<*>?) {
    }

    override fun setClickEvents() {
        super.setClickEvents()
        previousButton?.setDebouncedClick { playPreviousTrack() }
        playPauseButton?.setDebouncedClick { onPlayStateClick() }
        nextButton?.setDebouncedClick { playNextTrack() }
        previousButton?.setOnKeyListener(this)
        playPauseButton?.setOnKeyListener(this)
        nextButton?.setOnKeyListener(this)

    }

    /**
     * Only logs; returning false leaves every key event to the button's default key handling.
     */
    final override fun onKey(vw: View?, keyCode: Int, event: KeyEvent?): Boolean {
        val buffer = "action == ${event?.action}  keycode == ${keyCode} "
        LogHelper.printLog(Log.VERBOSE, buffer, playLogTag)
        if (event != null && event.action == KeyEvent.ACTION_DOWN) {
            when (keyCode) {
                KeyEvent.KEYCODE_DPAD_CENTER -> LogHelper.printLog(
                    Log.VERBOSE,
                    "sam onKey ${event.keyCode}",
                    playLogTag
                )
            }
        }
        return false
    }


    open fun pausePlayback() {
        playerController?.pause()
    }

    open fun startPlayback() {
        playerController?.play()
    }

    open fun playNextTrack() {
        playerController?.playNext()
    }

    open fun playPreviousTrack() {
        playerController?.stop()
    }

    /**
     * Restarts an existing helper, or creates one around the play/pause button on first use; with
     * neither, nothing happens.
     */
    fun showLoading() {
        loadingAnimHelper?.run {
            startLoading(10)
        } ?: run {
            playPauseButton?.let {
                loadingAnimHelper = ViewLoadingAnimHelper(context, it, 0).apply {
                    startLoading(10)
                }
            }
        }
    }

    open fun onPlayStateClick(fromSystemWindow: Boolean = false) {
        currentMedia?.run {
            val sourceType = mediaType
            LogHelper.printLog(
                Log.VERBOSE,
                "playStateClick:${currentMedia?.playStatus}, sourceType:$sourceType",
                playLogTag
            )
            // A system-window click or media type 2 shows the loading animation at once, before
            // any status update arrives.
            if (fromSystemWindow || sourceType == 2) {
                showLoading()
            }
            currentMedia?.run {
                // Toggles by the stored status: 1 or 11 pauses, and any other status plays.
                if (playStatus.isPause()) pausePlayback() else startPlayback()
            } ?: startPlayback()
        } ?: LogHelper.printLog(Log.WARN, "playStateClick media is null!", playLogTag)
    }

    companion object {
        /**
         * Status that updateMedia assumes when the helper's view carries no Int tag.
         */
        const val defaultState = 0

        // True for the statuses that a play/pause click pauses
        @JvmStatic
        @JvmName("isPausedState")
        fun Int.isPause(): Boolean = this == 1 || this == 11
    }

}
