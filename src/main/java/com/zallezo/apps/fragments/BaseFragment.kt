/*
 * Drag-and-drop handling for app icons in a paged grid, shared by fragments that supply the
 * RecyclerView and the reorder hooks. Drag events arrive at onDrag in a fixed order: DRAG_STARTED
 * builds the shadows, records the list's on-screen bounds and asks the subclass for the start
 * position. LOCATION events then move the icon shadow, page the grid near its edges, track the
 * hovered slot in lastPosition and show or hide the uninstall tag above uninstallAreaTop. On a
 * drop, or on an end that did not report success, onDropItem either removes the shadow at once or
 * animates it into the hovered slot, then resets the dragging state.
 */
package com.zallezo.apps.fragments

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.graphics.Rect
import android.graphics.RectF
import android.os.Bundle
import android.util.Log
import android.view.DragEvent
import android.view.View
import android.view.View.OnDragListener
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator

import androidx.core.animation.doOnEnd
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView

import coil.Coil
import coil.request.ImageRequest
import coil.target.ImageViewTarget

import com.zallezo.appcore.mode.AppMetaData
import com.zallezo.appcore.viewmodel.AppModelProvider
import com.zallezo.apps.R
import com.zallezo.apps.ext.getDimension2
import com.zallezo.apps.model.UninstallModel
import com.zallezo.apps.widgets.DragShadow
import com.zallezo.apps.widgets.UninstallShadow
import com.zallezo.common.pager.PagerGridLayoutManager
import com.zallezo.common.pager.PagerScrollHelper

import kotlin.math.abs

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

abstract class BaseFragment : Fragment(), CoroutineScope, OnDragListener {
    /**
     * Main-thread scope behind this fragment's own CoroutineScope; onDestroy cancels it through
     * cancel(), which reads coroutineContext below.
     */
    protected val coroutineScope: CoroutineScope = MainScope()
    protected val uninstallModel: UninstallModel by activityViewModels()
    protected var dragShadow: DragShadow? = null
    protected var uninstallShadow: UninstallShadow? = null
    /**
     * Drops and LOCATION events with y above this value count as being in the uninstall zone;
     * subclasses set it.
     */
    protected var uninstallAreaTop = 0f
    /**
     * First pointer position of the current drag, with 0,0 meaning "not recorded yet"; DRAG_ENDED
     * resets both.
     */
    protected var touchDownX = 0f
    protected var touchDownY = 0f

    companion object {
        /**
         * Vertical offset of the icon inside a grid cell, used as the top of the drop target in
         * onDropItem.
         */
        const val DEFAULT_OFFSET = 0
    }

    /**
     * These lazy dimensions need an attached context, so they must first be read while the
     * fragment is attached.
     */
    private val appIconSize by lazy { requireContext().getDimension2(R.dimen.app_icon_size) }
    private val screenHeight by lazy { requireContext().getDimension2(R.dimen.screen_height) }
    private val appCenterHeight by lazy { requireContext().getDimension2(R.dimen.app_center_height) }
    private val recentFragWidth by lazy { requireContext().getDimension2(R.dimen.recent_frag_width) }
    private val appListPadding by lazy { requireContext().getDimension2(R.dimen.app_frag_list_padding_horizontal) }
    /**
     * Built on first use, from whatever recyclerView returns at that moment.
     */
    private val scrollHelper by lazy { PagerScrollHelper(recyclerView) }

    /**
     * Layout position the dragged item currently occupies; NO_POSITION outside a drag.
     */
    protected var lastPosition = RecyclerView.NO_POSITION
    /**
     * Window-visible bounds of the list, filled once per drag at DRAG_STARTED and reused by every
     * later event.
     */
    private val recyclerBounds = Rect()
    private val dropTargetRect = RectF()

    abstract val recyclerView: RecyclerView
    abstract fun findNextPosition(nowPosition: Int): Int
    abstract fun canSwapPosition(nowPosition: Int, targetPosition: Int): Boolean
    /**
     * Returns the item's current layout position; onDrag stores it in lastPosition, and onDropItem
     * calls it with false to end the drag.
     */
    abstract fun updateDragState(data: AppMetaData, isDragging: Boolean): Int

