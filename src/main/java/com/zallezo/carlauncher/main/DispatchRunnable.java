/*
 * Runs one of three actions, chosen by actionId, on an untyped target that each case casts to the
 * type it needs: restart the 3D launcher, run the home task's moved-to-front check, or refresh
 * racing-mode visibility.
 */
package com.zallezo.carlauncher.main;

import com.zallezo.carlauncher.CarLauncherApp;
import com.zallezo.carlauncher.utils.AppUtils;
import com.zallezo.carlauncher.view.RaceModeView;

public final class DispatchRunnable implements Runnable {

    public final int actionId;
    public final Object target;

    public DispatchRunnable(Object target, int id) {
        this.actionId = id;
        this.target = target;
    }

    @Override
    public final void run() {
        int actionId = this.actionId;
        Object target = this.target;
        switch (actionId) {
            case 0:
                // The target must match the type the id expects, or the cast throws
                // ClassCastException.
                BlackSurfaceRestartAction callback = (BlackSurfaceRestartAction) target;
                // The 3D package is force-stopped before it is started again in the launcher3d
                // view.
                AppUtils.forceStopPackage(CarLauncherApp.instance, "com.zallezo.carlauncher3d");
                callback.activity.launcherHelper.startLauncher3d(callback.activity.binding.launcher3d);
                break;
            case 1:
                HomeTaskRestartListener.runMovedToFrontCheck((HomeTaskRestartListener) target);
                break;
            // Any id other than 0 or 1 is treated as a RaceModeView target.
            default:
                RaceModeView raceModeView = (RaceModeView) target;
                RaceModeCardManager.refreshRacingModeVisibility(raceModeView);
                break;
        }
    }
}
