/*
 * Runnable that logs a verbose trace and then asks the held SoundPopupWindow to hide with its
 * animation.
 */
package com.zallezo.mediawidget.ui;

import android.util.Log;

import com.zallezo.mediawidget.utils.LogHelper;

public final class PopupHideTask implements Runnable {
    public final SoundPopupWindow popupWindow;

    public PopupHideTask(SoundPopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }

    @Override
    public void run() {
        LogHelper.printLog(Log.VERBOSE, "hideRunnable>", "SoundPopupWindow");
        popupWindow.hideWithAnimation();
    }
}
