/*
 * Applies a requested value to a progress bar on the UI thread, as a Runnable that the bar's value
 * setters post. Both modes do the same work: they clamp the value into the bar's valueRange, store
 * it as mProgressValue, move touchX to the matching point on the track and redraw. Mode 0 also
 * records currentValue and tells progressChangeListener. Any other mode records mOnlyChangeValue
 * and tells no one.
 */
package com.zallezo.component.tv.slider

import com.zallezo.zui_common.tv.ktx.rangeSpan
import com.zallezo.zui_common.tv.tool.logInfo

class ProgressUpdater(
    val progressBar: ZallezoTVProgressBar,
    val value: Int,
    /**
     * 0: 更新 progressValue
     * 其他: 更新 onlyChangeValue
     */
    val mode: Int
) : Runnable {

    override fun run() {
        when (mode) {
            0 -> {
                with(progressBar) {
                    val valueIndex = value
                    // Clamps into valueRange: with 0..100, -5 becomes 0 and 150 becomes 100.
                    val index =
                        if (valueIndex < valueRange.first) valueRange.first else valueIndex.coerceAtMost(valueRange.last)
                    currentValue = index

                    mProgressValue = index
                    progressChangeListener?.invoke(index)

                    // The offset uses the unclamped value, so touchX can land beyond either end of
                    // the track. selectPositionX clamps it wherever the bar reads it.
                    val indexTwo: Int = valueIndex - valueRange.first
                    val result = indexTwo.toFloat() / rangeSpan(
                        valueRange
                    )
                    touchX = trackLength * result + trackStart

                    logInfo("progressValue   value: ${valueIndex}   index: ${indexTwo}  result: ${result}  filed: ${currentValue} valueRange Last: ${valueRange.last} valueRange first: ${valueRange.first}")
                    invalidate()
                }
            }

            else -> {
                with(progressBar) {
                    val valueIndex = value
                    val index =
                        if (valueIndex < valueRange.first) valueRange.first else valueIndex.coerceAtMost(valueRange.last)
                    mOnlyChangeValue = index

                    mProgressValue = index

                    val indexTwo: Int = valueIndex - valueRange.first
                    val result = indexTwo.toFloat() / rangeSpan(
                        valueRange
                    )
                    touchX = trackLength * result + trackStart

                    logInfo("progressValue   value: ${valueIndex}   index: ${indexTwo}  result: ${result}  filed: ${mOnlyChangeValue} valueRange Last: ${valueRange.last} valueRange first: ${valueRange.first}")
                    invalidate()
                }
            }
        }
    }
}
