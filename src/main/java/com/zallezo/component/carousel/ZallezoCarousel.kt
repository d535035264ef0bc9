/*
 * Draws a horizontal row of rounded indicator shapes, one per item: the item at currentIndex uses
 * the shared, wider selectDrawable and every other item gets its own smaller
 * MaterialShapeDrawable. updateDrawables lays the row out from currentIndex, onMeasure sizes the
 * view, and onDraw paints the list with selectDrawable last. Changes to index and count are posted
 * to the view's message queue. setAnimatorToIndex animates a step of exactly one position with an
 * AnimatorSet that swaps the two shapes, and jumps straight to any other position. currentIndex is
 * written only when a switch completes, so the animation targets must match the layout
 * updateDrawables later rebuilds.
 */
package com.zallezo.component.carousel

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.core.view.ViewCompat
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.zallezo.component.R
import com.zallezo.component.refresh.util.ZallezoSpringInterpolator
import com.zallezo.component.segement.ZallezoSegmentIndicatorInterpolator
import com.zallezo.zui_common.ktx.getColorStateListFromResource
import com.zallezo.zui_common.ktx.getDimenPixelSize
import com.zallezo.zui_common.ktx.getSpecSizeOrDefault
import com.zallezo.zui_common.ktx.getThemeColorStateList
import com.zallezo.zui_common.ktx.logViewInfo
import com.zallezo.zui_common.ktx.makeExactMeasureSpec
import kotlin.math.abs

