package com.zallezo.component.koleton

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.zallezo.zui_common.ktx.getColorStateListFromResource
import com.zallezo.zui_common.ktx.logViewDebug
import com.zallezo.zui_common.ktx.runWhenMeasured

@SuppressLint("ViewConstructor")
internal class SkeletonMaskView(context: Context) : View(context, null) {
    private lateinit var viewGroup: ViewGroup
    private val maskDrawables = mutableListOf<MaterialShapeDrawable>()
    private val skeletonViews = mutableListOf<View>()
    private val childMasks = mutableListOf<SkeletonMaskView>()


    /**
     * Children that are invisible or gone are skipped. Nested groups get their own mask view, and
     * each leaf child gets a rounded mask here.
     */
    fun showSkeleton(viewGroup: ViewGroup) {
        this.viewGroup = viewGroup
        viewGroup.children.filter { it.visibility == View.VISIBLE }.forEach { child ->
            when (child) {
                is ViewGroup -> {
                    SkeletonMaskView(context).also {
                        it.showSkeleton(child)
                        childMasks.add(it)
                        // Nested masks are flattened into this list, so it holds every mask in the
                        // subtree, not just direct children.
                        childMasks.addAll(it.childMasks)
                    }
                }
                else -> {
                    // INVISIBLE rather than GONE keeps the child's layout space, so its bounds
                    // still match the mask drawn over it.
                    child.visibility = View.INVISIBLE
                    // skeletonViews and maskDrawables are appended together, so index i in one
                    // matches index i in the other.
                    skeletonViews.add(child)
                    maskDrawables.add(MaterialShapeDrawable().apply {
                        shapeAppearanceModel =
                            ShapeAppearanceModel.Builder().d(8f).build()
                        n(
                            context.getColorStateListFromResource(
                                com.zallezo.theme.R.color.secondarycontainer_50
                            )
                        )
                    })
                }
            }
        }
        viewGroup.runWhenMeasured {
            layoutMask(this@SkeletonMaskView)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        logViewDebug(" onDraw mask: $this    ${maskDrawables.size}    ")
        maskDrawables.forEach {
            it.draw(canvas)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // 设置mask的边界
        skeletonViews.forEachIndexed { index, view ->
            val drawingRect = Rect()
            view.getDrawingRect(drawingRect)
            // The mask spans the whole group from (0, 0), so each rect is moved into the group's
            // coordinates.
            viewGroup.offsetDescendantRectToMyCoords(view, drawingRect)
            logViewDebug("it = $drawingRect   mask: $this")
            maskDrawables[index].bounds = drawingRect
        }
    }

    companion object {
        // Waits until every masked view has a width, then attaches the mask as an overlay
        private fun layoutMask(view: SkeletonMaskView) {
            // Any view with zero width defers the attach, and the check runs again until none
            // remain.
            view.skeletonViews.firstOrNull { it.measuredWidth == 0 }?.let {
                it.runWhenMeasured {
                    layoutMask(view)
                }
            } ?: run {
                view.viewGroup.overlay.add(view)
                // Overlay views are not laid out by their parent, so the mask is sized to the
                // group here.
                view.layout(0, 0, view.viewGroup.measuredWidth, view.viewGroup.measuredHeight)
            }
        }
    }
}
