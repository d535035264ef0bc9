/*
 * Animator listener for the map-to-3D hand-over. At the start it pauses the NZP card when NZP is
 * visible and cards are off, and sends the 3D side message 26 with the current map info. At the
 * end it sends message 11 with the same Bundle, places the 3D view at 0 and the map off to the
 * right, records 3D as the current launcher, and posts Show3DRunnable after 800 ms.
 */
package com.zallezo.carlauncher.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import com.zallezo.carlauncher.CarLauncherApp
import com.zallezo.carlauncher.cards.CardsSpUtils
import com.zallezo.carlauncher.manager.HomeAppStartManager
import com.zallezo.carlauncher.service.AidlService
import com.zallezo.common.log.Logger

internal class ReturnFromNavListener(
    @JvmField val helper: LauncherHelper,
    private val source: String
) : AnimatorListenerAdapter() {
    /**
     * Shared between start and end, so message 11 carries the msgData put in at start. If
     * getMapInfo failed there, message 11 goes without it.
     */
    private val bundle = Bundle()

    override fun onAnimationEnd(animation: Animator) {
        val from = source
        val helper = helper
        super.onAnimationEnd(animation)
        val binding = helper.binding
        try {
            helper.unityService!!.setInteractionMsg(11, bundle)
            Logger.logWarning("animateTo3D: setInteractionMsg ReturnFromNavigation",
                "LauncherHelper")
            helper.returnFromNavRunnable = Show3DRunnable(this, from)
            binding.mapActivityView.translationX = binding.mapActivityView.width.toFloat()
            binding.launcher3d.setTranslationX(0.0f)
            helper.isMapShown = false
            HomeAppStartManager.homeRecordPrefs = "com.zallezo.carlauncher3d"
            helper.switchSource = from
            Settings.System.putInt(CarLauncherApp.instance.getContentResolver(), "key_current_launcher", 0)
            helper.setAutoMapShow(false)
            helper.mainHandler.postDelayed(helper.returnFromNavRunnable!!, 800)
        } catch (e: Exception) {
            // Any failure, including a null unityService, force-stops the 3D package on Android 12
            // and later, restarts the 3D task and clears switchingState.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                AppUtils.forceStopPackage(CarLauncherApp.instance, "com.zallezo.carlauncher3d")
            }
            helper.startLauncher3d(binding.launcher3d)
            helper.switchingState.set(LauncherHelper.SWITCH_NONE)
            Logger.logWarningWithThrowable("LauncherHelper",
                "animateTo3D: ReturnFromNavigation Exception ", e)
        }
        // Posted whether or not the try block succeeded.
        helper.binding.launcher3d
            .post(CardAnimationRunnable(this, 0))
    }

    override fun onAnimationStart(animation: Animator) {
        val bundle = this.bundle
        super.onAnimationStart(animation)
        Logger.logWarning("animateTo3D: fakeMap 0->1 start ", "LauncherHelper")
        if (helper.isNzpVisible && !CardsSpUtils.isShowCard()) {
            helper.binding.nzpCardView.nzpHelper
                .pauseCard(CardsSpUtils.isShowCard())
        }
        try {
            val msgData = AidlService.getMapInfo()
            bundle.putString("msgData", msgData)
            helper.unityService!!.setInteractionMsg(26,
                bundle)
        } catch (e: Exception) {
            Log.e("LauncherHelper", "onAnimationStart: send 26 error ", e)
        }
    }
}