class ZallezoCarousel @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    internal val selectDrawable = MaterialShapeDrawable()
    private val unselectDrawable = MaterialShapeDrawable()

    /**
     * Both unselected dimensions come from the same dimension resource, so unselected items have
     * equal width and height.
     */
    private val unselectDrawableHeight = context.getDimenPixelSize(R.dimen.zallezo_carousel_on_select_drawable_size)
    private val unselectDrawableWidth = context.getDimenPixelSize(R.dimen.zallezo_carousel_on_select_drawable_size)
    private val selectDrawableHeight = context.getDimenPixelSize(R.dimen.zallezo_carousel_select_drawable_height)
    private val selectDrawableWidth = context.getDimenPixelSize(R.dimen.zallezo_carousel_select_drawable_width)

    //选中的角半径
    private val cornerSize = context.getDimenPixelSize(R.dimen.zallezo_carousel_corner_size)

    private val drawablePadding = context.getDimenPixelSize(R.dimen.zallezo_carousel_drawable_padding)
    private val carouselHeight = context.getDimenPixelSize(R.dimen.zallezo_carousel_height)

    /**
     * Width used by onMeasure. Init replaces it with a value derived from itemCount, and each
     * measure pass overwrites it with the measured result, which becomes the fallback for the next
     * pass.
     */
    private var weight = context.getDimenPixelSize(R.dimen.zallezo_carousel_weight)

    private val countSize = context.getDimenPixelSize(R.dimen.zallezo_carousel_count_size)

    /**
     * Items in left-to-right order, rebuilt by updateDrawables. The entry at currentIndex is
     * selectDrawable itself, so onDraw can use an identity comparison to skip it.
     */
    internal val drawables = arrayListOf<Drawable>()

    /**
     * Stays -1 until setSelectIndex first runs. It is separate from currentIndex, which is what
     * index returns and what the layout uses.
     */
    private var selectIndex = -1

    /**
     * A value of 0 selects the primary_60 color resource for the selected item; any other value
     * selects the theme's colorSecondary.
     */
    private var colorFlag = 0

    private var itemCount = 0

    /**
     * The position drawn as selected. It keeps its old value while an animation runs and changes
     * only on a direct jump or when the animator set ends or is cancelled.
     */
    private var currentIndex = 0

    /**
     * Holds the last started set so that a new request or a detach can cancel it.
     */
    private var animatorSet: AnimatorSet? = null

    init {
        context.resources.obtainAttributes(attrs, R.styleable.ZallezoCarousel).run {
            colorFlag = getInteger(R.styleable.ZallezoCarousel_carousel_color, DEFAULT_VALUE)
            // The count defaults to 5 when the attribute is absent.
            itemCount = getInteger(R.styleable.ZallezoCarousel_carousel_count, 5)
            recycle()
        }

        // For example, itemCount 5, countSize 10 and selectDrawableWidth 20 give 4 × 10 + 20 = 60.
        // Only this line derives weight from itemCount; the count setter leaves weight as it is.
        weight = (itemCount - 1) * countSize + selectDrawableWidth

        selectDrawable.shapeAppearanceModel = ShapeAppearanceModel.Builder().setAllCornerSizes(cornerSize.toFloat()).build()

        // takeIf yields null unless colorFlag is 0, and the elvis then falls back to
        // colorSecondary. refreshColors and setColorFlag repeat the same choice.
        selectDrawable.setFillColor(
            (
                context.getColorStateListFromResource(color = com.zallezo.theme.R.color.primary_60)
                    .takeIf { colorFlag == 0 }
                    ?: context.getThemeColorStateList(com.google.android.material.R.attr.colorSecondary)
                )
        )

        unselectDrawable.shapeAppearanceModel = ShapeAppearanceModel.Builder().setAllCornerSizes(cornerSize.toFloat()).build()

        unselectDrawable
            .setFillColor(context.getThemeColorStateList(com.google.android.material.R.attr.colorSecondaryContainer))

        selectDrawable.setBounds(0, 0, selectDrawableWidth, selectDrawableHeight)
        unselectDrawable.setBounds(0, 0, unselectDrawableWidth, unselectDrawableHeight)

        // Sets final bounds for every item, replacing the origin-based bounds just set on
        // selectDrawable.
        updateDrawables()

        // currentIndex is already 0 and no animator exists yet, so this posted call takes the
        // early return in setAnimatorToIndex.
        post { setAnimatorToIndex(0) }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    var index: Int
        get() = currentIndex
        set(index) {
            // With no items, every index is rejected; otherwise the index must lie in
            // 0..itemCount-1. Rejected values are only logged.
            if (itemCount == 0) {
                logViewInfo("请设置正常的index: $index")
                return
            } else if (index < 0 || index > itemCount - 1) {
                logViewInfo("请设置正常的index: $index")
                return
            }
            // The switch is deferred, so reading index right after this setter still returns the
            // old currentIndex until the jump or animation finishes.
            post { setAnimatorToIndex(index) }
        }

    var count: Int
        get() = itemCount
        set(count) {
            // The value is not validated, and itemCount changes only when the posted block runs,
            // so count returns the old value until then.
            post {
                itemCount = count
                updateDrawables()
                requestLayout()
                invalidate()
            }
        }

    fun getSelectIndex(): Int = selectIndex

    private fun setAnimatorToIndex(index: Int) {
        // currentIndex only changes when an animation ends or is cancelled. A request equal to it
        // is ignored only when no animation is running.
        if (index == currentIndex && animatorSet?.isRunning != true) {
            logViewInfo("当前选中和需要设置的一致 currentPosition: $currentIndex 设置: $index")
            return
        } else {
            // Cancelling a running set fires its cancel listeners immediately, which set
            // currentIndex to that set's target and rebuild the row. The checks below then compare
            // against that target. Midway from 0 to 1, a request for 0 finds currentIndex 1 and
            // animates back, while a request for 1 finds a distance of 0 and takes the direct
            // path.
            animatorSet?.cancel()
            logViewInfo("执行动画 currentPosition: $currentIndex 设置: $index")
        }

        //直接切换不执行动画
        if (abs(index - currentIndex) != 1) {
            currentIndex = index
            updateDrawables()
            invalidate()
            return
        }

        animatorSet = AnimatorSet()

        val selectDrawableWidth = selectDrawableWidth
        val unSelectDrawableWidth = unselectDrawableWidth
        // The extra width of the selected shape. The two neighbouring items swap widths, so each
        // centre moves by diff / 2 once the row is rebuilt.
        val diff = selectDrawableWidth - unSelectDrawableWidth

        //新的居中的MaterialShapeDrawable动画
        val oldRectF = RectF(selectDrawable.bounds)
        val selectBounds = drawables[index].bounds
        // The target centre is the target item's centre moved diff / 2 toward currentIndex, which
        // is where updateDrawables will place it, so the rebuild afterwards causes no jump.
        // Example: widths 20 and 8, padding 6, moving from 0 to 1. Item 1 spans 26..34 with centre
        // 30, the target is 14..34, and the rebuilt row puts item 1 at 14..34.
        val needTranslateLeftTempX = selectBounds.centerX() - selectDrawableWidth / 2 - if (index > currentIndex) diff / 2 else -diff / 2
        val needTranslateRightX = selectBounds.centerX() + selectDrawableWidth / 2 - if (index > currentIndex) diff / 2 else -diff / 2
        // A negative left edge is clamped to 0 and the right edge moves right by the same amount,
        // so the width stays selectDrawableWidth.
        val needTranslateLeftX = if (needTranslateLeftTempX < 0) 0 else needTranslateLeftTempX
        val targetRectF = RectF(
            needTranslateLeftX.toFloat(),
            (selectBounds.centerY() - selectDrawableHeight / 2).toFloat(),
            (needTranslateRightX + if (needTranslateLeftTempX < 0) abs(needTranslateLeftTempX) else 0).toFloat(),
            (selectBounds.centerY() + selectDrawableHeight / 2).toFloat(),
        )
        logViewInfo("当前rectF： $oldRectF   ====   目标rectF： $targetRectF")

        val selectAnimator = ValueAnimator().apply {
            interpolator = ZallezoSpringInterpolator()
            duration = 500
            setFloatValues(0f, 1f)
            addUpdateListener {
                // Passes both rects, the animated fraction and selectDrawable to the indicator
                // interpolator, then schedules a redraw for the next animation frame.
                ZallezoSegmentIndicatorInterpolator.interpolate(oldRectF, targetRectF, it.animatedValue as Float, selectDrawable)
                ViewCompat.postInvalidateOnAnimation(this@ZallezoCarousel)
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                }

                override fun onAnimationCancel(animation: Animator) {
                    // Passes the end fraction 1f, so the shape settles at its target before the
                    // set's cancel listener rebuilds the row.
                    ZallezoSegmentIndicatorInterpolator.interpolate(oldRectF, targetRectF, 1f, selectDrawable)
                    ViewCompat.postInvalidateOnAnimation(this@ZallezoCarousel)
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
        }

        //新的变小的MaterialShapeDrawable动画
        val oldUnselectRectF = RectF(drawables[index].bounds)
        // Read before either animator starts, so this is the selected item's pre-animation
        // position.
        val currentSelectBounds = selectDrawable.bounds
        // Uses the same diff / 2 shift as above. In the example, item 0 spans 0..20 with centre
        // 10, so the target centre is 4, giving 0..8 for an 8-pixel item, which matches the
        // rebuilt row.
        val targetUnselectRectF = RectF(
            (currentSelectBounds.centerX() - unSelectDrawableWidth / 2 - if (index > currentIndex) diff / 2 else -diff / 2).toFloat(),
            (currentSelectBounds.centerY() - unselectDrawableHeight / 2).toFloat(),
            (currentSelectBounds.centerX() + unSelectDrawableWidth / 2 - if (index > currentIndex) diff / 2 else -diff / 2).toFloat(),
            (currentSelectBounds.centerY() + unselectDrawableHeight / 2).toFloat(),
        )
        val unSelectDrawableAni = ValueAnimator().apply {
            interpolator = ZallezoSpringInterpolator()
            duration = 500
            setFloatValues(0f, 1f)
            addUpdateListener {
                ZallezoSegmentIndicatorInterpolator.interpolate(
                    oldUnselectRectF,
                    targetUnselectRectF,
                    it.animatedValue as Float,
                    drawables[index]
                )
                ViewCompat.postInvalidateOnAnimation(this@ZallezoCarousel)
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                }

                override fun onAnimationCancel(animation: Animator) {
                    ZallezoSegmentIndicatorInterpolator.interpolate(
                        oldUnselectRectF,
                        targetUnselectRectF,
                        1f,
                        drawables[index]
                    )
                    ViewCompat.postInvalidateOnAnimation(this@ZallezoCarousel)
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
        }

        animatorSet?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {
                // Both this listener and the end listener commit the same index and rebuild the
                // row, so the final state is the same whichever way the set stops.
                currentIndex = index
                updateDrawables()
                invalidate()
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })

        animatorSet?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                currentIndex = index
                updateDrawables()
                invalidate()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })

        // Both shapes run in parallel with the same duration and interpolator.
        animatorSet?.playTogether(
            selectAnimator,
            unSelectDrawableAni
        )
        animatorSet?.start()
    }

    /**
     * Clamps the value to 0..itemCount-1 without touching currentIndex or the drawn row. With
     * itemCount 0, the second clamp turns 0 into -1, so selectIndex stays -1.
     */
    private fun setSelectIndex(select: Int) {
        var index = select

        if (index <= 0) index = 0

        if (index > itemCount - 1) index = itemCount - 1

        // A value of -1 marks the first call, which triggers one layout pass and one redraw.
        if (selectIndex == -1) {
            //初始化完成后刷新一下大小和颜色
            requestLayout()
            invalidate()
        }

        selectIndex = index
    }

    /**
     * Rebuilds the list from scratch with every item's top at 0. Example: 3 items, currentIndex 1,
     * widths 20 and 8, padding 6 give 0..8, 14..34 and 40..48. Unselected items are new objects on
     * every call, so bounds an animation left on them are discarded.
     */
    fun updateDrawables() {
        drawables.clear()
        var left = 0f
        for (index in 0 until itemCount) {
            val itemWidth: Int
            if (index == currentIndex) {
                itemWidth = selectDrawableWidth
                val right = left + selectDrawableWidth
                selectDrawable.let {
                    it.setBounds(
                        left.toInt(),
                        0,
                        (right).toInt(),
                        (0 + selectDrawableHeight)
                    )
                    drawables.add(it)
                }
            } else {
                itemWidth = unselectDrawableWidth
                val right = left + unselectDrawableWidth

                MaterialShapeDrawable().apply {
                    shapeAppearanceModel = ShapeAppearanceModel.Builder().setAllCornerSizes(cornerSize.toFloat()).build()
                    // The unselected colour is read from the theme on each rebuild; the
                    // unselectDrawable field is not used here.
                    setFillColor(context.getThemeColorStateList(com.google.android.material.R.attr.colorSecondaryContainer))
                }.let {
                    it.setBounds(
                        left.toInt(),
                        0,
                        (right).toInt(),
                        (0 + unselectDrawableHeight)
                    )
                    drawables.add(it)
                }
            }
            // Each step adds the padding plus the width actually used, so items after the selected
            // one shift right by diff.
            left += drawablePadding + itemWidth
        }
    }

    /**
     * Recomputes the selected colour from colorFlag and rebuilds the row so that new unselected
     * items pick up current theme colours.
     */
    fun refreshColors() {
        val selectColor = context.getColorStateListFromResource(color = com.zallezo.theme.R.color.primary_60
        ).takeIf { colorFlag == 0 }
            ?: context.getThemeColorStateList(com.google.android.material.R.attr.colorSecondary)
        selectDrawable.setFillColor(selectColor)
        unselectDrawable
            .setFillColor(context.getThemeColorStateList(com.google.android.material.R.attr.colorSecondaryContainer))
        updateDrawables()
        invalidate()
    }

    /**
     * Reports a fixed class name to accessibility services in place of the View default.
     */
    override fun getAccessibilityClassName(): CharSequence {
        return "Carousel"
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling runs the cancel listeners, so currentIndex jumps to the animation's target.
        animatorSet?.cancel()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawables.forEach { drawable ->
            if (drawable != selectDrawable) {
                drawable.draw(canvas)
            }
        }
        // Drawn last so it stays on top of the unselected shape while the two overlap during the
        // swap.
        selectDrawable.draw(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The stored weight is passed as the fallback, and the result is kept for later passes.
        // The height comes only from carouselHeight; heightMeasureSpec is ignored.
        weight = getSpecSizeOrDefault(widthMeasureSpec, weight)
        super.onMeasure(
            makeExactMeasureSpec(weight),
            makeExactMeasureSpec(carouselHeight)
        )
    }

    /**
     * Only the selected shape is recoloured. Unlike refreshColors, this does not rebuild the row.
     */
    fun setColorFlag(flag: Int) {
        colorFlag = flag
        val selectColor = context.getColorStateListFromResource(color = com.zallezo.theme.R.color.primary_60
        ).takeIf { colorFlag == 0 }
            ?: context.getThemeColorStateList(com.google.android.material.R.attr.colorSecondary)
        selectDrawable.setFillColor(selectColor)
        invalidate()
    }
}
