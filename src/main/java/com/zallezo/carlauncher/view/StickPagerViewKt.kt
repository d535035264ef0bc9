/*
 * Hosts a vertical drawer whose draggable child slides on translationY between a closed position,
 * defaultTransY, and an open position, miniCardOpenedTransY, which is the mini card height plus a
 * divider. Nested scrolls from the inner scroll view go through dragByDelta. It moves the drawer,
 * reports a slide offset to each DrawerListener and marks the moved pixels as consumed.
 * onStopNestedScroll then animates the drawer to whichever end the gesture chose. The mini card
 * view drives opening, closing and the open position through the delegate methods, and the child
 * views are looked up only in onFinishInflate when dragging is enabled.
 */
package com.zallezo.carlauncher.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.core.view.NestedScrollingParent3
import androidx.core.view.NestedScrollingParentHelper
import androidx.core.view.OneShotPreDrawListener
import androidx.customview.widget.Openable
import androidx.fragment.app.FragmentActivity
import com.zallezo.autopilot.sr.launcher.SRMiniCardView
import com.zallezo.carlauncher.cards.DragLinearLayout
import com.zallezo.carlauncher.cards.OverNestedScrollView
import com.zallezo.carlauncher.cards.SRCardMaskFrameLayout
import com.zallezo.carlauncher.utils.AppUtils
import com.zallezo.taskviewcompat.TaskViewCompat
import jallatec.launcher3.R

class StickPagerViewKt @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs), Openable, NestedScrollingParent3, SRMiniCardView.LauncherDrawerDelegate {

    internal lateinit var draggableView: View
    private lateinit var scrollview: OverNestedScrollView
    private lateinit var draggableLinerLayout: DragLinearLayout
    /**
     * Whether the drawer was fully open when the current nested scroll started; onStopNestedScroll
     * measures its snap thresholds from this state.
     */
    private var preOpen: Boolean = false

    /**
     * Callbacks default to no-ops, so implementers override only what they need; dragByDelta
     * reports slideOffset as 0 at the open position and 1 at the closed one.
     */
    interface DrawerListener {
        fun onDrawerOpened(root: View) {}
        fun onDrawerClosed(root: View) {}
        fun onDrawerSlide(root: View, slideOffset: Float) {}
    }

    private lateinit var srMaskFrameLayout: SRCardMaskFrameLayout
    lateinit var srMiniCardMaskLayout: RelativeLayout
    private lateinit var srMiniCardView: SRMiniCardView

    /**
     * Open position in pixels; it stays 0 until the mini card reports a positive height.
     */
    var miniCardOpenedTransY = 0f
    /**
     * Drawer height captured once from the first positive measured height; later resizes subtract
     * from this value, not from the current height.
     */
    private var draggableDefHeight = 0
    val defaultTransY =
        resources.getDimensionPixelSize(R.dimen.springBackLayout_default_transy).toFloat()
    val cardDividerHeight =
        resources.getDimensionPixelSize(R.dimen.card_divider_height).toFloat()
    /**
     * isOpen returns true when drag is disabled or the views are missing, so close is called in
     * those cases but returns at its own guard.
     */
    override fun closeLauncherDrawer() {
        log("closeLauncherDrawer")
        if (isOpen()) {
            close()
        }
    }
    /**
     * isClosed returns false in those cases, and it needs translationY to equal defaultTransY
     * exactly, so a drawer that is mid-animation is not opened.
     */
    override fun openLauncherDrawer() {
        log("openLauncherDrawer")
        if (isClosed()) {
            open()
        }
    }
    internal val drawerListeners = ArrayList<DrawerListener>()
    /**
     * Read once at construction; onFinishInflate, onStartNestedScroll, open, close, isOpen and
     * isClosed all check it.
     */
    var enableDrag = AppUtils.enabled
    val closeAnimator: ValueAnimator
    val openAnimator: ValueAnimator

