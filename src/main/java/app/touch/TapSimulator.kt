/*
 * Runnable that fakes a tap on the number picker by feeding it a DOWN event and then an UP event
 * at x 0, both stamped with the current uptime. Mode 0 taps half an item height from the top, and
 * other modes tap two item heights down.
 */
package app.touch

import android.os.SystemClock
import android.view.MotionEvent
import com.zallezo.component.tv.timer.ZallezoTVNumberPicker

class TapSimulator(private val picker: ZallezoTVNumberPicker, private val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                //滚动项
                val y: Float = (picker.itemHeight / 2).toFloat() // 设置点击的 Y 坐标
                // DOWN is sent before UP at the same point, so the pair carries no movement
                // between press and release.
                val tapEventInst: MotionEvent = MotionEvent.obtain(
                    SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 0f, y, 0
                )
                picker.handleTouchEvent(tapEventInst)

                val tapEventUp: MotionEvent = MotionEvent.obtain(
                    SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0f, y, 0
                )
                picker.handleTouchEvent(tapEventUp)
            }
            else -> {
                //滚动项
                val y: Float = (picker.itemHeight * 2).toFloat() // 设置点击的 Y 坐标
                val tapEventInst: MotionEvent = MotionEvent.obtain(
                    SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 0f, y, 0
                )
                picker.handleTouchEvent(tapEventInst)

                val tapEventUp: MotionEvent = MotionEvent.obtain(
                    SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0f, y, 0
                )
                picker.handleTouchEvent(tapEventUp)
            }
        }
    }

}
