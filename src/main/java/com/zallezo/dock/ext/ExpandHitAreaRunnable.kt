/*
 * Enlarges a view's touchable area by the given pixel margins on each side by installing a
 * TouchDelegate on its parent. It belongs after layout, because getHitRect reads the view's
 * current position in its parent and gives an empty rectangle before then. A parent holds one
 * delegate, so each run replaces whatever delegate the parent already had.
 */
package com.zallezo.dock.ext

import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup

class ExpandHitAreaRunnable(
  val view: View,
  private val left:Int,
  private val top:Int,
  private val right:Int,
  private val bottom:Int,
  private val type:Int
) : Runnable {
    override fun run() {
        when(type){
            0 -> {
                val rect = Rect()
                // The hit rectangle is in the parent's coordinates, the space that TouchDelegate
                // expects.
                view.getHitRect(rect)
                // Example: a hit rectangle (100,100,200,150) with every margin 20 becomes
                // (80,80,220,170).
                rect.left -= left
                rect.top -= top
                rect.right += right
                rect.bottom += bottom

                // A view with no ViewGroup parent, such as a detached one, gets no delegate.
                if (view.parent is ViewGroup) {
                    (view.parent as ViewGroup).touchDelegate = TouchDelegate(rect, view)
                }
            }
            else -> {
                val rect = Rect()
                view.getHitRect(rect)
                rect.left -= left
                rect.top -= top
                rect.right += right
                rect.bottom += bottom

                if (view.parent is ViewGroup) {
                    (view.parent as ViewGroup).touchDelegate = TouchDelegate(rect, view)
                }
            }
        }

    }
}
