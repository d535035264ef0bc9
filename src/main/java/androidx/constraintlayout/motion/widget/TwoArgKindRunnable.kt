/*
 * Applies a result built elsewhere to a view on the thread that runs this task. Only kind 27 does
 * anything, and payload and target are cast to that kind's types.
 */
package androidx.constraintlayout.motion.widget

import com.zallezo.mediawidget.data.LrcEntry
import com.zallezo.mediawidget.ui.floatlyric.LyricFloatView

/**
 * A posted task of the project's, told apart by kind: 27 hands the floating lyric view the lines
 * parsed off its thread (payload) and shows the line of the current position, or the empty lyric
 * when none were parsed.
 */
class TwoArgKindRunnable(val kind: Int, val payload: Any?, val target: Any?) : Runnable {

    override fun run() {
        when (kind) {
            27 -> {
                @Suppress("UNCHECKED_CAST")
                val entries = payload as List<LrcEntry>?
                val view = target as LyricFloatView
                // The list is cleared before either branch, so lines from an earlier load never
                // survive, even when the new list is null or empty.
                view.lrcEntries.clear()
                if (entries.isNullOrEmpty()) {
                    view.showEmptyLyric()
                } else {
                    view.lrcEntries.addAll(entries)
                    // This lookup runs after addAll, so findCurrentLyric searches the new lines
                    // for currentPosition.
                    view.currentLyricView.text = view.findCurrentLyric(view.currentPosition)
                }
            }
        }
    }
}
