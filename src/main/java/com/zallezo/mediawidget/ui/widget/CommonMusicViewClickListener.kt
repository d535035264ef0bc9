/*
 * Handles a click on one of the music view's controls, picked by the action code given at
 * construction: 0 toggles the collect state, 1 toggles play and pause, 3 skips to the next track,
 * and any other code goes to the previous track. In every branch, a current media playStatus of 3
 * opens the app instead. The throttled branches share ClickUtil's single general click stamp, so a
 * click on any of these controls within 500 ms of an accepted one is dropped.
 */
package com.zallezo.mediawidget.ui.widget

import android.util.Log
import android.view.View
import com.zallezo.mediawidget.data.track.TrackHelper
import com.zallezo.mediawidget.utils.ClickUtil
import com.zallezo.mediawidget.utils.LogHelper
import com.zallezo.mediawidget.utils.ViewLoadingAnimHelper

/**
 * Click handler of [CommonMusicView].
 * Actions: 0 collect, 1 play/pause, 3 next, any other value previous.
 */
class CommonMusicViewClickListener(
    private val musicView: CommonMusicView,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        val musicView = musicView
        when (action) {
            0 -> {
                // Status 3 opens the app before any throttle check, so this path is never
                // rate-limited and does not update the shared click stamp.
                if (musicView.currentMedia?.playStatus == 3) {
                    musicView.openApp()
                } else if (!ClickUtil.isClickTooFast() && musicView.currentMedia != null) {
                    musicView.run {
                        val icon = this.collectIcon
                        // The loading helper is built once from the collect icon and kept on the
                        // view. With no icon it stays null, and no spinner starts later.
                        if (icon != null && this.collectLoadingAnimHelper == null) {
                            this.collectLoadingAnimHelper = ViewLoadingAnimHelper(icon.context, icon, 0)
                        }
                        var requested = false
                        // Collected media is uncollected and uncollected media is collected. The
                        // TrackHelper call is made before the controller request, whatever that
                        // request returns.
                        if (musicView.currentMedia?.isCollected == true) {
                            val media = musicView.currentMedia
                            if (media != null && musicView.collectController != null) {
                                TrackHelper.collectData(media, false)
                                if (musicView.collectController?.unCollect(media) == true) {
                                    requested = true
                                }
                            }
                        } else {
                            val media = musicView.currentMedia
                            if (media != null && musicView.collectController != null) {
                                TrackHelper.collectData(media, true)
                                if (musicView.collectController?.collect(media) == true) {
                                    requested = true
                                }
                            }
                        }
                        // The spinner starts only when the controller returned true. A null
                        // controller or null media leaves requested false.
                        if (requested) {
                            musicView.collectLoadingAnimHelper?.startLoading(5)
                        }
                    }
                }
            }
            1 -> {
                // Unlike the collect branch, this throttle check runs before the status test, so
                // an open-app click also counts as an accepted click.
                if (!ClickUtil.isClickTooFast()) {
                    if (musicView.currentMedia?.playStatus == 3) {
                        LogHelper.printLog(
                            Log.WARN,
                            "openApp By Play STATE_NONE",
                            "CommonThirdPartyView"
                        )
                        musicView.openApp()
                    } else {
                        musicView.onPlayStateClick(false)
                    }
                }
            }
            3 -> {
                if (!ClickUtil.isClickTooFast()) {
                    if (musicView.currentMedia?.playStatus == 3) {
                        LogHelper.printLog(
                            Log.WARN,
                            "openApp By Next STATE_NONE",
                            "CommonThirdPartyView"
                        )
                        musicView.openApp()
                    } else {
                        musicView.playNextTrack()
                    }
                }
            }
            else -> {
                if (!ClickUtil.isClickTooFast()) {
                    if (musicView.currentMedia?.playStatus == 3) {
                        LogHelper.printLog(
                            Log.WARN,
                            "openApp By Pre STATE_NONE",
                            "CommonThirdPartyView"
                        )
                        musicView.openApp()
                    } else {
                        musicView.playPreviousTrack()
                    }
                }
            }
        }
    }
}
