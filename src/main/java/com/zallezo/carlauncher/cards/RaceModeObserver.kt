/*
 * Turns the racing mode bus event into card visibility: true posts a show task, false posts a hide
 * task, and nothing runs if the fragment has no activity.
 */
package com.zallezo.carlauncher.cards

import androidx.lifecycle.Observer

/**
 * 需要跟随赛车页面展示
 */
class RaceModeObserver(private val fragment: RaceModeCardFragment) : Observer<Boolean> {
    override fun onChanged(openRacingMode: Boolean) {
        val show = 0
        val hide = 1
        if (openRacingMode) {
            fragment.activity?.runOnUiThread(RaceModeVisibilityTask(fragment, show))
        } else {
            fragment.activity?.runOnUiThread(RaceModeVisibilityTask(fragment, hide))
        }
    }

}
