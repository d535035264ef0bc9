/*
 * Runs a deferred setup step chosen by kind. Only kind 23 has work, and any other kind returns
 * without effect.
 */
package androidx.constraintlayout.helper.widget

import com.zallezo.component.dialog.common.DetachListener
import com.zallezo.component.dialog.common.ZallezoFullDialog

/**
 * A posted task of the project's, told apart by kind: 23 starts the full dialog's keyboard
 * listener on its outer layout once that is attached, and stops it when the layout detaches.
 */
class FullDialogKeyboardTask(val target: Any?, val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            23 -> {
                // target must be the full dialog here, or this cast throws ClassCastException.
                val dialog = target as ZallezoFullDialog
                val outerLayout = dialog.binding.root
                outerLayout.viewTreeObserver.addOnGlobalLayoutListener(dialog.layoutListener)
                outerLayout.addOnAttachStateChangeListener(DetachListener(outerLayout, dialog))
            }
        }
    }
}
