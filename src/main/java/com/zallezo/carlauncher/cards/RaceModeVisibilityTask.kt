/*
 * Shows the fragment's race mode card and its parent for mode 0 and hides both for any other mode;
 * nothing happens while raceModeView is null.
 */
package com.zallezo.carlauncher.cards

import android.view.View

class RaceModeVisibilityTask(private val fragment: RaceModeCardFragment, private val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                fragment.raceModeView?.apply {
                    // The card must be attached when this runs, because a null parent makes the
                    // cast throw.
                    visibility = View.VISIBLE
                    (fragment.raceModeView!!.parent as View).visibility = View.VISIBLE
                }
            }

            else -> {
                fragment.raceModeView?.apply {
                    visibility = View.GONE
                    (fragment.raceModeView!!.parent as View).visibility = View.GONE
                }
            }
        }
    }

}
