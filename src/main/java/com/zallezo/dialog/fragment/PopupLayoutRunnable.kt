package com.zallezo.dialog.fragment

import com.zallezo.dialog.enums.PopupStatus

// mode 0 runs the show animation, any other mode marks the popup as shown
class PopupLayoutRunnable(val layout: ZallezoDialogFragmentLayout, val mode: Int) : Runnable {
    /**
     * showRunnable uses mode 0. showStatusRunnable uses mode 1, once the animation duration has
     * passed.
     */
    override fun run() {
        when (mode) {
            0 -> ZallezoDialogFragmentLayout.showPopup(layout)
            else -> layout.status = PopupStatus.Show
        }
    }
}