    override val coroutineContext: CoroutineContext
        get() = coroutineScope.coroutineContext

    fun log(msg: String) {
        Log.d("AppsDragListener", msg)
    }

    override fun onDestroy() {
        super.onDestroy()
        cancel()
    }

    override fun onDrag(view: View?, event: DragEvent): Boolean {
        // Every drag delivered here must carry AppMetaData as its local state, or this cast throws
        // ClassCastException.
        val data = event.localState as AppMetaData
        val isUninstallEnabled = data.canUpdate()

        when (event.action) {
            DragEvent.ACTION_DRAG_STARTED -> {
                log("DRAG_STARTED: x=${event.x}, y=${event.y}")
                AppModelProvider.draggingState.postValue(true)
                (view as? ViewGroup)?.let {
                    dragShadow = DragShadow(it)
                    uninstallShadow = UninstallShadow(it)
                }

                // Later events subtract this rect's left and top from the event coordinates to get
                // list-relative ones.
                recyclerView.getGlobalVisibleRect(recyclerBounds)

                dragShadow?.apply {
                    alpha = if(data.starred) 0.4f else 1f
                }

                lastPosition = updateDragState(data, true)

                dragShadow?.let { shadow ->
                    val x = event.x
                    val y = event.y
                    // A shadow still attached to its root from an earlier drag is removed first,
                    // because adding a view that already has a parent throws.
                    if (shadow.attached) {
                        shadow.root.removeView(shadow)
                        shadow.attached = false
                    }
                    shadow.reset()
                    val icon = data.icon
                    if (data.taskInfo != null) {
                        // 有任务信息时从图标 uri 加载，失败时显示默认图标
                        val uri = icon.uri
                        val loader = Coil.imageLoader(shadow.context)
                        val request = ImageRequest.Builder(shadow.context)
                            .data(uri)
                            .target(ImageViewTarget(shadow))
                            .placeholder(R.drawable.zallezo_app_icon)
                            .error(R.drawable.zallezo_app_icon)
                            .build()
                        loader.enqueue(request)
                    } else {
                        shadow.setImageIcon(icon)
                    }
                    shadow.root.addView(shadow)
                    shadow.attached = true
                    // Centres the shadow on the pointer: with an iconSize of 48 and a touch at
                    // (200, 300), the shadow sits at (176, 276).
                    val half = shadow.iconSize / 2f
                    shadow.x = x - half
                    shadow.y = y - half
                }

                if (isUninstallEnabled) {
                    uninstallShadow?.setData(data)
                }
            }

            DragEvent.ACTION_DROP -> {
                log("ACTION_DROP: x=${event.x}, y=${event.y}")
                onDropItem(data, isUninstallEnabled, event)
            }

            DragEvent.ACTION_DRAG_ENDED -> {
                log("DRAG_ENDED: x=${event.x}, y=${event.y}")
                // A drag that ended without a successful drop still goes through onDropItem, so
                // the shadow is removed or animated and the dragging state is cleared.
                if (!event.result) {
                    onDropItem(data, isUninstallEnabled, event)
                }
                uninstallShadow?.dismiss()
                touchDownX = 0f
                touchDownY = 0f
                lastPosition = RecyclerView.NO_POSITION
            }

            DragEvent.ACTION_DRAG_ENTERED -> {
                log("DRAG_ENTERED: x=${event.x}, y=${event.y}")
            }

            DragEvent.ACTION_DRAG_LOCATION -> {
                log("DRAG_LOCATION: x=${event.x}, y=${event.y}")

                dragShadow?.let { shadow ->
                    val x = event.x
                    val y = event.y
                    val half = shadow.iconSize / 2f
                    shadow.x = x - half
                    shadow.y = y - half
                }

                // The first LOCATION event only records the start point; later ones hide the
                // uninstall panel once the pointer has moved more than 8 on either axis.
                if (touchDownX == 0f && touchDownY == 0f) {
                    touchDownX = event.x
                    touchDownY = event.y
                } else {
                    val moveX = abs(event.x - touchDownX)
                    val moveY = abs(event.y - touchDownY)
                    if (moveX > 8 || moveY > 8) {
                        if (uninstallModel.visible) {
                            uninstallModel.hide()
                        }
                    }
                }

                val rx = event.x - recyclerBounds.left
                val ry = event.y - recyclerBounds.top

                // Edge paging only applies at or below the list's top. A pointer within 50 of the
                // left edge pages back, and one within 50 of the right edge pages forward. With a
                // list width of 800, an rx of 760 moves to mCurPageIndex + 1.
                if (ry >= 0) {
                    // While a page scroll is running, no further paging is triggered, so each edge
                    // hover moves one page at a time.
                    if (!scrollHelper.isScrolling) {
                        if (rx < 50) {
                            log("scroll to pre page")
                            // Pending item animations are finished before the layout manager
                            // checks that it is not in a layout pass and starts the smooth page
                            // scroll.
                            recyclerView.itemAnimator?.endAnimations()
                            val manager = recyclerView.layoutManager as PagerGridLayoutManager
                            manager.assertNotInLayoutOrScroll(null)
                            manager.smoothScrollToPage(manager.mCurPageIndex - 1)
                        }

                        if (rx > recyclerView.width - 50) {
                            log("scroll to next page")
                            recyclerView.itemAnimator?.endAnimations()
                            val manager = recyclerView.layoutManager as PagerGridLayoutManager
                            manager.assertNotInLayoutOrScroll(null)
                            manager.smoothScrollToPage(manager.mCurPageIndex + 1)
                        }
                    }
                }

                // Reordering only happens to the right of the recent-apps column plus 50, and
                // between the list's top and bottom.
                if (event.x > recentFragWidth + 50 && event.y > recyclerBounds.top && event.y < recyclerBounds.bottom) {
                    log("isScrolling=${scrollHelper.isScrolling},itemAnimator.isRunning=${recyclerView.itemAnimator?.isRunning()}")
                    // Hit-testing is skipped while a page scroll or an item animation is running,
                    // because child positions are in motion then.
                    if (!scrollHelper.isScrolling && recyclerView.itemAnimator?.isRunning() != true) {
                        val rx = event.x - recyclerBounds.left
                        val ry = event.y - recyclerBounds.top
                        log("moveItem: rx=$rx, ry=$ry")

                        // 直接遍历子视图找到目标位置
                        var view: View? = null
                        if (recyclerView.layoutManager != null) {
                            // Children are walked from last to first, so where two child rects
                            // overlap at their shared edge, the later child wins.
                            for (index in recyclerView.childCount - 1 downTo 0) {
                                val child = recyclerView.getChildAt(index)
                                if (child != null && rx >= child.left && rx <= child.right
                                    && ry >= child.top && ry <= child.bottom) {
                                    view = child
                                    break
                                }
                            }
                        }

                        if (view != null) {
                            val position = recyclerView.getChildLayoutPosition(view)
                            // lastPosition advances only when the subclass accepts the move from
                            // the old slot to the hovered one.
                            if (canSwapPosition(lastPosition, position)) {
                                lastPosition = position
                            }
                        } else {
                            // 如果没找到，使用 findNextPosition 作为备选方案
                            val nextPosition = findNextPosition(lastPosition)
                            if (nextPosition >= 0) {
                                lastPosition = nextPosition
                            }
                        }
                    }
                }

                if (isUninstallEnabled) {
                    // Above the uninstall line, the tag is attached once and then follows the
                    // pointer, shifted up and left by the uninstall_tag_dx and uninstall_tag_dy
                    // dimensions. Below the line, the tag is dismissed.
                    if (event.y < uninstallAreaTop) {
                        uninstallShadow?.let { shadow ->
                            val x = event.x
                            val y = event.y
                            if (!shadow.attached) {
                                shadow.root.addView(shadow)
                                shadow.setTextColor(
                                    ContextCompat.getColor(shadow.context, R.color.color_navi_app_panel_shadow_text)
                                )
                                shadow.setBackgroundResource(0)
                                shadow.setBackgroundResource(R.drawable.bg_uninstall_shadow_text)
                                shadow.attached = true
                            }
                            shadow.x = x - shadow.context.resources.getDimension(R.dimen.uninstall_tag_dx)
                            shadow.y = y - shadow.context.resources.getDimension(R.dimen.uninstall_tag_dy)
                        }
                    } else {
                        uninstallShadow?.dismiss()
                    }
                }
            }

            DragEvent.ACTION_DRAG_EXITED -> {
                log("DRAG_EXITED: x=${event.x}, y=${event.y}")
                this.view?.cancelDragAndDrop()  // 取消拖拽
            }
        }

        return true
    }

