/*
 * Routes each frame update of a ValueAnimator to one of several unrelated targets, chosen by the
 * caseIndex fixed at construction, after casting the target to the type that case expects. A
 * caseIndex that does not match the real type of target therefore fails with ClassCastException on
 * the first frame. Several cases store the animated Float as a progress field on a view and then
 * request a redraw, so the next draw reads that progress. Case 13 turns the value into a vertical
 * offset for a list. Any index not matched falls into the last branch, which passes an angle
 * wrapped below 360.
 */
package com.android.wm.shell.common.split

import android.animation.ValueAnimator
import androidx.core.view.ViewCompat
import com.zallezo.component.menu.ZallezoMenu
import com.zallezo.component.segement.ZallezoCardSegment
import com.zallezo.component.segement.ZallezoSegementVertical
import com.zallezo.component.slider.ZallezoBrightnessSlider
import com.zallezo.component.slider.ZallezoDockSlider
import com.zallezo.component.slider.ZallezoProgressBar
import com.zallezo.component.slider.ZallezoResilienceSlider
import com.zallezo.component.slider.ZallezoSectionSlider
import com.zallezo.component.dialog.animate.ZallezoDialogAnimate
import com.zallezo.recent_task.RecentTaskDialog
import com.zallezo.scenarioengine.service.launcher_card.view.LauncherCardDefaultContainer
import com.zallezo.zui_common.ktx.logViewDebug

/**
 * Both fields are fixed for the listener's lifetime, so one instance always drives the same target
 * through the same branch; the animator itself arrives per frame.
 */
class AnimatorUpdateDispatcher(val target: Any, val caseIndex: Int) :
    ValueAnimator.AnimatorUpdateListener {

    /**
     * Called by the animator on every frame, so each branch runs repeatedly and should do only
     * cheap work.
     */
    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (caseIndex) {
            // Case 0 hands both the layout and the animator to a static helper on SplitLayout
            // instead of reading the value here.
            0 -> SplitLayout.applyAnimatorUpdate(target as SplitLayout, animator)
            1 -> {
                val zallezoMenu = target as ZallezoMenu
                // The cast to Float requires a float-valued animator; an animator producing Int
                // values would throw ClassCastException here.
                zallezoMenu.animationProgress = animator.animatedValue as Float
                zallezoMenu.invalidate()
            }
            2 -> {
                val zallezoCardSegment = target as ZallezoCardSegment
                zallezoCardSegment.animationProgress = animator.animatedValue as Float
                zallezoCardSegment.invalidate()
            }
            3 -> {
                val zallezoSegementVertical = target as ZallezoSegementVertical
                zallezoSegementVertical.animationProgress = animator.animatedValue as Float
                // Unlike the neighbouring cases, this one logs on every frame before redrawing.
                zallezoSegementVertical.logViewDebug("update Animator")
                zallezoSegementVertical.invalidate()
            }
            4 -> {
                val zallezoBrightnessSlider = target as ZallezoBrightnessSlider
                zallezoBrightnessSlider.animationProgress = animator.animatedValue as Float
                zallezoBrightnessSlider.invalidate()
            }
            5 -> {
                val zallezoDockSlider = target as ZallezoDockSlider
                animator.animatedValue as Float
                zallezoDockSlider.invalidate()
            }
            6 -> {
                val zallezoProgressBar = target as ZallezoProgressBar
                zallezoProgressBar.animationProgress = animator.animatedValue as Float
                // Schedules the redraw for the next animation frame instead of invalidating
                // immediately.
                ViewCompat.postInvalidateOnAnimation(zallezoProgressBar)
            }
            7 -> {
                val zallezoResilienceSlider = target as ZallezoResilienceSlider
                // This is the only branch reading an Int value, so its animator must produce
                // integers rather than floats.
                zallezoResilienceSlider.setProgressValue(animator.animatedValue as Int)
                zallezoResilienceSlider.invalidate()
            }
            8 -> {
                val zallezoSectionSlider = target as ZallezoSectionSlider
                zallezoSectionSlider.animationProgress = animator.animatedValue as Float
                zallezoSectionSlider.invalidate()
            }
            10 -> {
                target as ZallezoDialogAnimate.DropDown
                animator.animatedValue as Float
                // contentView is still uninitialized here
                throw UninitializedPropertyAccessException("lateinit property contentView has not been initialized")
            }
            11 -> {
                target as ZallezoDialogAnimate.DropUp
                animator.animatedValue as Float
                // contentView is still uninitialized here
                throw UninitializedPropertyAccessException("lateinit property contentView has not been initialized")
            }
            13 -> {
                val recentTaskDialog = target as RecentTaskDialog
                val floatValue = animator.animatedValue as Float
                // The list slides up by a fraction of the button's top offset within its parent;
                // for example, top = 120 at value 0.5 gives translationY = -60, and value 1 gives
                // -120.
                val y =
                    -(recentTaskDialog.binding.closeAllButton.top * floatValue)
                recentTaskDialog.binding.taskList.translationY = y
            }
            else -> {
                // Reached by every index without its own branch, including 9, 12, anything above
                // 13 and negative values.
                val launcherCardDefaultContainer = target as LauncherCardDefaultContainer
                launcherCardDefaultContainer.refreshCompassAngleInternal(
                    (animator.animatedValue as Float) % 360
                )
            }
        }
    }
}
