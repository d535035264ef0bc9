/*
 * A list row that steps a ZallezoTVProgressBar by one with left and right while the row itself is
 * focused. At the bar's min or max, the key passes to the base handler instead. A progress
 * listener stored here is forwarded through the bar's change listener once mProgressBar has been
 * assigned.
 */
package com.zallezo.component.tv.list.item

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.widget.TextView
import androidx.core.content.res.IntValueKindRunnable
import com.zallezo.component.tv.list.ZallezoTVList
import com.zallezo.component.tv.slider.ZallezoTVProgressBar
import com.zallezo.zui_common.tv.tool.logInfo

open class ZallezoTVListTL @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ZallezoTVList(context, attrs) {

    companion object {
        const val DEFAULT_VALUE = 0


    }

    private var progressListener: ((Int) -> Unit)? = null

    lateinit var mProgressBarTextView: TextView

    lateinit var mProgressBar: ZallezoTVProgressBar


    final override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        return if (event.keyCode == KeyEvent.KEYCODE_DPAD_LEFT &&
            event.action == KeyEvent.ACTION_DOWN && isSelfFocused
        ) {
            logInfo("ListTL 减少: ${mProgressBar.progressValue}")
            // The limit check uses equality. For example, with min 0, a value of 5 becomes 4 and
            // the key is consumed, while a value of 0 passes the key to super. The value must
            // already lie in the range for this to stop there.
            if (mProgressBar.progressValue != mProgressBar.minValue) {
                mProgressBar.progressValue = mProgressBar.progressValue - 1
                true
            } else {
                super.dispatchKeyEvent(event)
            }
        } else if (event.keyCode == KeyEvent.KEYCODE_DPAD_RIGHT &&
            event.action == KeyEvent.ACTION_DOWN && isSelfFocused
        ) {
            logInfo("ListTL 增加: ${mProgressBar.progressValue}")
            if (mProgressBar.progressValue != mProgressBar.maxValue) {
                mProgressBar.progressValue = mProgressBar.progressValue + 1
                true
            } else {
                super.dispatchKeyEvent(event)
            }
        } else {
            super.dispatchKeyEvent(event)
        }
    }

    fun setOnlyProgressbarValue(value: Int) {
        // The value is not set right away. An IntValueKindRunnable holding the value and this row
        // is posted to run later on the view's message queue.
        post(IntValueKindRunnable(value, 11, this))
    }

    fun setProgressListener(listener: (progress: Int) -> Unit) {
        this.progressListener = listener
        // If mProgressBar is not assigned yet, the listener is only stored. It is wired up on a
        // later call made after the bar is assigned.
        if (::mProgressBar.isInitialized) initListener()
    }

    private fun initListener() {
        // The lambda reads progressListener each time it fires, so it always forwards to the most
        // recently stored listener.
        mProgressBar.setOnProgressChangeListener { progress ->
            progressListener?.invoke(progress)
        }
    }

}
