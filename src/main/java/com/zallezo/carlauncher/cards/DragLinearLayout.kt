/*
 * Implements a LinearLayout of cards that the user can lift with a long press and reorder by
 * dragging. A touch-down on a registered child is caught in onInterceptTouchEvent, which fills the
 * shared dragItem and posts longPressRunnable for 400 ms later. If the finger stays within touch
 * slop, the runnable hides the child, starts a scale-up and marks isBeingDragged; when a drag
 * listener is set, it also starts a 16 ms snapshot loop. Moves then reach onTouchEvent and onDrag,
 * which auto-scrolls containerScrollView near its edges and swaps the card with a neighbour once
 * it passes that neighbour's midpoint. Release runs finishDrag to report the move and settle the
 * card, while onDrawForeground paints the lifted snapshot and draw paints the sort handle.
 */
package com.zallezo.carlauncher.cards

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.LayoutTransition
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Handler
import android.util.AttributeSet
import android.util.Log
import android.util.SparseArray
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewOutlineProvider
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.view.animation.LayoutAnimationController
import android.view.animation.OvershootInterpolator
import android.view.animation.TranslateAnimation
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView

import com.zallezo.carditem.base.BaseCardFragmentV2
import com.zallezo.carditem.base.CardsContainer
import com.zallezo.carlauncher.manager.ShakeScreenAngleManager
import com.zallezo.carlauncher.utils.AppUtils
import com.zallezo.carlauncher.view.StickPagerViewKt
import com.zallezo.dataprovider.compat.SensorAPICompat

import jallatec.launcher3.R

import kotlin.math.abs

class DragLinearLayout(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs), CardsContainer {
    // 拖拽监听器
    private var dragListener: OnViewDragListener? = null

    // 交换监听器
    private var swapListener: OnViewSwapListener? = null

    // 保存布局过渡动画
    private var savedLayoutTransition: LayoutTransition? = null

    /**
     * View whose scrollY onDrag reads and scrolls when the dragged card nears its top or bottom
     * edge. While it is null, onDrag skips auto-scrolling entirely. It is set through
     * setContainerScrollView.
     */
    private var containerScrollView: View? = null
    /**
     * The one pending scroll re-check posted to containerScrollView. Each onDrag removes the
     * previous runnable before posting a new one, so at most one is queued.
     */
    private var scrollRunnable: Runnable? = null

    /**
     * 获取是否是拖拽排序的样式
     */
    var stickerStatus = false
        private set
    /**
     * Last state passed to setStickerAnimating. That method compares against it so that repeating
     * the same state starts no new color animation.
     */
    var stickerAnimating = false
        private set
    /**
     * Color animator for the sort handle. setStickerAnimating cancels it and removes its update
     * listeners when the state flips while it is still running.
     */
    var stickerAnimator: ValueAnimator? = null
    /**
     * Listeners told by notifyAnimationStart and notifyAnimationEnd. Being a plain list, it lets
     * the same listener be added twice, and it is then notified twice.
     */
    val stateChangeListeners = ArrayList<CardsContainer.CardsContainerStateChangeListener>()
    /**
     * handleRect and handlePaint are created by initHandlePaint only when SDK_INT is above S;
     * below that level they stay null.
     */
    var handleRect: RectF? = null
    var handlePaint: Paint? = null

