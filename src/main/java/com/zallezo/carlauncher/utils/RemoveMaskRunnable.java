/*
 * Delayed task that removes the screen on/off mask view if it is still shown, passing along the
 * from label it was created with.
 */
package com.zallezo.carlauncher.utils;

import android.view.View;

class RemoveMaskRunnable implements Runnable {

    /**
     * Passed unchanged to removeMaskView.
     */
    public final String from;

    public RemoveMaskRunnable(String from) {
        this.from = from;
    }

    @Override
    public final void run() {
        // This is re-checked at run time because the mask may already be gone after the delay.
        if (ScreenOnOffMaskWindowUtils.isMaskWindowShown() && ScreenOnOffMaskWindowUtils.maskView != null) {
            final View removeView = ScreenOnOffMaskWindowUtils.maskView;
            ScreenOnOffMaskWindowUtils.removeMaskView(removeView, from);
        }
    }
}
