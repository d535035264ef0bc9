package com.zallezo.carlauncher.utils;

import com.zallezo.common.log.Logger;

/**
 * 切到 3D 后重置状态，并执行挂起的切地图操作
 */
public final class Show3DRunnable implements Runnable {

    private final String from;
    private final LauncherHelper$15 listener;

    public Show3DRunnable(LauncherHelper$15 listener, String s) {
        this.listener = listener;
        this.from = s;
    }

    @Override
    public void run() {
        listener.val$c.returnFromNavRunnable = null;
        Logger.logWarning("show3DOnLauncherMain : from = " + from, "LauncherHelper");
        listener.val$c.switchingState.set(0);
        if (listener.val$c.pendingSwitch == listener.val$c.animateToMapAction) {
            listener.val$c.animateToMapAction.run();
        }
        listener.val$c.pendingSwitch = null;
    }
}