    /**
     * 以动画方式改变除拖拽卡片外其余卡片的透明度
     */
    private fun setCardsMask(value: Float) {
        // Each child except the held card gets its own ObjectAnimator that runs from its current
        // alpha to value with the default duration. A second call during a fade therefore starts
        // from the in-between alpha.
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child == dragItem.view) continue
            val animator = ObjectAnimator.ofFloat(child, View.ALPHA, child.alpha, value)
            animator.start()
        }
    }


    override fun removeStateChangeListener(listener: CardsContainer.CardsContainerStateChangeListener) {
        stateChangeListeners.remove(listener)
    }

    /**
     * No duplicate check is made, matching the list semantics of stateChangeListeners.
     */
    override fun addStateChangeListener(listener: CardsContainer.CardsContainerStateChangeListener) {
        stateChangeListeners.add(listener)
    }

    fun initLayoutAnimation() {
        // A dockMode of 1 slides each child in from one own-width to the right. Any other mode
        // slides it in from 1.31 own-widths to the left. Both end at the child's laid-out
        // position.
        val slideIn: Animation = if (ShakeScreenAngleManager.getInstance().dockMode == 1) {
            TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 1f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f
            )
        } else {
            TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, -1.31f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f
            )
        }
        slideIn.interpolator = SpringInterpolator()
        val animationSet = AnimationSet(false)
        animationSet.addAnimation(slideIn)
        animationSet.duration = 1300
        // The controller delay is a fraction of the 1300 ms duration. Each child therefore starts
        // 0.035 × 1300 = 45.5 ms after the previous one.
        layoutAnimation = LayoutAnimationController(animationSet, 0.035f)
        // While the entrance runs, MaskFrameLayout children have their shadows off and
        // BaseCardFragmentV2.dragLayoutAnimationEnded is false, which keeps draw from painting the
        // handle. notifyAnimationStart also sets cardsAnimating. The end callback reverses all
        // three.
        layoutAnimationListener = object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                Log.w(TAG, "onAnimationStart")
                BaseCardFragmentV2.dragLayoutAnimationEnded = false
                for (i in 0 until childCount) {
                    (getChildAt(i) as? MaskFrameLayout)?.setShowShadow(false)
                }
                this@DragLinearLayout.notifyAnimationStart(true)
            }

            override fun onAnimationEnd(animation: Animation) {
                for (i in 0 until childCount) {
                    (getChildAt(i) as? MaskFrameLayout)?.setShowShadow(true)
                }
                this@DragLinearLayout.notifyAnimationEnd(true)
                BaseCardFragmentV2.dragLayoutAnimationEnded = true
                Log.w(TAG, "onAnimationEnd...")
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        }
    }

    /**
     * Builds the handle rectangle in this layout's own coordinates. For example, a margin of 24, a
     * handle left of 8 and a width of 40 give a left of 32 and a right of 72. It also resets
     * stickerColor to the idle color. It is called again on configuration change, so the colors
     * follow the current theme.
     */
    fun initHandlePaint() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S) {
            handlePaint = Paint()
            handlePaint!!.isAntiAlias = true
            stickerIdleColor = resources.getColor(
                R.color.sr_drag_handle_idle_color,
                this.context.theme
            )
            stickerHandleColor = resources.getColor(R.color.sr_drag_handle_color, this.context.theme)
            stickerColor = stickerIdleColor
            val leftOffset = resources.getDimensionPixelSize(R.dimen.card_left_margin)
            val handleLeftOffset: Float = resources.getDimensionPixelSize(R.dimen.card_sr_handle_left).toFloat()
            val handleTopOffset: Float = resources.getDimensionPixelSize(R.dimen.card_sr_handle_top).toFloat()
            val handleWidth: Float = resources.getDimensionPixelSize(R.dimen.card_sr_handle_width).toFloat()
            val handleHeight: Float = resources.getDimensionPixelSize(R.dimen.card_sr_handle_height).toFloat()
            stickerHandleRadius = resources.getDimensionPixelSize(R.dimen.card_sr_handle_radius)
            handleRect = RectF(
                leftOffset + handleLeftOffset.toFloat(),
                handleTopOffset.toFloat(),
                (leftOffset + handleLeftOffset + handleWidth).toFloat(),
                (handleTopOffset + handleHeight).toFloat()
            )
        }
    }

    // 保存卡片状态，用于动画
    private var cardsAnimating = false

    /**
     * 可拖拽的布局监听
     */
    interface OnViewDragListener {
        /**
         * 回调拖拽状态
         * @param view 当前拖动的view
         */
        fun onDragStarted(view: View) {}

        /**
         * 拖拽结束时调用，回调卡片是否已移动
         * @param moved true卡片已移动，反之亦然
         */
        fun onCardMoved(moved: Boolean) {}
    }

    /**
     * 交换监听
     */
    interface OnViewSwapListener {
        /**
         * 拖拽卡片与相邻卡片交换位置时调用此方法
         */
        fun onViewSwapped()
    }

    // 可拖拽的子视图
    class DraggableChild {
        /**
         * 交换位置时的动画
         */
        var animator: ValueAnimator? = null
    }

    // 以子视图位置为键的可拖拽子视图
    val draggableChildren = SparseArray<DraggableChild>()

    // 拖拽比例
    var grabOffsetRatio = 0f

    // 拖拽中卡片绘制的高度
    var draggedViewHeight = 0

    /**
     * Loaded in init and reloaded on configuration change. It is always handed to dragItem.shadow,
     * which onDrawForeground draws around the lifted snapshot.
     */
    var shadowDrawable: Drawable? = null
    /**
     * stickerIdleColor and stickerHandleColor are the two ends of the ARGB animation in
     * setStickerAnimating. stickerColor is the value draw actually paints with.
     */
    var stickerIdleColor = 0
    var stickerHandleColor = 0
    @JvmField
    var stickerColor = 0
    /**
     * Corner radius in pixels for the handle's rounded rectangle in draw.
     */
    var stickerHandleRadius = 0
    /**
     * Single shared record of the card under the finger. A non-null dragItem.view means a card is
     * held, and ACTION_DOWN only starts tracking a new card while it is null.
     */
    val dragItem: DragItem

    // long click计划任务的Runnable
    val longPressRunnable: Runnable = object : Runnable {
        // Fires 400 ms after ACTION_DOWN on a draggable child unless a slop-exceeding move, an up
        // or a cancel removed it first. It removes itself so that no second copy stays queued.
        override fun run() {
            Log.w(TAG, "long press coming!")
            dragHandler.removeCallbacks(this)

            // AppUtils.enabled 为真时，只有处于拖拽排序状态才允许拖动
            if (AppUtils.enabled && !stickerStatus) {
                return
            }
            // This is the view that ACTION_DOWN stored after hit-testing; it is null if tracking
            // was never started.
            val itemView = dragItem.view //这个view应该DraggableChild
            if (itemView != null) {
                Log.w(TAG, "startDrag draggedItem.getView():" + dragItem.view)
                if (dragItem.view != null) {
                    // The layout transition is cleared so the removeViewAt and addView swaps in
                    // onDrag are not animated by it. finishDrag puts it back.
                    savedLayoutTransition = layoutTransition
                    if (savedLayoutTransition != null) {
                        layoutTransition = null //Disable existing layoutTransition if present
                    }
                    // draggedIndex is recorded, and the snapshot loop started, only when a drag
                    // listener exists. finishDrag likewise compares indices only in that case.
                    dragListener?.let {
                        draggedIndex = indexOfChild(itemView) //记录被拖动前的位置
                        it.onDragStarted(itemView)
                        dragRunnable.run()
                    }
                    // The real child is made invisible, so only the snapshot drawn in
                    // onDrawForeground shows. Setting scaling makes onDrawForeground draw that
                    // snapshot and makes ACTION_UP route to finishDrag.
                    dragItem.view!!.visibility = INVISIBLE
                    dragItem.scaling = true
                    dragItem.parentContainer = (this@DragLinearLayout)
                    // Scales from 1.0 to 1.05 over 400 ms with a slight overshoot. Each frame
                    // value is handed to a DragItemValueUpdater for dragItem and this layout.
                    val itemScaleAnimator: ValueAnimator = ValueAnimator.ofFloat(1.0f, 1.05f).setDuration(400)
                    val interpolator = OvershootInterpolator(1.0f)
                    itemScaleAnimator.interpolator = interpolator
                    dragItem.scaleAnimator = (itemScaleAnimator)
                    val listener = DragItemValueUpdater(dragItem, this@DragLinearLayout)
                    itemScaleAnimator.addUpdateListener(listener)
                    itemScaleAnimator.start()
                    // 以偏移 0 刷新拖拽位置
                    onDrag(0)
                    // Clearing this group's own disallow flag keeps onInterceptTouchEvent running.
                    // The call on the parent then stops ancestors, such as the scroll view, from
                    // taking the gesture.
                    requestDisallowInterceptTouchEvent(false) //Force child to let parent intercept touch event
                    parent.requestDisallowInterceptTouchEvent(true)
                }
                // With this set, the next ACTION_MOVE is intercepted and reaches onTouchEvent,
                // which drives onDrag.
                isBeingDragged = true
            } else {
                Log.w(TAG, "draggedItem.getView() is null!")
            }
        }
    }
    /**
     * Parent scrollY at the last recorded touch. onDrawForeground adds the scroll made since then,
     * so the snapshot stays under the finger while the container scrolls.
     */
    var lastScrollY = 0
    /**
     * Child index of the held card when the drag started. It stays -1 until a long press fires
     * with a listener set.
     */
    var draggedIndex = -1
    /**
     * Recaptures the card's snapshot and redraws every 16 ms. The loop ends only when a tick finds
     * dragItem.view null.
     */
    val dragRunnable: Runnable = object : Runnable {
        override fun run() {
            val itemView = dragItem.view
            if (itemView != null) {
                dragItem.captureSnapshot(itemView)
                this@DragLinearLayout.invalidate()
                dragHandler.postDelayed(this, 16)
            }
        }
    }

    // touch point for drag
    @JvmField
    val touchPoint = Point()

    // touch point for slop/longPressRunnable
    val downPoint = Point()

    // touch slop
    private val touchSlop: Int
    /**
     * True from the long press firing until an up or cancel arrives, or until a slop-exceeding
     * move is seen in onInterceptTouchEvent.
     */
    var isBeingDragged = false
    /**
     * The no-argument Handler binds to the looper of the thread that builds the view. It carries
     * both longPressRunnable and dragRunnable.
     */
    val dragHandler = Handler()

    /**
     * 拖拽时触发容器自动滚动的边缘区域大小
     */
    private var scrollSensitiveSize = 0

    /**
     * 获取触发自动滚动的边缘区域高度
     */
    val scrollSensitiveHeight: Int
        get() = scrollSensitiveSize

    /**
     * 获取触发自动滚动的边缘区域宽度
     */
    val scrollSensitiveWidth: Int
        get() = scrollSensitiveSize

    /**
     * 卡片构造方法
     */
    init {
        // This runs after LinearLayout's constructor has read attrs, so orientation already holds
        // the XML value when DragItem is created and when the branch below picks an attribute.
        val resources = resources
        shadowDrawable = ContextCompat.getDrawable(context, R.drawable.shadow_card)
        val density = resources.displayMetrics.density
        dragItem = DragItem(orientation)
        dragItem.shadow = shadowDrawable
        val configuration = ViewConfiguration.get(context)
        touchSlop = configuration.scaledTouchSlop

        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.DragLinearLayout, 0, 0)
        try {
            when (orientation) {
                HORIZONTAL -> {
                    // The default edge band is 48 dp rounded to pixels. For example, a density of
                    // 2 gives (96 + 0.5).toInt() = 96.
                    val defSize = (48 * density + 0.5f).toInt()
                    // 属性下标 2：横向时的滚动敏感宽度
                    this.setScrollSensitiveWidth(
                        typedArray.getDimensionPixelSize(2, defSize)
                    )
                }

                VERTICAL -> {
                    val scrollSensitiveHeight = (48 * density + 0.5f).toInt()
                    // 属性下标 1：纵向时的滚动敏感高度
                    this.setScrollSensitiveHeight(
                        typedArray.getDimensionPixelSize(
                            1,
                            scrollSensitiveHeight
                        )
                    )
                }
            }
        } finally {
            typedArray.recycle()
        }
        initLayoutAnimation()
        initHandlePaint()
    }

    /**
     * Joins the tags of all children with commas, skipping children without a tag.
     */
    val sequence: String
        /**
         * 获取卡片 tag 序列
         * @return 全部 tag 的字符串
         */
        get() {
            // For tags media and weather, the builder holds "media,weather,". trim only strips
            // characters up to the space, so the trailing comma survives, and substring drops it
            // to give "media,weather". With no tagged children the result is an empty string.
            val sb = StringBuilder()
            for (index in 0 until childCount) {
                val tag = getChildAt(index).tag ?: continue
                sb.append(tag.toString()).append(",")
            }
            val sequence = sb.toString().trim { it <= ' ' }
            if (sequence.isEmpty()) {
                return sequence
            }
            return sequence.substring(0, sequence.length - 1)
        }

    /**
     * postInvalidate rather than invalidate, so draw re-checks cardsAnimating even when this is
     * called off the UI thread.
     */
    fun notifyAnimationEnd(visible: Boolean) {
        cardsAnimating = false
        for (listener in stateChangeListeners) {
            listener.onAnimationEnd(visible)
        }
        postInvalidate()
    }

    /**
     * Sets cardsAnimating before notifying, so a redraw triggered by a listener already hides the
     * handle.
     */
    fun notifyAnimationStart(visible: Boolean) {
        cardsAnimating = true
        for (listener in stateChangeListeners) {
            listener.onAnimationStart(visible)
        }
        postInvalidate()
    }

    /**
     * Single-pointer events take the first branch. When this group's disallow-intercept bit is
     * set, ViewGroup skips onInterceptTouchEvent, so this code sends ups, cancels and
     * slop-exceeding moves straight to onTouchEvent to end a pending long press or drag.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        val actionMasked = event.actionMasked
        if (actionMasked != MotionEvent.ACTION_POINTER_DOWN && event.actionMasked != MotionEvent.ACTION_POINTER_UP) {
            // 父布局禁止拦截时 onInterceptTouchEvent 不会被调用，这里把抬起、取消和超出 slop 的移动交给 onTouchEvent
            if ((mGroupFlags and FLAG_DISALLOW_INTERCEPT) != 0) {
                when (event.action) {
                    MotionEvent.ACTION_UP -> onTouchEvent(event)
                    MotionEvent.ACTION_MOVE -> {
                        // For example, with a slop of 8 and a down at (100, 200), a move to (100,
                        // 209) exceeds the slop by 1 px. onTouchEvent then sees a cancel, and the
                        // original action is restored before children get the event.
                        if (abs(event.x - downPoint.x) > touchSlop || abs(event.y - downPoint.y) > touchSlop) {
                            event.action = MotionEvent.ACTION_CANCEL
                            onTouchEvent(event)
                            event.action = MotionEvent.ACTION_MOVE
                        }
                    }

                    MotionEvent.ACTION_CANCEL -> onTouchEvent(event)
                }
            }
            return super.dispatchTouchEvent(event)
        }
        // 多指事件：以取消事件分发给子视图，本身不处理
        val action = event.action
        // A second finger sends children a cancel, using the same event object with its action
        // restored afterwards. Returning false means this layout does not claim the event.
        event.action = MotionEvent.ACTION_CANCEL
        super.dispatchTouchEvent(event)
        event.action = action
        return false
    }

    /**
     * The handle is drawn after the children, so it sits on top of them. It is shown only when
     * AppUtils.enabled, the entrance animation has ended and no card animation runs. stickerColor
     * is read on every draw, so color animator frames show once the view is invalidated.
     */
    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        if (AppUtils.enabled && BaseCardFragmentV2.dragLayoutAnimationEnded && !cardsAnimating) {
            handlePaint!!.color = stickerColor
            val radius = stickerHandleRadius.toFloat()
            canvas.drawRoundRect(handleRect!!, radius, radius, handlePaint!!)
        }
    }

    /**
     * 拖拽移动时调用：更新拖拽偏移，必要时滚动容器，并在越过相邻卡片中线时交换位置。
     *
     * @param offset 相对按下位置的拖拽偏移（像素）
     */
    fun onDrag(offset: Int) {
        // Called with offset 0 when the long press fires, from ACTION_MOVE with the offset from
        // downPoint, and from the scroll re-check with the offset advanced by one scroll step.
        Log.w(TAG, "onDrag:offset=$offset")
        dragItem.offset = offset
        dragItem.updateSizeByOrientation()
        this@DragLinearLayout.invalidate()
        // Top of the held card under the finger. For example, a touch y of 500, a ratio of 0.25
        // and a height of 200 give 500 - 50 = 450.
        val scaleTop =
            (touchPoint.y - grabOffsetRatio * draggedViewHeight).toInt()
        Log.e(TAG, "onDrag: $scaleTop")

        val itemHeight = dragItem.view!!.height
        // space is the card's top within the scroll view's visible area. Inside the top band the
        // step is -16 px scaled by smootherStep, reaching -16 at the edge or beyond. For example,
        // with a band of 96 and space of 48, smootherStep gives 0.5 and the step is -8. The bottom
        // band mirrors this with positive steps measured at the card's bottom.
        containerScrollView?.let { scrollView ->
            val y = scrollView.scrollY
            val space = top - y + scaleTop
            val scrollViewHeight = scrollView.height
            var scroolOffset = 0
            if (space < scrollSensitiveSize) {
                scroolOffset = (-16f * smootherStep(scrollSensitiveSize.toFloat(), 0f, space.toFloat())).toInt()
            } else {
                val bottom = space + itemHeight
                val limit = scrollViewHeight - scrollSensitiveSize
                if (bottom > limit) {
                    scroolOffset =
                        (16f * smootherStep(
                            limit.toFloat(),
                            scrollViewHeight.toFloat(),
                            bottom.toFloat()
                        )).toInt()
                }
            }
            // The runnable captures y, the scrollY before scrollBy, and the step. If scrolling
            // really moved and the card is still lifted, it calls onDrag again with the offset
            // advanced. This keeps scrolling while the finger rests in the band.
            scrollView.removeCallbacks(scrollRunnable)
            scrollView.scrollBy(0, scroolOffset)
            scrollRunnable = object : Runnable {
                override fun run() {
                    if (dragItem.scaling) {
                        val curScrollY = containerScrollView!!.scrollY
                        if (y != curScrollY) {
                            // Recall if ScrollView has been scrolled
                            onDrag(dragItem.offset + scroolOffset)
                        }
                    }
                }
            }
            scrollRunnable?.let { scrollView.post(it) }
        }
        // draggableChildren keys are child positions, kept in ascending order. indexOfKey returns
        // a negative value for a missing key. -1 means the index lies before every key, so key 0
        // is taken as the neighbour below. The neighbour above exists only when the index sits at
        // slot 1 or later.
        val keyPosition = draggableChildren.indexOfKey(dragItem.index)
        var belowPosition =
            if (keyPosition >= -1 && keyPosition <= draggableChildren.size() - 2) draggableChildren.keyAt(
                keyPosition + 1
            ) else -1
        var abovePosition = -1
        val nowKeyPosition = draggableChildren.indexOfKey(dragItem.index)
        if (nowKeyPosition >= 1 && nowKeyPosition <= draggableChildren.size()) {
            abovePosition = draggableChildren.keyAt(nowKeyPosition - 1)
        }
        // getChildAt returns null for indices out of range, including -1, so a missing neighbour
        // ends the search. Zero-height children are stepped over until a visible-sized child is
        // found.
        var belowView = getChildAt(belowPosition)
        while (belowView != null && belowView.height == 0) {
            belowPosition = indexOfChild(belowView) + 1
            belowView = getChildAt(belowPosition)
        }
        var aboveView = getChildAt(abovePosition)
        while (aboveView != null && aboveView.height == 0) {
            abovePosition = indexOfChild(aboveView) - 1
            aboveView = getChildAt(abovePosition)
        }
        var location2 = 0
        var size2 = 0
        var location1 = 0
        var size1 = 0
        when (orientation) {
            HORIZONTAL -> {
                if (belowView != null) {
                    location1 = belowView.left
                    size1 = belowView.width
                }
                if (aboveView != null) {
                    location2 = aboveView.left
                    size2 = aboveView.width
                }
            }

            VERTICAL -> {
                if (belowView != null) {
                    location1 = belowView.top
                    size1 = belowView.height
                }
                if (aboveView != null) {
                    location2 = aboveView.top
                    size2 = aboveView.height
                }
            }

            else -> {}
        }
        // We check bottom of the dragView
        val isBelow = belowView != null
                && dragItem.size + scaleTop > location1 + size1 / 2
        // We check top of the dragView
        val isAbove = (aboveView != null && scaleTop < location2 + size2 / 2)
        // A downward swap happens when the card's bottom passes the lower neighbour's midpoint.
        // For example, a neighbour at top 300 with height 200 has its midpoint at 400, so a
        // 200-high card at scaleTop 210 (bottom 410) swaps. An upward swap happens when scaleTop
        // passes above the upper neighbour's midpoint.
        if (isBelow || isAbove) {
            val switchView = if (isBelow) belowView else aboveView
            val originalPosition = dragItem.index
            val switchPosition = if (isBelow) belowPosition else abovePosition
            // Any slide still running for the target slot is cancelled, so its translation does
            // not fight the new one.
            val previousAnimator = draggableChildren[switchPosition].animator
            if (previousAnimator != null) {
                previousAnimator.cancel()
            }
            // x and y include translation, so this is where the neighbour appears on screen before
            // relayout. The slide below starts from here.
            var translateFrom = 0f
            when (orientation) {
                HORIZONTAL -> translateFrom = switchView!!.x
                VERTICAL -> translateFrom = switchView!!.y
            }
            swapListener?.onViewSwapped()
            // For original 2 and switch 3: removing slot 2 shifts the neighbour to 2, so removing
            // switch-1 takes it. The neighbour is re-added at 2 and the card at 3. The upward
            // branch mirrors this: for original 3 and switch 2, the neighbour is removed first,
            // then the card, now at slot 2.
            if (isBelow) {
                Log.w(TAG, "removeViewAt isBelow originalPosition:$originalPosition,switchPosition:$switchPosition")
                removeViewAt(originalPosition)
                removeViewAt(switchPosition - 1)
                addView(belowView, originalPosition)
                addView(dragItem.view, switchPosition)
            } else {
                Log.w(TAG, "removeViewAt originalPosition:$originalPosition,switchPosition:$switchPosition")
                removeViewAt(switchPosition)
                removeViewAt(originalPosition - 1)
                addView(dragItem.view, switchPosition)
                addView(aboveView, originalPosition)
            }
            // The card's new slot. The next onDrag searches for neighbours from here.
            dragItem.index = switchPosition
            val finalTranslateFrom = translateFrom
            // Runs once, after relayout and before the next frame. The neighbour's translation
            // animates from the offset between its old screen position and its new slot down to 0
            // over 500 ms. For example, an old y of 300 and a new top of 100 start it at +200. The
            // animator is tracked under originalPosition, the slot the neighbour now occupies.
            val vto = switchView!!.viewTreeObserver
            vto.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    vto.removeOnPreDrawListener(this)
                    val valueName: String
                    val preAnimatePosition: Float
                    when (this@DragLinearLayout.orientation) {
                        HORIZONTAL -> {
                            valueName = "translationX"
                            preAnimatePosition = switchView.left.toFloat()
                        }

                        VERTICAL -> {
                            valueName = "translationY"
                            preAnimatePosition = switchView.top.toFloat()
                        }

                        else -> {
                            valueName = "y"
                            preAnimatePosition = finalTranslateFrom
                        }
                    }
                    val preAnimate = ObjectAnimator.ofFloat(
                        switchView,
                        valueName, finalTranslateFrom - preAnimatePosition, 0f
                    )
                    preAnimate.setDuration(500)
                    preAnimate.interpolator = DecelerateInterpolator(3f)
                    preAnimate.addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            draggableChildren[originalPosition].animator = null
                            switchView.translationY = 0f
                        }

                        override fun onAnimationStart(animation: Animator) {
                            super.onAnimationStart(animation)
                            draggableChildren[originalPosition].animator = preAnimate
                        }
                    })
                    preAnimate.start()
                    return true
                }
            })
            // If the card was already released and its settle animation runs, that animation is
            // dropped without its listeners and finishDrag restarts it, so the card settles into
            // the new slot.
            val vto2 = dragItem.view!!.viewTreeObserver
            vto2.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    vto2.removeOnPreDrawListener(this)
                    dragItem.updateSizeByOrientation()
                    val stopAnimator = dragItem.stopAnimator
                    if (stopAnimator != null) {
                        Log.w(TAG, "Updating settle animation")
                        stopAnimator.removeAllListeners()
                        stopAnimator.cancel()

                        finishDrag()
                    }
                    return true
                }
            })
        }
    }

    /**
     * Restores the saved layout transition only if it is still cleared. The card counts as moved
     * when its current index differs from draggedIndex.
     */
    fun finishDrag() {
        if (savedLayoutTransition != null && layoutTransition == null) {
            this.layoutTransition = savedLayoutTransition //Restore layout transition
        }
        if (dragListener != null) {
            val movedIndex = indexOfChild(dragItem.view)
            val moved = movedIndex != draggedIndex
            if (moved) {
                // A missing tag becomes an empty string, which maps to the fallback label. The
                // label and the new index are passed to SensorAPICompat.track.
                val cardTag = if (dragItem.view?.tag != null) dragItem.view?.tag.toString() else ""
                val cardName = when (cardTag) {
                    "charge" -> "充电卡片"
                    "appList" -> "APPS卡片"
                    "scenario" -> "场景卡片"
                    "ampe" -> "支付宝卡片"
                    "media" -> "媒体卡片"
                    "myCar" -> "胎压卡片"
                    "weather" -> "天气卡片"
                    "scenarioEngine" -> "场景引擎"
                    else -> "不存在的卡片"
                }
                SensorAPICompat.track(
                    "launcher_desk_mini_card_change",
                    mapOf(
                        "card_name" to cardName,
                        "card_pos" to movedIndex
                    )
                )
            }
            dragListener?.onCardMoved(moved) // 回调卡片是否已移动
        }
        // The card's current top is computed before grabOffsetRatio is reset, and DragItemYUpdater
        // receives it as the starting point of the settle.
        val scaleTop =
            (touchPoint.y - grabOffsetRatio * draggedViewHeight).toInt()
        grabOffsetRatio = 0f
        val previousScrollY = lastScrollY
        Log.e("DragItems", "onDragStop: top = $scaleTop" + "view top = " + dragItem.view!!.top)
        // dragItem.stopAnimator is set before anything starts. This makes onTouchEvent ignore
        // moves and keeps onDrawForeground drawing during the settle.
        val animator = ValueAnimator.ofFloat(0f, 1f).setDuration(500)
        dragItem.stopAnimator = animator
        val interpolator = DecelerateInterpolator(3f)
        animator.interpolator = interpolator
        val updater = DragItemYUpdater(dragItem, scaleTop, this, previousScrollY)
        animator.addUpdateListener(updater)
        animator.addListener(DragItemStopListener(dragItem))
        Log.e("DragItems", "playEndScaleAnimation: parentContainer = " + dragItem.parentContainer)
        // parentContainer is set only when the long press fires. Without it, no animation is
        // started and detection ends straight away through onStopDetecting.
        if (dragItem.parentContainer == null) {
            dragItem.onStopDetecting()
            return
        }
        // The card scales back from its current scale to 1.0 over 400 ms while the 500 ms position
        // animation runs alongside it in the set. Both carry a DragItemStopListener.
        val itemScaleAnimator: ValueAnimator =
            ValueAnimator.ofFloat(dragItem.scale, 1.0f).setDuration(400)
        dragItem.endScaleAnimator = itemScaleAnimator
        val interpolator2 = OvershootInterpolator(1.0f)
        itemScaleAnimator.interpolator = interpolator2
        val itemUpdater = DragItemModeUpdater(dragItem, 0)
        itemScaleAnimator.addUpdateListener(itemUpdater)
        itemScaleAnimator.addListener(DragItemStopListener(dragItem))
        val anst = AnimatorSet()
        anst.playTogether(animator, itemScaleAnimator)
        anst.start()
    }

    /**
     * Reloads the shadow and, on the same SDK levels as initHandlePaint, the handle colors and
     * size, so both follow the new configuration.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        shadowDrawable = ContextCompat.getDrawable(context, R.drawable.shadow_card)
        dragItem.shadow = shadowDrawable
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S) {
            initHandlePaint()
        }
    }

    override fun onDrawForeground(canvas: Canvas) {
        super.onDrawForeground(canvas)
        // The draw top follows the finger plus the scroll made since lastScrollY. For example, a
        // touch y of 500 with scroll going from 100 to 140 gives 540, before the grab-ratio shift
        // is subtracted.
        val scrollY = (parent as View).scrollY
        val itemHeight = draggedViewHeight
        val currentTop = touchPoint.y + scrollY - lastScrollY
        val ratio = grabOffsetRatio
        val drawable = dragItem.drawable
        // The snapshot is drawn only while detecting, only when the card is lifted or settling,
        // and only once a drawable has been captured.
        if (dragItem.detecting && (dragItem.scaling || dragItem.stopAnimator != null) && drawable != null) {
            canvas.save()
            val left = drawable.bounds.left - dragItem.scale.toInt() / 2
            val right = dragItem.scale.toInt() / 2 + drawable.bounds.right
            val srcRect = dragItem.srcRect!!
            srcRect.set(0, 0, right - left, itemHeight)
            val drawTop = (currentTop - ratio * itemHeight).toInt()
            val dstRect = dragItem.dstRect!!
            dstRect.set(left, drawTop, right, itemHeight + drawTop)
            canvas.drawFilter = dragItem.drawFilter
            val scale = dragItem.scale
            // Scales about the centre of the destination rectangle, so the card grows evenly in
            // all directions.
            canvas.scale(scale, scale, dstRect.centerX().toFloat(), dstRect.centerY().toFloat())
            // 阴影按自身 padding 向外扩展绘制
            val shadow = dragItem.shadow!!
            val padding = dragItem.cacheRect!!
            shadow.getPadding(padding)
            shadow.setBounds(
                dstRect.left - padding.left,
                dstRect.top - padding.top,
                dstRect.right + padding.right,
                dstRect.bottom + padding.bottom
            )
            shadow.draw(canvas)
            // The bitmap is clipped to a rounded rectangle. Its radius is read from
            // dragItem.velocity, which ACTION_DOWN sets to the card_radius dimension.
            val clipPath = dragItem.clipPath!!
            clipPath.reset()
            val clipRect = dragItem.cacheRectF!!
            clipRect.set(dstRect)
            val radius = dragItem.velocity
            clipPath.addRoundRect(clipRect, radius, radius, Path.Direction.CW)
            canvas.clipPath(clipPath)
            canvas.drawBitmap(drawable.bitmap, srcRect, dstRect, dragItem.paint)
            canvas.restore()
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        Log.w(TAG, "onInterceptTouchEvent = " + MotionEvent.actionToString(ev.action) + " mIsBeingDragged = " + isBeingDragged)
        Log.w(TAG, "onInterceptTouchEvent action_mask = " + MotionEvent.actionToString(ev.action and MotionEvent.ACTION_MASK) + " mIsBeingDragged = " + isBeingDragged)
        when {
            // Once a drag runs, every move is taken from the children, so it reaches onTouchEvent.
            ev.action == MotionEvent.ACTION_MOVE && isBeingDragged -> {
                return true
            }


            else -> run {
                when (ev.action) {
                    // A move beyond slop before the long press fires cancels it and does not
                    // intercept, so children or the scroll view keep the gesture.
                    MotionEvent.ACTION_MOVE -> {
                        val x = ev.x
                        val y = ev.y
                        val diffX = x - downPoint.x
                        val diffY = abs(y - downPoint.y)
                        if (diffY > touchSlop || abs(diffX) > touchSlop) {
                            Log.w(TAG, "removing callback from  onInterceptTouchEvent ACTION_MOVE, slop =$touchSlop")
                            dragHandler.removeCallbacks(longPressRunnable)
                            isBeingDragged = false
                        }
                        return@run
                    }

                    // The pending long press is dropped and onTouchEvent ends any drag or
                    // detection. Returning true only during a drag sends children a cancel.
                    MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                        Log.w(TAG, "removing callback from  onInterceptTouchEvent = " + MotionEvent.actionToString(ev.action))
                        dragHandler.removeCallbacks(longPressRunnable)
                        if (isBeingDragged) {
                            this.onTouchEvent(ev)
                            return true
                        }
                        this.onTouchEvent(ev)
                        return false
                    }

                    // Hit-tests visible children in raw screen coordinates from last to first, so
                    // the topmost child wins. The bounds are strict, so an edge pixel misses.
                    MotionEvent.ACTION_DOWN -> {
                        isBeingDragged = false
                        Log.w(TAG, "posting start drag task from onInterceptTouchEvent ACTION_DOWN")
                        val count = childCount
                        val location = IntArray(2)
                        var findChild: View? = null
                        for (i in count - 1 downTo 0) {
                            getChildAt(i).getLocationOnScreen(location)
                            if (getChildAt(i).visibility == VISIBLE && ev.rawX > location[0] && ev.rawX < location[0] + getChildAt(
                                    i
                                ).width && ev.rawY > location[1] && ev.rawY < location[1] + getChildAt(i).height
                            ) {
                                Log.w(TAG, "hitTest child:" + getChildAt(i))
                                findChild = getChildAt(i)
                                break
                            }
                        }
                        val view = findChild //hitTest最上层子view
                        Log.w(TAG, "onInterceptTouchEvent: ACTION_DOWN  draggedItem.getView() ${dragItem.view}")
                        // Tracking starts only when no card is held and the hit child is
                        // registered as draggable at its current index.
                        if (view != null && dragItem.view == null) {
                            if (draggableChildren[indexOfChild(view)] != null) {
                                Log.w(TAG, "onInterceptTouchEvent: ACTION_DOWN  postDelayed")
                                dragHandler.postDelayed(longPressRunnable, 400)
                                if (dragItem.detecting) {
                                    Log.w(TAG, "startDetectingDrag:draggedItem.isDetecting return")
                                } else {
                                    val position = indexOfChild(view)
                                    val child = draggableChildren[position]
                                    if (child is DraggableChild) {
                                        // Ends any neighbour slide tracked for this slot, so the
                                        // child sits at its final position before its snapshot is
                                        // taken.
                                        child.animator?.end()
                                    }
                                    Log.w("DragItems", "startDetectingOnPossibleDrag:view:$view")
                                    dragItem.view = view
                                    // The strict hit test needs a width and height above zero,
                                    // which Bitmap.createBitmap requires.
                                    dragItem.bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                                    dragItem.canvas = Canvas()
                                    dragItem.hiddenVisibility = (view.visibility)
                                    dragItem.index = (position)
                                    when (dragItem.orientation) {
                                        VERTICAL -> {
                                            dragItem.size = (view.height)
                                        }

                                        HORIZONTAL -> {
                                            dragItem.size = (view.width)
                                        }
                                    }
                                    dragItem.offset = 0
                                    dragItem.stopAnimator = null
                                    dragItem.detecting = true
                                    dragItem.velocity = view.resources.getDimensionPixelSize(R.dimen.card_radius).toFloat()
                                }
                                val viewTop = view.top
                                val viewBottom = view.bottom
                                // Skipped while a settle is in progress. grabOffsetRatio is the
                                // fraction down the card where the finger landed. For example, a
                                // top of 100, a bottom of 300 and ev.y of 150 give 0.25. The +0.5
                                // rounds coordinates to the nearest pixel.
                                if (dragItem.stopAnimator == null) {
                                    grabOffsetRatio = (ev.y - viewTop) / (viewBottom - viewTop)
                                    lastScrollY = (parent as View).scrollY
                                    downPoint.x = (ev.x + 0.5f).toInt()
                                    downPoint.y = (ev.y + 0.5f).toInt()
                                    touchPoint.set(downPoint.x, downPoint.y)
                                }
                            }
                        } else {
                            Log.w(TAG, "onInterceptTouchEvent: ACTION_DOWN  not postDelayed")
                        }
                        return@run
                    }

                    else -> {
                        return@run
                    }
                }
            }
        }
        // During a drag, the touch point is kept current for onDrag and onDrawForeground.
        if (isBeingDragged && dragItem.view != null) {
            touchPoint.x = (ev.x + 0.5f).toInt()
            touchPoint.y = (ev.y + 0.5f).toInt()
        }
        return isBeingDragged
    }

    /**
     * Outlines depend on positions and scroll, so children recompute their clipping after this
     * layout is resized.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        for (i in 0 until childCount) {
            getChildAt(i).invalidateOutline()
        }
    }

    /**
     * Translation changes the visible area, so each child's outline is rebuilt.
     */
    override fun setTranslationY(translationY: Float) {
        super.setTranslationY(translationY)
        for (i in 0 until childCount) {
            getChildAt(i).invalidateOutline()
        }
    }

    override fun onTouchEvent(motionEvent: MotionEvent): Boolean {
        Log.w(TAG, "onTouchEvent: = " + MotionEvent.actionToString(motionEvent.action))
        when (motionEvent.action) {
            MotionEvent.ACTION_DOWN -> {
                // A down is claimed only while a card is being tracked and not settling, so later
                // events still come here when no child consumed them.
                if (dragItem.detecting && dragItem.stopAnimator == null) {
                    return true
                }
                Log.w(TAG, "ACTION_DOWN return false")
                return false
            }

            MotionEvent.ACTION_MOVE -> {
                if (dragItem.stopAnimator != null) {
                    return false
                }
                val x = motionEvent.x
                val y = motionEvent.y
                val diffX = x - downPoint.x
                val diffY = abs(y - downPoint.y)
                if (diffY > touchSlop || abs(diffX) > touchSlop) {
                    Log.w(TAG, "removing callback from  onTouchEvent ACTION_MOVE, slop =$touchSlop")
                    dragHandler.removeCallbacks(longPressRunnable)
                }
                // For example, a down at y 200 and a move to 260 call onDrag(60).
                if (isBeingDragged) {
                    if (dragItem.view != null) {
                        touchPoint.x = (motionEvent.x + 0.5f).toInt()
                        touchPoint.y = (motionEvent.y + 0.5f).toInt()
                        lastScrollY = (parent as View).scrollY
                        Log.w(TAG, "onTouchEvent move ,downPos:${downPoint.y},lastEventPos:${touchPoint.y}")
                        onDrag(touchPoint.y - downPoint.y)
                        return true
                    } else {
                        Log.e(TAG, "onTouchEvent: ACTION_MOVE,  draggedItem.getView() = null !!")
                        return false
                    }
                }
                return false
            }

            // Always consumes the event. downPoint resets to (-1, -1). A lifted card settles
            // through finishDrag, while one tracked but never lifted gets endScaleAnimation.
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                if (dragItem.view != null) {
                    touchPoint.x = (motionEvent.x + 0.5f).toInt()
                    touchPoint.y = (motionEvent.y + 0.5f).toInt()
                } else {
                    Log.e(TAG, "onTouchEvent: " + motionEvent.action + "+  draggedItem.getView() = null !!")
                }
                Log.w(TAG, "removing callback onTouchEvent ACTION_UP|ACTION_CANCEL")
                lastScrollY = (parent as View).scrollY
                this.invalidate()
                dragHandler.removeCallbacks(longPressRunnable)
                downPoint.set(-1, -1)
                isBeingDragged = false
                if (dragItem.scaling) {
                    finishDrag()
                } else if (dragItem.detecting) {
                    dragItem.endScaleAnimation()
                }
                return true
            }

            else -> return false
        }
    }

    /**
     * 为卡片设置圆角轮廓裁剪，并按滚动位置裁掉超出容器可见区域的部分
     */
    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        if ("sr" == child.tag) return
        child.clipToOutline = true
        child.outlineProvider = object : ViewOutlineProvider() {
            // Here parent is this layout's parent and must be a NestedScrollView, whose parent
            // must be a View inside a StickPagerViewKt. Any other hierarchy throws a
            // ClassCastException.
            override fun getOutline(view: View, outline: Outline) {
                val scrollY = (parent as View).scrollY
                val parentScrollY = (parent.parent as View).scrollY
                val parentTransY = (parent.parent as View).translationY.toInt()
                val scrollView = parent as NestedScrollView
                val miniCardOpenTranslationY = (parent.parent.parent as StickPagerViewKt).miniCardOpenedTransY.toInt()
                var childOffset = 0
                // When the child's bottom, adjusted by the outer scroll and translation, passes
                // the scroll view height, childOffset is the overflow. For example, a bottom of
                // 900 against a height of 800 gives 100, so a 200-high child with zero scrolls
                // keeps only 100 px. The top is raised by however far the child is scrolled past.
                if (view.bottom - parentScrollY + parentTransY >= scrollView.height) {
                    childOffset = -scrollView.height + view.bottom - parentScrollY + parentTransY
                }
                val top = Math.max(0, parentScrollY + scrollY - view.top)
                val bottom = Math.min(view.height, (view.height - childOffset) + scrollY + miniCardOpenTranslationY)
                outline.setRoundRect(
                    0, top,
                    view.width, bottom, cardRadius
                )
            }
        }
    }

    /**
     * Keys are child positions, so registrations are dropped when all children go.
     */
    override fun removeAllViews() {
        super.removeAllViews()
        draggableChildren.clear()
    }

    /**
     * Initialized after the init block in textual order. Outlines read it later, when drawing.
     */
    val cardRadius: Float = resources.getDimensionPixelSize(R.dimen.card_radius).toFloat()

    /**
     * 设置卡片容器是否正在播放动画，动画期间不绘制拖拽手柄
     * @param isAnimating
     */
    fun setCardsContainerAnimating(isAnimating: Boolean) {
        cardsAnimating = isAnimating
    }

    /**
     * 设置拖拽到边缘时需要自动滚动的容器
     * @param view
     */
    fun setContainerScrollView(view: View?) {
        containerScrollView = view
    }

    /**
     * 设置拖拽监听，传入 null 可移除监听。
     * @param listener 拖拽监听
     */
    fun setOnViewDragListener(listener: OnViewDragListener?) {
        dragListener = listener
    }

    /**
     * 设置交换监听，传入 null 可移除监听。
     */
    fun setOnViewSwapListener(listener: OnViewSwapListener?) {
        swapListener = listener //Only allow one listener
    }

    /**
     * 偏移量目前未被使用
     *
     * @param offsetPixels
     */
    fun setOrthogonalDragOffset(offsetPixels: Int) {
        val density = resources.displayMetrics.density
    }

    /**
     * 设置拖动时触发自动滚动的边缘区域大小。默认为 48dp。
     *
     * @param size
     */
    fun setScrollSensitiveHeight(size: Int) {
        // This setter and the width setter write the same field, so whichever runs last sets the
        // band onDrag uses.
        scrollSensitiveSize = size
    }

    /**
     * 设置拖动时触发自动滚动的边缘区域大小。默认为 48dp。
     *
     * @param size
     */
    fun setScrollSensitiveWidth(size: Int) {
        scrollSensitiveSize = size
    }

    /**
     * 为 handle 动画设置状态
     * @param enable
     */
    fun setStickerAnimating(enable: Boolean) {
        // Acts only on a state change. The new animator starts from the endpoint color rather than
        // the current stickerColor, with the default duration. Its values go to a
        // LayoutValueUpdater for this layout.
        if (stickerAnimating != enable) {
            if (stickerAnimator != null && stickerAnimator!!.isRunning) {
                stickerAnimator!!.cancel()
                stickerAnimator!!.removeAllUpdateListeners()
            }
            val animator: ValueAnimator
            if (enable) {
                animator = ValueAnimator.ofArgb(stickerIdleColor, stickerHandleColor)
            } else {
                animator = ValueAnimator.ofArgb(stickerHandleColor, stickerIdleColor)
            }
            stickerAnimator = animator
            val layoutValueUpdater = LayoutValueUpdater(this, 0)
            animator.addUpdateListener(layoutValueUpdater)
            animator.start()
        }
        stickerAnimating = enable
    }

    /**
     * 设置是否处于拖拽排序状态
     * @param enable
     */
    fun setStickerStaus(enable: Boolean) {
        // When AppUtils.enabled is true, longPressRunnable only starts a drag while this is true.
        stickerStatus = enable
    }

    /**
     * Makes the given child view draggable.
     *
     * @param child      The child containing the view.
     */
    fun setViewDraggable(child: View?) {
        // A null child throws. Registration is keyed by the child's index at call time, and
        // registering the same index again replaces the entry.
        if (child == null) {
            throw IllegalArgumentException("Draggable children and their drag handles must not be null.")
        }
        // Make sure that the view is a child of this layout
        if (this == child.parent) {
            draggableChildren.put(indexOfChild(child), DraggableChild())
        } else {
            Log.e(TAG, "$child is not a child, cannot make draggable.")
        }
    }

    companion object {
        private const val TAG = "DragLinearLayout"

        // ViewGroup.FLAG_DISALLOW_INTERCEPT
        private const val FLAG_DISALLOW_INTERCEPT = 0x80000

        /**
         * Clamps x to the 0..1 position between the edges and returns 6t^5 - 15t^4 + 10t^3. An
         * edge0 above edge1 reverses direction, as onDrag's top band uses. For example, t = 0.5
         * gives 0.5 and t = 0.25 gives about 0.1035.
         */
        @JvmStatic
        fun smootherStep(edge0: Float, edge1: Float, x: Float): Float {
            // Scale, and clamp x to 0..1 range
            val tmp = ((x - edge0) / (edge1 - edge0)).coerceAtMost(1f).coerceAtLeast(0f)
            // Evaluate polynomial
            return tmp * tmp * tmp * (tmp * (tmp * 6 - 15) + 10)
        }
    }
}
