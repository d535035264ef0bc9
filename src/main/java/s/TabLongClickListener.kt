/*
 * Returning true marks the long press as consumed, which also keeps the platform from firing a
 * click when the finger lifts.
 */
package s

import android.view.View

/**
 * The app center's tabs take long presses and do nothing with them, so a long press never reaches
 * the tab's own handling. kind tells the tabs apart and plays no part in the result.
 */
class TabLongClickListener(private val kind: Int) : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean = true
}
