/*
 * Runs one of three short actions chosen by mode, casting the stored target to the type that mode
 * expects: AnimateToMapFrameConsumer for mode 0, ClientUnbindObserver for mode 1, and MainActivity
 * for any other value. A target of the wrong type fails with a ClassCastException when the
 * runnable runs.
 */
package com.zallezo.carlauncher.utils;

import android.os.Build;
import android.view.View;

import com.zallezo.carlauncher.main.MainActivity;
import com.zallezo.common.log.Logger;
import com.zallezo.taskviewcompat.TaskViewCompatS;

/**
 * 短逻辑 Runnable 统一委派
 */
public final class LauncherDelayedRunnable implements Runnable {

    private final int mode;
    private final Object target;

    public LauncherDelayedRunnable(Object listener, int mode) {
        this.mode = mode;
        this.target = listener;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                // 显示卡片按钮
                ((AnimateToMapFrameConsumer) target).launcherHelper.binding.dockBar.getCardBtn().setVisibility(View.VISIBLE);
                break;
            case 1:
                // 地图任务已存在时无需重启
                ClientUnbindObserver owner = (ClientUnbindObserver) target;
                // The map is restarted unless the device runs Android S or later, the map view is
                // a TaskViewCompatS, and its task id is not -1.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                        && (owner.launcherHelper.binding.mapActivityView instanceof TaskViewCompatS)
                        && ((TaskViewCompatS) owner.launcherHelper.binding.mapActivityView).getTaskId() != -1) {
                    Logger.logWarning("map taskId != -1 ,not need restart", "LauncherHelper");
                    return;
                }
                owner.launcherHelper.startAutoMap(owner.launcherHelper.binding.mapActivityView);
                break;
            default:
                // 按 NZP 卡片当前索引更新卡片状态
                MainActivity activity = (MainActivity) target;
                // An nzpStatus of -1 marks the card as hidden; 0 or more marks it as shown.
                activity.cardsManager.setCardShown(activity.binding.nzpCardView.nzpHelper.nzpStatus >= 0);
                break;
        }
    }
}
