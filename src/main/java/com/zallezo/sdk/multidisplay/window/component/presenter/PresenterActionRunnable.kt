/*
 * Runs a single UI action on demand: kind 0 hands a window option bean to the presenter's static
 * forwardMessage, and every other kind widens a view's touchable area. The widening measures the
 * view's hit rectangle, expands it by the insets in the Rect argument and registers a
 * TouchDelegate for it on the view's parent, inside a composite keyed by view id.
 */
package com.zallezo.sdk.multidisplay.window.component.presenter

import android.graphics.Rect
import android.os.Parcelable
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import com.zallezo.sdk.multidisplay.bean.WindowOptBean
import com.zallezo.zui_common.tv.touch.TouchDelegateComposite

/**
 * Runs one of two actions picked by kind. Kind 0 forwards a WindowOptBean to a ZallezoPresenter. Any
 * other kind needs a View target and a Rect argument, or the casts throw.
 */
class PresenterActionRunnable(
    private val target: Any,
    private val argument: Parcelable,
    private val kind: Int
) : Runnable {

    /**
     * Only kind 0 has a name; every other value falls through to the touch-area branch.
     */
    companion object {
        private const val KIND_FORWARD_MESSAGE = 0
    }

    override fun run() {
        when (kind) {
            KIND_FORWARD_MESSAGE -> {
                ZallezoPresenter.forwardMessage(
                    target as ZallezoPresenter,
                    argument as WindowOptBean
                )
            }

            else -> {
                // Expands the view's hit area by the given insets via the parent's touch delegate
                val view = target as View
                val relocationRect = argument as Rect
                val rect = Rect()
                // The hit rect is in the parent's coordinates. Each side of the argument is an
                // outward inset: a hit rect (10,10,50,50) with insets (5,5,5,5) becomes
                // (5,5,55,55).
                view.getHitRect(rect)
                rect.left -= relocationRect.left
                rect.top -= relocationRect.top
                rect.right += relocationRect.right
                rect.bottom += relocationRect.bottom
                val touchDelegate = TouchDelegate(rect, view)
                val viewParent = view.parent
                // The id is the key in the composite's map. It is assigned before use because all
                // NO_ID views would share one key and replace each other's delegates.
                if (view.id == View.NO_ID) {
                    view.id = View.generateViewId()
                }
                // If the parent is not a ViewGroup, no delegate is installed.
                if (viewParent is ViewGroup) {
                    when (val needToAddDelegate = viewParent.touchDelegate) {
                        is TouchDelegateComposite -> {
                            // An existing composite is reused, so delegates already registered for
                            // sibling views stay in place.
                            needToAddDelegate.run {
                                childDelegates[view.id] = touchDelegate
                                viewParent.touchDelegate = this
                            }
                        }
                        else -> {
                            // Any other delegate on the parent, or none, is replaced by a new
                            // composite.
                            TouchDelegateComposite(viewParent).run {
                                childDelegates[view.id] = touchDelegate
                                viewParent.touchDelegate = this
                            }
                        }
                    }
                }
            }
        }
    }
}
