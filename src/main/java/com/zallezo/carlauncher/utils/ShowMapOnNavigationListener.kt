/*
 * Animator listener that completes a switch to the map. At the start it puts the map at 0 and the
 * 3D view off to the left, marks the map as in front both in the helper and in settings, places
 * NZP on the dock side when it is visible, and refreshes the touch region. At the end it clears
 * switchingState and the transition image, then replays a queued 3D switch.
 */
package com.zallezo.carlauncher.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Build
import android.provider.Settings
import android.view.View
import com.zallezo.carlauncher.CarLauncherApp
import com.zallezo.carlauncher.manager.HomeAppStartManager
import com.zallezo.carlauncher.manager.ShakeScreenAngleManager
import com.zallezo.common.log.Logger

internal class ShowMapOnNavigationListener(
    private val helper: LauncherHelper,
    private val source: String
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        Logger.logWarning("showMapOnNavigation onAnimationEnd", "LauncherHelper")
        helper.switchingState.set(LauncherHelper.SWITCH_NONE)
        helper.binding.mapTransition.alpha = 0.0f
        // switchingState is cleared before this replay. Only animateTo3DRunnable is replayed; any
        // other queued value is discarded by the clear below.
        if (helper.pendingSwitch == helper.animateTo3DRunnable) {
            helper.animateTo3DRunnable.run()
        }
        helper.binding.launcher3d.translationX = helper.binding.launcher3d.translationX
        helper.pendingSwitch = null
    }

    override fun onAnimationStart(animation: Animator) {
        super.onAnimationStart(animation)
        Logger.logWarning("showMapOnNavigation onAnimationStart: 3d.Width = ${helper.binding.launcher3d.width}", "LauncherHelper")
        // The map task is brought forward only on Android 12 and later, and only when ActivityUtil
        // allows it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ActivityUtil.isTopAppAllowed(CarLauncherApp.instance)) {
            helper.activity.bringTaskToFront(helper.activity.autoMapTaskId)
        }

        helper.binding.mapActivityView.translationX = 0.0f
        helper.binding.launcher3d.setTranslationX(-helper.binding.launcher3d.width.toFloat())
        helper.binding.dockBar.visibility = View.VISIBLE
        helper.isMapShown = true
        Settings.System.putInt(CarLauncherApp.instance.getContentResolver(), "key_current_launcher", 1)
        helper.setAutoMapShow(true)

        if (helper.isNzpVisible) {
            if (ShakeScreenAngleManager.getInstance().dockMode != 1) {
                helper.binding.nzpActivityView.x = 0.0f
                // If the card panel is shown (x 0, or x below root width in dock mode 1), the NZP
                // mask is shown and the map mask reset; otherwise the card goes through
                // threeDdToMap(false).
                if (helper.binding.leftSideLayout.x.compareTo(0.0f) == 0) {
                    helper.binding.nzpMaskView.visibility = View.VISIBLE
                    helper.binding.mapMaskView.translationX = 0.0f
                } else {
                    helper.binding.nzpCardView.nzpHelper.threeDdToMap(false)
                }
            } else {
                helper.binding.nzpActivityView.x =
                    (helper.binding.rootLayout.width - helper.binding.nzpActivityView.width).toFloat()
                if (helper.binding.leftSideLayout.x
                        .compareTo(helper.binding.rootLayout.width.toFloat()) < 0
                ) {
                    helper.binding.nzpMaskView.visibility = View.VISIBLE
                    helper.binding.mapMaskView.translationX = 0.0f
                } else {
                    helper.binding.nzpCardView.nzpHelper.threeDdToMap(false)
                }
            }
        }

        HomeAppStartManager.homeRecordPrefs = "ru.yandex.yandexnavi"
        // Only a switch tagged key_set_home sends the car-settings dialog broadcast.
        if ("key_set_home" == source) {
            HomeAppStartManager.sendCarSettingsDialogBroadcast()
        }
        helper.refreshTouchRegion()
    }
}
