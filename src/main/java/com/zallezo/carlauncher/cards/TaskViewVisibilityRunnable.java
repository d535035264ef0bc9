/*
 * Runnable that shows the SR card in the activity's mask view when mode is 0, and hides it for any
 * other mode.
 */
package com.zallezo.carlauncher.cards;

import com.zallezo.carlauncher.main.MainActivity;

public final class TaskViewVisibilityRunnable implements Runnable {
    public final int mode;
    public final MainActivity activity;

    public TaskViewVisibilityRunnable(int mode, MainActivity mainActivity) {
        this.mode = mode;
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        // The mask view is touched directly, so this runnable has to run on the UI thread.
        switch (this.mode) {
            case 0:
                int i = SRCardShowHideReceiver.cardShowCode;
                this.activity.binding.srFragmentMaskView.showSrCard();
                return;
            default:
                int i2 = SRCardShowHideReceiver.cardShowCode;
                this.activity.binding.srFragmentMaskView.hideSrCard();
                return;
        }
    }
}