    /**
     * Ends a drag in one of three ways. If no view is laid out at lastPosition, or the item is
     * dropped above uninstallAreaTop while isUpdating is set, the shadow is removed at once and
     * the drag state is cleared. Otherwise the shadow glides to the icon spot of the hovered cell.
     * The uninstall request depends only on isUninstallEnabled and the drop height, and it happens
     * after any of the three paths.
     */
    fun onDropItem(data: AppMetaData, isUninstallEnabled: Boolean, event: DragEvent) {
        val isUninstall = event.y < uninstallAreaTop && data.isUpdating

        log("onDropItem: lastPosition=$lastPosition")

        val lastHoverView = recyclerView.layoutManager?.findViewByPosition(lastPosition)
        if (lastHoverView == null) {
            dragShadow?.let {
                it.root.removeView(it)
                it.attached = false
            }
            updateDragState(data, false)
            AppModelProvider.draggingState.postValue(false)
        } else if (isUninstall) {
            dragShadow?.let {
                it.root.removeView(it)
                it.attached = false
            }
            updateDragState(data, false)
            AppModelProvider.draggingState.postValue(false)
        } else {
            val viewWidth = lastHoverView.width.toFloat()
            val viewLeft = lastHoverView.left
            val viewTop = lastHoverView.top.toFloat()

            // The icon is centred horizontally in its cell. With a cell width of 120 and an
            // appIconSize of 64, the offset is 28. A cell left of 240 then gives a rect left of
            // 268, and adding a recyclerBounds.left of 100 puts targetX at 368.
            val iconLeftOffset = (viewWidth - appIconSize) / 2
            val iconTopOffset = DEFAULT_OFFSET

            val left = iconLeftOffset + viewLeft
            val top = iconTopOffset + viewTop
            val right = left + appIconSize
            val bottom = top + appIconSize

            dropTargetRect.set(left, top, right, bottom)

            // The target rect is relative to the list, so the list's window bounds are added to
            // match the shadow's coordinates.
            val targetX = dropTargetRect.left + recyclerBounds.left
            val targetY = dropTargetRect.top + recyclerBounds.top

            log("onDropItem: targetX=$targetX, targetY=$targetY")

            dragShadow?.let { shadow ->
                if (shadow.attached) {
                    val startX = shadow.x
                    val animatorX = ValueAnimator.ofFloat(startX, targetX)
                    animatorX.addUpdateListener { animation -> shadow.x = animation.animatedValue as Float }
                    val startY = shadow.y
                    val animatorY = ValueAnimator.ofFloat(startY, targetY)
                    animatorY.addUpdateListener { animation -> shadow.y = animation.animatedValue as Float }

                    // Both axes animate together for 300 with a decelerating curve. Cleanup waits
                    // for doOnEnd, so the shadow stays visible until it has landed.
                    AnimatorSet().apply {
                        duration = 300
                        interpolator = DecelerateInterpolator(2F)
                        playTogether(animatorX, animatorY)
                        doOnEnd {
                            shadow.root.removeView(shadow)
                            shadow.attached = false
                            updateDragState(data, false)
                            AppModelProvider.draggingState.postValue(false)
                        }
                    }.start()
                }
            }
        }

        if (isUninstallEnabled && event.y < uninstallAreaTop) {
            uninstallModel.setUninstallState(data)
        }

        uninstallShadow?.dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener returns true, so every unhandled key event that reaches this view's
        // hierarchy is reported as consumed.
        ViewCompat.addOnUnhandledKeyEventListener(view) { v, event ->
            true
        }
    }


}
