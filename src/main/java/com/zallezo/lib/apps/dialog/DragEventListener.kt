/*
 * Handles drag events for three drop targets, chosen by viewId. Target 0 is the root view, which
 * dismisses the shadow view when a drag enters it. Target 1 and any other value are edge zones:
 * while a dragged item is over one, the scroll view animates toward the top or the bottom. Each
 * scroll run is a 3000 ms ValueAnimator stored in the scroll helper's scrollAnimator, so that
 * exiting the zone or ending the drag can cancel it.
 */
package com.zallezo.lib.apps.dialog

import android.animation.ValueAnimator
import android.util.Log
import android.view.DragEvent
import android.view.View
import com.zallezo.lib.apps.view.helper.SmoothScrollToBottomCancelListener
import com.zallezo.lib.apps.view.helper.SmoothScrollToBottomEndListener
import com.zallezo.lib.apps.view.helper.SmoothScrollToTopCancelListener
import com.zallezo.lib.apps.view.helper.SmoothScrollToTopEndListener
import scroll.ScrollUpdateListener

internal class DragEventListener(
		private val owner: EditAppDialog,
		private val viewId: Int,
) : View.OnDragListener {
	override fun onDrag(v: View?, event: DragEvent?): Boolean {
		when (viewId) {
			0 -> when (event?.action) {
				DragEvent.ACTION_DRAG_ENTERED -> {
					Log.d("EditAppDialog", "root view drag enter")
					owner.binding.shadow.dismiss()
				}

			}
			1 -> when (event?.action) {
				DragEvent.ACTION_DRAG_ENTERED -> {
					val animator = ValueAnimator.ofInt(
							owner.scrollHelper.scrollView.scrollY, 0
					).apply {
						duration = 3000L
						addListener(SmoothScrollToTopEndListener(owner.scrollHelper))
						addListener(SmoothScrollToTopCancelListener(owner.scrollHelper))
						addUpdateListener(ScrollUpdateListener(owner.scrollHelper, 1))
					}
					animator.start()
					owner.scrollHelper.scrollAnimator = animator
				}

				DragEvent.ACTION_DRAG_ENDED, DragEvent.ACTION_DRAG_EXITED -> {
					owner.scrollHelper.scrollAnimator?.cancel()
				}
			}
			else -> when (event?.action) {
				DragEvent.ACTION_DRAG_ENTERED -> {
					// The largest scroll offset is the child's content height minus the viewport
					// height. For example, content of 2400 in a viewport of 1000 gives 1400.
					// Content shorter than the viewport gives a negative value, which is clamped
					// to 0 below.
					val maxY = owner.scrollHelper.scrollView.getChildAt(0).height - owner.scrollHelper.scrollView.height
					val animator = ValueAnimator.ofInt(owner.scrollHelper.scrollView.scrollY, maxOf(0, maxY)).apply {
						duration = 3000L
						addListener(SmoothScrollToBottomEndListener(owner.scrollHelper))
						addListener(SmoothScrollToBottomCancelListener(owner.scrollHelper))
						addUpdateListener(ScrollUpdateListener(owner.scrollHelper, 0))
					}
					animator.start()
					owner.scrollHelper.scrollAnimator = animator
				}

				DragEvent.ACTION_DRAG_ENDED, DragEvent.ACTION_DRAG_EXITED -> {
					owner.scrollHelper.scrollAnimator?.cancel()
				}
			}
		}
		return true
	}
}
