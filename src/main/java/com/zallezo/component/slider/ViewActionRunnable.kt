/*
 * Gathers many deferred UI actions into one Runnable class: the integer action code picks which
 * type the untyped target is cast to and what is done with it when run. The target must be of the
 * type its code expects, or the cast throws ClassCastException. Some branches schedule more work:
 * code 2 reposts itself while a button is loading, and codes 12 and 13 post onto the state
 * machine's main handler. Code 17 keeps the compass angle and its animator on the container
 * between runs, and any unmatched code, including 1, disposes a MainThreadDisposable.
 */
package com.zallezo.component.slider

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.util.Log
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.zallezo.component.tv.button.ZallezoTVButton
import com.zallezo.component.tv.list.ZallezoTVList
import com.zallezo.component.tv.scroll.ZallezoTVScrollBar
import com.zallezo.component.tv.segment.ZallezoTVSegmentLayout
import com.zallezo.component.tv.tab.ZallezoTVTabLayout
import com.zallezo.dock.model.DockFunctionManager
import com.zallezo.dock.model.DockItem
import com.zallezo.mediawidget.R
import com.zallezo.mediawidget.ui.widget.BaseMediaCardView
import com.zallezo.mediawidget.ui.widget.BaseMediaMiniCardView
import com.zallezo.mediawidget.ui.widget.CommonAudioView
import com.zallezo.mediawidget.ui.widget.VideoCardView
import com.zallezo.mediawidget.utils.LogHelper
import com.zallezo.mediawidget.utils.ResourceUtils
import com.zallezo.multidisplay.ipc.ConnDisc
import com.zallezo.multidisplay.ipc.ConnSuccess
import com.zallezo.scenario.customization.carditem.dialog.EditCustomizeScenarioDialog
import com.zallezo.scenario.customization.carditem.utils.ThreadUtils
import com.zallezo.scenarioengine.service.launcher_card.view.CompassAngleCancelListener
import com.zallezo.scenarioengine.service.launcher_card.view.FrameAnimateImageView
import com.zallezo.scenarioengine.service.launcher_card.view.LauncherCardDefaultContainer
import com.zallezo.scenarioengine.toolkit.log.SELog
import com.zallezo.zui_common.tv.ktx.pxToDp
import com.zallezo.zui_common.tv.tool.logInfo
import io.reactivex.rxjava3.android.MainThreadDisposable
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class ViewActionRunnable(val target:Any, val action:Int): Runnable {
    override fun run() {
        when (action) {
            0 -> {
                (target as ZallezoHorizontalSliderLRIcon).run {
                    invalidate()
                    refreshLeftLottie()
                }
            }

            2 -> {
                (target as ZallezoTVButton).run {
                    if (loading){
                        invalidate()
                        if (loading) {
                            // While the button stays loading, this action reposts itself every 5 *
                            // 12 = 60 ms and redraws each time; once loading is false, the chain
                            // stops on its next run.
                            postDelayed(ViewActionRunnable(this, 2), 5 * 12L)
                        }
                    }
                }
            }

            3 -> {
                (target as ZallezoTVList).run {
                    // A list that is no longer shown stops its focus animation.
                    if (!isShown) {
                        stopAnimate()
                    }
                }
            }

            4 -> {
                (target as ZallezoTVScrollBar).run {
                    if (isShown) {
                        // The fade starts from the current alpha rather than from 1, so a bar that
                        // is already partly faded does not jump back to opaque; a bar that is not
                        // shown is left alone.
                        ObjectAnimator.ofFloat(this, "alpha", alpha, 0f).setDuration(500).apply {
                            start()
                        }
                    }
                }
            }

            5 -> ZallezoTVSegmentLayout.blockDescendantFocus(target as ZallezoTVSegmentLayout)
            6 -> {


                (target as ZallezoTVTabLayout).run {
                    // selectPosition must be a valid child index; otherwise getChildAt gives
                    // null and the property reads below throw.
                    val child = mBindingContainer.zallezoTvTabContainer.getChildAt(selectPosition)
                    val width = child.measuredWidth
                    val height = child.measuredHeight
                    val paddingStart = child.paddingStart
                    val paddingEnd = child.paddingEnd
                    val childLeft =child.x
                    val top = child.y

                    logInfo("moveChildView -position: ${child.tag} - width: $width - height: $height - paddingStart: $paddingStart - paddingEnd: $paddingEnd - x: $childLeft - y: $top")


                    mBindingContainer.zallezoTvTabDicator.run {
                        val lp = layoutParams as FrameLayout.LayoutParams
                        if (getOrientation() == LinearLayout.HORIZONTAL) {
                            // The indicator is half the child's content width and centred under
                            // it; for example, width 200 with paddings 20 and 20 gives lp.width
                            // (200 - 40) / 2 = 80 and marginStart 40 + 20 = 60, spanning 60..140
                            // around the content centre at 100.
                            lp.width = (width - paddingStart - paddingEnd)/2
                            lp.marginStart = (lp.width)/2 + paddingStart
                            lp.height = pxToDp(4)
                        }

                        layoutParams = lp
                    }
                    mBindingContainer.zallezoTvTabDicator.isEnabled = false
                }



            }

            7 -> DockFunctionManager.applyDelayCheck(target as DockItem)



            8 -> {
                (target as BaseMediaCardView).run {
                    // A missing expand view counts as collapsed, so the arrow resets to 0 degrees,
                    // while an expanded card turns it upside down at -180.
                    val bExpand = expandView?.isCardExpanded ?: false
                    LogHelper.printLog(Log.VERBOSE, "expand>>$bExpand", TAG)
                    expandClick?.rotation = if (bExpand) -180f else 0f
                }
            }

            9 -> {
                (target as BaseMediaMiniCardView).run {
                    // This uses the same rotation rule as code 8, for the mini card, and this
                    // branch logs without a tag.
                    val bExpand = expandView?.isCardExpanded ?: false
                    LogHelper.printLog(Log.VERBOSE, "expand>>$bExpand", null)
                    expandClick?.rotation = if (bExpand) -180f else 0f
                }
            }

            10 -> {
                (target as CommonAudioView).run {
                    LogHelper.printLog(Log.VERBOSE, "skinModeCompat>", "CommonAudioView")
                    // Each part is checked for null on its own, so whatever parts exist get their
                    // media and themed drawables or colours re-applied, even if others are
                    // missing.
                    if(currentMedia != null) {
                        updateMedia(currentMedia!!)
                    }
                    if (albumArtView != null){
                        albumArtView!!.foreground = ResourceUtils.getThemeDrawable(context, R.drawable.media_cover_img_fg)
                    }
                    if(titleView != null){
                        titleView!!.setTextColor(ResourceUtils.getThemeColor(context, R.color.text_color_1))
                    }
                    if(subtitleView != null){
                        subtitleView!!.setTextColor(ResourceUtils.getThemeColor(context, R.color.text_color_2))
                    }
                    if(progressBar != null){
                        progressBar!!.progressDrawable = ResourceUtils.getThemeDrawable(context, R.drawable.progress_bar)
                    }
                }
            }
            // Nothing happens when the card has no player controller.
            11 -> (target as VideoCardView).run { playerController?.play() }
            12 -> {
                (target as ConnDisc).run {
                    machine.also {
                        // The follow-up is posted to the machine's main handler instead of being
                        // done here, so it runs in that handler's queue.
                        it.mainHandler.post(androidx.core.content.res.IntValueKindRunnable(1, 13, it))
                    }
                }
            }
            13 -> {
                (target as ConnSuccess).also { conn ->
                    conn.machine.let {
                        // The state is 2 only when previous is the very same object as initConn
                        // (reference equality), and 3 otherwise.
                        val state = if (conn.previous === it.initConn) 2 else 3
                        it.mainHandler.post(androidx.core.content.res.IntValueKindRunnable(state, 13, it))
                    }
                }
            }
            14 -> {
                (target as EditCustomizeScenarioDialog).run {
                    applyTheme()
                }

            }

            15 -> {
                (target as Runnable).also {
                    // Here the target is the work itself: it runs on ThreadUtils.cpuPool instead
                    // of on the thread that ran this action.
                    ThreadUtils.cpuPool.execute(it)
                }
            }

            16 -> {
                (target as FrameAnimateImageView).run {
                    SELog.debug("FrameAnimateImageView", " mOnEndRunnable , call !")
                    setBackgroundDrawable(null)
                    this.animator = null
                }
            }

            17 -> (target as LauncherCardDefaultContainer).run {
                val bVisibleAtFront = visibleAtFront.get()
                val angle = newestCacheAngle.get()
                SELog.debug(
                    "LauncherCardDefaultContainer",
                    " postRefreshCompassAngle(), angle=$angle, isAttachedToWindow:$isAttachedToWindow, isVisible:$bVisibleAtFront"
                )
                // Only a container attached to a window and visible at the front animates;
                // otherwise nothing on the view changes and initialCacheAngle keeps its old value.
                if (this.isAttachedToWindow && bVisibleAtFront) {
                    // The % operator keeps the sign, so a negative angle stays negative and is
                    // skipped below, as is an angle equal to the cached one.
                    val angleValue = angle % 360
                    if (angleValue == this.initialCacheAngle || angleValue < 0) {
                        SELog.debug(
                            "LauncherCardDefaultContainer",
                            ""
                                    + " refreshCompassAngleInternal(), angle == mNewestCacheAngle || angle < 0 ! angle=" + angle + ", angleValue=" + angleValue + ", mCompassViewAngle=" + initialCacheAngle
                        )
                    } else {
                        // oppositeAngle is at least 180 exactly when angleValue lies in 0..180,
                        // which selects which wrap direction is tested below.
                        val oppositeAngle = if (angleValue <= 180) angleValue + 180 else angleValue - 180
                        // take the shorter way round the dial
                        val rotationValue: Int
                        // Example: cached 350 and new 10 give opposite 190 and 350 - 10 = 340, so
                        // the target is 370, a 20-degree forward turn; cached 10 and new 350 give
                        // opposite 170 and 340 > 180, so the target is -10.
                        rotationValue =
                            if (oppositeAngle >= 180 && initialCacheAngle - angleValue >= 180) {
                                angleValue + 360
                            } else if (oppositeAngle < 180 && angleValue - initialCacheAngle > 180) {
                                angleValue - 360
                            } else {
                                angleValue
                            }
                        // The duration is 5 ms per degree of turn, clamped to 277..800 ms; a
                        // 20-degree turn gives 100, raised to 277, and a 90-degree turn gives 450.
                        val duration: Long = min(max(abs(5 * (rotationValue - initialCacheAngle).toLong()), 277L), 800L)
                        SELog.debug(
                            "LauncherCardDefaultContainer",
                            ("" + " refreshCompassAngleInternal() angle=" + angle + ", angleValue=" + angleValue + ", mCompassViewAngle=" + initialCacheAngle + ", duration：" + duration + ", rotationValue=" + rotationValue)
                        )
                        val oldAnimator = animator;
                        // Only a running animator is cancelled and dropped; one that has finished
                        // is simply replaced below.
                        if (oldAnimator != null && oldAnimator
                                .isRunning()
                        ) {
                            SELog.debug("LauncherCardDefaultContainer", " refreshCompassAngleInternal() mAnimator.cancel()")
                            animator?.cancel()
                            animator = null
                        }
                        // The animation runs from the cached angle to rotationValue, which can
                        // fall outside 0..359 when it wraps.
                        val valueAnimator: ValueAnimator =
                            ValueAnimator.ofFloat(
                                initialCacheAngle.toFloat(),
                                rotationValue.toFloat()
                            ) //旋转角度
                        valueAnimator.setDuration(duration)
                        valueAnimator.addListener(CompassAngleCancelListener(this, rotationValue))
                        val updater = com.android.wm.shell.common.split.AnimatorUpdateDispatcher(this, 14)
                        valueAnimator.addUpdateListener(updater)
                        valueAnimator.start()
                        animator = valueAnimator
                        // The cache stores the normalised angle rather than rotationValue, so the
                        // next equality and shortest-way tests compare values in 0..359.
                        this.initialCacheAngle = angleValue
                    }
                }
            }

            else -> (target as MainThreadDisposable).dispose()
        }
    }
}
