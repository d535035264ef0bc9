/*
 * Runs one playback command on the controller's worker thread. The action code chosen by
 * MediaCenterPlayControl selects a widget API call, which is passed to controlWhenReady, and the
 * outcome is logged under the controller's tag. The play-type case builds its own lambda, and the
 * other cases reuse the shared check objects.
 */
package com.zallezo.mediawidget.mediacenter

import android.util.Log
import com.zallezo.mediawidget.utils.LogHelper

/*
0:PAUSE
2:PREV
1:NEXT
4:PLAY
3:PLAT_TYPE
* */
internal class MediaCenterActionTask(private val control: MediaCenterPlayControl, private val action: Int): Runnable {

    override fun run() {
        when (action) {
            0 -> {
                val success = controlWhenReady(PauseCurrentCheck)
                LogHelper.printLog(Log.DEBUG, "------>ctrlPause result：$success", control.tag)
            }

            1 -> {
                val success = controlWhenReady(NextCheck)
                LogHelper.printLog(Log.DEBUG, "------>ctrlNext result：$success", control.tag)
            }

            2 -> {
                val success = controlWhenReady(PreviousCheck)
                LogHelper.printLog(Log.DEBUG, "------>ctrlPrevious result：$success", control.tag)
            }

            3 -> {
                controlWhenReady {
                    val iZallezoWidgetAPI = MediaCenterHelper.getWidgetApi2()
                    // A positive code counts as success; for example, a return of 0 or -1 yields
                    // false.
                    val result = iZallezoWidgetAPI.playCtrlPlayType(3)
                    LogHelper.printLog(Log.DEBUG, "------>playCtrlPlayType result：$result", control.tag)
                    result > 0
                }
            }

            else -> {
                // Action 4 and any code not listed above fall through to play.
                val success = controlWhenReady(PlayCurrentCheck)
                LogHelper.printLog(Log.DEBUG, "------>ctrlPlay result：$success", control.tag)
            }
        }
    }
}
