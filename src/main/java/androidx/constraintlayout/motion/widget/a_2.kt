package androidx.constraintlayout.motion.widget

import com.zallezo.mediawidget.data.LrcEntry
import com.zallezo.mediawidget.ui.floatlyric.LyricFloatView

/**
 * A posted task of the project's, told apart by kind: 27 hands the floating lyric view the lines
 * parsed off its thread (first) and shows the line of the current position, or the empty lyric
 * when none were parsed.
 */
class a_2(val kind: Int, val first: Any?, val second: Any?) : Runnable {

    override fun run() {
        when (kind) {
            27 -> {
                @Suppress("UNCHECKED_CAST")
                val entries = first as List<LrcEntry>?
                val view = second as LyricFloatView
                view.lrcEntries.clear()
                if (entries.isNullOrEmpty()) {
                    view.showEmptyLyric()
                } else {
                    view.lrcEntries.addAll(entries)
                    view.currentLyricView.text = view.findCurrentLyric(view.currentPosition)
                }
            }
        }
    }
}
