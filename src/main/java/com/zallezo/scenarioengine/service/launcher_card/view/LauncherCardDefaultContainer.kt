/*
 * Compass card view. onFinishInflate caches the needles, dial group and direction labels, then
 * applies the current theme. refreshCompassAngleInternal turns the compass group the opposite way
 * to the four labels and writes the heading into the angle label. Attaching to a window, or
 * becoming visible at front, posts a ViewActionRunnable. The angle cache and the visibility flag
 * are public atomics, and CompassAngleCancelListener calls back into the refresh method when an
 * animation is cancelled.
 */
package com.zallezo.scenarioengine.service.launcher_card.view

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.zallezo.component.color.getSecondaryTextColor
import com.zallezo.component.slider.ViewActionRunnable
import com.zallezo.scenarioengine.service.launcher_card.R
import com.zallezo.scenarioengine.service.launcher_card.utils.colorWithAlpha
import com.zallezo.scenarioengine.service.launcher_card.utils.isDarkMode
import com.zallezo.scenarioengine.toolkit.log.SELog
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

class LauncherCardDefaultContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LauncherCardContainer(context, attrs, 0) {

    companion object {
        private const val TAG = "LauncherCardDefaultContainer"
    }

    var initialCacheAngle: Int = 0
    /**
     * Seeded from initialCacheAngle only at construction, so it starts at 0, and later assignments
     * to initialCacheAngle do not change it.
     */
    val newestCacheAngle: AtomicInteger = AtomicInteger(initialCacheAngle)
    /**
     * Starts true. setVisibleAtFront is the only method here that updates it.
     */
    val visibleAtFront: AtomicBoolean = AtomicBoolean(true)
    private var compassView: CompassView? = null
    private var compassGroup: View? = null
    private var needle: View? = null
    private var northText: TextView? = null
    private var southText: TextView? = null
    private var westText: TextView? = null
    private var eastText: TextView? = null
    private var angleText: TextView? = null
    private var referenceNeedle: View? = null
    var animator: ValueAnimator? = null

    fun setVisibleAtFront(visible: Boolean) {
        SELog.debug(
            TAG,
            "setVisibleAtFront(), visible:$visible, mNewestCacheAngle:$newestCacheAngle "
        )
        visibleAtFront.set(visible)
        // Only a switch to visible posts work. Hiding just clears the flag.
        if (visible) {
            // 17 is the action index of the shared runnable
            post(ViewActionRunnable(this, 17))
        }
    }

    fun refreshCompassAngleInternal(angle: Float) {
        // Kotlin's % keeps the dividend's sign: angle 90 gives 270, angle -30 gives 30, but angle
        // 400 gives -40.
        val fixAngle = (360f - angle) % 360f
        northText?.rotation = angle
        southText?.rotation = angle
        westText?.rotation = angle
        eastText?.rotation = angle
        compassGroup?.rotation = fixAngle
        // Adding 360 before the remainder folds negatives: -30 shows 330° and 400 shows 40°. toInt
        // truncates, so 45.7 shows 45°. Inputs at or below -360 still show a negative number.
        angleText?.text = "${((angle + 360) % 360).toInt()}°"
    }

    override fun updateTheme(isDarkMode: Boolean) {
        super.updateTheme(isDarkMode)
        val context: Context = context
        // Each child is reached through a null-safe call, so any view not found at inflation is
        // silently skipped.
        compassView?.updateColors()
        // north
        northText?.apply {
            setTextColor(
                if (isDarkMode) {
                    ContextCompat.getColor(context, R.color.launcher_card_color_a65b3a)
                } else {
                    ContextCompat.getColor(context, R.color.launcher_card_color_f88650)
                }
            )
        }
        // south, west, east
        val secondaryTextColor = this.getSecondaryTextColor()
        var modifyTextColor = secondaryTextColor
        if (isDarkMode) {
            modifyTextColor = colorWithAlpha(0.8f, secondaryTextColor)
        }
        southText?.setTextColor(modifyTextColor)
        westText?.setTextColor(modifyTextColor)
        eastText?.setTextColor(modifyTextColor)
        // angle
        angleText?.setTextColor(this.getSecondaryTextColor())
        // reference needle
        referenceNeedle?.apply {
            setBackgroundResource(
                if (isDarkMode) {
                    R.drawable.ic_compass_reference_needle_dark
                } else {
                    R.drawable.ic_compass_reference_needle_day
                }
            )
        }
        // needle
        needle?.apply {
            setBackgroundResource(
                if (isDarkMode) {
                    R.drawable.ic_compass_needle_dark
                } else {
                    R.drawable.ic_compass_needle_day
                }
            )
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        SELog.debug(TAG, "onAttachedToWindow() mNewestCacheAngle:$newestCacheAngle ")
        // Posted rather than run inline, so it executes from the view's message queue after the
        // attach call returns.
        post(ViewActionRunnable(this, 17))
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        SELog.debug(TAG, " onFinishInflate() .... ")
        referenceNeedle =
            findViewById(R.id.view_card_compass_reference_needle)
        needle =
            findViewById(R.id.view_card_compass_needle)
        compassView =
            findViewById(R.id.view_card_compass)
        compassGroup =
            findViewById(R.id.view_card_compass_group)
        northText =
            findViewById(R.id.view_card_compass_txt_north)
        southText =
            findViewById(R.id.view_card_compass_txt_south)
        westText =
            findViewById(R.id.view_card_compass_txt_west)
        eastText =
            findViewById(R.id.view_card_compass_txt_east)
        angleText =
            findViewById(R.id.view_card_compass_angle)
        // This runs after the lookups above. If it were called earlier, every child reference
        // would still be null and the whole theme would be skipped.
        updateTheme(context.isDarkMode())
    }
}
