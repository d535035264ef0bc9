/*
 * Sends the app-internal broadcasts that turn the floating lyric window on or off. When no
 * application context is available, the request is only logged and nothing is sent.
 */
package com.zallezo.mediawidget.ui.floatlyric

import android.content.Intent
import com.zallezo.mediawidget.utils.ContextUtil
import com.zallezo.mediawidget.utils.LogHelper

object FloatLyricBroadcastHelper{
    private const val TAG = "FloatLyricBroadcastHelper"

    @JvmStatic
    fun openLyricWindow() {
        LogHelper.printLog(3, "openLyricWindow>>", TAG)
        val context = ContextUtil.getAppContext()
        if (context != null) {
            val intent = Intent("media_card_lyric_window_turn_on")
            // setPackage limits delivery to receivers inside this same app, so no other installed
            // app receives the turn-on action.
            intent.setPackage(context.packageName)
            context.sendBroadcast(intent)
        } else {
            LogHelper.printLog(5, "openLyricWindow>>context is null...", TAG)
        }
    }

    @JvmStatic
    fun closeLyricWindow() {
        LogHelper.printLog(3, "closeLyricWindow>>", TAG)
        val context = ContextUtil.getAppContext()
        if (context != null) {
            val intent = Intent("media_card_lyric_window_turn_off")
            intent.setPackage(context.packageName)
            context.sendBroadcast(intent)
        } else {
            LogHelper.printLog(5, "closeLyricWindow>>context is null...", TAG)
        }
    }
}