    /**
     * Example: height 80 with divider 20 gives an open position of 100, and with a captured height
     * of 1000 the drawer's layout height becomes 900. A zero or negative height sets the open
     * position to 0 and restores the full height.
     */
    override fun updateSRMiniCardCommonHeight(height: Int) {
        miniCardOpenedTransY =
            (if (height > 0) (height + cardDividerHeight) else 0f)
        val layoutParams = draggableView.layoutParams
        // Before layout the view height is 0, so the capture is retried on the next call.
        if (draggableDefHeight <= 0) {
            draggableDefHeight = draggableView.height
            log("draggableDefHeight $draggableDefHeight")
        }
        layoutParams.height = draggableDefHeight - miniCardOpenedTransY.toInt()
        draggableView.layoutParams = layoutParams
        log(
            "updateSRMiniCardCommonHeight draggableHeight:"
                    + layoutParams.height + ", miniCardOpenedTransY:" + miniCardOpenedTransY
        )
    }

    /**
     * Animates to the closed position over 400 ms; the end action tells every listener the drawer
     * closed, while the inner scroll view is returned to its top at once.
     */
    override fun close() {
        log("close")
        if (!enableDrag) return
        if (!::draggableView.isInitialized) return
        val draggable = draggableView
        draggable.animate()
            .translationY(defaultTransY)
            .setUpdateListener(StickPagerAnimatorListener(this, 2))
            .setInterpolator(DecelerateInterpolator(3F))
            .setDuration(400)
            .withEndAction(DrawerActionRunnable(this, 2))
            .start()
        if (scrollview.scrollY != 0) {
            scrollview.scrollY = 0
        }
    }

    /**
     * Listeners hear onDrawerOpened only when the animation ends, not when it starts.
     */
    override fun open() {
        log("open")
        if (!enableDrag) return
        if (!::draggableView.isInitialized) return
        val draggable = draggableView
        draggable.animate()
            .translationY(miniCardOpenedTransY)
            .setUpdateListener(StickPagerAnimatorListener(this, 1))
            .withEndAction(DrawerActionRunnable(this, 1))
            .start()
    }

    override fun detachViewFromParent(child: View?) {
        super.detachViewFromParent(child)
    }

    private fun initView() {
        srMiniCardView = requireViewById(R.id.srMiniCardView)
        srMiniCardMaskLayout = requireViewById(R.id.srMiniCardMaskFrameLayout)
        draggableView = requireViewById(R.id.springBackLayout)
        // Requires the hosting context to be a FragmentActivity; any other context makes this cast
        // throw ClassCastException.
        val activity = context as FragmentActivity
        draggableLinerLayout = requireViewById(R.id.dragCardsLayout)
        srMaskFrameLayout = requireViewById(R.id.sr_fragment_mask_view)
        srMaskFrameLayout.showShadow = true
        scrollview = requireViewById(com.zallezo.zhttp.R.id.scrollView)
        val draggable = draggableView
        // Runs once just before the next draw, after layout, so the drawer starts closed; the
        // listener is attached only if srActivityView exists at that moment.
        OneShotPreDrawListener.add(draggable, Runnable {
            // 将其恢复回默认的起始位置
            Log.d(TAG, "doOnPreDraw:${draggable.translationY}")
            draggable.translationY = defaultTransY
            val activityView = findViewById<TaskViewCompat>(R.id.srActivityView)
            activityView?.let {
                // Keeps the activity view in step with the drawer: shifted aside horizontally when
                // open, faded by the slide offset while dragging, and shown with the mask shadow
                // at full alpha when closed.
                val drawerListener = object : DrawerListener {
                    override fun onDrawerOpened(root: View) {
                        draggableLinerLayout.setStickerAnimating(false)
                        draggableLinerLayout.setStickerStaus(true)
                        activityView.translationX = -900f
                        srMiniCardView.onLauncherDrawerOpened()
                        srMaskFrameLayout.setShadowDrawableAlpha(0)
                    }

                    override fun onDrawerClosed(root: View) {
                        draggableLinerLayout.setStickerAnimating(false)
                        draggableLinerLayout.setStickerStaus(false)
                        srMaskFrameLayout.setShadowDrawableAlpha(255)
                        srMiniCardView.onLauncherDrawerClosed()
                    }

                    override fun onDrawerSlide(root: View, slideOffset: Float) {
                        // 限制在 [0,1] 范围内
                        val newOffset = slideOffset.coerceIn(0f, 1f)
                        Log.w(TAG, "onDrawerSlide: $newOffset")
                        // 根据偏移量控制alpha
                        activityView.getSurfaceView().setUseAlpha()
                        activityView.getSurfaceView().alpha = newOffset
                        activityView.setTaskAlpha(newOffset)
                        draggableLinerLayout.setStickerAnimating(true)
                        srMaskFrameLayout.setShadowDrawableAlpha((newOffset * 255).toInt())
                        // Brings the activity view back on screen once the drawer leaves the open
                        // position even slightly, undoing the -900 shift from onDrawerOpened.
                        if (newOffset > 0.01f) {
                            activityView.translationX = 0f
                        }
                        // The mini card receives the raw offset, not the clamped one.
                        srMiniCardView.onLauncherDrawerSlide(slideOffset)
                    }
                }
                drawerListeners.add(drawerListener)
            }
        })
        srMiniCardView.setLauncherDrawerDelegate(this)
        srMiniCardMaskLayout.addOnLayoutChangeListener(
            StickPagerLayoutChangeListener(
                this
            )
        )
    }

