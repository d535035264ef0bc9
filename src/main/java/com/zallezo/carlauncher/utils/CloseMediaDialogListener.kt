/*
 * Animator listener that, once its animation ends, looks up the media card in the activity's cards
 * manager and closes its dialog, but only when a media card exists and reports a dialog open.
 */
package com.zallezo.carlauncher.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.util.Log
import com.zallezo.common.log.Logger

internal class CloseMediaDialogListener(private val helper: LauncherHelper) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        Logger.logWarning("animateTo3D: fakeMap 1->0 end ", "LauncherHelper")
        val cardsManager = helper.activity.cardsManager
        Log.d("CardsManager", "closeMediaDialog")
        val mediaFragment = cardsManager.mediaCard
        if (mediaFragment != null && mediaFragment.isShowingDialog()) {
            mediaFragment.closeDialog()
        }
    }
}
