/*
 * Turns one integer into one LauncherHelper action, so a single Runnable type can be posted to
 * start the map, NZP or 3D views, show or hide the dock card button, or switch between map and 3D.
 */
package com.zallezo.carlauncher.utils;

import android.view.View;

/**
 * 启动地图/NZP/3D 桌面、切换桌面及卡片按钮显隐的 Runnable 统一委派
 */
public final class LauncherActionRunnable implements Runnable {

    private final int mode;
    private final LauncherHelper helper;

    public LauncherActionRunnable(LauncherHelper helper, int mode) {
        this.mode = mode;
        this.helper = helper;
    }

    @Override
    public void run() {
        // Modes 5, 6 and 7 repeat the actions of 3, 0 and 1, so either number in a pair gives the
        // same call.
        switch (mode) {
            case 0:// startAutoMap
                helper.startAutoMap(helper.binding.mapActivityView);
                break;
            case 1:// startNzp
                LauncherHelper.startNZP(helper.binding.nzpActivityView);
                break;
            case 2:// 显示卡片按钮
                helper.binding.dockBar.getCardBtn().setVisibility(View.VISIBLE);
                break;
            case 3:// startLauncher3d
                helper.startLauncher3d(helper.binding.launcher3d);
                break;
            case 4:// 隐藏卡片按钮
                helper.binding.dockBar.getCardBtn().setVisibility(View.GONE);
                break;
            case 5:// startLauncher3d
                helper.startLauncher3d(helper.binding.launcher3d);
                break;
            case 6:// startAutoMap
                helper.startAutoMap(helper.binding.mapActivityView);
                break;
            case 7:// startNzp
                LauncherHelper.startNZP(helper.binding.nzpActivityView);
                break;
            case 8:// switchToMap
                helper.switchToMap("click");
                break;
            // Any value other than 0 through 8, negatives included, switches to 3D with the source
            // tag "click".
            default:// switchTo3D
                helper.switchTo3D("click");
                break;
        }
    }
}
