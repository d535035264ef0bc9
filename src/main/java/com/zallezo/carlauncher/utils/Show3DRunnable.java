/*
 * Finishes a switch to 3D: it clears returnFromNavRunnable, resets switchingState to 0, then runs
 * animateToMapAction if that is the switch left pending, clearing pendingSwitch either way.
 */
package com.zallezo.carlauncher.utils;

import com.zallezo.common.log.Logger;

/**
 * 切到 3D 后重置状态，并执行挂起的切地图操作
 */
public final class Show3DRunnable implements Runnable {

    private final String from;
    private final ReturnFromNavListener listener;

    public Show3DRunnable(ReturnFromNavListener listener, String s) {
        this.listener = listener;
        this.from = s;
    }

    @Override
    public void run() {
        listener.helper.returnFromNavRunnable = null;
        Logger.logWarning("show3DOnLauncherMain : from = " + from, "LauncherHelper");
        listener.helper.switchingState.set(0);
        // This is a reference comparison; any other pending runnable is dropped without running.
        if (listener.helper.pendingSwitch == listener.helper.animateToMapAction) {
            listener.helper.animateToMapAction.run();
        }
        listener.helper.pendingSwitch = null;
    }
}
