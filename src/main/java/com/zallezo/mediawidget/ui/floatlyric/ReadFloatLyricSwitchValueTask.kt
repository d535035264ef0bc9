/*
 * Task that reads the saved float-lyric switch from shared preferences, defaulting to off when it
 * is absent. It marks the manager initialized and stores the switch in turnOnFlag, then runs
 * checkAndShowFloatLyric for the given media. turnOnFlag must be set first, because that check
 * reads it.
 */
package com.zallezo.mediawidget.ui.floatlyric

import android.content.Context
import android.util.Log
import com.zallezo.mediawidget.data.Media
import com.zallezo.mediawidget.utils.LogHelper
import com.zallezo.mediawidget.utils.PreferencesHelper
import com.zallezo.mediawidget.utils.rx.RxIOTask

internal class ReadFloatLyricSwitchValueTask(
    private val manager: LyricManager,
    private val media: Media
) : RxIOTask<String>("") {
    override fun runIoTask(run: Any?) {
        val turnOn =
            manager.context.getSharedPreferences(PreferencesHelper.PREFS_NAME, Context.MODE_PRIVATE)
                .getBoolean("media_card_lyric_window_on_off", false)

        LogHelper.printLog(
            Log.DEBUG,
            "turnOn float lyric window.$turnOn",
            manager.tag
        )

        manager.initialized.set(true)
        manager.turnOnFlag.set(turnOn)
        manager.checkAndShowFloatLyric(media)
    }
}
