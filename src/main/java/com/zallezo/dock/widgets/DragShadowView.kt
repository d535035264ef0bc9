/*
 * Floating card that follows a drag, filled from a DockItem's icon and name. show picks the big or
 * small content size, enlarges it by SCALE, requests layout and posts a DragShadowShowTask that
 * centers the card on the target and makes it visible. After that, moveTo keeps its center on the
 * pointer, and DismissEndListener uses updateContentLayout and visibilityCallback to hide it
 * again.
 */
package com.zallezo.dock.widgets

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.zallezo.dock.R
import com.zallezo.dock.databinding.LayoutDragShadowBinding
import com.zallezo.dock.ext.getCheckedName
import com.zallezo.dock.ext.getDimensionRes
import com.zallezo.dock.ext.getIconResId
import com.zallezo.dock.model.DockItem

class DragShadowView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs, 0) {
    val binding = LayoutDragShadowBinding.inflate(LayoutInflater.from(context), this, true)

    val dockContentWidth =
        context.getDimensionRes(R.dimen.edit_dock_content_width).toInt()
    val dockContentHeight =
        context.getDimensionRes(R.dimen.edit_dock_content_height).toInt()
    val functionContentWidth =
        context.getDimensionRes(R.dimen.edit_function_content_width).toInt()
    val functionContentHeight =
        context.getDimensionRes(R.dimen.edit_function_content_height).toInt()
    private val functionContentMargin =
        context.getDimensionRes(R.dimen.edit_function_content_margin).toInt()

    var iconRes: Int = 0

    /**
     * Receives true when the shadow is shown and false when it is dismissed.
     */
    var visibilityCallback: ((Boolean) -> Unit)? = null

    @Synchronized
    fun moveTo(newX: Float, newY: Float) {
        Log.d(TAG, "move: ($newX,$newY)")
        x = newX - width / 2.0f
        y = newY - height / 2.0f
    }

    fun show(x: Float, y: Float, isBigCard: Boolean, dockItem: DockItem) {
        Log.d(TAG, "show: current=(${this.x},${this.y}), target=($x,$y)")
        val context = context
        iconRes = getIconResId(dockItem, context, 0)
        binding.icon.setImageResource(iconRes)
        binding.title.text = getCheckedName(context, dockItem)
        setContentLayout(isBigCard)
        val targetSize =
            if (isBigCard) Size(functionContentWidth, functionContentHeight)
            else Size(dockContentWidth, dockContentHeight)
        val targetWidth = targetSize.width.toFloat()
        val targetHeight = targetSize.height.toFloat()
        // Example: a 200 px target width gives (1.08 * 200).toInt() = 216.
        val width = (SCALE * targetWidth).toInt()
        val height = (SCALE * targetHeight).toInt()
        Log.d(TAG, "setSize: width=$width, height=$height")
        binding.root.apply {
            val layoutParams = layoutParams
            layoutParams.width = width
            layoutParams.height = height
            setLayoutParams(layoutParams)
            requestLayout()
        }
        // Posted rather than run now, so the move comes after the size change has been laid out
        // and moveTo centers with the new width and height.
        postDelayed(DragShadowShowTask(x, y, SHOW_TYPE, this), 1)
    }

    private fun setContentLayout(isBigCard: Boolean) {
        binding.title.visibility = if (isBigCard) View.VISIBLE else View.GONE
        // Small cards center the icon vertically using sizes from the last layout pass. Big cards
        // pin the icon at the margin, with the title shown.
        val top = if (isBigCard) functionContentMargin else (height - binding.icon.height) / 2
        val lp = binding.icon.layoutParams as RelativeLayout.LayoutParams
        lp.topMargin = top
        binding.icon.setLayoutParams(lp)
        binding.icon.requestLayout()
    }

    companion object {
        const val SHOW_TYPE: Int = 0

        /**
         * Lets code outside the class, such as DismissEndListener, reset the private content
         * layout.
         */
        fun updateContentLayout(dragShadow: DragShadowView, isBigCard: Boolean) {
            dragShadow.setContentLayout(isBigCard)
        }
    }
}

private const val TAG = "DragShadowView"
/**
 * The shadow is drawn 8% larger than the target content.
 */
private const val SCALE = 1.08f
