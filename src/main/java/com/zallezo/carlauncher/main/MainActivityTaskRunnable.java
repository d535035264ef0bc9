/*
 * Runs one of four MainActivity start-up tasks, chosen by actionId: handing a deferred action to
 * the UI thread on first launch, starting the NZP view, restarting the 3D launcher, map and SR
 * fragment after the user unlocks, or starting the map. Id 2 schedules id 3, the default case, 300
 * ms later when shouldStartAutoMap is set.
 */
package com.zallezo.carlauncher.main;

import android.os.Handler;

import com.zallezo.carlauncher.cards.SRFragment;
import com.zallezo.carlauncher.utils.LauncherHelper;
import com.zallezo.common.log.Logger;

public final class MainActivityTaskRunnable implements Runnable {

    public final int actionId;
    public final MainActivity activity;

    public MainActivityTaskRunnable(int actionId, MainActivity activity) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int actionId = this.actionId;
        MainActivity mainActivity = this.activity;
        switch (actionId) {
            case 0:
                if (mainActivity.firstLaunchFlag) {
                    // Does anything only while firstLaunchFlag is set; the DeferredActionRunnable
                    // is handed to runOnUiThread instead of being run directly.
                    mainActivity.runOnUiThread(new DeferredActionRunnable(mainActivity, false, 0));
                }
                return;
            case 1:
                LauncherHelper.startNZP(mainActivity.binding.nzpActivityView);
                // The time is recorded after startNZP returns.
                mainActivity.lastNzpShowTime = System.currentTimeMillis();
                return;
            case 2:
                Logger.d("runOnUserUnlocked\uff1ais3DLauncherSufaceReady=" + mainActivity.is3dLauncherSurfaceReady,
                        "jallatec.launcher3.MainActivity");
                if (mainActivity.is3dLauncherSurfaceReady) {
                    mainActivity.launcherHelper.startLauncher3d(mainActivity.binding.launcher3d);
                }
                if (mainActivity.shouldStartAutoMap) {
                    // new Handler() binds to the calling thread's looper, so this case must run on
                    // a thread that has one.
                    new Handler().postDelayed(new MainActivityTaskRunnable(3, mainActivity), 300L);
                }
                SRFragment srFragment = SRFragment.current;
                // The SR fragment is restarted only when one is current and its binding is still
                // set.
                if (srFragment != null && srFragment.binding != null) {
                    srFragment.restartSR();
                }
                return;
            // Every id above 2 starts the map in mapActivityView.
            default:
                mainActivity.launcherHelper.startAutoMap(mainActivity.binding.mapActivityView);
                return;
        }
    }
}