    /**
     * Uses exact float equality, so any position between the two ends counts as neither closed nor
     * open.
     */
    fun isClosed(): Boolean {
        if (!enableDrag) {
            return false
        }
        if (!::draggableView.isInitialized) return false
        val translationY = draggableView.translationY
        return translationY == defaultTransY
    }

    override fun isOpen(): Boolean {
        if (!enableDrag) {
            return true
        }
        if (!::draggableView.isInitialized) return true
        return (draggableView.translationY == miniCardOpenedTransY)
    }

    fun log(string: String) {
        Log.d(TAG, string)
    }

    override fun onNestedScrollAccepted(child: View, target: View, axes: Int, type: Int) {
        parentHelper.onNestedScrollAccepted(child, target, axes, type)
        // Captured before the drag changes translationY.
        preOpen = isOpen()
    }

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        // While the drawer sits below its open position, every vertical pre-scroll moves the
        // drawer first, and the child gets only what dragByDelta leaves unconsumed.
        if (draggableView.translationY > miniCardOpenedTransY) {
            dragByDelta(dy, 0, consumed)
        }
    }

    /**
     * Moves the drawer by -dy, clamped to [miniCardOpenedTransY, defaultTransY], and adds the
     * pixels actually moved to consumed[1]. Example with open 100 and closed 600: at 350 with dy
     * 60 the target is 290 and consumed grows by 60. At 120 with dy 60 the target clamps to 100
     * and consumed grows by 20. The type argument is not read.
     */
    private fun dragByDelta(dyUnconsumed: Int, type: Int, consumed: IntArray?) {
        val oldTranslationY = draggableView.translationY
        var target = draggableView.translationY - dyUnconsumed
        if (target < miniCardOpenedTransY) {
            target = miniCardOpenedTransY
        }
        if (target > defaultTransY) {
            target = defaultTransY
        }
        // 根据当前偏移量计算slideOffset
        val slideOffset =
            (draggableView.translationY - miniCardOpenedTransY) / (defaultTransY - miniCardOpenedTransY)
        log(
            "onNestedScrollInternal target $target oldTranslationY $oldTranslationY dyUnconsumed "
                    + "$dyUnconsumed miniCardOpenedTransY $miniCardOpenedTransY scrollY ${draggableView.scrollY} slideOffset $slideOffset"
        )
        draggableView.translationY = target
        for (listener in drawerListeners) {
            listener.onDrawerSlide(draggableView, slideOffset)
        }
        // Positive when the drawer moved up, matching a positive dy; toInt truncates, so sub-pixel
        // moves report 0.
        val toIntExact = -(draggableView.translationY - oldTranslationY).toInt()
        consumed?.let {
            it[1] += toIntExact
        }
    }

    /**
     * Scroll the child could not use, such as pulling down past the top of the list, moves the
     * drawer instead.
     */
    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray
    ) {
        dragByDelta(dyUnconsumed, type, consumed)
    }

    override fun notifyShowMiniCard(show: Boolean) {
        log("notifyShowMiniCard show $show")
        // Posted, so the runnable runs on the UI thread after the current message finishes.
        srMiniCardMaskLayout.post(StickPagerMiniCardRunnable(show, this))
    }

    /**
     * Records the accepted nested-scroll axes, as NestedScrollingParent3 requires.
     */
    private val parentHelper = NestedScrollingParentHelper(this)

    /**
     * Returning false when drag is disabled keeps the other nested callbacks, which read
     * draggableView without checks, from running when it was never set.
     */
    override fun onStartNestedScroll(child: View, target: View, axes: Int, type: Int): Boolean{
        if (!enableDrag){
            return false
        }
        // type 1: 非触摸（惯性）滚动
        if (type == 1) {
            // Once the drawer is fully open, flings are left to the child so the list scrolls
            // normally.
            if (draggableView.translationY <= miniCardOpenedTransY) {
                return false
            }
        }
        return ((axes and SCROLL_AXIS_VERTICAL) != 0)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        if (!enableDrag){
            return
        }
        initView()
    }

    /**
     * Snaps with a 200-pixel threshold measured from the starting state. Example with open 100 and
     * closed 600: starting closed, a release at 350 is below 400, so willOpen picks 0, which is
     * then raised to 100. Starting open, a release at 350 is above 300, so it closes to 600, while
     * a release at 250 stays open at 100.
     */
    override fun onStopNestedScroll(target: View, type: Int) {
        parentHelper.onStopNestedScroll(target, type)


        val defaultTrans = defaultTransY
        val willOpen = (!preOpen && (draggableView.translationY < (defaultTrans - 200)))

        val willClose = (preOpen
                && (draggableView.translationY > (miniCardOpenedTransY + 200)))
        val targetTranslation =
            if ((willOpen || (!willClose && (preOpen)))) 0f else defaultTrans
        log("defaultTransY $defaultTrans willOpen $willOpen willClose $willClose isPreOpen $preOpen")
        // With no mini card the open position is 0, so the open target stays 0.
        val translation =
            if ((miniCardOpenedTransY > 0) && targetTranslation <= miniCardOpenedTransY) miniCardOpenedTransY
            else targetTranslation
        // True when the drawer will rest in the upper half of its own height; it is handed to the
        // end action.
        val visibleSRViewForScale =
            translation < (draggableView.height / 2f)
        log(
            "onStopNestedScroll translationY " + translation + " targetTranslationY " + targetTranslation +
                    " miniCardOpenedTransY "
                    + miniCardOpenedTransY
        )
        // Action 0 is a no-op in DrawerActionRunnable, so no opened or closed callback fires after
        // a drag.
        draggableView.animate().translationY(translation)
            .withStartAction(DrawerActionRunnable(this, 0))
            .setUpdateListener(StickPagerAnimatorListener(this, 0))
            .setInterpolator(DecelerateInterpolator(3F))
            .setDuration(400L)
            .withEndAction(StickPagerMiniCardRunnable(this, visibleSRViewForScale))
            .start()
    }

    override fun onNestedPreFling(target: View, velocityX: Float, velocityY: Float): Boolean {
        // Consumes the fling whenever the drawer is not fully open, so the child does not fling
        // mid-way and onStopNestedScroll does the settling.
        return draggableView.translationY > miniCardOpenedTransY
    }
    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int
    ) {
        dragByDelta(dyUnconsumed, type, null)
    }

    init {

        // Only closeAnimator has an end listener; it sends slide offset DEFAULT_INDEX, which is 0,
        // to every listener.
        closeAnimator = ValueAnimator().apply {
            duration = 400
            interpolator = DecelerateInterpolator(3f)
            addUpdateListener(StickPagerAnimatorListener(this@StickPagerViewKt, 3))
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    log("onDrawerSlide set $DEFAULT_INDEX")
                    for (elem in drawerListeners) {
                        elem.onDrawerSlide(draggableView, DEFAULT_INDEX.toFloat())
                    }
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
        }
        openAnimator = ValueAnimator().apply {
            duration = 400
            interpolator = DecelerateInterpolator(3f)
            addUpdateListener(
                StickPagerAnimatorListener(
                    this@StickPagerViewKt,
                    4
                )
            )
        }
    }

    companion object {
        private const val TAG = "StickPagerViewKt"
        const val DEFAULT_INDEX = 0
    }
}
