/*
 * Shows text labels above a RecyclerView, each centred over the horizontal span of a group of
 * items. A line runs from each side of a label out to the ends of that span. Each label may have a
 * proxy that computes the span as a Range from the adapter. After setupWith registers a
 * global-layout listener, every layout pass recomputes each label's range. Labels whose range
 * changed are moved, animated or hidden, and onDraw draws the lines from the label's current
 * translation. Range(0, 0) means a label has no group.
 */
package com.zallezo.lib.apps.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewTreeObserver
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zallezo.lib.apps.R
import java.lang.ref.WeakReference

private const val TAG = "GroupLabelHelper"

class AppsGroupLabel @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Compares by value, so a freshly computed Range equal to the previous one counts as unchanged
     * and the label is not moved.
     */
    class Range(val left: Int, val right: Int) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other?.javaClass != javaClass) return false

            other as Range

            if (left != other.left) return false
            if (right != other.right) return false

            return true
        }

        override fun hashCode(): Int {
            // Standard 31-multiplier combination, for example Range(10, 20) gives 31 * 10 + 20 =
            // 330.
            var result = left
            result = 31 * result + right
            return result
        }

        override fun toString(): String {
            return "Range(left=$left, right=$right)"
        }
    }

    /**
     * Links the layout listener to its label view, and holds the Range(0, 0) used as the no-group
     * marker.
     */
    class GroupLabelHelper(holder: AppsGroupLabel) {
        val range = Range(0, 0)
        /**
         * The listener stored by the RecyclerView's tree observer reaches the label only through
         * this weak reference, so it does not by itself keep the label reachable.
         */
        val holder = WeakReference(holder)

    }

    class GroupViewTreeObserver(val helper: GroupLabelHelper) : ViewTreeObserver.OnGlobalLayoutListener {

        private fun translateLabel(from: Float, to: Float, label: LabelInfo) {
            Log.d(TAG, "translateLabel: from $from to $to")
        }

        /**
         * Runs after each layout of the observed tree. It first computes every label's newRange,
         * then repositions only the labels whose range differs from oldRange.
         */
        override fun onGlobalLayout() {
            Log.d(TAG, "updateLabel: RecyclerView child count = ${helper.holder.get()?.recyclerView?.childCount}")
            val holder = helper.holder.get()
            val noGroup = helper.range
            holder?.labelInfos?.forEach {
                // A label without a proxy always gets the no-group range, so it stays hidden.
                it.newRange = it.calcProxy?.invoke(holder.recyclerView?.adapter) ?: noGroup
            }
            // 通知更新显示，逻辑是这样的：检查label.newRange和label.oldRange的不同，
            // 如果有区别，则动画移动label.view
            holder?.labelInfos?.forEach {
                if (it.newRange == it.oldRange) {
                    return@forEach
                }
                // The label's left edge is placed so its centre sits on the range midpoint, for
                // example range 100..300 with a view 80 wide gives 200 - 40 = 160.
                val from = if (it.oldRange == noGroup) {
                    0f
                } else {
                    (it.oldRange.left + it.oldRange.right) / 2f - it.view.width / 2f
                }
                val to = if (it.newRange == noGroup) {
                    0f
                } else {
                    (it.newRange.left + it.newRange.right) / 2f - it.view.width / 2f
                }
                translateLabel(from, to, it)
                // A target of 0 hides the label at the origin and invalidates so onDraw drops its
                // lines.
                if (to == 0f) {
                    it.view.translationX = 0f
                    it.view.translationY = 0f
                    it.view.alpha = 0f
                    holder.invalidate()
                } else {
                    it.view.alpha = 1f
                    // Coming from hidden, the label jumps straight to its place, and only moves
                    // between two shown positions are animated.
                    if (from == 0f) {
                        it.view.translationX = to
                        holder.invalidate()
                    } else {
                        // 播放动画
                        val interpolator = DecelerateInterpolator(2f)
                        // Waits 100 ms, then eases over 400 ms. Each frame moves the label and
                        // invalidates the holder so the side lines follow it.
                        ValueAnimator.ofFloat(from, to).also { anim ->
                            anim.startDelay = 100
                            anim.duration = 400
                            anim.interpolator = interpolator
                            anim.addUpdateListener { animation ->
                                it.view.translationX = animation.animatedValue as Float
                            }
                            anim.addUpdateListener { helper.holder.get()?.invalidate() }
                        }.start()
                    }
                }
                // Recorded at once rather than when the animation ends, so the next layout pass
                // compares against the target range.
                it.oldRange = it.newRange
            }
        }
    }

    /**
     * Pairs a label view with its gap to the lines and its range proxy. oldRange is the range the
     * label is currently placed for, and newRange is the latest computed one. Both start at the
     * no-group range.
     */
    class LabelInfo(val view: TextView, val margin: Int,
                    val calcProxy: (RecyclerView.Adapter<RecyclerView.ViewHolder>?.() -> Range)?) {
        var oldRange: Range = Range(0, 0)
        var newRange: Range = Range(0, 0)

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LabelInfo) return false

            if (view != other.view) return false
            if (margin != other.margin) return false
            if (oldRange != other.oldRange) return false
            if (newRange != other.newRange) return false
            if (calcProxy != other.calcProxy) return false

            return true
        }

        override fun hashCode(): Int {
            var result = view.hashCode()
            result = 31 * result + margin
            result = 31 * result + oldRange.hashCode()
            result = 31 * result + newRange.hashCode()
            result = 31 * result + (calcProxy?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "LabelInfo(view=$view, margin=$margin, oldRange=$oldRange, newRange=$newRange, calcProxy=$calcProxy)"
        }
    }

    /**
     * One listener per label view, built at construction and shared by setupWith and
     * onDetachedFromWindow so the same object is added and removed.
     */
    private val treeObserver = GroupViewTreeObserver(GroupLabelHelper(this))
    var recyclerView: RecyclerView? = null
    /**
     * Holds the labels in the order they were added, and both the layout listener and onDraw walk
     * it.
     */
    val labelInfos = ArrayList<LabelInfo>()

    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val labelColor: Int
    private val labelSize: Int
    init {
        // Colours and text size come from XML attributes and fall back to the app's card item
        // resources. The typed array is recycled once read.
        context.obtainStyledAttributes(
            attrs, R.styleable.AppsGroupLabel
        ).let {
            labelColor = it.getColor(
                R.styleable.AppsGroupLabel_labelColor,
                context.getColor(R.color.apps_card_item_color)
            )
            labelSize = it.getDimensionPixelSize(
                R.styleable.AppsGroupLabel_labelSize,
                context.resources.getDimensionPixelSize(
                    R.dimen.apps_card_item_text_size
                ))
            linePaint.color = it.getColor(
                R.styleable.AppsGroupLabel_labelLineColor,
                context.getColor(R.color.apps_card_item_color)
            )
            it.recycle()
        }
        // In the layout editor, a centred placeholder text and a marker background show where the
        // view sits.
        if (isInEditMode) {
            val tv = createLabelView("current is in edit mode")
            tv.layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT).also {
                it.gravity = Gravity.CENTER
            }
            addView(tv)
            setBackgroundResource(R.drawable.apps_group_label_edit_mode)
        }
        // A FrameLayout skips onDraw by default, and the group lines are drawn there.
        setWillNotDraw(false)
    }

    /**
     * The new label starts invisible with both ranges at Range(0, 0). It appears only after a
     * layout pass in which its proxy returns some other range.
     */
    fun addLabel(
        text: String,
        proxy: (RecyclerView.Adapter<RecyclerView.ViewHolder>?.() -> Range)? = null) {
        // The dimension is truncated to whole pixels and used as the gap between the label and
        // each side line.
        val margin = context.resources
            .getDimension(R.dimen.apps_card_group_label_margin)
        val tv = createLabelView(text)
        labelInfos.add(LabelInfo(tv, margin.toInt(), proxy))
        addView(tv)
    }

    /**
     * Builds a single-line label with its text size in raw pixels, ending in an ellipsis when too
     * long. Its width is held between the label min and max width dimensions. It starts with alpha
     * 0 until the layout listener places it.
     */
    private fun createLabelView(text: String) =
        TextView(context).also {
            it.setTextColor(labelColor)
            it.setTextSize(TypedValue.COMPLEX_UNIT_PX, labelSize.toFloat())
            it.text = text
            it.alpha = 0f
            it.gravity = Gravity.CENTER
            it.maxLines = 1
            it.ellipsize = TextUtils.TruncateAt.END
            it.minWidth = it.context.resources
                .getDimension(R.dimen.apps_card_group_label_width).toInt()
            it.maxWidth = it.context.resources
                .getDimension(R.dimen.apps_card_group_label_max_width).toInt()
            it.layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            )
        }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The listener is only added in setupWith, so a view attached again gets no label updates
        // until setupWith is called again.
        recyclerView?.viewTreeObserver?.removeOnGlobalLayoutListener(treeObserver)
    }

    /**
     * For each label, draws a 2 px rounded bar at the line top margin on both sides. The left bar
     * runs from range.left to the label's left edge minus the margin, and the right bar from its
     * right edge plus the margin to range.right. Example: range 100..300, translation 160, width
     * 80, margin 8 gives bars 100..152 and 248..300.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        labelInfos.forEach {
            var left = it.newRange.left.toFloat()
            var right = it.view.translationX - it.margin
            var top = it.view.context.resources
                .getDimension(R.dimen.apps_card_group_label_line_top_margin)
            var bottom = top + 2f
            // Skips the bar when it would be empty or reversed, or starts at or before 0. A hidden
            // label at translation 0 gives right = -margin, so no bar is drawn.
            if (left > 0 && right > 0 && left < right) {
                canvas.drawRoundRect(RectF(left, top, right, bottom), 17f, 17f, linePaint)
            }

            left = it.view.translationX + it.view.width + it.margin
            right = it.newRange.right.toFloat()
            top = it.view.context.resources
                .getDimension(R.dimen.apps_card_group_label_line_top_margin)
            bottom = top + 2f
            if (left > 0 && right > 0 && left < right) {
                canvas.drawRoundRect(RectF(left, top, right, bottom), 17f, 17f, linePaint)
            }
        }
    }

    /**
     * Only recolours labels that already exist, and labels added later still use the colour from
     * the attributes.
     */
    fun setLabelTextColor(color: Int) {
        labelInfos.forEach { it.view.setTextColor(color) }
    }

    fun setupWith(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
        recyclerView.viewTreeObserver?.addOnGlobalLayoutListener(treeObserver)
    }
}
